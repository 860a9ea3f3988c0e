/*
 * Navigation callback bound to a back-press host: construction wraps the host in a host callback,
 * builds a holder around it and registers this callback with that holder.
 */
package app.bridge;

import callbacks.HostCallback;
import navigation.CallbackHolder;
import navigation.NavigationCallback;

public final class BackPressCallback extends NavigationCallback {
    public final BackPressHost host;
    public final CallbackHolder callbackHolder;

    public BackPressCallback(BackPressHost backPressHost) {
        this.host = backPressHost;
        CallbackHolder holder = new CallbackHolder(
                new HostCallback(15, backPressHost));
        // The holder is stored in its field only after this callback is registered with it.
        holder.register(this);
        this.callbackHolder = holder;
    }

    @Override
    public final void onEnabledChanged(boolean isEnabled) {
        // Nothing to update when the enabled state changes.
    }
}
