/*
 * Draws a round check box from a few progress fields and a colour instead of bitmaps. setChecked
 * jumps straight to the end state and sets resetFlag, so onDraw ignores the progress values for
 * the tick. The animate methods start value animators whose listeners move those fields, then post
 * ResetFlagRunnable after DURATION ms. While the tick grows, onDraw itself advances outerProgress
 * and posts another redraw 16 ms later until it reaches 1.
 */
package com.norlerel.customer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box: a tap toggles it and runs the fill and tick animation; setChecked shows the
 * state at once.
 */
public class SmoothCheckBox extends View implements Checkable {
    private static final long DURATION = 300;
    /**
     * Static, so one value is shared by every box.
     */
    static int checkedColor = Color.parseColor("#2D6BB3");
    int baseColor = Color.WHITE;
    int secondaryColor = Color.parseColor("#DFDFDF");
    /**
     * Colour of the outer disc; it runs between baseColor and checkedColor.
     */
    int currentColor = baseColor;
    /**
     * True while no animation runs: the box is drawn from its checked state alone.
     */
    boolean resetFlag = true;
    /**
     * How far the tick is drawn, 0 to 1; used only while resetFlag is false.
     */
    float outerProgress = 1;
    float checkProgress;
    /**
     * Size of the inner baseColor disc as a share of the radius: 1 covers the fill (unchecked
     * look), 0 shows it all (checked look).
     */
    float circleProgress = 1;
    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new CheckBoxClickListener(this));
    }

    /**
     * Moves each ARGB channel linearly by t and truncates; for example, a channel going from 0 to
     * 200 at t 0.5 gives 100.
     */
    static int interpolateColor(int from, int to, float t) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        resetFlag = true;
        outerProgress = 1;
        // The end states: a full tick and no inner disc when checked, no tick and a full inner
        // disc when not.
        checkProgress = checked ? 1 : 0;
        circleProgress = checked ? 0 : 1;
        currentColor = checked ? checkedColor : baseColor;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    void animateChecked() {
        ValueAnimator circle = ValueAnimator.ofFloat(1f, 0f);
        // The inner disc shrinks over 200 ms (2/3 of 300) while the colour runs for the full 300
        // ms.
        circle.setDuration(DURATION * 2 / 3);
        circle.addUpdateListener(new InnerCircleAnimatorListener(this));
        circle.start();
        ValueAnimator color = ValueAnimator.ofFloat(0f, 1f);
        color.setDuration(DURATION);
        color.addUpdateListener(new CheckColorAnimatorListener(this));
        color.start();
        postDelayed(new ResetFlagRunnable(this), DURATION);
    }

    void animateUnchecked() {
        ValueAnimator circle = ValueAnimator.ofFloat(0f, 1f);
        circle.setDuration(DURATION);
        circle.addUpdateListener(new CircleGrowAnimatorListener(this));
        circle.start();
        ValueAnimator color = ValueAnimator.ofFloat(1f, 0f);
        color.setDuration(DURATION);
        color.addUpdateListener(new UncheckColorAnimatorListener(this));
        color.start();
        postDelayed(new ResetFlagRunnable(this), DURATION);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two pixels less than half the shorter side, so the outline's 2 px stroke stays inside
        // the view.
        float radius = Math.min(cx, cy) - 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(currentColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(baseColor);
        // Drawn over the coloured disc, it hides the fill out to radius times circleProgress.
        canvas.drawCircle(cx, cy, radius * circleProgress, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(checked ? checkedColor : secondaryColor);
        canvas.drawCircle(cx, cy, radius, paint);
        if (checked) {
            // The tick is drawn a little longer each frame while the check animation runs.
            float length = resetFlag ? 1 : outerProgress;
            tick.reset();
            tick.moveTo(cx - radius / 2, cy);
            tick.lineTo(cx - radius / 2 + radius / 3 * Math.min(1, length * 2), cy + radius / 3 * Math.min(1, length * 2));
            if (length > 0.5f) {
                // Starts where the first stroke ends, (cx - r/6, cy + r/3), and at 1 reaches (cx +
                // r/2, cy - r/3).
                tick.lineTo(cx - radius / 6 + radius * 2 / 3 * (length - 0.5f) * 2, cy + radius / 3 - radius * 2 / 3 * (length - 0.5f) * 2);
            }
            paint.setStrokeWidth(radius / 5);
            paint.setColor(baseColor);
            canvas.drawPath(tick, paint);
            // Each frame adds 0.1, so a tick starting from 0 takes ten redraws about 16 ms apart.
            if (!resetFlag && outerProgress < 1) {
                outerProgress = Math.min(1, outerProgress + 0.1f);
                postDelayed(new InvalidateRunnable(this), 16);
            }
        }
    }
}
