/*
 * Shows one recipe step as a page: its counter, instruction text, an image or video preview, grill
 * temperature, timer and probe values, the ingredients for the selected serving size, and the
 * user's private note. newInstance packs the step, position, step count, recipe id and serving
 * sizes into the arguments Bundle, and onViewCreated reads them back and fills every view in one
 * pass. The note area stays in sync afterwards through the EventBus: the fragment registers in
 * onViewCreated, reacts to RecipeStepNoteEvent in onStepNoteReceived, and unregisters in
 * onDestroyView. mStepPosition and mNote are the state shared by the setup code, the click
 * listeners and the event handler.
 */
package com.landevo.app.burger.recipe

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.burger.mediaplay.FullScreenVideoActivity
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.model.dto.enumeration.PrivacyDTO
import com.landevo.app.model.dto.recipe.NoteDTO
import com.landevo.app.model.dto.recipe.RecipeIngredientsDTO
import com.landevo.app.model.dto.recipe.ServingSizesDTO
import com.landevo.app.model.dto.recipe.StepDTO
import com.landevo.app.model.event.IngredientSliderEvent
import com.landevo.app.model.event.RecipeStepNoteEvent
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * The layout id is passed to the BaseFragment constructor; all view fields below stay null until
 * onViewCreated looks them up.
 */
class RecipeStepFragment : BaseFragment(R.layout.fragment_recipe_step) {

    /**
     * The note attached to this step. It is set from the step argument, replaced by each matching
     * RecipeStepNoteEvent, and handed to the note editor when editing.
     */
    private var mNote: NoteDTO? = null

    var mStepCounter: TextView? = null
    var mStepContent: TextView? = null
    var mStepMultimediaContainer: ViewGroup? = null
    var mStepIngredientsContainer: ViewGroup? = null
    var mStepIngredientsList: RecyclerView? = null
    private var mStepMultimediaPreview: ImageView? = null
    var mStepThumbnailVideo: ImageView? = null
    var mNoteAddText: TextView? = null
    var mNoteHolder: TextView? = null
    var mNoteAdd: ImageView? = null
    var mNoteEdit: ImageView? = null

    /**
     * Zero-based index of this step in the recipe. It drives the counter, the serving-size step
     * match and the note event filter, and is sent to the note editor.
     */
    private var mStepPosition: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mStepCounter = view.findViewById(R.id.step_counter)
        mStepContent = view.findViewById(R.id.step_content)
        mStepMultimediaContainer = view.findViewById(R.id.step_multimedia_container)
        mStepIngredientsContainer = view.findViewById(R.id.step_ingredients_container)
        mStepIngredientsList = view.findViewById(R.id.step_ingredients_list)
        mStepMultimediaPreview = view.findViewById(R.id.step_multimedia_preview)
        mStepThumbnailVideo = view.findViewById(R.id.step_thumbnail_video)
        mNoteAddText = view.findViewById(R.id.recipe_step_note_add_text)
        mNoteHolder = view.findViewById(R.id.recipe_step_note_holder)
        mNoteAdd = view.findViewById(R.id.recipe_step_note_add)
        mNoteEdit = view.findViewById(R.id.recipe_step_note_edit)

        // Arguments without the step key give null, which skips every step-dependent block below;
        // with no arguments at all an empty StepDTO is used instead.
        val step: StepDTO? = if (arguments != null) {
            requireArguments().get(EXTRA_STEP) as StepDTO?
        } else {
            StepDTO()
        }

        // Missing values fall back to 0 and, for the recipe id, an empty string rather than
        // failing.
        val stepsSize = arguments?.getInt(EXTRA_STEPS_SIZE, 0) ?: 0
        mStepPosition = arguments?.getInt(EXTRA_STEP_POSITION, 0) ?: 0

        var recipeID = ""
        arguments?.getString(EXTRA_RECIPE, "")?.let { recipeID = it }

        var servingSizes: ArrayList<ServingSizesDTO>? = null

        if (arguments != null) {
            servingSizes = arguments?.getParcelableArrayList(EXTRA_SERVING_SIZES)
        }

