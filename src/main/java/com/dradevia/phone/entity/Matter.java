package com.dradevia.phone.entity;
// SKELETON: to be replaced
public class Matter implements java.io.Serializable {
    public String getMatterContent() { return ""; }
    public java.util.Date getTargetDate() { return null; }
}
