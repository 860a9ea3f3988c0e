// Stand-in for Google Play services base: a result that is already known.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) { this.result = result; }

    public void setResultCallback(ResultCallback<? super R> callback) { callback.onResult(result); }

    public R await() { return result; }
}
