package com.dradevia.phone.util;
// SKELETON: to be replaced
public class NetworkUtils {
    public static java.net.InetAddress getLocalInetAddress() { return null; }
}
