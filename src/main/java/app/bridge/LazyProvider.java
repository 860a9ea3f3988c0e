/*
 * Zero-argument factory whose kind picks what invoke builds for the owning dialog: kind 0 makes a
 * navigation input, registers it with the dialog's navigation event dispatcher and returns it, and
 * any other kind returns a new back-press host wrapping the dialog. Each call builds a fresh
 * object.
 */
package app.bridge;

import com.google.firebase.messaging.v_2;

import navigation.NavigationInput;

public final class LazyProvider
        implements functions.Action {

    public final ShownDialog owner;
    public final int kind;

    public LazyProvider(ShownDialog shownDialog, int kind) {
        this.kind = kind;
        this.owner = shownDialog;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                NavigationInput input = new NavigationInput();
                this.owner.getNavigationEventDispatcher().addInput(input);
                return input;
            default:
                return new BackPressHost(
                        new v_2(
                                5,
                                this.owner));
        }
    }

}
