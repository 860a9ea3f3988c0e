// Stand-in for RxJava's Scheduler under its short name w_2: a Scheduler that hands its work to another one.
package Jc;

import io.reactivex.Scheduler;

public class w_2 extends Scheduler {
    private final Scheduler delegate;

    public w_2(Scheduler delegate) { this.delegate = delegate; }

    @Override public Scheduler.Worker createWorker() { return delegate.createWorker(); }
}
