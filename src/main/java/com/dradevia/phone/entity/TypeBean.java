/*
 * An immutable pair of a display name and an asset path, which BitmapUtils.loadFromAssets can
 * decode. MatterStore saves these as name and image.
 */
package com.dradevia.phone.entity;

public class TypeBean {
    private final String name;
    /** Full asset path, such as book_icon/x.png. */
    private final String imageRes;

    public TypeBean(String name, String imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public String getImageRes() {
        return imageRes;
    }
}
