// Stand-in for WorkManager's Schedulers under the short name g_2: b(...) schedules the eligible
// work with the given schedulers (Schedulers.schedule).
package z4;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    private g_2() {
    }

    public static void b(y4.b_2 configuration, androidx.work.impl.WorkDatabase workDatabase, List<? extends e_2> schedulers) {
        androidx.work.impl.Schedulers.schedule(configuration.configuration, workDatabase, new ArrayList<androidx.work.impl.Scheduler>(schedulers));
    }
}
