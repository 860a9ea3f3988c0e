/*
 * Callback that receives a view together with whether it is now visible.
 */
package app.gesture;

import android.view.View;

public interface ViewVisibilityListener {

    void onVisibilityChanged(View view, boolean isVisible);
}
