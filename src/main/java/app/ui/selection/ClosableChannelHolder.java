/*
 * close hands Unit to i on the channel this holder creates, one channel per instance.
 */
package app.ui.selection;

import gesture.GestureEvent;

import kotlin.Unit;

public final class ClosableChannelHolder implements GestureEvent {
    public final Jd.e_2 channel = com.bumptech.glide.c_2.a(0, 7, null);

    @Override
    public final void close() {
        this.channel.i(Unit.INSTANCE);
    }
}
