// Stand-in for Media3's ExoPlayerImpl under its made-up name C_2: E0 checks the calling thread (any thread
// here), B0(reason, playWhenReady) sets whether to play when ready.
package I2;

import androidx.media3.exoplayer.ExoPlayer;

public abstract class C_2 extends B2.g_2 implements ExoPlayer {
    public final void E0() {
    }

    public final void B0(int reason, boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }
}
