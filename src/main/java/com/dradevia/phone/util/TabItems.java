package com.dradevia.phone.util;
// SKELETON: to be replaced
public class TabItems {
    public static java.util.List<Integer> getItems() { return new java.util.ArrayList<>(); }
}
