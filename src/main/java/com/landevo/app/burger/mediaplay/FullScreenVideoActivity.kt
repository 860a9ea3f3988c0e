/*
 * Plays a YouTube video through the android-youtube-player library with its web UI turned off, and
 * drives this screen's own play/pause, ten-second skip, seek bar and time labels from the player's
 * callbacks. onCreate works out the video id from either a GarrerixTVDTO extra or a plain id
 * extra. It then initializes the player with the activity as its listener, and onReady loads that
 * id at the requested start second. The player reference captured once ready, together with
 * mCurrentSecond and mTotalSeconds fed by onCurrentSecond and onVideoDuration, is the shared state
 * the button and seek handlers read. Full screen runs through a hidden toolbar menu item that
 * changes orientation, window flag and player view together. With a DTO, the screen fetches TV
 * items and shows them as an "up next" group whose rows hold horizontal lists.
 */
package com.landevo.app.burger.mediaplay

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.group.ListGroupAdapter
import com.landevo.app.adapter.group.ListGroupViewHolder
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.TVRepository
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.dto.recipe.VideoDTO
import com.landevo.app.model.dto.tv.GarrerixTVDTO
import com.landevo.app.model.response.GarrerixTVListResponse
import com.landevo.app.view.AppToolbar

import java.util.Locale
import java.util.Optional
import java.util.regex.Pattern
import java.util.stream.Collectors

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator

import timber.log.Timber

/**
 * Hosts a YouTube video behind its own play, seek and time controls. When started with a
 * GarrerixTVDTO it also shows the title and an "up next" list; a bare video id hides both.
 */
