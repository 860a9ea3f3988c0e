// Stand-in for one of RxJava's Schedulers holders under its short name b_2: a is the shared default scheduler (io).
package ed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    public static final Scheduler a = Schedulers.io();

    private b_2() {}
}
