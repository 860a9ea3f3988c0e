// Stand-in for Nachos (com.hootsuite.android:nachos, not served): one chip in a NachoTextView.
package com.hootsuite.nachos.chip;

public interface Chip {
    CharSequence getText();

    Object getData();
}
