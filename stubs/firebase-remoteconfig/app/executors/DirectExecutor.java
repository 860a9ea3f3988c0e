// Stand-in for Google Play services Tasks: the executor that runs work on the calling thread, under its short name.
package app.executors;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
