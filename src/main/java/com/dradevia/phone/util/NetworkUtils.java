/*
 * Walks the network interfaces in the order the system lists them and returns on the first match.
 * On a device with several networks, which address wins depends on that order.
 */
package com.dradevia.phone.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

    /** The first non-loopback IPv4 address of the device's interfaces, or null. */
    public static InetAddress getLocalInetAddress() {
        try {
            // Collections.list turns each Enumeration into a list so for-each can walk it.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        } catch (SocketException e) {
            // no interfaces readable
        }
        // Reached when no interface has a non-loopback IPv4 address or the interfaces can't be
        // read.
        return null;
    }
}
