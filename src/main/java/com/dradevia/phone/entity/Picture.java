/*
 * An immutable record with getters only, and nothing in it converts units. A caller who wants a
 * Date must multiply the date by 1000 first, e.g. 60 seconds becomes 60000 ms.
 */
package com.dradevia.phone.entity;

/**
 * One picture of the media store: size in bytes, date added in seconds.
 */
public class Picture {
    private final String path;
    private final String name;
    private final long size;
    private final int width;
    private final int height;
    private final long date;

    public Picture(String path, String name, long size, int width, int height, long date) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.width = width;
        this.height = height;
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDate() {
        return date;
    }
}
