package com.dradevia.phone;

/**
 * The R.id values under the names that DamActivity and TestFragment look them up by.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int btnPicture = R.id.btnPicture;
    public static final int btnPictures = R.id.btnPictures;
    public static final int btnVideo = R.id.btnVideo;
    public static final int btnAudio = R.id.btnAudio;
    public static final int tvBarrage = R.id.tvBarrage;
    public static final int ivLock = R.id.ivLock;
    public static final int ivLocks = R.id.ivLocks;
    public static final int etContent = R.id.etContent;
    public static final int ivSetting = R.id.ivSetting;
    public static final int nsv_setting = R.id.nsv_setting;
    public static final int rgDirection = R.id.rgDirection;
    public static final int rgSpeed = R.id.rgSpeed;
    public static final int rgSize = R.id.rgSize;
    public static final int rgFont = R.id.rgFont;
    public static final int cbShadow = R.id.cbShadow;
    public static final int cbBrightness = R.id.cbBrightness;
    public static final int cbColorShadow = R.id.cbColorShadow;
    public static final int cbMb = R.id.cbMb;
    public static final int rgTextColor = R.id.rgTextColor;
    public static final int rgBgColor = R.id.rgBgColor;
    public static final int rgBgPic = R.id.rgBgPic;
    public static final int foot = R.id.foot;
    public static final int adContainer = R.id.adContainer;

    private ViewIds() {
    }
}
