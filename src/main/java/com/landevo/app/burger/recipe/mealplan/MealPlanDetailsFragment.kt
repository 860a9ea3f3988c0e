/*
 * Shows one meal plan in the details screen and handles its save, share and step-note actions.
 * attachDataToViews fills the inherited views from a MealPlanDTO and, for a lean plan, fetches the
 * full plan and assigns it to parameter. getCategories builds the accordion list from parameter.
 * onResume applies a pending sticky step-note event to parameter's steps and marks an accordion to
 * open. The save action checks sign-in first, then calls the save or unsave API, flips the local
 * flag, synchronizes the user store and refreshes the save icon.
 */
package com.landevo.app.burger.recipe.mealplan

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.DrawableRes

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.landevo.app.R
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.burger.analytics.RecipeAnalytics
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.DetailsFragment
import com.landevo.app.model.dto.MealPlanDTO
import com.landevo.app.model.event.RecipeStepNoteEvent
import com.landevo.app.model.recipe.DetailNecessariesCategory
import com.landevo.app.model.recipe.DetailStepsCategory
import com.landevo.app.model.recipe.DetailsCategory
import com.landevo.app.model.recipe.DetailsRecipesCategory
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import java.util.Optional

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class MealPlanDetailsFragment : DetailsFragment<MealPlanDTO>() {
    /**
     * Last plan passed to attachDataToViews; updateStepNotes assigns it back to parameter after
     * editing notes.
     */
    private var mMealPlanDTO: MealPlanDTO? = null

    /**
     * Index into the category list built by getCategories that should start expanded; -1 means
     * none. It is used once and then reset.
     */
    private var mOpenAccordion: Int = -1

    override fun attachDataToViews(data: MealPlanDTO?) {
        mMealPlanDTO = data

        // Meta Section
        val metaSectionDTO = data?.metaSection
        mRcpTitle?.text = metaSectionDTO?.title
        mRcpDescription?.text = metaSectionDTO?.description
        // A null save count shows as "0"; for example 12345 shows as "12,345".
        mRcpSavesCount?.text = convertToUSFormat(data?.saveCount?.toLong() ?: 0L)
        mRcpPrepTime?.text = getTimeString(metaSectionDTO?.prepTime ?: 0, false)
        mRcpCookTime?.text = getTimeString(metaSectionDTO?.cookTime ?: 0, false)

        // author
        val author = data?.author
        // An author with a null or empty name hides the author view instead of showing blank text.
        if (author != null && !TextUtils.isEmpty(author.name)) {
            mRcpAuthorName?.text = author.name
        } else {
            mRcpAuthorName?.visibility = View.GONE
        }

        // Stats
        val effort = metaSectionDTO?.complexity
        // A null complexity shows zero stars rather than keeping what the bar showed before.
        if (effort != null) {
            mRcpEffortRatingBar?.setStar(effort.toFloat())
        } else {
            mRcpEffortRatingBar?.setStar(0f) // Show level 0
        }
        val hardwood = metaSectionDTO?.hardwood
        if (hardwood != null) {
            mRcpStatsPelletTypes?.text = hardwood
        } else {
            mRcpStatsPelletTypes?.setText(R.string.unknown)
        }

        // Rating
        mRcpRating?.visibility = View.VISIBLE
        // Locale.ENGLISH keeps a dot as the decimal separator; an average of 4.26 shows as "4.3",
        // and a missing summary shows "0.0".
        mRcpRating?.text = data?.ratingSummary?.let {
            String.format(Locale.ENGLISH, "%.1f", it.average)  } ?: "0.0"

        // Shop class
        mRcpShopClassContainer?.visibility = View.GONE

        mRcpMakeNow?.visibility = View.GONE

        // The image comes from parameter, not from the data argument, and only its first URI is
        // used; the placeholder is set first so an empty or null URI list still shows it.
        parameter?.let {
            mRcpImage?.let { img->
                img.setImageResource(R.drawable.placeholder_learn)

                if (it.uris != null && it.uris!!.isNotEmpty()) {
                    loadImage(
                        it.uris!![0],
                        R.drawable.placeholder_learn,
                        img,
                        false
                    )
                }
            }
        }

        notifyRecipeSavedStatusChanged()

        // A lean plan lacks the full content, so it is fetched by id with large images while a
        // loading modal blocks the screen.
        if (data != null && data.isLean) {
            val loadingModal = Dialogs.showDefaultLoadingModal(requireContext(), R.string.dialog_loading)
            val recipeObserver = GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java)
                    .flatMap { recipeService ->
                        recipeService.findMealPlanById(data.id, ImageSizePreset.LARGE)
                    }
                    .subscribe({ result: Optional<MealPlanDTO> ->
                        if (result.isPresent) {
                            val mpDTO = result.get()
                            // The fetched plan replaces parameter; an empty result leaves
                            // parameter unchanged and only shows the failure toast.
                            parameter = mpDTO
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.fail_to_retrieve_meal_plans_info), Toast.LENGTH_SHORT).show()
                        }
                        loadingModal.dismiss()
                    }, { error: Throwable ->
                        Timber.e(error)
                        loadingModal.dismiss()
                        Toast.makeText(requireContext(), getString(R.string.fail_to_retrieve_meal_plans_info), Toast.LENGTH_SHORT).show()
                    })

            // Adding the subscription to compositeDisposable ties its lifetime to the inherited
            // disposal.
            compositeDisposable.add(recipeObserver)
        }
    }

    /**
     * Action btn saved, set icon depending on the state
     */
    private fun notifyRecipeSavedStatusChanged() {
        // The icon follows parameter's isSavedByUser; null counts as not saved and gets the
        // outline icon.
        mActionSave?.run {
            setImageResource(
                if (parameter?.isSavedByUser == true)
                    R.drawable.ic_circular_save else R.drawable.ic_circular_save_outline
            )
        }
    }

    /**
     * The necessaries category is always at index 0. Recipes and steps are added only when
     * non-empty, so their indexes shift: with no recipes, steps take index 1.
     */
    override fun getCategories(): MutableList<DetailsCategory<MealPlanDTO>> {
        val categories: MutableList<DetailsCategory<MealPlanDTO>> = ArrayList()
        categories.add(DetailNecessariesCategory(this))
        if (parameter?.recipes?.isNotEmpty() == true) {
            categories.add(DetailsRecipesCategory(this))
        }

        if (parameter?.steps?.isNotEmpty() == true) {
            categories.add(DetailStepsCategory(this, parameter?.steps))
        }

        // Looping over the indexes means an out-of-range mOpenAccordion expands nothing instead of
        // throwing.
        if (mOpenAccordion > -1) {
            val size = categories.size
            for (i in 0 until size) {
                if (i == mOpenAccordion) {
                    categories[i].setExpanded(true)
                }
            }

            // Reset so that later rebuilds do not force the same section open again.
            mOpenAccordion = -1
        }

        return categories
    }

    override fun onResume() {
        super.onResume()
        // Notes edited on another screen arrive as a sticky event, so they are checked each time
        // this fragment comes back to the foreground.
        updateStepNotes()
    }

    /**
     * Check if was edited the steps notes, and update the UI
     */
    private fun updateStepNotes() {
        // stepIndex must be a valid index into parameter's steps; a REMOVED action clears the note
        // and any other action stores the event's note.
        val event = EventBus.getDefault().getStickyEvent(RecipeStepNoteEvent::class.java)
        event?.let {
            val index = it.stepIndex
            val note = it.get()
            if (event.action == RecipeStepNoteEvent.Action.REMOVED) {
                parameter?.steps?.get(index)?.note = null
            } else {
                parameter?.steps?.get(index)?.note = note
            }

            // Index 1 is the second category from getCategories: recipes when the plan has any,
            // otherwise steps.
            mOpenAccordion = 1
            parameter = mMealPlanDTO
            getCategories()

            // Removing the sticky event makes each edit apply only once; without it every resume
            // would reapply it.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Sign-in is read on the io scheduler and handled on the main thread; a signed-out user gets
     * the unsigned-user modal and no API call is made.
     */
    override fun onSaveAction() {
        Store.getInstance(requireContext(), UserStore::class.java)
            .isSignedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    // Nothing to do here...
                }

                override fun onSuccess(signedIn: Boolean) {
                    if (signedIn) {
                        changeMealPlanSavedStatus()
                    } else {
                        Dialogs.getModalForUnsignedUser(requireContext()).show()
                    }
                }

                // A failed sign-in check shows nothing and leaves the save state unchanged.
                override fun onError(e: Throwable) {
                    // Errors are ignored
                }
            })
    }

    /**
     * Render an image.
     *
     * @param imageUri          The Image URI
     */
    fun loadImage(imageUri: Uri?, @DrawableRes placeholderResId: Int, view: ImageView, disableFromCache: Boolean) {
        // A null URI skips Glide and shows the placeholder directly.
        if (imageUri == null) {
            view.setImageResource(placeholderResId)
            return
        }

        try {
            // thumbnail(0.1f) loads a tenth-size version first, and dontTransform keeps the image
            // untransformed.
            var request = Glide.with(view.context).load(imageUri).placeholder(placeholderResId).thumbnail(0.1f).dontAnimate().dontTransform().priority(Priority.IMMEDIATE)
            if (disableFromCache) {
                // Skipping both disk and memory cache forces a fresh fetch of the URI.
                request = request.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            }
            request.into(view)
        } catch (e: Exception) {
            // Load failures are logged at debug level and leave the placeholder or the current
            // image in the view.
            Timber.d(e)
        }
    }

    override fun onShareAction() {
        parameter?.let {
            openShareDelegate(it)
        }
    }

    /**
     * Splits minutes into hours and remainder. 443 gives 7 and 23: "7 HOURS 23 MINS", or "7h 23m"
     * when ellipsized. 60 gives "1 HOUR", and 0 gives "0 MIN" because the plural needs more than
     * 1.
     */
    fun getTimeString(minutes: Int, ellipsized: Boolean): String {
        val countHours = minutes / 60
        val timeMinutes = minutes % 60

        val rawFormat: String
        val operators: Array<Any>
        if (countHours > 0) {
            if (timeMinutes > 0) { // With hours and minutes, eg: 7hrs 23min.
                rawFormat = if (ellipsized) {
                    "%dh %dm"
                } else {
                    "%d " + (if (countHours > 1) "HOURS" else "HOUR") +
                            " %d " + (if (timeMinutes > 1) "MINS" else "MIN")
                }
                operators = arrayOf(countHours, timeMinutes)
            } else { // With pontual hours, eg: 6hrs.
                rawFormat = if (ellipsized) {
                    "%dh"
                } else {
                    "%d " + (if (countHours > 1) "HOURS" else "HOUR")
                }
                operators = arrayOf(countHours)
            }
        } else { // Only minutes, eg: 23min.
            rawFormat = if (ellipsized) {
                "%dm"
            } else {
                "%d " + (if (timeMinutes > 1) "MINS" else "MIN")
            }
            operators = arrayOf(timeMinutes)
        }

        // The spread passes one or two numbers to match the placeholders chosen above.
        return String.format(Locale.ENGLISH, rawFormat, *operators)
    }

    fun convertToUSFormat(value: Long): String {
        return NumberFormat.getNumberInstance(Locale.US).format(value)
    }

    /**
     * O plano de refeição se torna um alvo do compartilhamento, utilizando o link.
     *
     * @param mpDTO
     */
    fun openShareDelegate(mpDTO: MealPlanDTO) {
        // Nothing is shared when the plan has no metadata URL. The text is the title, a blank
        // line, then the URL.
        mpDTO.metadata?.url?.let {
            val metaData = mpDTO.metaSection
            val content = String.format(Locale.ENGLISH, "%s\n\n%s", metaData.title, it)
            openShareDelegate(content)
        }
    }

    /**
     * Return to the share delegate a Intent sending text
     *
     * @param content The raw text to share
     */
    fun openShareDelegate(content: String?) {
        // Wraps the text in a plain-text ACTION_SEND intent; null content shares nothing.
        content?.let {
            var intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, it)
            openShareDelegate(intent)
        }
    }

    /**
     * Executa o "Chooser Intent" para conceder ao usuário
     * diferentes idéias de como ele pode compartilhar um conteúdo específico.
     *
     * @param intent
     */
    fun openShareDelegate(intent: Intent?) {
        // The chooser lets the user pick the target app; an ActivityNotFoundException is logged
        // and nothing is shown.
        intent?.run {
            try {
                requireActivity().startActivity(Intent.createChooser(this, "Share"))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Changes the meal plan status
     */
    private fun changeMealPlanSavedStatus() {
        val progressDialog: MaterialDialog = Dialogs.getProgressDialog(requireContext())
        progressDialog.show()

        val userDataConsumer = GraphQlRepository.create(requireContext(), UserRepository::class.java, true)
        // The flag is captured before the request so the same value picks the API call and is
        // inverted afterwards.
        val savedByUser = parameter?.isSavedByUser
        // Runs on the main thread. The progress dialog is dismissed on completion or error through
        // doOnTerminate.
        Observable.just(savedByUser).observeOn(AndroidSchedulers.mainThread())
            .flatMap { alreadySaved ->
                val id = parameter?.id ?: ""
                // A missing id falls back to an empty string; both calls use the "MealPlan"
                // content type.
                if (alreadySaved == true) userDataConsumer.unSaveContent(id, "MealPlan")
                else userDataConsumer.saveContent(id, "MealPlan")
            }
            .flatMap { success ->
                if (success) {
                    // Track recipe in Analytics
                    val id = parameter?.id ?: ""
                    val title = parameter?.metaSection?.title ?: ""
                    // Tracking runs after both a successful save and a successful unsave.
                    RecipeAnalytics.trackRecipeSave(id, title)
                    if (parameter != null) {
                        // The new flag inverts the captured value: true becomes false and false
                        // becomes true.
                        parameter!!.isSavedByUser = savedByUser == false
                    }
                    // The stream's final Boolean comes from this synchronization, so onNext
                    // reports its result after the flag has already been flipped.
                    Store.getInstance(requireContext(), UserStore::class.java).synchronize(requireContext()).subscribeOn( Schedulers.io()
                    )
                } else {
                    // A failed save or unsave emits false, which produces the failure toast and
                    // leaves the flag and icon as they were.
                    Observable.just(false)
                }
            }
            .doOnTerminate { progressDialog.dismiss() }
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    // Nothing to do here...
                }

                override fun onNext(success: Boolean) {
                    var feedbackMsg = ""
                    if (!success) {
                        feedbackMsg = getString(R.string.failed_to_execute_action)
                    } else {
                        // The message is chosen from the flag as flipped above, and the icon is
                        // refreshed only on success.
                        feedbackMsg = if (parameter?.isSavedByUser == true) {
                            getString(R.string.successful_saved_meal_plan)
                        } else {
                            getString(R.string.this_meal_plan_is_not_saved_anymore)
                        }

                        notifyRecipeSavedStatusChanged()
                    }
                    Toast.makeText(requireContext(), feedbackMsg, Toast.LENGTH_SHORT).show()
                }

                // Any error in the API call or the synchronization shows the generic failure
                // toast; the flag keeps whatever value it had reached.
                override fun onError(e: Throwable) {
                    Toast.makeText(requireContext(), getString(R.string.failed_to_execute_action), Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() {
                    // Nothing to do here
                }
            })
    }

    companion object {
        /**
         * JvmField exposes TAG to Java as a plain static field holding the class's full name.
         */
        @JvmField
        val TAG: String = MealPlanDetailsFragment::class.java.name
    }
}
