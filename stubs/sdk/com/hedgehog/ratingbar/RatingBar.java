// Stand-in for the hedgehog RatingBar: a row of five drawn stars. setStar shows a count; touching a star (while
// the bar is enabled) sets that many and reports it to the OnRatingChangeListener. Reads no XML attributes.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Star size is fixed at 18 dp and both colours are drawn in code here, where the library takes its
 * star images and size from attributes. A tap on star n fills stars 1 to n.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(int rating);
    }

    private static final int STARS = 5;

    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setLayoutParams(new LayoutParams(size, size));
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEnabled()) {
                        setStar(rating);
                        if (listener != null) {
                            listener.onRatingChange(rating);
                        }
                    }
                }
            });
            addView(star);
        }
        setStar(0);
    }

    /** Fills the first (int) star stars. */
    public void setStar(float star) {
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starDrawable(i < (int) star));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private static ShapeDrawable starDrawable(boolean filled) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = i % 2 == 0 ? 10f : 4f;
            float x = 10f + radius * (float) Math.cos(angle);
            float y = 10.5f + radius * (float) Math.sin(angle);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 20f, 20f));
        drawable.getPaint().setColor(filled ? 0xFFFFB300 : 0xFFDDDDDD);
        drawable.setIntrinsicWidth(20);
        drawable.setIntrinsicHeight(20);
        return drawable;
    }
}
