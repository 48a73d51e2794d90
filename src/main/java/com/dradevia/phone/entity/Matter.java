/*
 * An immutable, serializable item of text and the date it counts toward; MatterStore keeps the
 * date as epoch milliseconds.
 */
package com.dradevia.phone.entity;

import java.io.Serializable;
import java.util.Date;

public class Matter implements Serializable {
    private final String matterContent;
    private final Date targetDate;

    public Matter(String matterContent, Date targetDate) {
        this.matterContent = matterContent;
        this.targetDate = targetDate;
    }

    public String getMatterContent() {
        return matterContent;
    }

    public Date getTargetDate() {
        return targetDate;
    }
}
