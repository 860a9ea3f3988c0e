// Stand-in for MPAndroidChart's ILineDataSet (the library is not served by Maven Central): a line's
// points and how it is drawn.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();
    String getLabel();
}