        // The position is zero-based, so the counter adds one: position 0 of 5 steps passes 1 and
        // 5 to the format string.
        mStepCounter?.text = getString(R.string.recipe_step_counter, mStepPosition + 1, stepsSize)
        step?.let { mStepContent?.text = it.instruction }

        // The container is shown by default and hidden further down only when the step has neither
        // a video nor an asset URI.
        mStepMultimediaContainer?.visibility = View.VISIBLE

        // Registered here so note events can reach this page; paired with unregister in
        // onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this)

        // The note area has two states: add button with hint text when there is no note, or edit
        // button with the note comment when there is one. onStepNoteReceived switches between the
        // same two states.
        if (step != null) {
            if (step.note != null) {
                mNote = step.note

                mNoteAdd?.visibility = View.GONE
                mNoteEdit?.visibility = View.VISIBLE

                mNoteAddText?.visibility = View.GONE
                mNoteHolder?.visibility = View.VISIBLE
                mNoteHolder?.text = step.note.comment
            } else {
                mNoteAdd?.visibility = View.VISIBLE
                mNoteEdit?.visibility = View.GONE

                mNoteAddText?.visibility = View.VISIBLE
                mNoteHolder?.visibility = View.GONE
            }
        }

        val mStepCookInfoContainer = view.findViewById<ViewGroup>(R.id.recipe_step_cook_info_container)
        val mCookTemperatureView = view.findViewById<ViewGroup>(R.id.cook_temperature)
        val mCookTimerView = view.findViewById<ViewGroup>(R.id.cook_timer)
        val mCookProbeView = view.findViewById<ViewGroup>(R.id.cook_probe)

        // Set default visibilities
        mStepCookInfoContainer.visibility = View.GONE
        mCookTemperatureView.visibility = View.GONE
        mCookTimerView.visibility = View.GONE
        mCookProbeView.visibility = View.GONE

        if (step != null && step.cookCycleInfo != null) {
            val cookCycleInfo = step.cookCycleInfo
            // Process cook values info only if at least one value is set, otherwise ignore the container
            if (cookCycleInfo.cookingLength > 0 || cookCycleInfo.grillTemp > 0 || cookCycleInfo.probeTarget > 0) {
                mStepCookInfoContainer.visibility = View.VISIBLE
            }

            if (cookCycleInfo.grillTemp > 0) {
                val mCookTemperature = view.findViewById<TextView>(R.id.recipe_step_grill_temperature)
                val grillTempF = getString(R.string.temp_preview, cookCycleInfo.grillTemp.toString(), "F")
                // Fahrenheit becomes Celsius as 5*(F-32)/9, truncated toward zero and then rounded
                // to a multiple of five: 350 F gives 176.67, truncated to 176, shown as 175 C.
                val grillTempC = getString(R.string.temp_preview, convertToNearestFive(((5 * (cookCycleInfo.grillTemp - 32).toDouble()) / 9.0).toInt()), "C")
                mCookTemperature.text = getString(R.string.recipe_step_grill, grillTempF, grillTempC)
                mCookTemperatureView.visibility = View.VISIBLE
            }

            if (cookCycleInfo.cookingLength > 0) {
                val mCookTimer = view.findViewById<TextView>(R.id.recipe_step_grill_timer)
                // The cooking length is shown as stored, with no unit conversion.
                mCookTimer.text = getString(R.string.recipe_step_timer, cookCycleInfo.cookingLength.toString())
                mCookTimerView.visibility = View.VISIBLE
            }

            if (cookCycleInfo.probeTarget > 0) {
                val mCookProbe = view.findViewById<TextView>(R.id.recipe_step_grill_probe)
                val probeTempF = getString(R.string.temp_preview, cookCycleInfo.probeTarget.toString(), "F")
                // Same conversion as the grill temperature: a 165 F probe target gives 73.9,
                // truncated to 73, rounded up to 75 C.
                val probeTempC = getString(R.string.temp_preview, convertToNearestFive(((5 * (cookCycleInfo.probeTarget - 32).toDouble()) / 9.0).toInt()), "C")
                mCookProbe.text = getString(R.string.recipe_step_probe, probeTempF, probeTempC)
                mCookProbeView.visibility = View.VISIBLE
            }
        }

