/*
 * Holds the state for a grill-care screen: the fetched ZendaTra content, an ExoPlayer for video,
 * the open video URI, a web view URL and a full-screen flag, each exposed as a read-only
 * StateFlow. setInternalVars must run first, since the NavController and player start null and
 * calls on them are skipped until then. getZendaTraData fetches content once through an RxJava
 * subscription, and navigateCta and onVideoClicked route taps to a deep link, dialer, SMS, web
 * view or the player. onCleared disposes pending subscriptions and releases the player.
 */
package com.landevo.app.grill.grill_care

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController

import com.landevo.app.network.graphql.model.ZendaTra
import com.landevo.app.network.graphql.model.ZendaTraCta
import com.landevo.app.network.graphql.repository.ProductRepository
import com.landevo.app.util.composeSmsMessage
import com.landevo.app.util.dialPhoneNumber
import com.landevo.app.util.Screens
import com.landevo.app.util.GarrerixApplicationNavigationUtil

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

class ZendaTraViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(ZendaTra())

    val uiState = _uiState.asStateFlow()

    private val compositeDisposable = CompositeDisposable()

    private val _exoPlayer = MutableStateFlow<ExoPlayer?>(null)
    var exoPlayer: StateFlow<ExoPlayer?> = _exoPlayer.asStateFlow()

    private var _isLoaded = MutableStateFlow<Boolean>(false)
    val isLoaded: StateFlow<Boolean> = _isLoaded.asStateFlow()

    private val _videoUri = MutableStateFlow<Uri?>(null)
    val videoUri: StateFlow<Uri?> = _videoUri.asStateFlow()

    private val _isFullScreen = MutableStateFlow(false)
    val isFullScreen: StateFlow<Boolean> = _isFullScreen.asStateFlow()

    private val _webViewUrl = MutableStateFlow<String?>(null)
    val webViewUrl: StateFlow<String?> = _webViewUrl.asStateFlow()

    private var navController: NavController? = null

    /**
     * Set when a video is opened from a CTA or the hero, so the next onVideoClicked closes it
     * instead of opening the hero video again.
     */
    private var isVideoOpen = false

    fun toggleFullScreen(isFullScreen: Boolean) {
        _isFullScreen.value = isFullScreen
    }

    /**
     * A non-null uri loads and plays that item, and null stops playback. Both paths leave full
     * screen off.
     */
    fun toggleVideo(uri: Uri? = null) {
        _videoUri.value = uri

        if (uri != null) {
            _exoPlayer.value?.setMediaItem(MediaItem.fromUri(uri))
            _exoPlayer.value?.prepare()
            _exoPlayer.value?.play()
            _isFullScreen.value = false
        } else {
            _exoPlayer.value?.stop()
            // Remove current media item from playlist
            _exoPlayer.value?.removeMediaItem(0)
            _isFullScreen.value = false
        }
    }

    fun toggleWebView(url: String? = null) {
        _webViewUrl.value = url
    }

    fun navigateCta(cta: ZendaTraCta, packageContext: Context) {
        Timber.i("Navigating to CTA: ${cta}")
        // Precedence is a non-empty deep link, then an external link, then a CTA video. An empty
        // deep link falls through to the checks below.
        if (cta.deeplink != null && cta.deeplink!!.isNotEmpty()) {
            packageContext.startActivity(
                GarrerixApplicationNavigationUtil.navigateDeepLink(
                    cta.deeplink!!,
                    packageContext
                )
            )
        } else if (cta.externalLink != null) {
            // Only the tel: and sms: prefixes go to the platform helpers. Any other external link,
            // including an empty one, is shown in the web view.
            when {
                cta.externalLink!!.startsWith("tel:") -> {
                    cta.externalLink?.let { dialPhoneNumber(packageContext, it) }
                }

                cta.externalLink!!.startsWith("sms:") -> {
                    cta.externalLink?.let { composeSmsMessage(packageContext, it) }
                }

                else -> {
                    toggleWebView(cta.externalLink)
                }
            }
        } else if (cta.video?.uri != null) {
            isVideoOpen = true
            toggleVideo(cta.video!!.uri)
        }
    }

    // Pops the navigation stack if possible, otherwise closes the screen
    fun onBackClick(finish: () -> Unit) {
        // A successful pop clears the loaded flag, so the next getZendaTraData call fetches fresh
        // data instead of returning early.
        if (navController?.popBackStack() == true) {
            _isLoaded.value = false
        } else {
            finish()
        }
    }

    fun getZendaTraData(grillDeviceId: Int?, screenWidth: Int) {
        // Once a load has succeeded, repeat calls return here without fetching again until
        // onBackClick clears the flag.
        if (_isLoaded.value) {
            return
        }
        val zendaTraDataObserver = ProductRepository().getZendaTra(grillDeviceId, screenWidth)
        val subscription = zendaTraDataObserver.subscribe(
            {
                Timber.i("Received grill care data for: $grillDeviceId")
                // The state is replaced on every success, but the loaded flag is set only when the
                // hero title is non-empty. A response with an empty title is still shown, and the
                // next call fetches again.
                _uiState.value = it!!
                if (it.hero.title.isNotEmpty()) {
                    _isLoaded.value = true
                }
            },
            {
                // On failure the error is only logged, so uiState keeps its previous value and
                // isLoaded stays false.
                Timber.i("Failure getting grill care data for: $grillDeviceId")
                Timber.e(it)
            }
        )
        // Kept so onCleared can dispose the subscription if it is still pending.
        compositeDisposable.add(subscription)
    }

    fun showAllResources() {
        // Does nothing until setInternalVars has supplied a NavController.
        navController?.navigate(Screens.ZendaTra.Resources.route)
    }

    fun onVideoClicked() {
        if (isVideoOpen) {
            toggleVideo(null)
            isVideoOpen = false
        } else if (uiState.value.hero.video != null && uiState.value.hero.video?.url?.isNotEmpty()!!) {
            toggleVideo(uiState.value.hero.video?.uri)
            isVideoOpen = true
        }
    }

    fun setInternalVars(navController: NavController, context: Context) {
        this.navController = navController
        // The player is built only once, so repeat calls reuse it and only replace the
        // NavController.
        if (_exoPlayer.value == null) {
            _exoPlayer.value = ExoPlayer.Builder(context).build().apply {
                repeatMode = Player.REPEAT_MODE_OFF
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops late callbacks from writing state after the ViewModel
        // is cleared.
        compositeDisposable.clear()
        _exoPlayer.value?.release()
        // Set to null so collectors stop using the released player.
        _exoPlayer.value = null
    }
}
