// Stand-in for Google Play services' Tasks.forResult under the short name y of b_2 (package Y8), where R8 merged it.
package Y8;

public final class b_2 {
    private b_2() {}

    /** A task already completed with the given result (Tasks.forResult). */
    public static l8.h_2 y(Object result) {
        return com.google.android.gms.tasks.Tasks.forResult(result);
    }
}
