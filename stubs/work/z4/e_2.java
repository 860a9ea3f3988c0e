// Stand-in for WorkManager's Scheduler under the short name e_2: d(id) cancels the work spec's
// scheduled work (Scheduler.cancel).
package z4;

public interface e_2 extends androidx.work.impl.Scheduler {
    default void d(String workSpecId) {
        cancel(workSpecId);
    }
}
