/*
 * Shows one recipe's details and lets the user save, share or cook it. attachDataToViews fills the
 * views from a RecipeDTO, and getCategories builds the expandable sections below them. Saving
 * checks sign-in, updates the icon before the server call and answers, and allows one
 * token-refresh retry per tap. Make now picks a cached grill, may ask whether to start now or
 * queue, stores a RecipeOnGrill in RecipesOnDalvetroStore and opens grill control; start now first
 * runs a chain of session lookups that ends in a cook-cycle command. mRecipe, parameter,
 * servicePeopleSize and the flag fields are shared across these flows, and most subscriptions are
 * added to compositeDisposable.
 */
package com.landevo.app.burger.recipe

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.burger.analytics.RecipeAnalytics
import com.landevo.app.burger.mediaplay.FullScreenVideoActivity
import com.landevo.app.burger.onboarding.OnBoardingActivity
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.DetailsFragment
import com.landevo.app.grill.GrillStatus
import com.landevo.app.grill.mqtt.CommandFactory
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.legacy.LegacyPrefs
import com.landevo.app.model.RecipeOnGrill
import com.landevo.app.model.RecipesOnDalvetro
import com.landevo.app.model.device.Grill
import com.landevo.app.model.dto.recipe.NoteDTO
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.model.dto.recipe.RecipeMetaSectionDTO
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.model.event.RecipeStepNoteEvent
import com.landevo.app.model.event.SaveRecipeAfterLoginEvent
import com.landevo.app.model.recipe.DetailNecessariesCategory
import com.landevo.app.model.recipe.DetailPrivateNotesCategory
import com.landevo.app.model.recipe.DetailPublicNotesCategory
import com.landevo.app.model.recipe.DetailReviewsCategory
import com.landevo.app.model.recipe.DetailStepsCategory
import com.landevo.app.model.recipe.DetailsCategory
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.store.AWSStore
import com.landevo.app.store.RecipesOnDalvetroStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.AppDialog
import com.landevo.app.util.Dialogs
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.joda.time.ReadableInstant
import timber.log.Timber
import java.text.NumberFormat
import java.util.Locale
import java.util.Optional

/**
 * Typed on RecipeDTO, so parameter, mRecipe and every details category handle the same recipe
 * model.
 */
class RecipeDetailsFragment : DetailsFragment<RecipeDTO>() {

    companion object {
        @JvmField
        val TAG: String = RecipeDetailsFragment::class.java.name
    }

    /**
     * Set on every attachDataToViews call. Analytics, step-note updates and the RecipeOnGrill
     * entries use it, while save and share read parameter, so the two can differ until the next
     * bind.
     */
    internal var mRecipe: RecipeDTO? = null
    /**
     * Defaults to 2 servings until the necessaries category reports a change. Its value is written
     * into each RecipeOnGrill that prepareRecipeAndPersist stores.
     */
    var servicePeopleSize = 2
        private set
    /**
     * Index of the category to expand on the next getCategories call; -1 means none. It is reset
     * after one use, so the expansion applies to a single rebuild only.
     */
    private var mOpenAccordion = -1
    /**
     * Progress dialog for the start-now path. It is dismissed on redirect or when a session lookup
     * fails.
     */
    private var mMakeNowLoader: MaterialDialog? = null
    /**
     * True once a button in the make-now dialog was pressed, so that dialog's dismiss listener
     * does not reopen grill selection.
     */
    private var isActionSelectedOnMakeNowDialog = false
    /**
     * Limits the token-refresh retry of a failed save or unsave to one. onSaveAction clears it on
     * each signed-in tap.
     */
    private var isSaveRetried = false