        // Captured by both note click listeners below.
        val recipeIDFinal: String = recipeID

        // The sign-in check runs on each click, and the subscription joins compositeDisposable so
        // it is disposed with the fragment. Signed-in users open the editor with no existing note
        // and private privacy; others get the unsigned-user dialog.
        mNoteAdd?.setOnClickListener {
            val disposable = Store.getInstance(requireContext(), UserStore::class.java).isSignedIn().subscribe { signedIn ->
                if (signedIn) {
                    val intent = RecipeStepNoteBuilderActivity.createIntent(requireContext(), recipeIDFinal, null, PrivacyDTO.PRIVATE_, mStepPosition)
                    // The add and edit listeners both use the request code 9842.
                    startActivityForResult(intent, 9842)
                }else{
                    Dialogs.getModalForUnsignedUser(requireContext()).show()
                }
            }
            compositeDisposable.add(disposable)
        }

        // Same flow as adding, but passes mNote, which holds the latest note event, so the editor
        // opens with the current note.
        mNoteEdit?.setOnClickListener {
            val disposable = Store.getInstance(requireContext(), UserStore::class.java).isSignedIn().subscribe { signedIn ->
                if (signedIn) {
                    val intent = RecipeStepNoteBuilderActivity.createIntent(requireContext(), recipeIDFinal, mNote, PrivacyDTO.PRIVATE_, mStepPosition)
                    startActivityForResult(intent, 9842)
                }else{
                    Dialogs.getModalForUnsignedUser(requireContext()).show()
                }
            }
            compositeDisposable.add(disposable)
        }

        if (step != null) {
            val finalStep = step
            val assetUri = step.assetUri
            // A video step gets a still frame from the asset URI plus a play overlay; tapping the
            // preview opens the full-screen player with the step's video field, not the asset URI.
            if (step.hasVideo()) {
                if (assetUri != null) {
                    mStepMultimediaPreview?.let {
                        Glide.with( requireContext())
                            .asBitmap()
                            .load(assetUri)
                            .placeholder(R.drawable.placeholder_learn)
                            .apply(RequestOptions().frame(3000000))
                            .into(it)
                    }
                }
                mStepThumbnailVideo?.visibility = View.VISIBLE
                mStepMultimediaPreview?.setOnClickListener {
                    startActivity(FullScreenVideoActivity.createIntent(requireContext(), finalStep.video, false))
                }
            } else {
                // Images go through loadImage with both caches skipped, so a changed image at the
                // same URI is fetched again.
                if (assetUri != null) {
                    mStepMultimediaPreview?.let {
                        loadImageAsync(assetUri, it, false)
                    }
                } else {
                    // Without any asset URI the whole multimedia area is hidden.
                    mStepMultimediaContainer?.visibility = View.GONE
                }
            }
        }

        var recipeIngredients: List<RecipeIngredientsDTO>? = null

        // This is a sticky event, so we can immediately acquire it from the EventBus.
        val stickyEvent = EventBus.getDefault().getStickyEvent(IngredientSliderEvent::class.java)
        // Serving-size ingredients are used only when an IngredientSliderEvent has been posted and
        // serving sizes were passed; otherwise the step's own ingredients are shown.
        if (stickyEvent != null && servingSizes != null) {
            val quantity = stickyEvent.get()
            // A serving size has a specific quantity (people number) and a list of step (more than one ingredient could be used during the recipe step process).
            // The condition below checks the quantity of people, but also if there is a proper match between the step in the serving size and the one displayed to user.
            if (step != null) {
                // Takes the first serving-size step whose people count equals the slider value and
                // whose stepIndex equals this page. With slider 4 and position 2, that is the
                // ingredients of stepIndex 2 inside the serving size for 4 people. If no pair
                // matches, step.ingredients is used.
                recipeIngredients = servingSizes.stream().filter { it.people == quantity }
                    .flatMap { it.steps.stream() }
                    .filter { s -> s.stepIndex == mStepPosition }
                    .findFirst().map { it.ingredients }
                    .orElse(step.ingredients)
            }
        } else if (step != null) {
            recipeIngredients = step.ingredients
        }

