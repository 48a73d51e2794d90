package com.dradevia.phone.entity;
// SKELETON: to be replaced
public class MediaModel {
    public String getPath() { return ""; }
    public int getFlag() { return 0; }
    public String getDuration() { return ""; }
}