    /**
     * Wires the video container and decides once whether the make-now button is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.rcp_shop_class_container).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Reads parameter when the click happens, not when the view is created, so a
                // recipe reloaded later is used.
                val youtubeVideo = if (parameter != null) parameter!!.youtubeVideo else null
                // Without a content URL the click does nothing.
                if (youtubeVideo?.contentUrl != null) {
                    val videoUrl = youtubeVideo.contentUrl
                    RecipeAnalytics.trackRecipeVideo(videoUrl, youtubeVideo.name)
                    val i = FullScreenVideoActivity.createIntent(requireContext(), youtubeVideo, false)
                    startActivity(i)
                }
            }
        })

        val makeNowButton = view.findViewById<Button>(R.id.rcp_make_now)
        val grillCache = GrillCache.getInstance()
        // Shown only if the grill cache has dalvetro when the view is created. The click handler
        // checks the cache again, because it may have emptied since.
        if (grillCache.isNotEmpty) {
            makeNowButton.visibility = View.VISIBLE
            setMakeNowClickListener(makeNowButton)
        } else {
            makeNowButton.visibility = View.GONE
        }
    }

    /**
     * The listener reads the grill cache at click time. With exactly one grill it skips the
     * selection dialog. With more it opens selection, and with none it does nothing.
     */
    private fun setMakeNowClickListener(makeNowButton: Button) {
        makeNowButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val grillCache = GrillCache.getInstance()
                if (grillCache.isNotEmpty) {
                    val dalvetro: List<Grill> = grillCache.dalvetro
                    // Example: one cached WiFIRE grill that is preheating with a populated fifth
                    // cycle opens the start-now/queue dialog. Any other single grill is queued at
                    // once, with a redirect.
                    if (dalvetro.size == 1) {
                        val grill = dalvetro[0]
                        postGrillSelectedEvent(grill)
                        if (shouldShowMakeNowDialog(grill)) {
                            showMakeNowDialogToSelectAction(grill)
                        } else {
                            prepareRecipeAndPersist(grill, true)
                        }
                    } else {
                        dispatchMakeRecipeProcedure()
                    }
                }
            }
        })
    }

    /**
     * Splits minutes into hours and remainder. Example: 125 gives h=2, m=5, so "2h 5m" short or "2
     * HOURS 5 MINS" long; 60 gives "1h" or "1 HOUR"; 0 gives "0m" or "0 MIN".
     */
    fun getTimeString(min: Int, shortFormat: Boolean): String {
        val h = min / 60
        val m = min % 60
        return if (h > 0) {
            if (m > 0) {
                // The format string is chosen first and h and m fill it. A unit is plural only
                // when its count is above 1, so 1 hour 1 minute reads "1 HOUR 1 MIN".
                String.format(Locale.ENGLISH, if (shortFormat) "%dh %dm" else "%d " + (if (h > 1) "HOURS" else "HOUR") + " %d " + (if (m > 1) "MINS" else "MIN"), h, m)
            } else {
                String.format(Locale.ENGLISH, if (shortFormat) "%dh" else "%d " + (if (h > 1) "HOURS" else "HOUR"), h)
            }
        } else {
            // Also reached for negative input: integer division truncates toward zero, so -5 gives
            // h=0, m=-5 and "-5m" or "-5 MIN".
            String.format(Locale.ENGLISH, if (shortFormat) "%dm" else "%d " + (if (m > 1) "MINS" else "MIN"), m)
        }
    }

    /**
     * Groups digits with US separators, e.g. 1234567 becomes "1,234,567".
     */
    fun convertToUSFormat(count: Long): String {
        val format = NumberFormat.getNumberInstance(Locale.US)
        return format.format(count)
    }

    /**
     * Binds every field of the recipe and skips views that are null. It then updates the save icon
     * and, for a lean recipe, fetches the full one.
     */
    override fun attachDataToViews(recipe: RecipeDTO?) {
        mRecipe = recipe
        // Analytics always gets strings: a missing id or title is sent as "".
        RecipeAnalytics.trackRecipeView(if (recipe?.id != null) recipe.id else "",
                if (recipe != null && recipe.metaSection != null) recipe.metaSection!!.title ?: "" else "")
        val recipeMetaSection: RecipeMetaSectionDTO? = recipe?.metaSection
        if (mRcpTitle != null) {
            mRcpTitle!!.text = recipeMetaSection?.title
        }
        if (mRcpDescription != null) {
            mRcpDescription!!.text = recipeMetaSection?.description
        }
        if (mRcpRating != null) {
            // One decimal with English formatting, e.g. 4.67 shows as "4.7".
            mRcpRating!!.text = String.format(Locale.ENGLISH, "%.1f", recipe?.ratingAverage)
        }
        if (mRcpSavesCount != null) {
            // A missing save count shows as "0".
            mRcpSavesCount!!.text = convertToUSFormat((recipe?.saveCount ?: 0).toLong())
        }
        if (mRcpPrepTime != null) {
            // A missing time is treated as 0 minutes and shows "0 MIN".
            mRcpPrepTime!!.text = getTimeString(recipeMetaSection?.prepTime ?: 0, false)
        }
        if (mRcpCookTime != null) {
            mRcpCookTime!!.text = getTimeString(recipeMetaSection?.cookTime ?: 0, false)
        }
        // The author row shows only for a non-empty name. Tapping it opens
        // RecipeCategoryExpansionFragment for that author, which requires the host activity to be
        // a BaseActivity.
        if (recipe?.author != null && !TextUtils.isEmpty(recipe.author?.name)) {
            if (mRcpAuthorName != null) {
                mRcpAuthorName!!.visibility = View.VISIBLE
            }
            if (mRcpAuthorName != null) {
                mRcpAuthorName!!.text = recipe.author?.name
            }
            if (mRcpAuthorName != null) {
                mRcpAuthorName!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val base = requireActivity() as BaseActivity
                        base.startFragment(RecipeCategoryExpansionFragment.newInstance(recipe.author))
                    }
                })
            }
        } else {
            if (mRcpAuthorName != null) {
                mRcpAuthorName!!.visibility = View.GONE
            }
        }
        if (mRcpEffortRatingBar != null) {
            // Any exception thrown while converting complexity leaves the rating at 0 stars.
            var stars = 0F
            try {
                stars = recipeMetaSection?.complexity?.toFloat() ?: 0f
            } catch (ignore: Exception) {
            }
            mRcpEffortRatingBar!!.setStar(stars)
        }
        // A missing hardwood shows the "unknown" string resource instead of an empty field.
        if (recipeMetaSection?.hardwood != null) {
            if (mRcpStatsPelletTypes != null) {
                mRcpStatsPelletTypes!!.text = recipeMetaSection.hardwood
            }
        } else {
            if (mRcpStatsPelletTypes != null) {
                mRcpStatsPelletTypes!!.setText(R.string.unknown)
            }
        }
        if (mRcpImage != null) {
            // Loaded without waiting for layout; a null URI shows the placeholder.
            loadImageAsync(if (recipe != null) recipe.delegateAssetUri else null, mRcpImage!!, false)
        }

        // The video block is shown only when the recipe has a video. The container's click handler
        // still checks for a content URL.
        if (recipe != null && recipe.youtubeVideo != null) {
            val youtubeVideo = recipe.youtubeVideo
            if (mRcpShopClassContainer != null) {
                mRcpShopClassContainer!!.visibility = View.VISIBLE
            }
            if (mRcpShopClassTitle != null) {
                mRcpShopClassTitle!!.text = youtubeVideo?.name
            }
            if (mRcpShopClassTutorImage != null) {
                val imageUrl: Uri? = youtubeVideo?.thumbnailUrl
                loadImageAsync(imageUrl, mRcpShopClassTutorImage!!, false)
            }
        } else {
            if (mRcpShopClassContainer != null) {
                mRcpShopClassContainer!!.visibility = View.GONE
            }
        }
        // Syncs the save icon with parameter's saved flag on every bind.
        notifyRecipeSavedStatusChanged()
        // A lean recipe triggers a fetch of the full record, which is then assigned to parameter.
        if (recipe != null && recipe.isLean) {
            reloadData()
        }
    }

    /**
     * Fetches the recipe by parameter's id, or "" when it has none, at the LARGE image size behind
     * a loading modal. The modal is dismissed on both outcomes. An empty result only shows a toast
     * and keeps the current recipe.
     */
    private fun reloadData() {
        val loader = Dialogs.showDefaultLoadingModal(requireContext(), R.string.dialog_loading)
        val disposable = GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java)
                .flatMap(io.reactivex.functions.Function<RecipeRepository, ObservableSource<out java.util.Optional<RecipeDTO>>> { repository ->
                    repository.findRecipeById(if (parameter != null && parameter?.id != null) parameter?.id!! else "", ImageSizePreset.LARGE)
                })
                .subscribe(io.reactivex.functions.Consumer<java.util.Optional<RecipeDTO>> { result ->
                    if (result.isPresent) {
                        parameter = result.get()
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.failed_to_retrieve_recipe_info), Toast.LENGTH_SHORT).show()
                    }
                    loader.dismiss()
                }, io.reactivex.functions.Consumer<Throwable> { throwable ->
                    Timber.e(throwable)
                    loader.dismiss()
                })
        // Tracked in compositeDisposable along with the other make-now and reload subscriptions.
        compositeDisposable.add(disposable)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a note edited on another screen is applied when the user
        // returns.
        updateStepNotes()
    }

    /**
     * Applies a sticky RecipeStepNoteEvent to the matching step of mRecipe. The event is removed
     * only once applied; otherwise it stays for a later resume.
     */
    private fun updateStepNotes() {
        val event = EventBus.getDefault().getStickyEvent(RecipeStepNoteEvent::class.java)
        if (event != null) {
            val stepIndex = event.stepIndex
            val note = event.get()
            // With an empty step list the event is left in place.
            if (mRecipe?.steps?.isEmpty() == true) {
                return
            }
            // Bounds check: with no recipe or no steps the limit is -1, so no index passes.
            // Example: with 3 steps, index 2 is applied and index 3 is not.
            if (stepIndex < (mRecipe?.steps?.size ?: -1)) {
                if (event.action == RecipeStepNoteEvent.Action.REMOVED) {
                    // REMOVED clears the note; any other action stores the event's note.
                    mRecipe?.steps?.get(stepIndex)?.note = null
                } else {
                    mRecipe?.steps?.get(stepIndex)?.note = note
                }
                // Index 1 is the steps section when steps exist, because necessaries is always
                // first.
                mOpenAccordion = 1
                parameter = mRecipe
                getCategories()
                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }

    /**
     * Builds the sections in a fixed order: necessaries, steps (only when non-empty), private
     * notes, public notes, reviews. That gives 5 sections, or 4 without steps. mRecipe is used,
     * with parameter as the fallback.
     */
    override fun getCategories(): List<DetailsCategory<RecipeDTO>> {
        var recipe = mRecipe
        if (recipe == null) {
            recipe = parameter
        }
        val categories = ArrayList<DetailsCategory<RecipeDTO>>()
        categories.add(DetailNecessariesCategory<RecipeDTO>(this).apply {
            // Keeps servicePeopleSize in step with the serving selector, for later use by
            // prepareRecipeAndPersist.
            setOnServingPeopleSizeChangedListener(object : DetailNecessariesCategory.OnServingPeopleSizeChangedListener {
                override fun onServicePeopleSizeChanged(size: Int) {
                    servicePeopleSize = size
                }
            })
        })
        if (recipe?.steps != null && recipe.steps!!.isNotEmpty()) {
            categories.add(DetailStepsCategory(this, recipe.steps))
        }
        categories.add(DetailPrivateNotesCategory(this))
        categories.add(DetailPublicNotesCategory(this))
        categories.add(DetailReviewsCategory(this))
        // Expands at most one section. An index past the end expands none, and the flag is reset
        // either way.
        if (mOpenAccordion > -1) {
            for (i in categories.indices) {
                if (i == mOpenAccordion) categories[i].setExpanded(true)
            }
            mOpenAccordion = -1
        }
        return categories
    }

    private fun notifyRecipeSavedStatusChanged() {
        // Reads parameter, not mRecipe; a missing recipe or flag shows the outline icon.
        val recipe = parameter
        notifyRecipeSavedStatusChanged(recipe?.isSavedByUser ?: false)
    }

    private fun notifyRecipeSavedStatusChanged(isSaved: Boolean) {
        // Filled icon for saved, outline for not saved.
        mActionSave?.setImageResource(if (isSaved) R.drawable.ic_circular_save else R.drawable.ic_circular_save_outline)
    }

    override fun onSaveAction() {
        val userStore = Store.getInstance(requireContext(), UserStore::class.java) as UserStore
        // Checks sign-in on the io scheduler and handles the answer on the main thread. This
        // subscription is not added to compositeDisposable.
        userStore.isSignedIn().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(isLoggedIn: Boolean) {
                        if (isLoggedIn) {
                            // Each signed-in tap restores the one allowed retry before toggling.
                            isSaveRetried = false
                            changeRecipeSaveStatus()
                        } else {
                            displayUnsignedUserModal()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        Toast.makeText(requireContext(), getString(R.string.failed_to_execute_action), Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * Offers sign in or sign up. Either button records the recipe id in a sticky event, starts
     * onboarding and then closes the modal.
     */
    private fun displayUnsignedUserModal() {
        val modalView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_user_unsigned, null)
        // The false argument places the custom view without a scrolling wrapper.
        val dialog = Dialogs.getDialogBuilder(requireContext()).customView(modalView, false).build() as AppDialog
        val signIn = modalView.findViewById<Button>(R.id.unsigned_sign_in)
        signIn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                createSaveRecipeEvent()
                val intent = OnBoardingActivity.createIntentForDirectSignIn(requireContext())
                startActivity(intent)
                dialog.dismiss()
            }
        })
        val signUp = modalView.findViewById<Button>(R.id.unsigned_sign_up)
        signUp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                createSaveRecipeEvent()
                val intent = OnBoardingActivity.createIntentForDirectSignUp(requireContext())
                startActivity(intent)
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun createSaveRecipeEvent() {
        val recipe = parameter
        // Posts a null id when there is no recipe.
        EventBus.getDefault().postSticky(SaveRecipeAfterLoginEvent(if (recipe != null) recipe.id else null))
    }

    /**
     * Analytics uses mRecipe while sharing uses parameter. Nothing is shared when parameter is
     * null.
     */
    override fun onShareAction() {
        RecipeAnalytics.trackRecipeShare(
            if (mRecipe?.id != null) mRecipe?.id!! else "",
            if (mRecipe != null && mRecipe!!.metaSection != null) mRecipe!!.metaSection!!.title ?: "" else "")
        val recipe = parameter
        if (recipe != null) {
            openShareDelegate(recipe)
        }
    }

    /**
     * Only a recipe with a metadata URL can be shared; otherwise nothing happens and no dialog
     * appears. It looks up the recipe's featured private notes and adds the newest non-empty
     * comment to the share text.
     */
    private fun openShareDelegate(recipe: RecipeDTO) {
        val context = requireContext()
        if (recipe.metadata != null && recipe.metadata.url != null) {
            val url = recipe.metadata.url
            val dialog = Dialogs.getProgressDialog(context)
            val mainHandler = Handler(Looper.getMainLooper())
            // Show is posted to the main looper instead of being called directly.
            mainHandler.post(Runnable { dialog.show() })
            // This subscription is not added to compositeDisposable.
            GraphQlRepository.createAuthenticated(context, RecipeRepository::class.java)
                    .listRecipeFeaturedPrivateNotes(recipe)
                    .defaultIfEmpty(Optional.empty())
                    .map { optional -> optional.map { it.notes }.orElse(emptyList()) }
                    .map { notes -> notes.filter { note -> !TextUtils.isEmpty(note.comment) } }
                    // newest note first
                    .map { notes ->
                        Optional.ofNullable(notes.sortedWith(Comparator { first, second ->
                            compareDateTime(second.createdAt, first.createdAt)
                        }).firstOrNull())
                    }
                    .subscribe(object : Observer<Optional<NoteDTO>> {
                        override fun onSubscribe(d: Disposable) {}
                        // On success the dialog is dismissed directly; onError posts its work to
                        // the main looper instead.
                        override fun onNext(optional: Optional<NoteDTO>) {
                            if (optional.isPresent) {
                                // Example layout: the title, a blank line, the URL, a blank line,
                                // then the note comment.
                                val shareText = String.format(
                                        Locale.ENGLISH,
                                        "%s\n\n%s\n\n%s",
                                        recipe.metaSection.title,
                                        url,
                                        optional.get().comment
                                )
                                openShareDelegate(shareText)
                            } else {
                                val shareText = String.format(
                                        Locale.ENGLISH,
                                        "%s\n\n%s",
                                        recipe.metaSection.title,
                                        url
                                )
                                openShareDelegate(shareText)
                            }
                            dialog.dismiss()
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e)
                            mainHandler.post(Runnable {
                                dialog.dismiss()
                                // On failure the title and URL are still shared, just without a
                                // note.
                                openShareDelegate(String.format(Locale.ENGLISH, "%s\n\n%s", recipe.metaSection.title, url))
                            })
                        }
                        override fun onComplete() {}
                    })
        }
    }

    /**
     * Wraps text in an ACTION_SEND plain-text intent; null text is ignored.
     */
    fun openShareDelegate(message: String?) {
        if (message != null) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, message)
            openShareDelegate(intent)
        }
    }

    fun openShareDelegate(intent: Intent?) {
        if (intent != null) {
            try {
                // Always goes through a chooser titled "Share", so the user picks the target app
                // each time.
                requireActivity().startActivity(Intent.createChooser(intent, "Share"))
            } catch (e: ActivityNotFoundException) {
                // With no app able to handle it, the failure is only logged.
                Timber.e(e)
            }
        }
    }

    // Null-safe comparison; null sorts first
    internal fun compareDateTime(first: ReadableInstant?, second: ReadableInstant?): Int {
        // Examples: (null, null) gives 0, (t, null) gives 1, (null, t) gives -1; otherwise the
        // instants' own order applies.
        if (first == null && second == null) return 0
        if (first != null && second == null) return 1
        return if (first == null && second != null) -1 else first!!.compareTo(second)
    }


    /**
     * Toggles the server-side saved state and updates the icon before the call. On success it
     * flips the local flag and synchronizes UserStore, then reports the result with a toast. This
     * subscription is not added to compositeDisposable.
     */
    private fun changeRecipeSaveStatus() {
        val dependencyConsumer =
                GraphQlRepository.create(requireContext(), UserRepository::class.java, true)
        // Captured once, so every later step compares against the state before the tap.
        val savedByUser = parameter?.isSavedByUser
        // Optimistic icon: for a recipe saved=false the filled icon shows before the server
        // answers.
        notifyRecipeSavedStatusChanged(savedByUser == false)
        // Switches to the main thread before the flatMap, so the save or unsave call is created
        // there.
        Observable.just(savedByUser == true)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(object : io.reactivex.functions.Function<Boolean, ObservableSource<out Boolean>> {
                    override fun apply(isSaved: Boolean): ObservableSource<out Boolean> {
                        // Already saved goes to unSaveContent, otherwise saveContent, both with
                        // content type "Recipe" and the id ("" when missing).
                        if (isSaved) {
                            return dependencyConsumer.unSaveContent(if (parameter != null && parameter?.id != null) parameter?.id
                                    ?: "" else "", "Recipe")
                        }
                        return dependencyConsumer.saveContent(if (parameter != null && parameter?.id != null) parameter?.id
                                ?: "" else "", "Recipe")
                    }
                })
                .flatMap(object : io.reactivex.functions.Function<Boolean, ObservableSource<out Boolean>> {
                    override fun apply(success: Boolean): ObservableSource<out Boolean> {
                        if (success) {
                            RecipeAnalytics.trackRecipeSave(
                                if (mRecipe?.id != null) mRecipe?.id!! else "",
                                if (mRecipe != null && mRecipe!!.metaSection != null) mRecipe!!.metaSection!!.title ?: "" else "")
                            val recipe: RecipeDTO? = parameter
                            // Flipped only after the server reports success. Example: false
                            // becomes true.
                            recipe?.isSavedByUser = savedByUser == false
                            // The synchronize result becomes the success value seen in onNext, so
                            // a failed sync is reported as a failure.
                            return Store.getInstance(requireContext(), UserStore::class.java)
                                    .synchronize(requireContext())
                                    .subscribeOn(Schedulers.io())
                        }
                        // A server-side failure emits false, which leads to the failure toast and
                        // a possible retry.
                        return Observable.just(false)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(success: Boolean) {
                        val message: String
                        // Starts from the pre-tap state, so on failure the icon returns to what it
                        // was.
                        var saved = savedByUser == true
                        if (!success) {
                            message = getString(R.string.failed_to_execute_action)
                            // A failed save or unsave refreshes the tokens once per tap and, if
                            // that succeeds, runs the whole toggle again. The local flag was not changed on
                            // failure, so the retry goes in the same direction. For example, if
                            // saving a recipe with isSavedByUser false fails, the retry saves
                            // again.
                            if (!isSaveRetried) {
                                isSaveRetried = true
                                refreshTokensAndRetry()
                            }
                        } else {
                            // On success the flag comes from parameter, which was flipped above.
                            saved = parameter != null && parameter?.isSavedByUser == true
                            message = if (saved) {
                                getString(R.string.successful_saved_recipe)
                            } else {
                                getString(R.string.this_recipe_is_not_saved_anymore)
                            }
                        }
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        notifyRecipeSavedStatusChanged(saved) //isSaved = saved and success
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        Toast.makeText(
                                requireContext(),
                                getString(R.string.failed_to_execute_action),
                                Toast.LENGTH_SHORT
                        ).show()
                        // Any error restores the pre-tap icon.
                        notifyRecipeSavedStatusChanged(savedByUser == true) //isSaved = savedByUser and not success
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Refreshes the Cognito tokens and reruns the toggle only when the refresh reports true.
     * isSaveRetried stays true, so the rerun cannot trigger another refresh.
     */
    private fun refreshTokensAndRetry() {
        compositeDisposable.add(AWSCognito.refreshToken(requireContext())
                .subscribe(object : io.reactivex.functions.Consumer<Boolean> {
                    override fun accept(refreshed: Boolean) {
                        if (refreshed) {
                            changeRecipeSaveStatus()
                        }
                    }

                }, io.reactivex.functions.Consumer<Throwable> { throwable ->
                    Timber.e(throwable)
                }))
    }


    /**
     * Lets the user pick a grill from the cache. Each grill is listed with its status, and a pick
     * takes the same path as the single-grill button.
     */
    internal fun dispatchMakeRecipeProcedure() {
        val grillCache = GrillCache.getInstance()
        // With no dalvetro, only an informational dialog is shown.
        if (grillCache.isEmpty) {
            Dialogs.getDialogBuilder(requireContext())
                    .title(getString(R.string.no_dalvetro_warning))
                    .onPositive { dialog, _ -> dialog.dismiss() }
                    .positiveText(resources.getString(R.string.close))
                    .show()
            return
        }

        // The cancelable dialog closes on a tap outside or the cancel button, and then nothing is
        // stored.
        val grillListDialogView = View.inflate(requireContext(), R.layout.layout_dialog_grill_selection, null)
        val dialog = AppDialog.Builder(requireContext())
                .customView(grillListDialogView, false)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build() as AppDialog

        val dialogTitleTextView = grillListDialogView.findViewById<TextView>(R.id.dialog_title)
        dialogTitleTextView.text = getString(R.string.which_grill_to_use)
        dialogTitleTextView.visibility = View.VISIBLE

        val adapter = BaseRecyclerViewAdapter<Grill>(requireContext())
        // Takes the grills in the cache when the dialog opens; later cache changes do not update
        // the list.
        adapter.addAll(GrillCache.getInstance().dalvetro)
        adapter.setOnCreateViewHolderListener(BaseRecyclerViewAdapter.OnCreateItemViewListener { _, parent, _ ->
            LayoutInflater.from(parent.context).inflate(R.layout.layout_grill_selection_item, parent, false)
        })
        adapter.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<Grill> {
            // The status icon is set only when a status exists. WiFIRE grills show their friendly
            // name and a status line, which is hidden for a missing or UNKNOWN status. Other
            // grills show only their name.
            override fun onBindViewHolder(holder: BaseItemViewHolder<Grill>, item: Grill?, adapterPosition: Int, listPosition: Int) {
                if (item == null) return
                val grillStatus = holder.findViewById<ImageView>(R.id.grill_status_indicator)
                val producerTextDisplay = holder.findViewById<TextView>(R.id.grill_producer)
                val nameTextDisplay = holder.findViewById<TextView>(R.id.grill_name)
                val statusTextDisplay = holder.findViewById<TextView>(R.id.grill_status_description)
                if (item.grillStatus != null) {
                    val statusDrawable = item.grillStatus!!.getDrawable(requireContext())
                    grillStatus.setImageDrawable(statusDrawable)
                }
                // A missing type name shows as an empty string.
                producerTextDisplay.text = if (item.grillTypeName != null) item.grillTypeName else ""
                if (item.isWifire) {
                    // The trim removes leading and trailing spaces and control characters.
                    nameTextDisplay?.text = if (item.thing?.friendlyName != null) item.thing.friendlyName?.trim { it <= ' ' } else ""
                    statusTextDisplay.visibility = if (item.grillStatus == null || item.grillStatus == GrillStatus.UNKNOWN) View.GONE else View.VISIBLE
                    if (item.grillStatus != null) {
                        statusTextDisplay.setText(item.grillStatus!!.description)
                    }
                } else if (nameTextDisplay != null) {
                    nameTextDisplay.text = item.name?.trim { it <= ' ' }
                }
            }
        })
        adapter.addOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<Grill> {
            override fun onItemClick(holder: BaseItemViewHolder<out Grill>, item: Grill?, adapterPosition: Int, listPosition: Int) {
                if (item != null) {
                    postGrillSelectedEvent(item)
                    if (shouldShowMakeNowDialog(item)) {
                        showMakeNowDialogToSelectAction(item)
                    } else {
                        prepareRecipeAndPersist(item, true)
                    }
                    // Closed after the action starts. If a make-now dialog was opened and is then
                    // dismissed without a choice, selection reopens when there are several dalvetro.
                    dialog.dismiss()
                }
            }
        })
        val grillList = grillListDialogView.findViewById<View>(R.id.grill_list) as RecyclerView
        grillList.adapter = adapter
        grillList.layoutManager = LinearLayoutManager(requireContext())
        grillList.setHasFixedSize(true)
        // A null animator turns off change animations in the list.
        grillList.itemAnimator = null
        grillList.addItemDecoration(SpacesItemDecoration.defaultNoBottom())
        val cancelButton = grillListDialogView.findViewById<View>(R.id.cancel_button) as Button
        cancelButton.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        val window = dialog.window
        // Clears the window background, so only the custom layout's own background shows.
        window?.setBackgroundDrawable(null)
        dialog.show()
    }

    /**
     * Posts a sticky selection event. WiFIRE grills are keyed by thing name ("" when missing) with
     * both flags true; other grills use the grillDTO id with both flags false.
     */
    private fun postGrillSelectedEvent(grill: Grill) {
        if (grill.isWifire) {
            EventBus.getDefault().postSticky(GrillSelectedEvent(if (grill.thing?.thingName != null) grill.thing.thingName else "", true, true))
        } else {
            EventBus.getDefault().postSticky(GrillSelectedEvent(grill.grillDTO.id, false, false))
        }
    }

    /**
     * Start now stores the recipe without a redirect, shows the loader and begins the cook-cycle
     * chain, which redirects when done. Add to queue stores it and redirects right away.
     */
    private fun showMakeNowDialogToSelectAction(grill: Grill) {
        val dialog = Dialogs.createSecondaryMessageDialog(requireContext(),
                getString(R.string.make_now_select_action_dialog_title),
                getString(R.string.make_now_select_action_dialog_message),
                getString(R.string.make_now_select_action_start_now),
                 { view: View, dialog: AppDialog? ->
                    isActionSelectedOnMakeNowDialog = true
                    prepareRecipeAndPersist(grill, false)
                    showMakeNowLoader()
                    startCookCycle(grill.thing?.thingName!!)
                }, getString(R.string.make_now_select_action_add_to_queue),
                 { view: View, dialog: AppDialog? ->
                    isActionSelectedOnMakeNowDialog = true
                    prepareRecipeAndPersist(grill, true)
                }, true)
        dialog.show()
        // Cleared after show; the button callbacks set it later, on the user's click.
        isActionSelectedOnMakeNowDialog = false
        dialog.setOnDismissListener { _ ->
            if (!isActionSelectedOnMakeNowDialog && dalvetroCountInGrillCache() > 1) {
                dispatchMakeRecipeProcedure()
            }
        }
    }

    /**
     * Only WiFIRE grills qualify. They also need a populated fifth custom cycle and a status of
     * CUSTOM_COOK, IGNITE or PREHEATING. Example: populated but in another status gives false, so
     * the recipe is queued.
     */
    private fun shouldShowMakeNowDialog(grill: Grill): Boolean {
        if (grill.isWifire) {
            val customCookCycleIsPopulated = isCustomCookCyclePopulated(grill)
            val isCustomCook = grill.grillStatus == GrillStatus.CUSTOM_COOK
            val isIgnite = grill.grillStatus == GrillStatus.IGNITE
            val isPreheating = grill.grillStatus == GrillStatus.PREHEATING
            return customCookCycleIsPopulated && (isCustomCook || isIgnite || isPreheating)
        }
        return false
    }

    /**
     * Loads the stored recipe list and replaces any entry for this grill with the current recipe
     * and servings. The list is then persisted, with or without a redirect. A read error shows the
     * "something went wrong" dialog.
     */
    private fun prepareRecipeAndPersist(grill: Grill, shouldRedirect: Boolean) {
        Timber.w("prepareRecipeAndPersist()")
        compositeDisposable.add(RecipesOnDalvetroStore.getInstance().get(requireContext())
                .subscribe(io.reactivex.functions.Consumer { recipes ->
                    if (recipes.isPresent) {
                        val recipesOnDalvetro = recipes.get()
                        // The same key as in postGrillSelectedEvent: the thing name for WiFIRE
                        // dalvetro and the grillDTO id otherwise.
                        val grillId = if (grill.isWifire) grill.thing?.thingName else grill.grillDTO.id
                        if (recipesOnDalvetro.recipesOnDalvetro != null && recipesOnDalvetro.recipesOnDalvetro!!.isNotEmpty()) {
                            // Works on a copy, so the stored list is not changed while it is being
                            // iterated.
                            val dalvetro = ArrayList(recipesOnDalvetro.recipesOnDalvetro)
                            val iterator = dalvetro.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                // Removes every entry with this grill id, so the grill ends with
                                // exactly one entry.
                                if (item.grillId == grillId) iterator.remove()
                            }
                            dalvetro.add(RecipeOnGrill(grillId, mRecipe, 0, servicePeopleSize))
                            recipesOnDalvetro.recipesOnDalvetro = dalvetro
                        } else {
                            val recipeOnGrill = RecipeOnGrill(grillId, mRecipe, 0, servicePeopleSize)
                            val dalvetro = ArrayList<RecipeOnGrill>()
                            dalvetro.add(recipeOnGrill)
                            recipesOnDalvetro.recipesOnDalvetro = dalvetro
                        }
                        if (shouldRedirect) {
                            persistRecipesOnActionSelectedAndRedirect(recipesOnDalvetro, grill)
                        } else {
                            persistRecipesOnActionSelectedWithoutRedirect(recipesOnDalvetro)
                        }
                    } else {
                        val grillId = if (grill.isWifire) grill.thing?.thingName else grill.grillDTO.id
                        val recipeOnGrill = RecipeOnGrill(grillId, mRecipe, 0, servicePeopleSize)
                        val recipesOnDalvetro = RecipesOnDalvetro()
                        val dalvetro = ArrayList<RecipeOnGrill>()
                        dalvetro.add(recipeOnGrill)
                        recipesOnDalvetro.recipesOnDalvetro = dalvetro
                        if (shouldRedirect) {
                            persistRecipesOnActionSelectedAndRedirect(recipesOnDalvetro, grill)
                        } else {
                            persistRecipesOnActionSelectedWithoutRedirect(recipesOnDalvetro)
                        }
                    }
                }, io.reactivex.functions.Consumer<Throwable> { throwable ->
                    Timber.e(throwable)
                    Dialogs.getDialogBuilder(requireContext())
                            .title(getString(R.string.something_went_wrong))
                            .onPositive { dialog, _ -> dialog.dismiss() }
                            .positiveText(resources.getString(R.string.close))
                            .show()
                })
        )
    }

    /**
     * Persists the list, marks the last pinned recipe as not started and opens grill control. A
     * persist error shows a dialog and does not redirect.
     */
    private fun persistRecipesOnActionSelectedAndRedirect(recipesOnDalvetro: RecipesOnDalvetro, grill: Grill) {
        Timber.w("persistRecipesOnActionSelectedAndRedirect()")
        compositeDisposable.add(RecipesOnDalvetroStore.getInstance().persist(requireContext(), recipesOnDalvetro)
                .subscribe(io.reactivex.functions.Action {
                    Timber.e("Recipes on dalvetro are persisted")
                    val lastPinnedRecipeTracker = LegacyPrefs.getInstance()
                    // executeCustomCookCycleOnGrill sets this to true once a cook command is sent.
                    lastPinnedRecipeTracker.setLastPinnedRecipeStarted(false)
                    redirectToGrillControlActivity(grill.isWifire)
                }, io.reactivex.functions.Consumer<Throwable> { throwable ->
                    Timber.e(throwable)
                    Dialogs.getDialogBuilder(requireContext())
                            .title(getString(R.string.something_went_wrong))
                            .onPositive { dialog, _ -> dialog.dismiss() }
                            .positiveText(resources.getString(R.string.close))
                            .show()
                })
        )
    }

    /**
     * Persists only. On the start-now path the redirect comes later, from the cook-cycle chain.
     */
    private fun persistRecipesOnActionSelectedWithoutRedirect(recipesOnDalvetro: RecipesOnDalvetro) {
        Timber.w("persistRecipesOnActionSelectedWithoutRedirect()")
        compositeDisposable.add(RecipesOnDalvetroStore.getInstance().persist(requireContext(), recipesOnDalvetro)
                .subscribe(io.reactivex.functions.Action {
                    Timber.e("Recipes on dalvetro are persisted")
                },
                        io.reactivex.functions.Consumer<Throwable> { throwable ->
                            Timber.e(throwable)
                            Dialogs.getDialogBuilder(requireContext())
                                    .title(getString(R.string.something_went_wrong))
                                    .onPositive { dialog, _ -> dialog.dismiss() }
                                    .positiveText(resources.getString(R.string.close))
                                    .show()
                        })
        )
    }

    private fun redirectToGrillControlActivity(isWifire: Boolean) {
        // Async callbacks may arrive after the fragment is detached, and requireContext would
        // throw then, so nothing happens in that case.
        if (isAdded) {
            // The loader is dismissed before leaving, whichever path led here.
            dismissMakeNowLoader()
            startActivity(BaseGrillRelatedActivity.createGrillControlIntent(requireContext(), !isWifire))
            requireActivity().overridePendingTransition(R.anim.slide_in_up, 0)
        }
    }

    /**
     * Checks whether the fifth custom cook cycle of the grill is populated
     */
    private fun isCustomCookCyclePopulated(grill: Grill): Boolean {
        // Example: with 5 or more cycles, index 4 is checked; with 4 or fewer, or none, the result
        // is false. compareValues orders null first, so a null list also gives false.
        var isCustomCookCyclePopulated = false
        val hasCustomCook = grill.rawMessage != null && grill.rawMessage?.customCook != null
        var hasCustomCookCycles = false
        if (hasCustomCook) {
            val cycles =
                    if (grill.rawMessage != null && grill.rawMessage?.customCook != null) grill.rawMessage!!.customCook!!.cookCycles else null
            hasCustomCookCycles = cycles != null
        }
        if (hasCustomCookCycles) {
            val cycles =
                    if (grill.rawMessage != null && grill.rawMessage?.customCook != null) grill.rawMessage!!.customCook!!.cookCycles else null
            if (compareValues(cycles?.size, 4) > 0) {
                val cycle = cycles?.get(4)
                if (cycle != null) {
                    isCustomCookCyclePopulated = cycle.isPopulated
                }
            }
        }
        return isCustomCookCyclePopulated
    }

    //#region STEPS FOR GRILL COOK CYCLE

    private fun startCookCycle(awsThingName: String) {
        // Entry point of the chain: cancel, delete, save, then execute. Each step waits for an AWS
        // session before calling the next.
        cancelCustomCookCycle(awsThingName)
    }

    /**
     * A session error logs, dismisses the loader and ends the chain, with no redirect.
     */
    private fun cancelCustomCookCycle(awsThingName: String) {
        compositeDisposable.add((Store.getInstance(
                requireContext(),
                AWSStore::class.java
        ) as AWSStore).session
                .subscribe(
                        io.reactivex.functions.Consumer {
                            deleteCustomCookCycle(awsThingName)
                        },
                        io.reactivex.functions.Consumer<Throwable> { throwable ->
                            Timber.e(throwable)
                            dismissMakeNowLoader()
                        }
                ))
    }

    /**
     * Same pattern as cancelCustomCookCycle: waits for a session, then hands on to the next step.
     */
    internal fun deleteCustomCookCycle(awsThingName: String) {
        compositeDisposable.add((Store.getInstance(
                requireContext(),
                AWSStore::class.java
        ) as AWSStore).session
                .subscribe(
                        io.reactivex.functions.Consumer {
                            saveCustomCookCycleOnGrill(awsThingName)
                        },
                        io.reactivex.functions.Consumer<Throwable> { throwable ->
                            Timber.e(throwable)
                            dismissMakeNowLoader()
                        }
                ))
    }

    /**
     * The only session step that reads the access token, which it passes to the command call.
     */
    internal fun saveCustomCookCycleOnGrill(awsThingName: String) {
        compositeDisposable.add((Store.getInstance(
                requireContext(),
                AWSStore::class.java
        ) as AWSStore).session
                .subscribe(
                        io.reactivex.functions.Consumer { session ->
                            executeCustomCookCycleOnGrill(session.get().accessToken, awsThingName)
                        },
                        io.reactivex.functions.Consumer<Throwable> { throwable ->
                            Timber.e(throwable)
                            dismissMakeNowLoader()
                        }
                ))
    }

    /**
     * Executes custom cook cycle on grill
     */
    internal fun executeCustomCookCycleOnGrill(token: String, awsThingName: String) {
        // Sends the set-cook-cycle command for cycle 4, the same index checked by
        // isCustomCookCyclePopulated.
        val client: OSTServiceClient = OSTServiceClient.getInstance()
        compositeDisposable.add(client.restClient
                .sendCommand(
                        token,
                        awsThingName,
                        SendCommandRequest(CommandFactory.getSetCookCycleCommand(4))
                )
                .subscribe(
                        io.reactivex.functions.Consumer<ResponseBody> {
                            Timber.w("Cook command to grill was sent")
                            val lastPinnedRecipeTracker: LegacyPrefs = LegacyPrefs.getInstance()
                            // Marks the pinned recipe as started only when the command succeeds.
                            lastPinnedRecipeTracker.setLastPinnedRecipeStarted(true)
                            redirectToGrillControlActivity(true)
                        },
                        io.reactivex.functions.Consumer<Throwable> { throwable ->
                            Timber.e(throwable)
                            // The app still goes to WiFIRE grill control after a failed command,
                            // without the started mark.
                            redirectToGrillControlActivity(true)
                        })
        )
    }

    /**
     * Read fresh on each call, so it matches the cache when a dialog is dismissed.
     */
    private fun dalvetroCountInGrillCache(): Int {
        val grillCache = GrillCache.getInstance()
        return grillCache.dalvetro.size
    }

    private fun showMakeNowLoader() {
        // Creates a new progress dialog on each call and keeps it for dismissMakeNowLoader.
        mMakeNowLoader = Dialogs.getProgressDialog(requireContext())
        if (mMakeNowLoader != null) {
            mMakeNowLoader!!.show()
        }
    }

    internal fun dismissMakeNowLoader() {
        // Has no effect when no loader was created or it is already hidden.
        if (mMakeNowLoader != null && mMakeNowLoader!!.isShowing) {
            mMakeNowLoader!!.dismiss()
        }
    }
    //#endregion


    fun loadImageAsync(uri: Uri?, imageView: ImageView, backgroundImage: Boolean) {
        // With backgroundImage the load waits for a layout pass, so the view has its size. Every
        // caller in this class passes false.
        if (backgroundImage) {
            val observer = imageView.viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Always uses the placeholder drawable and skips caching.
                    loadImage(uri, R.drawable.placeholder_learn, imageView, true)
                }
            })
        } else {
            loadImage(uri, R.drawable.placeholder_learn, imageView, true)
        }
    }

    /**
     * A null URI shows the placeholder and makes no request. Otherwise Glide loads a 10% thumbnail
     * first, with no animation or transform, at immediate priority.
     */
    fun loadImage(uri: Uri?, @DrawableRes placeholder: Int, imageView: ImageView, skipCache: Boolean) {
        if (uri == null) {
            imageView.setImageResource(placeholder)
            return
        }
        try {
            var builder: RequestBuilder<*> = Glide.with(imageView.context)
                    .load(uri).placeholder(placeholder)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .dontTransform()
                    .priority(Priority.IMMEDIATE)
            // When skipping the cache, both the disk and memory caches are bypassed, so each load
            // fetches the image again.
            if (skipCache) {
                builder = builder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            }
            builder.into(imageView)
        } catch (e: Exception) { // image loading failures are only logged
            Timber.d(e)
        }
    }

}
