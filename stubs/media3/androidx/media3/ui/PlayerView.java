// Stand-in for AndroidX Media3: the player view with its controller visibility; it draws nothing.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    private Player player;
    private boolean useController = true;
    private boolean controllerVisible;
    private boolean controllerAutoShow = true;
    private int controllerShowTimeoutMs = 5000;
    private ControllerVisibilityListener visibilityListener;

    public PlayerView(Context context) { super(context); }

    public PlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Player getPlayer() { return player; }

    public void setPlayer(Player player) { this.player = player; }

    public boolean getUseController() { return useController; }

    public void setUseController(boolean use) {
        useController = use;
        if (!use) hideController();
    }

    public boolean getControllerAutoShow() { return controllerAutoShow; }

    public void setControllerAutoShow(boolean autoShow) { controllerAutoShow = autoShow; }

    public int getControllerShowTimeoutMs() { return controllerShowTimeoutMs; }

    public void setControllerShowTimeoutMs(int ms) { controllerShowTimeoutMs = ms; }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) { visibilityListener = listener; }

    public boolean isControllerFullyVisible() { return controllerVisible; }

    /**
     * Nothing hides the controller after controllerShowTimeoutMs, unlike Media3's view. It stays
     * up until hideController or setUseController(false).
     */
    public void showController() { setControllerVisible(true); }

    public void hideController() { setControllerVisible(false); }

    private void setControllerVisible(boolean visible) {
        if (!useController && visible) return;
        if (controllerVisible == visible) return;
        controllerVisible = visible;
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(visible ? VISIBLE : GONE);
    }

    /** Whether the controller stays up without a timeout: when there is no player or it is not playing. */
    public boolean h() {
        // Here this ignores controllerAutoShow and the playback state, which Media3 checks. In
        // Media3, an idle or ended player also keeps the controller up.
        return player == null || controllerShowTimeoutMs <= 0 || !player.isPlaying();
    }

    /** Shows the controller (short name). */
    public void i(boolean showIndefinitely) { showController(); }
}
