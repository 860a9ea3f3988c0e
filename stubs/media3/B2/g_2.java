// Stand-in for Media3's BasePlayer under its made-up name g_2: G is play(). R8 gave the same name to Compose's
// TransitionState<S> (app.animation.transition), hence the type parameter S, which the player does not use.
package B2;

import androidx.media3.common.Player;

public abstract class g_2<S> implements Player {
    public final void G() {
        play();
    }
}
