package com.dradevia.phone.entity;
// SKELETON: to be replaced
public class PickerMediaParameter {
    public PickerMediaParameter picture() { return this; }
    public PickerMediaParameter video() { return this; }
    public PickerMediaParameter audio() { return this; }
    public PickerMediaParameter max(int max) { return this; }
    public PickerMediaParameter requestCode(int code) { return this; }
}
