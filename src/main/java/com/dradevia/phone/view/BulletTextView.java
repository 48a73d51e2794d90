/*
 * A View that paints one string itself instead of laying it out. Callers move the text by calling
 * setDx repeatedly and use getTextWidth to know how far it reaches. Every setter stores its value
 * and invalidates, so the next onDraw applies it. Colour, size, typeface and fill style live on
 * paint, while outline keeps only its own colour and stroke and copies size and typeface from
 * paint at draw time.
 */
package com.dradevia.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one line of text at horizontal offset dx, centred across the view; at 270 degrees the
 * line runs upwards. Optional shadow (yy) and outline in the mask colour (mb).
 */
public class BulletTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float dx;
    /**
     * 360 is a full turn, so by default the text draws unrotated, left to right; only 270 gets the
     * upward handling in onDraw.
     */
    private int degrees = 360;
    private boolean isyy;
    private boolean ismb;
    private int yyColor = Color.BLACK;

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // 200 px until setTextSize replaces it.
        paint.setTextSize(200);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(4);
        outline.setColor(Color.WHITE);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    public float getTextWidth() {
        return paint.measureText(text);
    }

    public void setDx(float dx) {
        this.dx = dx;
        invalidate();
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }

    public void settype(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setIsyy(boolean isyy) {
        this.isyy = isyy;
        invalidate();
    }

    public void setTextyyColor(int color) {
        yyColor = color;
        invalidate();
    }

    public void setIsmb(boolean ismb) {
        this.ismb = ismb;
        invalidate();
    }

    public void setTextmbColor(int color) {
        outline.setColor(color);
        invalidate();
    }

    public void setIsfill(boolean fill) {
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        boolean upwards = degrees == 270;
        if (upwards) {
            // Rotating 270 degrees about the top-left corner would send the text above the view.
            // Moving the origin to the bottom-left first keeps it on screen, with dx then measured
            // upward from the bottom edge and y running right.
            canvas.translate(0, getHeight());
        }
        canvas.rotate(degrees);
        // After a 270 rotation the text's cross-axis runs along the view's width, hence the swap.
        // Subtracting the mean of ascent (negative) and descent centres the glyphs: height 400,
        // ascent -150, descent 50 gives 200 + 50 = 250 as the baseline.
        float y = (upwards ? getWidth() : getHeight()) / 2f - (paint.ascent() + paint.descent()) / 2f;
        if (isyy) {
            // Set or cleared on every draw because the paint persists between frames, and a shadow
            // from an earlier frame would otherwise linger.
            paint.setShadowLayer(8, 4, 4, yyColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawText(text, dx, y, paint);
        if (ismb) {
            // Drawn after the fill so the stroke sits on top. Size and typeface are copied each
            // time so the outline matches whatever the setters last put on paint.
            outline.setTextSize(paint.getTextSize());
            outline.setTypeface(paint.getTypeface());
            canvas.drawText(text, dx, y, outline);
        }
        // Undoes the translate and rotate so nothing drawn afterwards on this canvas inherits
        // them.
        canvas.restore();
    }
}
