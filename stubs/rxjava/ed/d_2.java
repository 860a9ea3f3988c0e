// Stand-in for one of RxJava's Schedulers holders under its short name d_2: a is the shared default scheduler (single).
package ed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class d_2 {
    public static final Scheduler a = Schedulers.single();

    private d_2() {}
}
