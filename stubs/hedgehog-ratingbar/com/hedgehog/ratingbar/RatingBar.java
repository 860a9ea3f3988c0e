// Stand-in for the hedgehog RatingBar view: a row of stars whose shown value is kept; it draws nothing.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private int starCount = 5;
    private float star;
    private boolean clickable;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) { super(context); }

    public RatingBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getStarCount() { return starCount; }

    public void setStarCount(int count) { starCount = count; }

    public float getStar() { return star; }

    /** Shows the given number of stars (clamped to 0..star count). */
    public void setStar(float value) {
        star = Math.max(0f, Math.min(value, starCount));
        if (listener != null) listener.onRatingChange(star);
    }

    public void setmClickable(boolean clickable) { this.clickable = clickable; }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) { this.listener = listener; }
}
