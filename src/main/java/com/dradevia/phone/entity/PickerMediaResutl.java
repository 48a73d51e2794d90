/*
 * Built by PickerMediaContract.parseResult. Any result other than RESULT_OK yields request code 0
 * and an empty list; otherwise it carries the code and list the picker put in its extras.
 */
package com.dradevia.phone.entity;

import java.util.ArrayList;

/**
 * The picker's answer: isPicker is false when nothing was picked.
 */
public class PickerMediaResutl {
    private final boolean picker;
    private final int requestCode;
    private final ArrayList<MediaModel> resultData;

    public PickerMediaResutl(boolean picker, int requestCode, ArrayList<MediaModel> resultData) {
        this.picker = picker;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return picker;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
