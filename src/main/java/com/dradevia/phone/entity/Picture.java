package com.dradevia.phone.entity;
// SKELETON: to be replaced
public class Picture {
    public String getPath() { return ""; }
}
