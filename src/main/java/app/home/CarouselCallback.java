/*
 * Packs eight zero-argument callbacks into one class, and kind picks which one runs when invoke is
 * called. Kinds 0 to 3 read the id from a carousel or landing module held in argument and pass it
 * to the one-argument function in target. Kind 4 pauses or resumes an ExoPlayer and flips the
 * Boolean state that tracks it. Kinds 5 and 6, and any other value, hand argument straight to
 * target as an input event, a search result or a Wi-Fi network model. Every branch returns the
 * same constant, app.runtime2.A_2.a.
 */
package app.home;

import I2.C_2;

import androidx.compose.runtime.Z;
import androidx.media3.exoplayer.ExoPlayer;

import app.pairing2.FullScreenVideoUtils;
import app.input.InputEvent;
import app.pairing4.WifiNetworkUiModel;
import com.landevo.app.content_search.model.SearchResult;

import com.landevo.app.network.graphql.model.ContentCarousel1Module;
import com.landevo.app.network.graphql.model.ContentCarousel4Module;
import com.landevo.app.network.graphql.model.ContentCarousel5Module;
import com.landevo.app.network.graphql.model.LandingFeatureContent5Module;

import timber.log.Timber;

public final class CarouselCallback implements wd.a_2 {

    /**
     * Chooses the branch in invoke; any value other than 0 to 6 falls to the default branch.
     */
    public final int kind;

    /**
     * Cast on each call: it must be a wd.c_2 for every kind except 4, which needs an ExoPlayer. A
     * mismatch fails with ClassCastException when invoke runs, not when the object is built.
     */
    public final Object target;

    public final Object argument;

    public CarouselCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String id = ((ContentCarousel5Module) this.argument).getId();
                    ((wd.c_2) this.target).invoke(id);
                    return app.runtime2.A_2.a;
                }
            case 1:
                {
                    String id = ((ContentCarousel1Module) this.argument).getId();
                    ((wd.c_2) this.target).invoke(id);
                    return app.runtime2.A_2.a;
                }
            case 2:
                {
                    String id = ((ContentCarousel4Module) this.argument).getId();
                    ((wd.c_2) this.target).invoke(id);
                    return app.runtime2.A_2.a;
                }
            case 3:
                {
                    String id = ((LandingFeatureContent5Module) this.argument).getId();
                    ((wd.c_2) this.target).invoke(id);
                    return app.runtime2.A_2.a;
                }
            case 4:
                {
                    Timber.a.g("Play/Pause video");
                    Z playingState = (Z) this.argument;
                    boolean playing = FullScreenVideoUtils.booleanValue(playingState);
                    ExoPlayer player = (ExoPlayer) this.target;
                    // Pause when playing, otherwise resume playback
                    if (playing) {
                        // This branch requires the player to also be a C_2, reached through a
                        // B2.g_2 cast.
                        C_2 playerImpl = (C_2) (B2.g_2) player;
                        playerImpl.E0();
                        playerImpl.B0(1, false);
                    } else {
                        ((B2.g_2) player).G();
                    }
                    // Reads the state again and negates it, so a true state goes through the pause
                    // branch above and ends false.
                    playingState.setValue(!(Boolean) playingState.getValue());
                    return app.runtime2.A_2.a;
                }
            case 5:
                {
                    ((wd.c_2) this.target).invoke((InputEvent) this.argument);
                    return app.runtime2.A_2.a;
                }
            case 6:
                {
                    ((wd.c_2) this.target).invoke((SearchResult) this.argument);
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    ((wd.c_2) this.target).invoke((WifiNetworkUiModel) this.argument);
                    return app.runtime2.A_2.a;
                }
        }
    }
}
