// Stand-in for Google Play services base: an API client that is connected as soon as it is asked.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Play services, where connect returns at once and reports later, connect here calls each
 * callback inside the call with a null hint; added APIs and failure listeners are ignored.
 */
public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() { return context; }

    public void connect() {
        connected = true;
        for (ConnectionCallbacks c : callbacks) c.onConnected(null);
    }

    public void disconnect() { connected = false; }

    public boolean isConnected() { return connected; }

    public static class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) { this.context = context; }

        public Builder addApi(Api<?> api) { return this; }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            if (callback != null) callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) { return this; }

        // The client is not tied to the activity's lifecycle here; connecting never fails.
        public Builder enableAutoManage(androidx.fragment.app.FragmentActivity activity, int clientId,
                                        OnConnectionFailedListener listener) { return this; }

        public GoogleApiClient build() { return new GoogleApiClient(context, callbacks); }
    }
}
