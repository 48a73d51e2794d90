/*
 * A chained builder where each setter returns this, e.g. video().max(3).requestCode(7). The whole
 * object goes to the picker as a Serializable Intent extra.
 */
package com.dradevia.phone.entity;

import java.io.Serializable;

/**
 * What the picker lists (flag as in MediaModel), how many may be picked, and the request code it
 * hands back.
 */
public class PickerMediaParameter implements Serializable {
    private int flag;
    /**
     * One pick unless max is called; flag starts at 0, so a builder with no type call lists
     * pictures.
     */
    private int max = 1;
    private int requestCode;

    public PickerMediaParameter picture() {
        flag = 0;
        return this;
    }

    public PickerMediaParameter audio() {
        flag = 1;
        return this;
    }

    public PickerMediaParameter video() {
        flag = 2;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int code) {
        requestCode = code;
        return this;
    }

    public int getFlag() {
        return flag;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
