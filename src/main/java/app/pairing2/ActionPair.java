/*
 * Combines two no-argument callbacks into one, with the behaviour chosen by an integer kind. Kinds
 * 0 through 5 run the first callback and then the second. Kind 6 runs the first callback if it is
 * present and the second otherwise. Any other kind records a "Help Selected" analytics event
 * before running both. Every path returns the same shared value from A_2.a, so callers cannot tell
 * the kinds apart by the result.
 */
package app.pairing2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

public final class ActionPair implements wd.a_2 {
    // Selects which of the merged lambda bodies invoke runs
    public final int kind;
    public final wd.a_2 first;
    public final wd.a_2 second;

    public ActionPair(wd.a_2 first, wd.a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        app.runtime2.A_2 unit = app.runtime2.A_2.a;
        wd.a_2 second = this.second;
        wd.a_2 first = this.first;
        int i = this.kind;
        switch (i) {
            case 0:
                first.invoke();
                second.invoke();
                return unit;
            case 1:
                first.invoke();
                second.invoke();
                return unit;
            case 2:
                first.invoke();
                second.invoke();
                return unit;
            case 3:
                first.invoke();
                second.invoke();
                return unit;
            case 4:
                first.invoke();
                second.invoke();
                return unit;
            case 5:
                first.invoke();
                second.invoke();
                return unit;
            case 6:
                // Only kind 6 checks for null; in every other branch a null first or second fails
                // when it is invoked.
                if (first != null) {
                    first.invoke();
                } else {
                    second.invoke();
                }
                return unit;
            default:
                // Tracks the help selection before running both actions
                AnalyticsEvent[] events = AnalyticsEvent.values();
                AnalyticsTracker analytics = AnalyticsTracker.INSTANCE;
                // The event is sent before either callback runs, so it is recorded even if a
                // callback then throws.
                analytics.trackEvent("Help Selected", kotlin.collections.MapsKt.emptyMap());
                first.invoke();
                second.invoke();
                return unit;
        }
    }
}
