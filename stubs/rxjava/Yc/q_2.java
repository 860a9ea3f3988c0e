// Stand-in for RxJava's SchedulerPoolFactory under the short name q_2 (Yc): d holds the scheduler executors
// whose cancelled tasks the purge task clears.
package Yc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class q_2 {
    public static final Map<ScheduledThreadPoolExecutor, Object> d = new ConcurrentHashMap<>();

    private q_2() {}
}
