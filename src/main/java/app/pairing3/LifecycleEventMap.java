/*
 * Builds a table, once at class load, from each lifecycle event's ordinal to a switch case.
 * ON_RESUME maps to 1, ON_PAUSE maps to 2, and every other event stays 0.
 */
package app.pairing3;

import androidx.lifecycle.Lifecycle;

/** Switch indices for the lifecycle events that are handled. */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] indices = new int[Lifecycle.Event.values().length];
        // Each entry is guarded, so an event constant absent at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            indices[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = indices;
    }
}
