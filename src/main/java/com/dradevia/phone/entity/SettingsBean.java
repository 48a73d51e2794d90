/*
 * A mutable holder for the scrolling-text settings. Every scalar has a getter and setter, but
 * texttype has a getter only. Its list is neither copied on construction nor on return, so the
 * effects are changed by editing that list in place, and the caller who built the bean sees the
 * same changes.
 */
package com.dradevia.phone.entity;

import java.util.ArrayList;

/**
 * The scrolling text's look: duration of one pass (ms), text size, text and background colours,
 * direction (px), text effects, background picture (0 for none) and font (face).
 */
public class SettingsBean {
    private int duration;
    private int size;
    private int textcolor;
    private int bgcolor;
    private int px;
    /**
     * The very list passed to the constructor; no defensive copy is made.
     */
    private ArrayList<Integer> texttype;
    private int bgpic;
    private int face;

    public SettingsBean(int duration, int size, int textcolor, int bgcolor, int px, ArrayList<Integer> texttype, int bgpic, int face) {
        this.duration = duration;
        this.size = size;
        this.textcolor = textcolor;
        this.bgcolor = bgcolor;
        this.px = px;
        this.texttype = texttype;
        this.bgpic = bgpic;
        this.face = face;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
    }

    public int getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    public int getPx() {
        return px;
    }

    public void setPx(int px) {
        this.px = px;
    }

    /**
     * Returns the stored list itself, so adding or removing entries here changes this bean's
     * effects directly.
     */
    public ArrayList<Integer> getTexttype() {
        return texttype;
    }

    public int getBgpic() {
        return bgpic;
    }

    public void setBgpic(int bgpic) {
        this.bgpic = bgpic;
    }

    public int getFace() {
        return face;
    }

    public void setFace(int face) {
        this.face = face;
    }
}
