// Stand-in for Google Play services Tasks: a result that arrives once; listeners run when it does.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> extends l8.h_2 {
    private static final Executor IMMEDIATE = Runnable::run;

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    /** Completes with a result; later calls are ignored. */
    public void setResult(T value) { finish(value, null); }

    /** Completes with a failure; later calls are ignored. */
    public void setException(Exception e) { finish(null, e); }

    private void finish(T value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable r = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) { pending.add(r); return; }
        }
        r.run();
    }

    public synchronized boolean isComplete() { return complete; }

    public synchronized boolean isSuccessful() { return complete && exception == null; }

    public synchronized boolean isCanceled() { return false; }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public synchronized Exception getException() { return exception; }

    /** isSuccessful under its short name. */
    @Override public boolean j() { return isSuccessful(); }

    /** getResult under its short name. */
    @Override public T h() { return getResult(); }

    /** The result; a failure of the given type is thrown as it is. */
    public synchronized <X extends Throwable> T getResult(Class<X> type) throws X {
        if (complete && exception != null && type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        whenDone(executor, () -> { if (isSuccessful()) listener.onSuccess(result); });
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /** addOnSuccessListener under its short name. */
    public Task<T> addSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(executor, listener);
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> { Exception e = getException(); if (e != null) listener.onFailure(e); });
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    /** Activity-scoped form, as the app registers it (listener of any result type); runs on the main thread. */
    @SuppressWarnings("unchecked")
    public Task<T> addOnCompleteListener(android.app.Activity activity, OnCompleteListener<?> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, (OnCompleteListener<T>) listener);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    static Executor immediate() { return IMMEDIATE; }
}
