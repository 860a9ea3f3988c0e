/*
 * Refreshes the notification settings held in a state flow from one stored boolean. As a
 * SuspendLambda of arity two, create copies the holder, context and grill type into a fresh
 * instance with the given continuation, and invoke builds that instance and runs invokeSuspend at
 * once. invokeSuspend never suspends and always returns Unit.UNIT. It reads the flag under
 * notifications_settings_shown, with false as the default, and then publishes new settings.
 */
package app.dashboard.panels;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;

import com.google.android.gms.internal.measurement.z1_2;

import app.runtime2.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import devices.GrillType2;
import settings.NotificationSettings;
import settings.SettingsHolder;

public final class NotificationSettingsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final GrillType2 settingsState;
    public final SettingsHolder settingsFlow;

    public NotificationSettingsLoader(SettingsHolder settingsHolder, Context context, GrillType2 grillType, Continuation continuation) {
        super(2, continuation);
        this.settingsFlow = settingsHolder;
        this.context = context;
        this.settingsState = grillType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotificationSettingsLoader(this.settingsFlow, this.context, this.settingsState, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // The receiver is cast to CoroutineScope but not kept, and each call works on a new
        // instance.
        NotificationSettingsLoader loader = (NotificationSettingsLoader) create((CoroutineScope) receiver, (Continuation) continuation);
        Unit unit = Unit.UNIT;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the incoming result holds one, before any work is done.
        ResultKt.throwOnFailure(result);
        boolean shown = z1_2.E(this.context).getBoolean("notifications_settings_shown", false);
        GrillType2 grillType = this.settingsState;
        MutableStateFlow mutableStateFlow = this.settingsFlow.state;
        // The current value is read before setValue, so enabled carries over unchanged while the
        // grill type and the shown flag are replaced.
        mutableStateFlow.setValue(new NotificationSettings(grillType, shown, ((NotificationSettings) mutableStateFlow.getValue()).enabled));
        return Unit.UNIT;
    }
}
