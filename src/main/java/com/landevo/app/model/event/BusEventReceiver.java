/*
 * Receiver contract whose onEventReceived method carries greenrobot EventBus's Subscribe
 * annotation.
 */
package com.landevo.app.model.event;

import org.greenrobot.eventbus.Subscribe;

public interface BusEventReceiver<T extends BusEvent<?>> {

    @Subscribe
    void onEventReceived(T event);
}
