// Stand-in for RxJava's Schedulers under its short name e_2: b is the I/O scheduler.
package ed;

import io.reactivex.schedulers.Schedulers;

public final class e_2 {
    public static final Jc.w_2 b = new Jc.w_2(Schedulers.io());

    /** b under Schedulers' own name. */
    public static final Jc.w_2 io = b;

    private e_2() {}
}
