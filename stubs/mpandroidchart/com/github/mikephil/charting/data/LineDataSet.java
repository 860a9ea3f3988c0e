// Stand-in for MPAndroidChart's LineDataSet (the library is not served by Maven Central): the points
// of one line with its colour, width and mode.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a single colour and computes nothing; the library's set holds a colour list and the y
 * range of its entries.
 */
public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> values;
    private final String label;
    private boolean drawIcons = true;
    private boolean drawCircles = true;
    private int color = 0xFF8CEAFF;
    private float lineWidth = 2.5f;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
    }

    @Override public List<Entry> getValues() { return values; }
    @Override public String getLabel() { return label; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
}
