/*
 * An immutable pick that can travel as a Serializable Intent extra, matched in sets and maps by
 * its file path alone.
 */
package com.dradevia.phone.entity;

import android.text.format.DateUtils;

import java.io.Serializable;

/**
 * A picked media file; flag 0 picture, 1 audio, 2 video; duration in milliseconds. Equal by path.
 */
public class MediaModel implements Serializable {
    private final String path;
    private final int flag;
    private final long duration;

    public MediaModel(String path, int flag, long duration) {
        this.path = path;
        this.flag = flag;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getFlag() {
        return flag;
    }

    public String getDuration() {
        // formatElapsedTime takes seconds, so 125000 ms becomes 125 s and reads 02:05.
        return DateUtils.formatElapsedTime(duration / 1000);
    }

    @Override
    public boolean equals(Object o) {
        // Flag and duration are ignored, so the same file picked with different metadata still
        // counts as one entry.
        return o instanceof MediaModel && path.equals(((MediaModel) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
