/*
 * Bundles a keyboard controller, a one-argument callback and a string, so that a no-argument
 * invoke first hides the software keyboard, then passes the stored string to the callback, and
 * returns Unit.
 */
package app.search;

import app.runtime2.Unit;
import functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ActionRunner implements Function0, wd.a_2 {
    public final SoftwareKeyboardController controller;
    public final Function1 callback;
    public final String value;

    public ActionRunner(SoftwareKeyboardController controller, Function1 callback, String value) {
        this.controller = controller;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        this.controller.hide();
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
