// Stand-in for MPAndroidChart's AxisBase (the library is not served by Maven Central): label
// count, grid and axis line switches, and the formatter of the axis labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected int labelCount = 6;
    protected boolean forceLabels = false;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected ValueFormatter valueFormatter;

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }
    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** The label shown for value: the formatter's text, or the value itself without one. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
