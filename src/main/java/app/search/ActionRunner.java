package app.search;

import app.runtime2.Unit;
import functions.Function0;
import functions.Function1;
import focus.KeyboardController;

public final class ActionRunner implements Function0 {
    public final KeyboardController controller;
    public final Function1 callback;
    public final String value;

    public ActionRunner(KeyboardController controller, Function1 callback, String value) {
        this.controller = controller;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        KeyboardController.hide(this.controller);
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
