/*
 * Holds grill care data and the state of a video player for CTA handling. handleCta checks the
 * deeplink first, then the external link, then the video, and acts on only the first one present.
 * A deeplink or external link stops any playing video before leaving. Dial and SMS links open
 * system intents, while other links are published through externalLinkFlow for the UI to open.
 * playVideo and releasePlayer act on whatever player playerState holds, and onCleared tears it
 * down.
 */
package app.zendatra.pairing

import K3.E_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.d_2
import com.landevo.app.network.graphql.model.ZendaTra
import com.landevo.app.network.graphql.model.ZendaTraCta
import com.landevo.app.util.GarrerixApplicationNavigationUtil as DeeplinkRouter
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class CtaViewModel : ViewModel() {

    val careState = MutableStateFlow(ZendaTra())
    val careStateFlow: StateFlow<ZendaTra> = careState.asStateFlow()

    /** Turned on once grill care data with a hero title has arrived. */
    val showHero = MutableStateFlow(false)

    private val disposables = CompositeDisposable()

    private val playerState = MutableStateFlow<ExoPlayer?>(null)
    val playerStateFlow: StateFlow<ExoPlayer?> = playerState.asStateFlow()

    /**
     * Set to true when a video starts through handleCta or playVideo, and reset to false by
     * releasePlayer.
     */
    var videoStarted = false

    /** The grill care screens' navigation, set by the screen that hosts them; without it "show all resources" does nothing. */
    var navController: androidx.navigation.NavController? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var playerHandle: E_2

    private val isPlaying = MutableStateFlow(false)
    val isPlayingFlow: StateFlow<Boolean> = isPlaying.asStateFlow()

    private val videoUri = MutableStateFlow<Uri?>(null)
    val videoUriFlow: StateFlow<Uri?> = videoUri.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val externalLinkState = MutableStateFlow<String?>(null)
    val externalLinkFlow: StateFlow<String?> = externalLinkState.asStateFlow()

    /**
     * The player is first stopped and emptied, then handed to d_2.N, and finally dropped from
     * playerState.
     */
    override fun onCleared() {
        disposables.dispose()
        releasePlayer()
        d_2.N(playerState.value, null)
        playerState.value = null
    }

    fun handleCta(cta: ZendaTraCta, packageContext: Context) {
        Timber.a.g("Navigating to CTA: $cta")
        val deeplink = cta.deeplink
        // A null or empty deeplink falls through to the external link check.
        if (deeplink != null && deeplink.isNotEmpty()) {
            releasePlayer()
            val resolvedDeeplinkIntent = DeeplinkRouter.navigateDeepLink(cta.deeplink!!, packageContext)
            packageContext.startActivity(resolvedDeeplinkIntent)
            return
        }

        val externalLink = cta.externalLink
        if (externalLink != null) {
            releasePlayer()
            when {
                externalLink.startsWith("tel:") -> {
                    val callIntent = Intent(Intent.ACTION_DIAL).setData(Uri.parse(externalLink))
                    packageContext.startActivity(callIntent, null)
                }
                externalLink.startsWith("sms:") -> {
                    val smsIntent =
                        Intent(Intent.ACTION_SENDTO).setData(Uri.parse(externalLink))
                    packageContext.startActivity(smsIntent, null)
                }
                else -> {
                    // Links that are neither tel: nor sms: are not opened here. The UI is expected
                    // to react to externalLinkFlow.
                    externalLinkState.value = cta.externalLink as String
                }
            }
            return
        }

        // This is reached only when neither a deeplink nor an external link is set.
        if (cta.video?.uri != null) {
            videoStarted = true
            playVideo(cta.video!!.uri)
        }
    }

    /**
     * Stops and empties the player but keeps the instance, so playVideo can reuse it. It also
     * clears the URI and the loading flag.
     */
    fun releasePlayer() {
        videoUri.value = null
        loadingState.value = false
        videoStarted = false

        val player = playerState.value
        player?.stop()
        player?.clearMediaItems()
    }


    /**
     * A null uri acts as a stop request. With no player held, only the URI and the flags change.
     */
    fun playVideo(uri: Uri?) {
        videoUri.value = uri
        if (uri != null) {
            playerState.value?.setMediaItem(MediaItem.fromUri(uri))
            playerState.value?.prepare()
            playerState.value?.play()
            loadingState.value = false
            videoStarted = true
            return
        }
        releasePlayer()
    }

}
