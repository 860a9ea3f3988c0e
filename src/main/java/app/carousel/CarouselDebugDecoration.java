/*
 * Debug overlay for a RecyclerView whose layout manager is a CarouselLayoutManager. After the
 * items are drawn, it paints one straight line for each entry in keylines. The paint starts
 * magenta with width 5, but each draw replaces the width with the carousel_debug_line_width
 * dimension and recomputes a blended color. Line endpoints come from the layout manager's q
 * object, and the layout manager's V0() result picks which endpoints are used.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import com.landevo.app.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {

    private static final int MAGENTA = -65281;
    private static final int BLUE = -16776961;
    private static final float FULL_TRANSPARENCY = 0f;
    private static final float STROKE_WIDTH = 5f;

    public final Paint paint = new Paint();
    /**
     * Starts empty and nothing in this class adds to it, so nothing is drawn until a caller fills
     * the list.
     */
    public final List<DigitalGuideCtaSelections> keylines = new ArrayList<>();

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setColor(MAGENTA);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.carousel_debug_line_width));
        for (DigitalGuideCtaSelections keyline : keylines) {
            // Blends magenta toward blue by FULL_TRANSPARENCY, channel by channel.
            float inverseRatio = 1.0F - FULL_TRANSPARENCY;
            // The ratio is 0, so each channel is magenta's own. For alpha, 255 * 0 + 255 * 1 =
            // 255, so the color set equals MAGENTA.
            float alpha = Color.alpha(BLUE) * FULL_TRANSPARENCY + Color.alpha(MAGENTA) * inverseRatio;
            float red = Color.red(BLUE) * FULL_TRANSPARENCY + Color.red(MAGENTA) * inverseRatio;
            float green = Color.green(BLUE) * FULL_TRANSPARENCY + Color.green(MAGENTA) * inverseRatio;
            float blue = Color.blue(BLUE) * FULL_TRANSPARENCY + Color.blue(MAGENTA) * inverseRatio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // getLayoutManager() is cast on each use, so any other layout manager throws
            // ClassCastException here. When V0() is true, the line runs along x = 0 from q.m() to
            // q.i(); otherwise it runs along y = 0 from q.j() to q.k().
            if (((CarouselLayoutManager)parent.getLayoutManager()).V0()) {
                c.drawLine(
                        0,
                        ((CarouselLayoutManager)parent.getLayoutManager()).q.m(),
                        0,
                        ((CarouselLayoutManager)parent.getLayoutManager()).q.i(),
                        paint);
            } else {
                c.drawLine(
                        ((CarouselLayoutManager)parent.getLayoutManager()).q.j(),
                        0,
                        ((CarouselLayoutManager)parent.getLayoutManager()).q.k(),
                        0,
                        paint);
            }
        }
    }
}
