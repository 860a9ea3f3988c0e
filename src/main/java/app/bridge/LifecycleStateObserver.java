/*
 * Lifecycle observer whose kind picks how it reacts for a menu host: kind 0 cancels pending input
 * events on the host window's decor view when the owner stops, and any other kind hands every
 * event to the host's static lifecycle handler.
 */
package app.bridge;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver
        implements LifecycleEventObserver {

    public final MenuHost target;
    public final int kind;

    public LifecycleStateObserver(MenuHost menuHostImpl, int kind) {
        this.kind = kind;
        this.target = menuHostImpl;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                // Drop input events still queued on the decor view once the host stops.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = target.getWindow();
                    // peekDecorView returns null rather than creating the decor view, so a window
                    // that never built one is left untouched.
                    View decorView = window == null ? null : window.peekDecorView();
                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                    }
                }
                break;
            default:
                MenuHost.onLifecycleEvent(target, owner, event);
                break;
        }
    }

}