class FullScreenVideoActivity : BaseActivity(), YouTubePlayerListener,
    ListGroupAdapter.GroupListDecorator<RecyclerViewModel> {
    /**
     * Decides whether the next play/pause tap pauses or plays. It starts true because loadVideo in
     * onReady starts playback. Only the button flips it, and onStateChange sets it false when the
     * video ends.
     */
    private var mIsPlaying = true
    private var mPlayerView: YouTubePlayerView? = null
    /**
     * Id handed to loadVideo in onReady; a null value is passed as an empty string there.
     */
    private var mVideoId: String? = null

    var mVideoPlayPause: ImageView? = null

    var mVideoSeekForward: ImageView? = null

    var mVideoSeekBackward: ImageView? = null

    var mVideoSeekBar: SeekBar? = null

    var mVideoCurrentTime: TextView? = null

    var mVideoTotalTime: TextView? = null

    var mVideoControllersContainer: ViewGroup? = null

    var mVideoUpNextList: RecyclerView? = null

    var mVideoTitle: TextView? = null
    /**
     * Whole seconds of the video as reported by onVideoDuration, and 0 until then. The forward
     * skip clamps to it and the seek bar uses it as its max.
     */
    private var mTotalSeconds = 0
    /**
     * Last whole second reported by onCurrentSecond; the skip buttons add or subtract 10 from this
     * value rather than asking the player.
     */
    private var mCurrentSecond = 0
    /**
     * Whether full screen is on. The menu handler reads it to choose a direction, so it is flipped
     * in the same step as the orientation and window flag.
     */
    private var mIsFullscreen = false
    /**
     * Set only when getYouTubePlayerWhenReady delivers the player; until then every control
     * handler skips its player call.
     */
    private var mYoutubePlayer: YouTubePlayer? = null
    /**
     * Start position from EXTRA_VIDEO_SEEK_SECOND, used once by onReady; it is 0 when the extra or
     * the extras are absent.
     */
    private var mSeekSeconds = 0
    /**
     * Non-null only when started with a TV DTO; its presence decides whether the title and up-next
     * list are shown in portrait.
     */
    private var mGarrerixTVDto: GarrerixTVDTO? = null
    /**
     * Created only in the DTO branch, so for a bare video id it stays null and attachTVItemsOnUi
     * adds nothing.
     */
    private var mGroupItemsAdapter: ListGroupAdapter<RecyclerViewModel>? = null
    /**
     * Main-looper handler for the delayed auto-hide of the controls; pending posts are cleared
     * before each new one.
     */
    private val mHideControlsHandler = Handler(Looper.getMainLooper())

    var mAppToolbar: AppToolbar? = null
    /**
     * Steps run in this order: find views, read extras and resolve the id (finishing early on a
     * parse exception), set up the toolbar menu, initialize the player, attach listeners, build
     * the up-next list, show the controls, then apply the starting orientation. The id is resolved
     * before the player is initialized, so it is in place when onReady reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)
        mAppToolbar = findViewById(R.id.toolbar)
        mPlayerView = findViewById(R.id.youtube_player)
        mVideoControllersContainer = findViewById(R.id.video_controllers_container)
        mVideoPlayPause = findViewById(R.id.video_play_pause)
        // Swaps the icon and calls pause or play on the held player. Before the player is ready
        // the click changes nothing, not even mIsPlaying.
        mVideoPlayPause?.setOnClickListener(View.OnClickListener {
            if (mYoutubePlayer != null) {
                if (mIsPlaying) {
                    mVideoPlayPause?.setImageResource(R.drawable.ic_play)
                    mYoutubePlayer?.pause()
                } else {
                    mYoutubePlayer?.play()
                    mVideoPlayPause?.setImageResource(R.drawable.ic_pause)
                }
                mIsPlaying = !mIsPlaying
            }
        })
        mVideoSeekForward = findViewById(R.id.video_seek_ten_forward)
        mVideoSeekForward?.setOnClickListener {
            // Example: at second 95 of a 100 second video, 105 is clamped to 100.
            var currentTime = mCurrentSecond + 10
            if (currentTime > mTotalSeconds) {
                currentTime = mTotalSeconds
            }
            if (mYoutubePlayer != null) {
                mYoutubePlayer?.seekTo(currentTime.toFloat())
            }
        }
        mVideoSeekBackward = findViewById(R.id.video_seek_ten_backward)
        mVideoSeekBackward?.setOnClickListener {
            // Example: at second 4, the target of -6 is clamped to 0. Only the player is told; the
            // time label and seek bar catch up when onCurrentSecond next reports.
            var currentTime = mCurrentSecond - 10
            if (currentTime < 0) {
                currentTime = 0
            }
            if (mYoutubePlayer != null) {
                mYoutubePlayer?.seekTo(currentTime.toFloat())
            }
        }
        mVideoSeekBar = findViewById(R.id.video_seek_bar)
        mVideoCurrentTime = findViewById(R.id.video_current_time)
        mVideoTotalTime = findViewById(R.id.video_total_time)
        mVideoUpNextList = findViewById(R.id.video_up_next_list)
        mVideoTitle = findViewById(R.id.tv_title)
        // Taps on either view toggle the controls, and each show restarts the five-second
        // auto-hide timer.
        findViewById<View>(R.id.fake_view).setOnClickListener { toggleVideoControlsVisibility() }
        findViewById<View>(R.id.root_layout).setOnClickListener { toggleVideoControlsVisibility() }
        // The shared layout's controls hold a Back: it goes back, as on the article's player.
        findViewById<View>(R.id.video_back).setOnClickListener { onBackPressed() }
        // A GarrerixTVDTO extra takes priority, and its youtubeLink content URL is parsed. A
        // missing link falls back to Uri.EMPTY, which the pattern does not match, so the id
        // becomes empty. Any exception during parsing finishes the activity and returns before the
        // player is set up. Without a DTO, the EXTRA_VIDEO_ID string is used, and it may be null.
        val extras = intent?.extras
        mGarrerixTVDto = extras?.get(EXTRA_GARRERIX_TV_VIDEO) as? GarrerixTVDTO
        mVideoId = if (mGarrerixTVDto != null) {
            try {
                getYoutubeVideoIdFromUri(mGarrerixTVDto?.youtubeLink?.contentUrl ?: Uri.EMPTY)
            } catch (ex: Exception) {
                this@FullScreenVideoActivity.finish()
                return
            }
        } else {
            intent.extras?.getString(EXTRA_VIDEO_ID)
        }
        mSeekSeconds = intent?.extras?.getInt(EXTRA_VIDEO_SEEK_SECOND, 0) ?: 0
        // Entering full screen requests sensor landscape, sets FLAG_FULLSCREEN and toggles the
        // player view; leaving requests sensor portrait and clears the flag. Returning true
        // consumes the item, and any other item id falls through as unhandled.
        mAppToolbar?.setMenuItemClickListener(MenuItem.OnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_full_screen) {
                if (mIsFullscreen) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
                mPlayerView?.toggleFullScreen()
                mIsFullscreen = !mIsFullscreen
                return@OnMenuItemClickListener true
            }
            false
        })
        // The toolbar holds the full screen item hidden: the controls' Full screen runs it.
        mAppToolbar?.menu?.add(Menu.NONE, R.id.menu_full_screen, Menu.NONE, R.string.action_fullscreen)?.isVisible = false
        // Performing the hidden item by id runs the same listener as the toolbar would, so this
        // button and that handler keep mIsFullscreen in step.
        findViewById<View>(R.id.video_rotate).setOnClickListener { mAppToolbar?.menu?.performIdentifierAction(R.id.menu_full_screen, 0) }
        // controls(0) removes YouTube's own embedded controls, leaving playback to this screen's
        // buttons and seek bar.
        val options: IFramePlayerOptions = IFramePlayerOptions.Builder()
            .rel(0)
            .controls(0)
            .ivLoadPolicy(3)
            .build()
        // Automatic initialization is off, so the explicit call below is the one that sets the
        // player up. It passes this activity as the player listener and false for network-event
        // handling. That registration is what delivers onReady, onCurrentSecond and the other
        // callbacks below.
        mPlayerView?.enableAutomaticInitialization = false
        mPlayerView?.initialize(
            this,
            false,
            options
        )
        // Stores the ready player for the click and seek handlers; until this runs they skip their
        // player calls.
        mPlayerView?.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                mYoutubePlayer = youTubePlayer
            }
        })

        // As a lifecycle observer the view follows the activity's lifecycle. The library's UI,
        // title, menu and YouTube button are all hidden, so only this screen's controls show.
        mPlayerView?.let { playerView ->
            // Using youtube-player library
            lifecycle.addObserver(playerView)
            // disable web ui
            val playerUiController = playerView.getPlayerUiController()
            playerUiController.showUi(false)
            playerUiController.showVideoTitle(false)
            playerUiController.showMenuButton(false)
            playerUiController.showYouTubeButton(false)
        }

        // region click listeners
        mVideoSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags seek. Progress set by onCurrentSecond arrives with fromUser
                // false, so it never loops back into seekTo. Progress is in seconds because max is
                // set from the duration.
                if (fromUser && mYoutubePlayer != null) {
                    mYoutubePlayer?.seekTo(progress.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // endregion

        // region attach videos on ui
        if (mGarrerixTVDto != null) {
            // The activity is both context and group decorator, so each group row is filled by
            // onDecorateListGroup.
            mGroupItemsAdapter =
                ListGroupAdapter(
                    this@FullScreenVideoActivity,
                    this
                )
            mVideoUpNextList?.adapter = mGroupItemsAdapter
            mVideoUpNextList?.setHasFixedSize(false)
            mVideoUpNextList?.layoutManager =
                LinearLayoutManager(this@FullScreenVideoActivity)
            mVideoUpNextList?.itemAnimator = SlideInRightAnimator()
            mVideoUpNextList?.addItemDecoration(
                ColoredDividerDecoration.vertical(
                    this@FullScreenVideoActivity
                )
            )
            mVideoUpNextList?.addItemDecoration(
                SpacesItemDecoration(
                    0,
                    dpToPx(20.0),
                    0,
                    dpToPx(20.0)
                )
            )
            mVideoTitle?.text = mGarrerixTVDto?.title
            // The request is asynchronous; the list stays empty until the response arrives.
            loadVideoUpNextData()
        } else {
            // With no DTO there is no title or list. INVISIBLE keeps the title's space while GONE
            // drops the list from layout.
            mVideoTitle?.visibility = View.INVISIBLE
            mVideoUpNextList?.visibility = View.GONE
        }
        // endregion

        // make sure to show video controllers
        toggleVideoControlsVisibility()
        // A full screen request repeats the menu handler's entering steps but calls
        // enterFullScreen directly. It then sets mIsFullscreen so the next menu toggle exits.
        // Otherwise the portrait layout is applied.
        val isFullscreen = intent.getBooleanExtra(EXTRA_FULLSCREEN, false)
        if (isFullscreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            mPlayerView?.enterFullScreen()
            mIsFullscreen = true
        } else {
            onScreenOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
    }

    /**
     * In portrait the player gets a 120 dp top margin and the controls an 80 dp top padding, and
     * the title and list show only when a DTO exists. In landscape the margin is 0, the padding
     * equals the toolbar's measured height, and title and list are gone. Any other value changes
     * nothing. The cast requires the player's parent to give MarginLayoutParams.
     */
    private fun onScreenOrientationChanged(orientation: Int) {
        val styleParam = mPlayerView?.layoutParams as ViewGroup.MarginLayoutParams
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            if (mGarrerixTVDto != null) {
                mVideoTitle?.visibility = View.VISIBLE
                mVideoUpNextList?.visibility = View.VISIBLE
            } else {
                mVideoTitle?.visibility = View.INVISIBLE
                mVideoUpNextList?.visibility = View.GONE
            }
            styleParam.topMargin = dpToPx(120.0)
            mVideoControllersContainer?.setPadding(0, dpToPx(80.0), 0, 0)
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            styleParam.topMargin = 0
            mVideoControllersContainer?.setPadding(0, mAppToolbar?.measuredHeight ?: 0, 0, 0)
            mVideoUpNextList?.visibility = View.GONE
            mVideoTitle?.visibility = View.GONE
        }
    }

    /**
     * Passes requestedOrientation, the value set by the full screen handler or onCreate, rather
     * than reading newConfig, so the layout follows what this activity asked for.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = requestedOrientation
        onScreenOrientationChanged(orientation)
    }

    /**
     * Asks TVRepository for list items with 5, 0 and the SMALL image preset. The subscription
     * joins compositeDisposable so it belongs to the activity's disposables, and results go to
     * attachTVItemsOnUi.
     */
    private fun loadVideoUpNextData() {
        compositeDisposable.add(
            GraphQlRepository.create(this, TVRepository::class.java, false)
                .listTVListItems(null, null, null, 5, 0, ImageSizePreset.SMALL)
                .subscribe({ tvListResponse: Optional<GarrerixTVListResponse> ->
                    attachTVItemsOnUi(
                        tvListResponse
                    )
                })
        )
    }

    /**
     * An empty Optional, null hits or an empty hit list add nothing. Otherwise the first five hits
     * at most form one group at ordinal 0, titled with up_next and keyed by the fixed id string.
     */
    private fun attachTVItemsOnUi(response: Optional<GarrerixTVListResponse>) {
        Timber.d("Attaching tv category")
        val items = response.map(GarrerixTVListResponse::getHits).orElse(null)
        if (items != null && !items.isEmpty()) {
            val itemList: List<GarrerixTVDTO> = items.stream().limit(5).collect(Collectors.toList())
            val listGroupItem =
                ListGroupItem<RecyclerViewModel>("794be854-36a7-4170-9a6e-24c391aa2167",
                    getString(R.string.up_next),
                    itemList)
            listGroupItem.setOrdinal(0)
            mGroupItemsAdapter?.addItem(listGroupItem)
        }
    }

    /**
     * Fills each group row with a horizontal child list. The header's expand button opens the full
     * list in GarrerixTVExpansionFragment.
     */
    override fun onDecorateListGroup(
        adapter: ListGroupAdapter<RecyclerViewModel>,
        holder: ListGroupViewHolder<RecyclerViewModel>,
        position: Int,
    ) {
        // The group is read once per bind and captured, so the expand click opens an
        // ExpandedListFragment hosting GarrerixTVExpansionFragment for exactly that group.
        val groupItem = adapter.getItem(position)
        holder.headerExpand.setOnClickListener { view: View? ->
            startFragment(
                ExpandedListFragment.newInstance(
                    GarrerixTVExpansionFragment::class.java,
                    groupItem
                )
            )
        }
        // A fresh child adapter is built on every bind. View holders and item clicks come from
        // ViewHolderBinders, and binding goes through onBindListItemViewHolder with the view type.
        val childAdapter = BaseRecyclerViewAdapter<RecyclerViewModel>(this)
        childAdapter.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
        childAdapter.addOnBindViewHolderListener { vh: BaseItemViewHolder<RecyclerViewModel>, viewData: RecyclerViewModel, position1: Int, viewType: Int -> onBindListItemViewHolder(vh, viewData, viewType) }
        childAdapter.addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(
            this))
        childAdapter.addAll(groupItem.items as List<RecyclerViewModel>)
        val groupItemList = holder.itemList
        groupItemList.adapter = childAdapter
        groupItemList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        groupItemList.setHasFixedSize(false)
        groupItemList.itemAnimator = null
        // A recycled row may already carry the 10 dp spacing decoration, so it is added only when
        // none exists; otherwise spacing would stack with each rebind.
        if (groupItemList.itemDecorationCount == 0) {
            groupItemList.addItemDecoration(SpacesItemDecoration(0, 0, dpToPx(10.0), 0))
        }
    }

    /**
     * Rows of any view type other than 26 get no bind step and keep their created state.
     */
    private fun onBindListItemViewHolder(
        vh: BaseItemViewHolder<RecyclerViewModel>,
        viewData: RecyclerViewModel,
        type: Int,
    ) {
        // only Garrerix TV video items are bound here
        if (type == 26) {
            ViewHolderBinders.onBindGarrerixTVDTOViewHolder(vh, viewData, type)
        }
    }

    /**
     * Visible controls are hidden at once. Otherwise they are shown and a single 5000 ms hide is
     * posted, after clearing earlier posts so an older timer cannot hide freshly shown controls
     * early.
     */
    private fun toggleVideoControlsVisibility() {
        val visibility = mVideoControllersContainer?.visibility
        if (visibility == View.VISIBLE) {
            mVideoControllersContainer?.visibility = View.GONE
        } else {
            mVideoControllersContainer?.visibility = View.VISIBLE
            mHideControlsHandler.removeCallbacksAndMessages(null)
            mHideControlsHandler.postDelayed(
                { mVideoControllersContainer?.visibility = View.GONE },
                5000
            )
        }
    }

    /**
     * Releases the player view before the superclass teardown runs.
     */
    override fun onDestroy() {
        mPlayerView?.release()
        super.onDestroy()
    }

    /**
     * loadVideo starts playing at mSeekSeconds, for example 30 for a seek extra of 30; a null id
     * is passed as "".
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(mVideoId ?: "", mSeekSeconds.toFloat())
    }

    /**
     * Only ENDED is acted on: the icon returns to play and mIsPlaying becomes false, so the next
     * tap calls play.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        if (state == PlayerConstants.PlayerState.ENDED) {
            mVideoPlayPause?.setImageResource(R.drawable.ic_play)
            mIsPlaying = false
        }
    }

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlayerConstants.PlaybackQuality,
    ) {
    }

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlayerConstants.PlaybackRate,
    ) {
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {}
    /**
     * Float seconds are truncated, e.g. 12.9 gives 12, which feeds the skip buttons, the label and
     * the seek bar position.
     */
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        mCurrentSecond = second.toInt()
        mVideoCurrentTime?.text = getDurationString(mCurrentSecond)
        mVideoSeekBar?.progress = mCurrentSecond
    }

    /**
     * Example: a duration of 3725.4 gives 3725, the label "01:02:05" and a seek bar max of 3725.
     */
    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        mTotalSeconds = duration.toInt()
        mVideoTotalTime?.text = getDurationString(mTotalSeconds)
        mVideoSeekBar?.max = mTotalSeconds
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    /**
     * Formats a number of seconds as a readable video duration
     *
     * @param totalSecs seconds to determine the readable string
     * @return readable string of video duration
     *
     *
     * Usage:
     *
     *
     *      < 60 => 59 => "00:59"
     *     >= 60 => 67 => "01:07"
     * >= 3600 => 3725 => "01:02:05"
     */
    fun getDurationString(totalSecs: Int): String {
        // Trace for 3600: hours 1, minutes 0, seconds 0, so the long form "01:00:00". Below an
        // hour the hours field is dropped. Locale.ENGLISH keeps the digits ASCII.
        val hours = totalSecs / 3600
        val minutes = totalSecs % 3600 / 60
        val seconds = totalSecs % 60
        return if (hours > 0) String.format(Locale.ENGLISH, "%02d:%02d:%02d",hours,minutes,seconds)
        else String.format(Locale.ENGLISH, "%02d:%02d",minutes,seconds)
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, so the result rounds to
     * nearest. Example: 10 dp at density 2.66 gives 26.6 + 0.5 = 27.1, which becomes 27.
     */
    fun dpToPx(dp: Double): Int {
        val resources = resources
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    companion object {
        /**
         * Builds the bare-id form: id, start second and full screen flag, with no DTO, so the
         * title and up-next list are hidden. JvmStatic exposes it as a static method to Java
         * callers.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            videoId: String,
            seekToSecond: Int,
            fullScreen: Boolean,
        ): Intent {
            val intent = Intent(context, FullScreenVideoActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_ID, videoId)
            intent.putExtra(EXTRA_VIDEO_SEEK_SECOND, seekToSecond)
            intent.putExtra(EXTRA_FULLSCREEN, fullScreen)
            return intent
        }

        /**
         * Puts the DTO itself and no start second, so playback starts at 0. onCreate then parses
         * the DTO's link and loads the up-next list.
         */
        fun createIntent(
            context: Context,
            dto: GarrerixTVDTO,
            fullScreen: Boolean,
        ): Intent {
            val intent = Intent(context, FullScreenVideoActivity::class.java)
            intent.putExtra(EXTRA_GARRERIX_TV_VIDEO, dto)
            intent.putExtra(EXTRA_FULLSCREEN, fullScreen)
            return intent
        }

        /**
         * The id is extracted here, so a URL the pattern does not match sends an empty id;
         * playback starts at second 0.
         */
        fun createIntent(context: Context, videoDTO: VideoDTO, fullScreen: Boolean): Intent {
            val uri = videoDTO.contentUrl
            return createIntent(context,
                getYoutubeVideoIdFromUri(uri),
                0,
                fullScreen)
        }

        private fun getYoutubeVideoIdFromUri(uri: Uri): String {
            val youtubeLink = uri.toString()
            val videoIdRegex =
                "https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|</a>))[?=&+%\\w]*"
            val compiledPattern =
                Pattern.compile(videoIdRegex, Pattern.CASE_INSENSITIVE)
            val matcher = compiledPattern.matcher(youtubeLink)
            return if (matcher.find()) Optional.ofNullable(matcher.group(1)).orElse("")
            else ""
        }

        /**
         * Extra keys written by createIntent and read back in onCreate under the same names.
         */
        const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"
        const val EXTRA_VIDEO_SEEK_SECOND = "EXTRA_VIDEO_SEEK_SECOND"
        const val EXTRA_FULLSCREEN = "EXTRA_FULLSCREEN"
        const val EXTRA_GARRERIX_TV_VIDEO = "EXTRA_GARRERIX_TV_VIDEO"
    }
}
