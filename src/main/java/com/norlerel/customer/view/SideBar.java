/*
 * Draws a column of index letters, each in an equal share of the view's height, and maps a
 * finger's y position to the letter under it. A touch or slide reports a letter only when it
 * differs from the one already chosen, then highlights it and shows it in the overlay text view.
 * Lifting or cancelling clears the choice and hides the overlay.
 */
package com.norlerel.customer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter index down the side of a list: touching or sliding over a letter reports it and shows it
 * in the overlay text view until the finger is lifted.
 */
public class SideBar extends View {
    private List<String> letters = new ArrayList<>();
    /**
     * Index of the highlighted letter; -1 while no finger is down.
     */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textView;
    private LetterChangeListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    public void setIndexText(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // For example, a 520 px bar with 26 letters gives 20 px rows.
        float rowHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == chosen ? Color.parseColor("#2D6BB3") : Color.DKGRAY);
            // Subtracting half of ascent plus descent moves the baseline so the glyph is centred
            // on the row's middle, y 70 for index 3 in a 20 px row.
            canvas.drawText(letters.get(i), getWidth() / 2f, rowHeight * i + rowHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // The letter under the finger: the bar's height is shared equally among the letters.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // Indexes past the last letter are ignored, and with no letters nothing passes; repeated
        // move events over the same letter report it only once.
        if (index != chosen && index >= 0 && index < letters.size()) {
            chosen = index;
            String letter = letters.get(index);
            if (listener != null) {
                listener.onLetterChanged(letter);
            }
            if (textView != null) {
                textView.setText(letter);
                textView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Returning true keeps the rest of the gesture coming to this view, so sliding can change
        // the letter.
        return true;
    }

    public interface LetterChangeListener {
        void onLetterChanged(String s);
    }
}
