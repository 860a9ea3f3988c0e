/*
 * Coroutine body that creates an ExoPlayer for the activity, attaches it to the activity's
 * PlayerView with play and pause buttons, and starts looping the video at url. create copies the
 * captured activity and url into a fresh instance for a new continuation. invoke runs that
 * instance's invokeSuspend at once, and invokeSuspend does all the work without ever returning the
 * suspended marker. A failure during setup is printed and completes the activity's job instead of
 * propagating.
 */
package app.rendaren;

import androidx.media3.common.MediaItem;

import com.landevo.app.R;
import kotlinx.coroutines.CoroutineScope;

import androidx.media3.exoplayer.ExoPlayer;


import android.net.Uri;
import android.widget.ImageButton;

import androidx.media3.ui.PlayerView;

import app.runtime2.Unit;

import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity;




import functions.Function2;

import java.util.Collections;
import java.util.List;

public final class LoadVideoSourceCoroutine extends nd.i implements Function2 {
    public final DigitalGuideInstructionNineBySixteenActivity activity;
    public final String url;

    public LoadVideoSourceCoroutine(DigitalGuideInstructionNineBySixteenActivity activity, String url, ld.c_2 continuation) {
        // 2 is the arity, matching the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new LoadVideoSourceCoroutine(activity, url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadVideoSourceCoroutine coroutine = (LoadVideoSourceCoroutine) create((CoroutineScope) obj, (ld.c_2) obj2);
        Unit unit = Unit.UNIT;
        // The body's own result is dropped, and invoke always returns Unit.UNIT.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.UNIT;
        DigitalGuideInstructionNineBySixteenActivity digitalGuideInstructionNineBySixteenActivity = this.activity;
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        try {
            ExoPlayer player = new ExoPlayer.Builder(digitalGuideInstructionNineBySixteenActivity).build();
            // Stored on the activity before any view wiring, so it is set even when playerView is
            // null.
            digitalGuideInstructionNineBySixteenActivity.player = player;
            String videoUrl = this.url;
            PlayerView playerView = digitalGuideInstructionNineBySixteenActivity.playerView;
            if (playerView != null) {
                ImageButton imageButton = (ImageButton) playerView.findViewById(R.id.player_play_button);
                PlayerView playerView2 = digitalGuideInstructionNineBySixteenActivity.playerView;
                ImageButton imageButton2;
                if (playerView2 != null) {
                    imageButton2 = (ImageButton) playerView2.findViewById(R.id.player_pause_button);
                } else {
                    imageButton2 = null;
                }
                playerView.setPlayer(player);
                // The play button goes first and pause second, so the play button hides while the
                // video plays and the pause button shows.
                PlayPauseVisibilityListener listener = new PlayPauseVisibilityListener(imageButton, imageButton2);
                player.addListener(listener);
                if (imageButton != null) {
                    // Button R.id.player_play_button gets mode 1 (play) and R.id.player_pause_button gets mode 0 (pause),
                    // matching the first/second order given to the visibility listener.
                    imageButton.setOnClickListener(new PlayerControlClickListener(player, 1));
                }
                if (imageButton2 != null) {
                    imageButton2.setOnClickListener(new PlayerControlClickListener(player, 0));
                }
            }
            PlayerView playerView3 = digitalGuideInstructionNineBySixteenActivity.playerView;
            // Attaches the player again when the view exists. With a null view, the player is
            // still given its media and started.
            if (playerView3 != null) {
                playerView3.setPlayer(player);
            }
            Uri uri = Uri.parse(videoUrl);
            player.setMediaItem(MediaItem.fromUri(uri));
            // 1 is Player.REPEAT_MODE_ONE, so the single item loops. The media item is set before
            // prepare, so prepare loads it.
            player.setRepeatMode(1);
            player.prepare();
            player.play();
            return unit;
        } catch (Exception e) {
            e.printStackTrace();
            // activity.job is completed with kotlin.Unit only on failure; the success path leaves
            // it untouched.
            digitalGuideInstructionNineBySixteenActivity.job.complete(kotlin.Unit.INSTANCE);
            return unit;
        }
    }
}
