/*
 * Action bound to a context and a boolean Compose state that picks its behaviour by kind. Kinds 0
 * and 1 pass the context and a state-updating callback to com.bumptech.glide.e_2.H. Kind 2 and
 * every higher kind set the state to TRUE and then call b_2.r with the context.
 */
package app.account;

import android.content.Context;

import androidx.compose.runtime.Z;

import app.runtime2.Unit;

import app.home.HomeStateAction;

import app.search.FlagSetter;

import functions.Action;

public final class PermissionAction implements Action {
    public final int kind;
    public final Context context;
    public final Z grantedState;

    public PermissionAction(Context context, Z grantedState, int kind) {
        this.kind = kind;
        this.context = context;
        this.grantedState = grantedState;
    }

    @Override
    public final Object invoke() {
        Unit value = Unit.a;
        switch (kind) {
            case 0:
                // grantedState must also be a MutableState here because HomeStateAction is given
                // the cast value; kind 1 passes the plain Z to FlagSetter instead.
                HomeStateAction stateAction = new HomeStateAction((androidx.compose.runtime.MutableState) grantedState, 19);
                com.bumptech.glide.e_2.H(this.context, stateAction);
                return value;
            case 1:
                FlagSetter flagSetter = new FlagSetter(grantedState, 3);
                com.bumptech.glide.e_2.H(this.context, flagSetter);
                return value;
            case 2:
                // The flag is written before r runs, so it is already TRUE even if that call
                // throws.
                grantedState.setValue(Boolean.TRUE);
                android.support.v4.media.session.b_2.r(this.context);
                return value;
            default:
                grantedState.setValue(Boolean.TRUE);
                android.support.v4.media.session.b_2.r(this.context);
                return value;
        }
    }
}
