package com.landevo.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar of a rating breakdown: it fills to the progress out of the progress maximum,
 * for example the number of five-star ratings out of all ratings.
 */
public class RatingProgressBar extends ProgressBar {

    public RatingProgressBar(Context context) {
        this(context, null);
    }

    public RatingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressMax(int progressMax) {
        setMax(progressMax);
    }
}
