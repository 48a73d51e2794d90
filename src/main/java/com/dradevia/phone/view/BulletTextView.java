package com.dradevia.phone.view;
// SKELETON: to be replaced
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
public class BulletTextView extends android.view.View {
    public BulletTextView(Context c, AttributeSet a) { super(c, a); }
    public void setText(String s) { }
    public void setTextColor(int c) { }
    public void setTextSize(float s) { }
    public float getTextWidth() { return 0; }
    public void setDx(float dx) { }
    public void setDegrees(int d) { }
    public void settype(Typeface t) { }
    public void setIsyy(boolean b) { }
    public void setTextyyColor(int c) { }
    public void setIsmb(boolean b) { }
    public void setTextmbColor(int c) { }
    public void setIsfill(boolean b) { }
}
