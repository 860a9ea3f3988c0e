// Stand-in for Google Play services base: a failed API call and its status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": ");
        mStatus = status;
    }

    public int getStatusCode() { return mStatus.getStatusCode(); }

    public Status getStatus() { return mStatus; }
}
