// Stand-in for RxAndroid's HandlerScheduler under its short name e_2: runs work on the main looper.
package Kc;

public final class e_2 extends Jc.w_2 {
    public e_2() { super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()); }
}
