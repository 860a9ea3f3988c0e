/*
 * Draws progress as a grid of filled dots, one dot per progress unit, laid out in lines of ten
 * that start from a chosen corner and run in a chosen direction. onMeasure and onDraw run the same
 * line-splitting loop over mProgress, so the measured size matches the drawn grid, and
 * calculateInitialCoordinates picks the first dot's centre from the view's current size.
 * setProgress changes the count and asks for both a new layout and a redraw, since the grid's size
 * depends on it.
 */
package com.landevo.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.landevo.app.R;

public class CircleIndicatorsProgressView extends View {

    /**
     * Direction relative to the line
     */
    public enum Direction {
        /**
         * Each name gives the starting corner, then the direction dots run within a line; lines
         * then stack away from that corner. The XML integer attribute is used as an index into
         * this order, so reordering the constants changes what existing layouts mean.
         */
        TOP_LEFT_TO_RIGHT,
        TOP_LEFT_TO_BOTTOM,
        BOTTOM_LEFT_TO_RIGHT,
        BOTTOM_LEFT_TO_TOP,
        TOP_RIGHT_TO_LEFT,
        TOP_RIGHT_TO_BOTTOM,
        BOTTOM_RIGHT_TO_LEFT,
        BOTTOM_RIGHT_TO_TOP,
    }

    private int mProgress;
    private int mSize = 0;
    private int mIndicatorSpacing;
    private Paint mPaint;
    private Direction mDirection;

    public CircleIndicatorsProgressView(Context context) {
        super(context);
        init(null);
    }

