package app.rendaren;

import media.ClipSettings;
import media.ClipSettingsBuilder;
import media.LiveSettings;
import media.LiveSettingsBuilder;
import media.RequestInfo;
import media.SourceConfig;
import media.VideoItem;
import media.VideoMetadata;

import scope.CoroutineScope;

import player.EngineBuilder;
import player.EngineController;

import collect.ArraySequence;

import android.net.Uri;
import android.widget.ImageButton;

import androidx.media3.ui.PlayerView;

import app.coroutines.Continuation;
import app.runtime2.Unit;

import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import results.ResultChecks;

import functions.Function2;

import java.util.Collections;
import java.util.List;

/**
 * Builds a player for the activity and wires it to the player view and its play/pause buttons. It
 * then starts looping playback of url.
 */
public final class LoadVideoSourceCoroutine extends SuspendLambda implements Function2 {
    public final DigitalGuideInstructionNineBySixteenActivity activity;
    public final String url;

    public LoadVideoSourceCoroutine(DigitalGuideInstructionNineBySixteenActivity activity, String url, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVideoSourceCoroutine(activity, url, continuation);
    }

    /**
     * Creates a fresh instance per call and runs its body at once. The body never suspends, so
     * Unit is always returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadVideoSourceCoroutine coroutine = (LoadVideoSourceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.UNIT;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.UNIT;
        DigitalGuideInstructionNineBySixteenActivity digitalGuideInstructionNineBySixteenActivity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        try {
            EngineController player = new EngineBuilder(digitalGuideInstructionNineBySixteenActivity).build();
            // The player is stored on the activity before any later step can throw, so the
            // activity keeps it even when setup fails.
            digitalGuideInstructionNineBySixteenActivity.player = player;
            String videoUrl = this.url;
            PlayerView playerView = digitalGuideInstructionNineBySixteenActivity.playerView;
            if (playerView != null) {
                ImageButton imageButton = (ImageButton) playerView.findViewById(2131427834);
                PlayerView playerView2 = digitalGuideInstructionNineBySixteenActivity.playerView;
                ImageButton imageButton2;
                if (playerView2 != null) {
                    imageButton2 = (ImageButton) playerView2.findViewById(2131427833);
                } else {
                    imageButton2 = null;
                }
                playerView.setPlayer(player);
                PlayPauseVisibilityListener listener = new PlayPauseVisibilityListener(imageButton, imageButton2);
                // The listener is registered before prepare and play, so the first playing change
                // already updates the buttons.
                player.listeners.add(listener);
                if (imageButton != null) {
                    // Button 2131427834 gets mode 1 (play) and 2131427833 gets mode 0 (pause),
                    // matching the first/second order given to the visibility listener.
                    imageButton.setOnClickListener(new PlayerControlClickListener(player, 1));
                }
                if (imageButton2 != null) {
                    imageButton2.setOnClickListener(new PlayerControlClickListener(player, 0));
                }
            }
            PlayerView playerView3 = digitalGuideInstructionNineBySixteenActivity.playerView;
            if (playerView3 != null) {
                playerView3.setPlayer(player);
            }
            ClipSettingsBuilder clipSettingsBuilder = new ClipSettingsBuilder();
            List list = Collections.EMPTY_LIST;
            ArraySequence subtitles = ArraySequence.EMPTY;
            LiveSettingsBuilder liveSettingsBuilder = new LiveSettingsBuilder();
            RequestInfo requestInfo = RequestInfo.EMPTY;
            Uri uri = Uri.parse(videoUrl);
            SourceConfig sourceConfig = uri != null ? new SourceConfig(uri, null, null, list, subtitles, -9223372036854775807L) : null;
            player.setVideoItem(new VideoItem("", new ClipSettings(clipSettingsBuilder), sourceConfig, new LiveSettings(liveSettingsBuilder), VideoMetadata.EMPTY, requestInfo));
            player.setRepeatMode(1);
            player.prepare();
            player.play();
            return unit;
        } catch (Exception e) {
            e.printStackTrace();
            digitalGuideInstructionNineBySixteenActivity.coroutineScope.complete(unit);
            return unit;
        }
    }
}
