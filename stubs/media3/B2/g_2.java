// Stand-in for Media3's BasePlayer under its made-up name g_2: G is play().
package B2;

import androidx.media3.common.Player;

public abstract class g_2 implements Player {
    public final void G() {
        play();
    }
}
