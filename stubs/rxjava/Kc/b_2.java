// Stand-in for RxAndroid's AndroidSchedulers under its short name b_2: a() is the main-thread scheduler.
package Kc;

public final class b_2 {
    private static final e_2 MAIN = new e_2();

    private b_2() {}

    public static e_2 a() { return MAIN; }

    /** a() under AndroidSchedulers' own name. */
    public static e_2 mainThread() { return MAIN; }
}
