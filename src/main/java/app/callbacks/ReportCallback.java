/*
 * Routes a one-argument callback to one of two j_2.a overloads on the stored monitor, with
 * caseIndex fixed at construction choosing the overload.
 */
package app.callbacks;

import com.iovation.mobile.android.b.i;
import com.iovation.mobile.android.b.j_2;

import wd.c_2;

public final class ReportCallback implements c_2 {
    public final int caseIndex;
    public final j_2 monitor;

    public ReportCallback(j_2 monitor, int caseIndex) {
        this.caseIndex = caseIndex;
        this.monitor = monitor;
    }

    @Override
    public final Object invoke(Object arg) {
        int index = this.caseIndex;
        j_2 monitor = this.monitor;
        switch (index) {
            case 0:
                return j_2.a(monitor, (i) arg);
            // Every index other than 0 casts the argument to Exception, so any other argument type
            // throws ClassCastException here.
            default:
                return j_2.a(monitor, (Exception) arg);
        }
    }
}
