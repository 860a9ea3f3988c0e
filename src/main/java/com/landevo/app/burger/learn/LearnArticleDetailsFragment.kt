/*
 * Displays one learning article: a toolbar, a header image or embedded YouTube video, a title and
 * a list of article modules. The content passed in the arguments supplies only the id.
 * onViewCreated fetches the full content by that id, shows a loading modal during the fetch, then
 * fills the header, title and adapter. An empty result or a failure closes the screen through a
 * back press. The header video plays inline, and a fullscreen request pauses it and opens
 * FullScreenVideoActivity at the last reported second.
 */
package com.landevo.app.burger.learn

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController
import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.burger.learn.api.LearnRepository
import com.landevo.app.burger.learn.api.LearningContentDTO
import com.landevo.app.burger.mediaplay.FullScreenVideoActivity
import com.landevo.app.burger.pandora.DismissableFragment
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.model.dto.ArticleModuleDTO
import com.landevo.app.util.Dialogs
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

class LearnArticleDetailsFragment : BaseFragment(R.layout.fragment_learn_article_details),
    DismissableFragment {

    /**
     * Holds the argument content from onAttach, then the fetched content once the request
     * succeeds. loadHeaderMultimedia reads the fetched version.
     */
    private var mLearnContent: LearningContentDTO? = null

    /**
     * Built lazily on first use in onViewCreated, so requireContext() is called only while the
     * fragment is attached. Each row uses the article module layout, and binding is delegated to
     * ViewHolderBinders.
     */
    private val mAdapter: BaseRecyclerViewAdapter<ArticleModuleDTO> by lazy {
        val adapter = BaseRecyclerViewAdapter<ArticleModuleDTO>(requireContext())
        adapter.setOnCreateViewHolderListener { inflater, parent, _ ->
            inflater.inflate(
                R.layout.layout_item_article_module,
                parent,
                false
            )
        }
        // Binding is skipped when either the holder or the item is null.
        adapter.addOnBindViewHolderListener { holder, dto, _, position ->
            holder?.let { vh ->
                dto?.let { vd -> ViewHolderBinders.onBindArticleModule(requireContext(), vh, vd, position) }
            }
        }
        adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.also {
            // A missing key or missing arguments leaves mLearnContent null. The request then falls
            // back to an empty id.
            mLearnContent = it.get(EXTRA_LEARN_CONTENT) as LearningContentDTO?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar)?.let {
            it.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        // Looks up the platform's status bar height resource and uses 0 when the identifier is not
        // found. The value becomes the toolbar's top margin, which moves the toolbar down by the
        // status bar height.
        val statusBarHeight = if (resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            ) > 0
        ) {
            resources.getDimensionPixelSize(
                resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            )
        } else {
            0
        }
        val params = ((requireView().findViewById<Toolbar>(R.id.toolbar))?.layoutParams as ViewGroup.MarginLayoutParams)
        params.topMargin = statusBarHeight

        // Item animations are turned off, and each row gets both a divider and spacing decoration.
        requireView().findViewById<RecyclerView>(R.id.items_list)?.also {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
            it.itemAnimator = null
            it.addItemDecoration(ColoredDividerDecoration.vertical(requireContext()))
            it.addItemDecoration(SpacesItemDecoration.defaultAll())
        }

        val repository =
            GraphQlRepository.create(requireContext(), LearnRepository::class.java, false)

        // The subscription is kept in compositeDisposable. doOnSubscribe shows the modal, and both
        // the success and error paths hide it. The final empty error consumer stops the error,
        // already handled in doOnError, from reaching RxJava's global error handler.
        compositeDisposable.add(
            repository.findLearningContentById(
                mLearnContent?.id ?: "",
                ImageSizePreset.LARGE
            ).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                Dialogs.showDefaultLoadingModal(
                    requireContext(),
                    R.string.dialog_loading
                )
            }.doOnError {
                Timber.e(it)
                Dialogs.forceHideLoadingModal(requireActivity())
                requireActivity().onBackPressed()
            }.subscribe({
                Dialogs.forceHideLoadingModal(requireActivity())
                // The result is an Optional, so an absent article is treated like a failure and
                // leaves the screen.
                if (it.isPresent) {
                    mLearnContent = it.get()

                    loadHeaderMultimedia()

                    requireView().findViewById<TextView>(R.id.article_title)?.also { v ->
                        v.text = mLearnContent?.title
                    }

                    // The itemCount check prevents the modules from being appended a second time
                    // when the view is recreated and the fetch runs again on the same adapter.
                    if (mLearnContent?.articleModules != null && mAdapter.itemCount == 0) {
                        mAdapter.addAll(mLearnContent?.articleModules)
                    }
                } else {
                    requireActivity().onBackPressed()
                }
            }, { })
        )
    }

    /**
     * A null uri shows the placeholder without starting Glide. Otherwise Glide first shows a
     * thumbnail at 10% of full size, then the full image at immediate priority, with no animation
     * or transformation.
     */
    fun loadImage(
        uri: Uri?,
        placeholder: Int,
        imageView: ImageView,
        skipCache: Boolean
    ) {
        if (uri == null) {
            imageView.setImageResource(placeholder)
            return
        }

        try {
            var builder: RequestBuilder<Drawable> = Glide
                .with(imageView.context)
                .load(uri)
                .placeholder(placeholder)
                .thumbnail(0.1f)
                .dontAnimate()
                .dontTransform()
                .priority(Priority.IMMEDIATE)
            // With skipCache, both the disk cache and the memory cache are bypassed, so the image
            // is fetched fresh on every call.
            if (skipCache) {
                builder = builder.diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            }
            builder.into(imageView)
        } catch (e: Exception) {
            // Failures are only logged at debug level, which leaves whatever the view already
            // shows.
            Timber.d(e)
        }
    }

    private fun loadHeaderMultimedia() {
        // Only the first header asset is used. An image takes precedence over a video, and when
        // neither is set the header views are left as they are.
        if (mLearnContent?.headerAssets != null && mLearnContent?.headerAssets?.isNotEmpty()!!) {
            val headerAsset = mLearnContent?.headerAssets?.first()
            val image = headerAsset?.image
            val video = headerAsset?.video

            if (image != null) {
                requireView().findViewById<ImageView>(R.id.article_image)?.also { v ->
                    loadImageAsync(image.uri, v, false)
                }
            } else if (video != null) {
                // The video's thumbnailUrl is the URL that initYoutubeVideoInView searches for a
                // YouTube video id.
                val videoUri = video.thumbnailUrl
                requireView().findViewById<YouTubePlayerView>(R.id.article_video)?.also { v ->
                    v.visibility = View.VISIBLE
                }
                // If the player setup throws, the video view is hidden again after being made
                // visible.
                try {
                    requireView().findViewById<YouTubePlayerView>(R.id.article_video)
                        ?.also { v ->
                            initYoutubeVideoInView(v, videoUri, null, null, true)
                        }
                } catch (e: Exception) {
                    Timber.e(e)
                    requireView().findViewById<YouTubePlayerView>(R.id.article_video)?.also { v ->
                        v.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * loadImageAsync always passes skipCache = true. When onViewTreeObserver is true, the load
     * waits for a global layout pass of the image view. loadHeaderMultimedia passes false, so it
     * loads immediately.
     */
    fun loadImageAsync(uri: Uri?, imageView: ImageView, onViewTreeObserver: Boolean) {
        if (onViewTreeObserver) {
            imageView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                loadImage(
                    uri,
                    R.drawable.placeholder_learn,
                    imageView,
                    true
                )
            })
        } else {
            loadImage(uri, R.drawable.placeholder_learn, imageView, true)
        }
    }

    /**
     * Starts the embedded player for the video id found in uri. durationView and thumbnailView are
     * optional; loadHeaderMultimedia passes null for both, so only the play-or-pause and
     * fullscreen behaviour apply there.
     */
    fun initYoutubeVideoInView(
        playerView: YouTubePlayerView,
        uri: Uri,
        durationView: TextView?,
        thumbnailView: ImageView?,
        autoPlay: Boolean
    ) {
        // Group 1 captures the 11-character id after "youtu.be/" or after a youtube.com path. The
        // lookahead rejects a match followed by more id characters or sitting inside an HTML
        // anchor.
        val pattern = Pattern.compile(
            "https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|</a>))[?=&+%\\w]*",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(uri.toString())
        // No match yields an empty id. matcher.group(1) has a nullable type, which is why later
        // uses add ?: "".
        val videoId = if (matcher.find()) matcher.group(1) else ""

        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .rel(0)
            .controls(0)
            .ivLoadPolicy(3)
            .build()

        // Written from the player's onCurrentSecond callback and read when fullscreen is
        // requested. It holds whole seconds, so 12.9 becomes 12.
        var lastPlayedSeconds = AtomicInteger(0)
        // Automatic initialization is turned off so the explicit initialize call below, with these
        // iframe options, sets up the player.
        playerView.enableAutomaticInitialization = false
        playerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Loads the video from second 0. The inner listener keeps updating
                // lastPlayedSeconds for the life of the player.
                youTubePlayer.loadVideo(videoId ?: "", 0F)
                youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                        lastPlayedSeconds.set(second.toInt())
                    }
                })
            }

            // The duration callback is where play or pause is applied and where the duration and
            // thumbnail views are filled.
            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                if (autoPlay) {
                    youTubePlayer.play()
                } else {
                    youTubePlayer.pause()
                }
                if (durationView != null) {
                    // Truncates to whole seconds. For example, 3725 gives hour 1, 3725 % 3600 / 60
                    // = 2 and 3725 % 60 = 5, so "01:02:05". A value of 125 gives hour 0 and
                    // "02:05".
                    val dur = duration.toInt()
                    val hour = dur / 3600
                    val durationText = if (hour > 0) {
                        String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, dur % 3600 / 60, dur % 60)
                    } else {
                        String.format(Locale.ENGLISH, "%02d:%02d", dur % 3600 / 60, dur % 60)
                    }
                    durationView.text = durationText
                    durationView.visibility = View.VISIBLE
                }

                if (thumbnailView != null) {
                    // Thumbnail of the video from YouTube's image host
                    val thumbnail =
                        String.format(Locale.ENGLISH, "https://img.youtube.com/vi/%s/0.jpg", videoId ?: "")
                    Glide.with(thumbnailView.context)
                        .load(thumbnail)
                        .placeholder(R.drawable.placeholder_learn)
                        .into(thumbnailView)
                }

                // Removing this listener makes its duration handling run only once. The position
                // listener added in onReady stays attached.
                playerView.removeYouTubePlayerListener(this)
            }
        }, false, iFramePlayerOptions)

        // Fullscreen is not shown inside this view. The player is paused and
        // FullScreenVideoActivity starts at lastPlayedSeconds.
        playerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.pause()
                        val intent = FullScreenVideoActivity.createIntent(
                            requireContext(),
                            videoId ?: "",
                            lastPlayedSeconds.get(),
                            true
                        )
                        requireActivity().startActivity(intent)
                    }
                })
                // Leaves the inline fullscreen state right away, so returning from the activity
                // shows the normal layout.
                playerView.exitFullScreen()
            }

            override fun onYouTubePlayerExitFullScreen() {
            }
        })

        // The player controls, title, menu and YouTube button are hidden only in autoplay mode.
        if (autoPlay) {
            val playerUiController: PlayerUiController = playerView.getPlayerUiController()

            // disable player UI components
            playerUiController.showUi(false)
            playerUiController.showVideoTitle(false)
            playerUiController.showMenuButton(false)
            playerUiController.showYouTubeButton(false)
        }

        // The player view observes the fragment view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(playerView)
    }

    /**
     * Closing through DismissableFragment goes through the activity's back handling, the same path
     * as the toolbar's navigation button.
     */
    override fun dismiss() {
        requireActivity().onBackPressed()
    }

    companion object {

        const val EXTRA_LEARN_CONTENT = "EXTRA_LEARN_CONTENT"

        /**
         * Stores the content as a Parcelable under EXTRA_LEARN_CONTENT, where onAttach reads it
         * back. A null dto is stored as null.
         */
        @JvmStatic
        fun newInstance(dto: LearningContentDTO?): LearnArticleDetailsFragment {
            val args = Bundle().also {
                it.putParcelable(EXTRA_LEARN_CONTENT, dto)
            }
            return LearnArticleDetailsFragment().also { it.arguments = args }
        }

        /**
         * Uses the fully qualified class name as the tag.
         */
        @JvmField
        val TAG: String = LearnArticleDetailsFragment::class.java.name
    }
}
