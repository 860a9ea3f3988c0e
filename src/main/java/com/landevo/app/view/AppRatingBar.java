/*
 * Shows a horizontal row of star images where the first N show a fill drawable and the rest an
 * empty one, configured from XML attributes. The constructor creates one ImageView per star and
 * wires each to a click handler, which turns the clicked star's position into a rating, redraws
 * through setStars and notifies the listener. setStars keeps mStarsFilledCount in step with what
 * is drawn, and changing the empty drawable forces a redraw at the current count.
 */
package com.landevo.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landevo.app.R;

public class AppRatingBar extends LinearLayout {
    private final int mStarCount;
    private final float mStarImagePadding;
    private final float mStarImageWidth;
    private final float mStarImageHeight;
    private final Drawable mStarFillDrawable;
    private Drawable mStarEmptyDrawable;
    private final boolean mBarClickable;

    private int mStarsFilledCount = 0;

    private OnRatingChangeListener onRatingChangeListener;

    public AppRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppRatingBar);

        mStarEmptyDrawable = a.getDrawable(2);
        mStarFillDrawable = a.getDrawable(3);
        // getDimension returns pixels, so these fallbacks are 60, 120 and 15 px whatever the
        // screen density.
        mStarImageWidth = a.getDimension(6, 60f);
        mStarImageHeight = a.getDimension(4, 120f);
        mStarImagePadding = a.getDimension(5, 15f);
        mStarCount = a.getInteger(1, 5);
        mBarClickable = a.getBoolean(0, true);

        for (int i = 0; i < mStarCount; i++) {
            ImageView imageView = createStarImageView(context);
            imageView.setOnClickListener(this::onStartClicked);
            addView(imageView);
        }

        a.recycle();
    }

    /**
     * The children are only the star views, in order, so the child index plus one is the rating:
     * tapping the third star gives 3. The listener fires on every tap, even when the rating is
     * unchanged and setStars skips the redraw.
     */
    private void onStartClicked(View starView) {
        if (mBarClickable) {
            int index = indexOfChild(starView) + 1;
            setStars(index, false);
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(index);
            }
        }
    }

    private ImageView createStarImageView(Context context) {
        ImageView imageView = new ImageView(context);
        int width = Math.round(mStarImageWidth);
        int height = Math.round(mStarImageHeight);
        int marginRight = Math.round(mStarImagePadding);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // The gap between stars is right padding inside each image view, not a layout margin.
        imageView.setPadding(0, 0, marginRight, 0);
        imageView.setImageDrawable(mStarEmptyDrawable);
        return imageView;
    }

    private void invalidateStarDrawables() {
        setStars(mStarsFilledCount, true);
    }

    /**
     * Negative counts are ignored, and without allowReset an unchanged count does nothing;
     * otherwise every star is cleared and the first starsFilledCount get the fill drawable.
     */
    public void setStars(int starsFilledCount, boolean allowReset) {
        if ( (allowReset || starsFilledCount != mStarsFilledCount) && starsFilledCount >= 0) {
            int i = 0;
            for (; i < mStarCount; i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                imageView.setImageDrawable(mStarEmptyDrawable);
            }
            i = 0;
            for (; i < starsFilledCount; i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                imageView.setImageDrawable(mStarFillDrawable);
            }

            i = mStarCount - 1;
            for (; i >= starsFilledCount; i--) {
                ImageView imageView = (ImageView) getChildAt(i);
                imageView.setImageDrawable(mStarEmptyDrawable);
            }
            mStarsFilledCount = starsFilledCount;
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        mStarEmptyDrawable = drawable;
        invalidateStarDrawables();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(int rating);
    }
}