        // Null and empty lists both count as no ingredients, which hides the container.
        val hasIngredients = recipeIngredients != null && recipeIngredients.isNotEmpty()

        if (step != null) {
            val recipeIngredientsFinal = recipeIngredients
            val bottomPadding = dpToPx(BOTTOM_PADDING_IN_DP.toDouble())

            mStepIngredientsContainer?.visibility = if (hasIngredients) View.VISIBLE else View.GONE

            mStepIngredientsList?.setHasFixedSize(true)
            mStepIngredientsList?.layoutManager = LinearLayoutManager(requireContext())
            mStepIngredientsList?.itemAnimator = null
            // The list setup runs whenever a step exists, even when the container is hidden; the
            // decoration receives 8 dp converted to pixels.
            mStepIngredientsList?.addItemDecoration(SpacesItemDecoration(0, bottomPadding, 0, 0))

            if (hasIngredients) {
                // The adapter inflates one row per ingredient and binds only its title, which the
                // DTO builds using the context.
                val mStepIngredientsAdapter: BaseRecyclerViewAdapter<RecipeIngredientsDTO> = BaseRecyclerViewAdapter<RecipeIngredientsDTO>(requireContext())
                mStepIngredientsAdapter.setOnCreateViewHolderListener(object : BaseRecyclerViewAdapter.OnCreateItemViewListener {
                    override fun onCreateItemView(inflater: LayoutInflater, viewGroup: ViewGroup?, i: Int): View {
                        return inflater.inflate(R.layout.layout_item_recipe_ingredients, viewGroup, false)
                    }
                })

                mStepIngredientsAdapter
                    .addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<RecipeIngredientsDTO> {
                        override fun onBindViewHolder(baseItemViewHolder: BaseItemViewHolder<RecipeIngredientsDTO>, recipeIngredient: RecipeIngredientsDTO, _i: Int, _i2: Int) {
                            val ingredientTv = baseItemViewHolder.findViewById(R.id.item_title) as TextView
                            ingredientTv.text = recipeIngredient.getTitle(requireContext())
                        }
                    })
                // hasIngredients guarantees the list is non-null here, so the assertion cannot
                // fail.
                mStepIngredientsAdapter.addAll(recipeIngredientsFinal!!)
                mStepIngredientsList?.adapter = mStepIngredientsAdapter
            }
        }
    }

    /**
     * Scales by screen density and rounds to nearest by adding 0.5 before truncating: 8 dp at
     * density 2.75 is 22.0, plus 0.5 is 22.5, giving 22 px.
     */
    fun dpToPx(dp: Double): Int {
        val resources = requireContext().resources
        val metrics = resources.displayMetrics
        return (dp * metrics.density + 0.5f).toInt()
    }

    @Subscribe
    fun onStepNoteReceived(stepNoteEvent: RecipeStepNoteEvent) {
        // Every registered step fragment receives each note event, so only the page whose position
        // equals the event's stepIndex changes.
        if (mStepPosition == stepNoteEvent.stepIndex) {
            // Stored for every action, including REMOVED, so a later edit click passes whatever
            // note the event carried.
            mNote = stepNoteEvent.get()
            when (stepNoteEvent.action) {
                RecipeStepNoteEvent.Action.ADDED -> {
                    mNoteAddText?.visibility = View.GONE
                    mNoteHolder?.text = stepNoteEvent.get().comment
                    mNoteHolder?.visibility = View.VISIBLE
                    mNoteAdd?.visibility = View.GONE
                    mNoteEdit?.visibility = View.VISIBLE
                }
                RecipeStepNoteEvent.Action.UPDATED -> {
                    // An update changes only the text and the buttons.
                    mNoteHolder?.text = stepNoteEvent.get().comment
                    mNoteAdd?.visibility = View.GONE
                    mNoteEdit?.visibility = View.VISIBLE
                }
                RecipeStepNoteEvent.Action.REMOVED -> {
                    mNoteHolder?.visibility = View.GONE
                    mNoteAddText?.visibility = View.VISIBLE
                    mNoteAdd?.visibility = View.VISIBLE
                    mNoteEdit?.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated; after this, note events stop reaching the
        // views of the destroyed layout.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val EXTRA_STEP = "EXTRA_STEP"
        const val EXTRA_STEPS_SIZE = "EXTRA_STEPS_SIZE"
        const val EXTRA_STEP_POSITION = "EXTRA_STEP_POSITION"
        const val EXTRA_RECIPE = "EXTRA_RECIPE"
        const val EXTRA_SERVING_SIZES = "EXTRA_SERVING_SIZES"

        private const val BOTTOM_PADDING_IN_DP = 8

        @JvmStatic
        fun newInstance(recipeStep: StepDTO, position: Int, stepsSize: Int, recipeID: String?, servingSizes: List<ServingSizesDTO>): RecipeStepFragment {
            val parameters = Bundle()
            parameters.putParcelable(EXTRA_STEP, recipeStep)
            parameters.putInt(EXTRA_STEPS_SIZE, stepsSize)
            parameters.putInt(EXTRA_STEP_POSITION, position)
            parameters.putString(EXTRA_RECIPE, recipeID)
            parameters.putParcelableArrayList(EXTRA_SERVING_SIZES, ArrayList(servingSizes))

            val fragment = RecipeStepFragment()
            fragment.arguments = parameters

            return fragment
        }
    }

    /**
     * Rounds to the nearest multiple of five. Remainders 3 and 4 go up and 1 and 2 go down: 204
     * becomes 205, and 107 becomes 105.
     */
    private fun convertToNearestFive(value: Int): String {
        var result = value
        val remainder = value % 5
        if (remainder != 0) {
            result = if (remainder > 2) {
                // Round up to the next multiple of 5
                (value / 5 + 1) * 5
            } else {
                // Round down to the previous multiple of 5
                value - remainder
            }
        }
        return result.toString()
    }

    /**
     * Loads an image asynchronously.
     *
     * @param uri               The URI of the image to load.
     * @param imageView         The ImageView widget where the image will be displayed.
     * @param waitForGlobalLayout Indicates whether to wait for the global layout event before execution.
     * If true, the execution of the code block will only occur after the global layout event
     * has been triggered. Otherwise, the code block will be executed immediately.
     */
    fun loadImageAsync(uri: Uri?, imageView: ImageView, waitForGlobalLayout: Boolean) {
        // When waiting, the load runs inside the global layout callback. This fragment only passes
        // false, so its loads start at once.
        if (waitForGlobalLayout) {
            imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    loadImage(uri, R.drawable.placeholder_learn, imageView, true)
                }
            })
        } else {
            loadImage(uri, R.drawable.placeholder_learn, imageView, true)
        }
    }

    /**
     * Loads an image from the given URI onto the specified ImageView widget.
     *
     * @param uri                      The URI of the image to load.
     * @param placeholderResId         The ID of the placeholder resource to use while
     * the image is being loaded, or to show when the URI is null.
     * @param imageView                The ImageView widget where the image will be displayed.
     * @param skipCache                Whether to bypass the disk and memory caches.
     */
    fun loadImage(uri: Uri?, placeholderResId: Int, imageView: ImageView, skipCache: Boolean) {
        // A null URI shows the placeholder directly and starts no request.
        if (uri == null) {
            imageView.setImageResource(placeholderResId)
            return
        }

        try {
            // Create the request builder for loading the image.
            var drawableRequestBuilder = Glide.with(imageView.context)
                .load(uri).placeholder(placeholderResId).thumbnail(0.1f).dontAnimate().dontTransform().priority(Priority.IMMEDIATE)
            if (skipCache) {
                drawableRequestBuilder = drawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            }
            // Build the request into the ImageView.
            drawableRequestBuilder.into(imageView)
        } catch (e: Exception) {
            // Any exception while building the request is only logged at debug level.
            Timber.d(e)
        }
    }

}
