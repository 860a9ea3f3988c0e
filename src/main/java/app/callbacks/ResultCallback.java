/*
 * Same dispatch shape for e_2: index 0 passes the argument as a List to e_2.a with the stored
 * reporter, and any other index passes it as an Exception.
 */
package app.callbacks;

import com.iovation.mobile.android.b.e_2;

import java.util.List;

import wd.c_2;

public final class ResultCallback implements c_2 {
    public final int caseIndex;
    public final e_2 reporter;

    public ResultCallback(e_2 reporter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.reporter = reporter;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.caseIndex;
        e_2 reporter = this.reporter;
        switch (i) {
            case 0:
                return e_2.a(reporter, (List) arg);
            default:
                return e_2.a(reporter, (Exception) arg);
        }
    }
}
