// Stand-in for one of RxJava's Schedulers holders under its short name a_2: a is the shared default scheduler (computation).
package ed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static final Scheduler a = Schedulers.computation();

    private a_2() {}
}