    public CircleIndicatorsProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleIndicatorsProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Rounds to nearest: at density 2.625, 8 dp is 21 px and 4 dp is 11 px (10.5 rounded up). It
     * reads system metrics rather than the view's context.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleIndicatorsProgressView);
        mSize = dpToPx(8);
        mIndicatorSpacing = typedArray.getDimensionPixelSize(2, dpToPx(4));
        int color = typedArray.getColor(1, Color.parseColor("#414243"));
        int progress = typedArray.getInt(3, 0);
        // An out-of-range XML progress falls back to 0 rather than being clamped.
        mProgress = (progress < 0 || progress > 100) ? 0 : progress;
        mDirection = Direction.values()[typedArray.getInt(0, 0)];

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        typedArray.recycle();
    }

    public void setProgress(int progress) {
        // Negative values are ignored; values above 100 are accepted here, unlike the XML
        // attribute.
        if (progress >= 0 && progress != mProgress) {
            mProgress = progress;
            invalidate();
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content size comes from the same line split as onDraw: with progress 25 the lines
        // hold 10, 10 and 5 dots, so the longest line is 10 sx and three lines give 3 sx. Each dot
        // is counted with its trailing spacing.
        int sx = mSize + mIndicatorSpacing;
        int iterations = mProgress / 10;
        int initCoord = 0;
        int maxTextWidth = 0;
        int textHeight = 0;
        for (int i = 0; i <= iterations; i++) {
            int dotsInRow = 10;
            int rowNumber = i + 1;
            if ((mProgress - (rowNumber * 10)) < 0) {
                dotsInRow = mProgress % 10;
            }
            for (int j = 0; j < dotsInRow; j++) {
                initCoord += sx;
            }
            maxTextWidth = Math.max(maxTextWidth, initCoord);
            textHeight += sx;
            initCoord = 0;
        }
        // For directions that run down or up, lines are columns, so the two extents swap between
        // width and height.
        boolean vertical = mDirection == Direction.TOP_LEFT_TO_BOTTOM
                || mDirection == Direction.BOTTOM_LEFT_TO_TOP
                || mDirection == Direction.TOP_RIGHT_TO_BOTTOM
                || mDirection == Direction.BOTTOM_RIGHT_TO_TOP;
        setMeasuredDimension(
                reconcileSize(vertical ? textHeight : maxTextWidth, widthMeasureSpec),
                reconcileSize(vertical ? maxTextWidth : textHeight, heightMeasureSpec)
        );
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the content size by it (content 210 within a
     * limit of 150 gives 150), and UNSPECIFIED takes the content size.
     */
    private int reconcileSize(int contentSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(contentSize, size);
            case MeasureSpec.UNSPECIFIED:
            default:
                return contentSize;
        }
    }

    private Point calculateInitialCoordinates() {
        // Half the dot size insets the first centre so the dot's edge meets the corner: with 21 px
        // dots the centre is 10 px in. It uses getWidth and getHeight, so it depends on the size
        // from the last layout.
        int indent = mSize >> 1;
        switch (mDirection) {
            case BOTTOM_LEFT_TO_RIGHT:
            case BOTTOM_LEFT_TO_TOP:
                return new Point(indent, getHeight() - indent);
            case TOP_RIGHT_TO_LEFT:
            case TOP_RIGHT_TO_BOTTOM:
                return new Point(getWidth() - indent, indent);
            case BOTTOM_RIGHT_TO_LEFT:
            case BOTTOM_RIGHT_TO_TOP:
                return new Point(getWidth() - indent, getHeight() - indent);
            case TOP_LEFT_TO_RIGHT:
            case TOP_LEFT_TO_BOTTOM:
            default:
                return new Point(indent, indent);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Point initialPoint = calculateInitialCoordinates();
        int xOffset = initialPoint.x, yOffset = initialPoint.y;
        int sx = mSize + mIndicatorSpacing;
        int iterations = mProgress / 10;
        // Dots are drawn along each line, moving one sx step in the line's direction after every
        // dot; the line's start is then restored and stepped one sx to the next line.
        for (int i = 0; i <= iterations; i++) {
            int dotsInRow = 10;
            int rowNumber = i + 1;
            if ((mProgress - (rowNumber * 10)) < 0) {
                dotsInRow = mProgress % 10;
            }
            for (int j = 0; j < dotsInRow; j++) {
                canvas.drawCircle(xOffset, yOffset, mSize >> 1, mPaint);
                switch (mDirection) {
                    case TOP_LEFT_TO_RIGHT:
                    case BOTTOM_LEFT_TO_RIGHT:
                        xOffset += sx;
                        break;
                    case TOP_LEFT_TO_BOTTOM:
                    case TOP_RIGHT_TO_BOTTOM:
                        yOffset += sx;
                        break;
                    case BOTTOM_LEFT_TO_TOP:
                    case BOTTOM_RIGHT_TO_TOP:
                        yOffset -= sx;
                        break;
                    case TOP_RIGHT_TO_LEFT:
                    case BOTTOM_RIGHT_TO_LEFT:
                        xOffset -= sx;
                        break;
                    default:
                        break;
                }
            }
            // Lines stack away from the start corner: horizontal lines move down from a top start
            // or up from a bottom start, and vertical lines move right from a left start or left
            // from a right start.
            switch (mDirection) {
                case TOP_LEFT_TO_RIGHT:
                case TOP_RIGHT_TO_LEFT:
                    xOffset = initialPoint.x;
                    yOffset += sx;
                    break;
                case BOTTOM_LEFT_TO_RIGHT:
                case BOTTOM_RIGHT_TO_LEFT:
                    xOffset = initialPoint.x;
                    yOffset -= sx;
                    break;
                case TOP_LEFT_TO_BOTTOM:
                    yOffset = initialPoint.y;
                    xOffset += sx;
                    break;
                case BOTTOM_LEFT_TO_TOP:
                    yOffset = initialPoint.y;
                    xOffset += sx;
                    break;
                case TOP_RIGHT_TO_BOTTOM:
                case BOTTOM_RIGHT_TO_TOP:
                    yOffset = initialPoint.y;
                    xOffset -= sx;
                    break;
                default:
                    break;
            }
        }
    }
}
