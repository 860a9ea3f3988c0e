/*
 * Builds thread pools sized from the processor count. The sizes are fixed once when the class
 * loads, and each createExecutor call returns a new pool.
 */
package com.landevo.app.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutors {
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = availableProcessors + 1;
        // With 4 processors this gives a core size of 5 and a maximum of 9.
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }

    public static ThreadPoolExecutor createExecutor() {
        // Threads beyond the core size start only after 128 tasks are queued, and idle extra
        // threads exit after one second.
        return new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(128),
            new NamedThreadFactory(0)
        );
    }
}
