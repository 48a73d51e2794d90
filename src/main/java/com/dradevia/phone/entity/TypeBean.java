package com.dradevia.phone.entity;
// SKELETON: to be replaced
public class TypeBean {
    public String getName() { return ""; }
    public String getImageRes() { return ""; }
}
