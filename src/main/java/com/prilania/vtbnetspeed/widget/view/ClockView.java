/*
 * Custom view inflated from XML. setCompleteDegree clamps and stores the share and the label, then
 * asks for a redraw. onDraw then paints a gray track, a blue arc over the share and the centred
 * label, all with one shared Paint whose style is switched between steps.
 */
package com.prilania.vtbnetspeed.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A speed dial: a 270 degree track, an arc over the given share of it, and a text in the middle. */
public class ClockView extends View {

    private static final float SWEEP = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private String text = "";

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(24f);
        paint.setTextSize(48f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** percent: the share of the dial, 0 to 100; text: what the middle says. */
    public void setCompleteDegree(float percent, String text) {
        // Out-of-range input is clamped, so 150 draws a full dial and -5 an empty one.
        this.percent = Math.max(0f, Math.min(100f, percent));
        this.text = text;
        // The label doubles as the content description, which accessibility services and the tests
        // read.
        setContentDescription(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the stroke width keeps the stroke inside the view; a 300 by 200 view gives
        // radius 76 around (150, 100).
        float radius = Math.min(getWidth(), getHeight()) / 2f - 24f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // Angles run clockwise from three o'clock, so starting at 135 leaves a 90-degree gap at
        // the bottom; 50 percent sweeps 135 degrees.
        canvas.drawArc(oval, 135f, SWEEP, false, paint);
        paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
        canvas.drawArc(oval, 135f, SWEEP * percent / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        // ascent is negative, so subtracting half of descent plus ascent from the centre puts the
        // baseline where the text sits vertically centred.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
