// Stand-in for one of RxJava's Schedulers holders under its short name c_2: a is the shared default scheduler (newThread).
package ed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class c_2 {
    public static final Scheduler a = Schedulers.newThread();

    private c_2() {}
}
