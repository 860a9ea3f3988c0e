package util.functional;

import Yc.q_2;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.internal.measurement.K1_2;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Multi-kind {@link Runnable}.
 *
 * <ul>
 *   <li><b>kind 0</b> – does nothing; its {@code toString} is "EmptyRunnable".
 *   <li><b>kind 1</b> – purges the executors in {@link q_2}, removing the shut-down ones.
 *   <li><b>kind 2</b> ({@link #EMPTY}) – increments the {@link K1_2} counter.
 *   <li><b>other kinds</b> – loads {@link EmojiCompat}, when configured, inside an
 *       "EmojiCompat.EmojiCompatInitializer.run" trace section.
 * </ul>
 */
public final class NoOpRunnable  implements Runnable {
    public final int kind;

    /** Shared instance of kind 2. */
    public static final NoOpRunnable EMPTY = new NoOpRunnable(2);

    public NoOpRunnable(int kind) {
        this.kind = kind;
    }


    @Override
    public String toString() {
        switch (kind) {
            case 0 -> {
                return "EmptyRunnable";
            }
            default -> {
                // Other kinds use Object's default toString.
                return super.toString();
            }
        }
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
            }
            case 1 -> {
                // Iterates a copy of the keys, so removing shut-down executors does not disturb
                // the loop.
                for (ScheduledThreadPoolExecutor ex : new ArrayList<>(q_2.d.keySet())) {
                    // Shut-down executors are dropped from the map; live ones have cancelled tasks
                    // purged from their queues.
                    if (ex.isShutdown()) {
                        q_2.d.remove(ex);
                    } else {
                        ex.purge();
                    }
                }
            }
            case 2 -> {
                K1_2.i.incrementAndGet();
                return;
            }
            default -> {
                try {
                    // endSection in finally keeps the trace section paired even if the call inside
                    // throws.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            }
        }
    }


    private void doNothing() {
    }
}
