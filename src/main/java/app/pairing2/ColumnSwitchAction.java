/*
 * Action that reads one entry from columns at columnCount - startColumn, then either logs and runs
 * onSwitch when isSwitching is set, or logs that entry and passes it to onSpeak; it returns
 * Boolean.TRUE in both cases.
 */
package app.pairing2;

import app.functions.Action;
import app.functions.Function1;

import java.util.List;

import timber.log.Timber;

public final class ColumnSwitchAction implements Action {

    public final List columns;
    public final int columnCount;
    public final int startColumn;
    public final boolean isSwitching;
    public final Action onSwitch;
    public final Function1 onSpeak;

    public ColumnSwitchAction(List columns, int columnCount, int startColumn, boolean isSwitching, Action onSwitch, Function1 onSpeak) {
        this.columns = columns;
        this.columnCount = columnCount;
        this.startColumn = startColumn;
        this.isSwitching = isSwitching;
        this.onSwitch = onSwitch;
        this.onSpeak = onSpeak;
    }

    @Override
    public final Object invoke() {
        // Example: columnCount 5 and startColumn 2 read index 3; the read happens before the
        // branch, so an index outside columns throws even when switching.
        int speakIndex = this.columnCount - this.startColumn;
        Object speakItem = this.columns.get(speakIndex);
        if (this.isSwitching) {
            Timber.a.a("Switching columns");
            Action callback = this.onSwitch;
            // onSwitch may be null, and then switching only logs.
            if (callback != null) {
                callback.invoke();
            }
        } else {
            Timber.a.a("TalkBack activated value: " + speakItem);
            this.onSpeak.invoke(speakItem);
        }
        return Boolean.TRUE;
    }
}
