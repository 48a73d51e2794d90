package com.dradevia.phone.entity;
// SKELETON: to be replaced
public class PickerMediaResutl {
    public boolean isPicker() { return false; }
    public int getRequestCode() { return 0; }
    public java.util.ArrayList<MediaModel> getResultData() { return new java.util.ArrayList<>(); }
}
