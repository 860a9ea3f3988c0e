/*
 * Click listener for items in a selection menu, with two behaviors chosen by kind. One forwards a
 * toolbar item's value to a GestureHandler's onItemSelected callback. The other builds an activity
 * PendingIntent from a TextClassification and sends it. owner and payload are cast by kind, so a
 * mismatched pair throws ClassCastException. Every click that completes returns true.
 */
package app.ui.selection;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import options.ActivityOptionsCompat;

import app.ui.gesture.GestureHandler;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    // 0 passes a toolbar item to its handler, any other value fires a text classification's intent
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MenuItemClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            switch (kind) {
                case 0:
                    {
                        ((GestureHandler) owner).onItemSelected.invoke(((ToolbarItem) payload).value);
                        return true;
                    }
                default:
                    {
                        TextClassification textClassification = (TextClassification) payload;
                        String text = textClassification.getText();
                        // Example: the text "abc" gives "abc".hashCode() = 96354, and null text
                        // gives 0. Classifications with equal text share a request code.
                        int requestCode = text != null ? text.hashCode() : 0;
                        Intent intent = textClassification.getIntent();
                        PendingIntent activity = PendingIntent.getActivity((Context) owner, requestCode, intent, 201326592);
                        // From API level 34, the send carries an options bundle built by
                        // ActivityOptionsCompat.applyBackgroundStartMode. A CanceledException is
                        // passed with a message to J_2.d instead of propagating.
                        if (Build.VERSION.SDK_INT >= 34) {
                            try {
                                activity.send(ActivityOptionsCompat.applyBackgroundStartMode(ActivityOptions.makeBasic()).toBundle());
                            } catch (PendingIntent.CanceledException e) {
                                io.sentry.android.core.J_2.d("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                            }
                        } else {
                            // Below level 34 there is no inner catch, so a CanceledException
                            // reaches the outer handler.
                            activity.send();
                        }
                        return true;
                    }
            }
        } catch (Throwable undeclared$) {
            // Any throwable, checked or not, leaves onMenuItemClick unchanged and unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
