/*
 * Action that does one of two things, decided by the constructor used. It either opens a fixed web
 * address in a VIEW activity and then runs the holder's action, or it runs the holder's action and
 * then opens GrillSettingsActivity.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.landevo.app.grill.control.settings.GrillSettingsActivity;

import dialogs.ActionHolder;

import app.runtime2.Unit;

import functions.Action;

public final class SettingsLinkAction implements Action {
    public final int kind;
    public final ActionHolder callbacks;
    public final Context context;

    /**
     * The (holder, context) argument order selects kind 1: run the callback, then open the grill
     * settings screen.
     */
    public SettingsLinkAction(ActionHolder callbacks, Context context) {
        this.kind = 1;
        this.callbacks = callbacks;
        this.context = context;
    }

    /**
     * The (context, holder) argument order selects kind 0: open the web page, then run the
     * callback.
     */
    public SettingsLinkAction(Context context, ActionHolder callbacks) {
        this.kind = 0;
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        Unit value = Unit.a;
        switch (kind) {
            case 0:
                // Any exception from parsing the address or starting the viewer is swallowed, so
                // the callback below still runs when no app can handle the VIEW intent.
                try {
                    Uri uri = Uri.parse("https://preferences.vendor.example/");
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception ignored) {
                }
                this.callbacks.action.invoke();
                return value;
            default:
                this.callbacks.action.invoke();
                Context context = this.context;
                // Uses an explicit intent for GrillSettingsActivity, started only after the
                // callback has returned.
                context.startActivity(new Intent(context, GrillSettingsActivity.class));
                return value;
        }
    }
}
