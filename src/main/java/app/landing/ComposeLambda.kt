/*
 * Packs many small UI callbacks into one class that behaves as a two-argument function. Each
 * instance holds up to three captured values and an int mode, and invoke switches on that mode to
 * cast the values back to their types and run one body. Most modes take a composer and an int,
 * then forward to one composable. Some of these also cache callback objects through P and m0, or
 * emit a layout node directly. Modes 9, 18 and 21 are plain callbacks: they launch an offset
 * animation, delete or save a recipe note through scheduled tasks, and start a cooking timer.
 */
package app.landing

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.P0_2
import androidx.compose.runtime.Z
import androidx.fragment.app.FragmentManager
import animation.Animator
import bindings.StatePairSetter
import card.CardController
import card.CardUiState
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.R
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import com.landevo.app.recipe.model.RecipeNotesUiState
import com.landevo.app.recipe.model.RecipeStepsUiState
import com.landevo.app.view.carousel.ContentCarouselItem
import com.landevo.app.view.vertical_list.VerticalListItem
import composition.ContentLambda
import content.ContentComposables
import app.ui.content.ContentRequestHandler
import cook.CookController
import dialog.MessageDialog
import com.landevo.app.recipe.model.NoteState as NoteEditState
import errors.ErrorConsumer
import graphics.DrawStyle
import handlers.IndexedAction
import app.ui.StateSetter
import interop.ViewInterop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.PositionModifiers
import lazylist.LazyState
import app.learn.LearnViewModel as LearnLandingViewModel
import learn.LearnNavCallback
import lists.ListComposables
import material.MaterialComposables
import material.SurfaceState
import motion.AnimateOffsetTask
import motion.PairCallback
import navhost.NavHostComposables
import navigation.AppNavController
import navigation.NavigationEntry
import node.UiNodeSetters
import notes.AddNoteTask
import notes.NoteCallbackConsumer
import notes.UpdateNoteTask
import options.OptionComposables
import pickers.PickerComposables
import platform.DelegatingKeyboardController
import platform.KeyboardController
import prompts.PromptComposables
import app.recipe.viewmodel.RecipeNotesViewModel
import app.recipe.viewmodel.RecipeStepsViewModel
import app.recipe.ui.RecipeComposables
import recipeui.StepsCallback
import recipeui.TimerStartCallback
import recipeui.ViewModelErrorHandler
import rxandroid.MainThread
import rxcore.Task
import rxoperators.CallbackTask
import rxoperators.ScheduledTask
import rxschedulers.BackgroundSchedulers
import sectiondata.SectionItem
import sectionmodel.DetailModel
import sectionmodel.FooterModel
import sections.SectionComposables
import shared.CallbackAdapter
import shared.PromptState
import sheet.SheetComposables
import sheet.SheetProperties
import sheet.SheetState
import timber.log.Timber
import timer.TimerUiState
import ui.DefaultModifier
import ui.HorizontalAlignment
import ui.ModifierMaterializer
import ui.UiAlignment
import ui.UiModifier
import widgets.CarouselComposables
import widgets.SelectorState
import widgets.TextSetter
import widgets.WidgetComposables

/**
 * Implements (Any?, Any?) -> Any? directly, so an instance can be passed wherever a two-argument
 * lambda is expected. Which argument shapes invoke accepts depends entirely on insideListener, and
 * the three captured values must have the types that mode casts them to, or invoke throws
 * ClassCastException.
 */
class ComposeLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val insideListener: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Stores context as primary, viewModel as secondary and state as tertiary with mode 20, the
     * order in which the steps body reads them.
     */
    constructor(viewModel: RecipeStepsViewModel, context: Context, state: Z<*>) :
        this(context, viewModel, state, 20)

    /**
     * Builds the instance for mode 29, which no numbered case matches, so it runs the else branch.
     * state, onDismiss and content become primary, secondary and tertiary.
     */
    constructor(
        state: SheetState,
        properties: SheetProperties,
        onDismiss: () -> Unit,
        content: ContentLambda,
        flags: Int,
    ) : this(state, onDismiss, content, 29)

    /**
     * Reorders its arguments so that state lands in tertiary, the slot from which modes such as 4
     * read a Z state.
     */
    constructor(primary: Any?, state: Z<*>, secondary: Any?, mode: Int) :
        this(primary, secondary, state, mode)

    /**
     * Passes the three values through unchanged and takes the mode from the final argument.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, flags: Int, mode: Int) :
        this(primary, secondary, tertiary, mode)

    // insideListener selects which composable body or callback this instance runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any mode outside 0 to 28, including negative values, falls through to the else branch
        // and runs the sheet body.
        return when (insideListener) {
            // Passes the card state and three cached handlers to x1_2.i. Each handler is rebuilt
            // or reused depending on the object it captures.
            0 -> {
                val composer = first as androidx.compose.runtime.m_2
                val changed = second as Int
                // Only the low two bits decide shouldRun: changed = 2 gives false, while 0, 1 or 3
                // give true. forceFlag is just the lowest bit, so changed = 3 passes 1 and changed
                // = 0 passes 0.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                // When S returns false, the else branch calls V, and no handler or card call is
                // made.
                if (composerImpl.S(forceFlag, shouldRun)) {
                    val value = (tertiary as Z<*>).value as CardUiState
                    val context = primary as Context
                    val contextChanged = composerImpl.h(context)
                    var onClick = composerImpl.P()
                    val empty = androidx.compose.runtime.l.a
                    // A new ContextClickHandler is built and handed to m0 only when h(context)
                    // returns true or P returns the sentinel l.a. Otherwise the object P returned
                    // is reused, so the same context keeps the same handler instance.
                    if (contextChanged || onClick === empty) {
                        onClick = ContextClickHandler(context, 0)
                        composerImpl.m0(onClick)
                    }
                    val clickHandler = onClick as (Any?) -> Unit
                    // Repeats the context check for the second handler, which follows the same
                    // rebuild-or-reuse rule, this time with ContextAction.
                    val contextChangedAgain = composerImpl.h(context)
                    var onAction = composerImpl.P()
                    if (contextChangedAgain || onAction === empty) {
                        onAction = ContextAction(context, 0)
                        composerImpl.m0(onAction)
                    }
                    val action = onAction as () -> Unit
                    val controller = secondary as CardController
                    // The third handler depends on the controller instead of the context, so a
                    // different CardController rebuilds only this one.
                    val controllerChanged = composerImpl.h(controller)
                    var onControl = composerImpl.P()
                    if (controllerChanged || onControl === empty) {
                        onControl = ControllerAction(0, controller)
                        composerImpl.m0(onControl)
                    }
                    x1_2.i(value, clickHandler, action, onControl as () -> Unit, null, composerImpl, 8)
                } else {
                    composerImpl.V()
                }
                Unit
            }
            1 -> {
                val composer = first as androidx.compose.runtime.m_2
                // The incoming int is only cast and never read; a non-Int second still throws. The
                // flags passed on come from L(1) instead.
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val subtitle = secondary as String
                val modifier = tertiary as DefaultModifier
                ContentComposables.titledText(primary as String, subtitle, modifier, composer, flags)
                Unit
            }
            2 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val onClick = secondary as () -> Unit
                val modifier = tertiary as UiModifier
                // The Uri cast is nullable, so this mode accepts a null primary, while mode 1
                // needs a non-null String there.
                ContentComposables.videoPreview(primary as Uri?, onClick, modifier, composer, flags)
                Unit
            }
            3 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(9)
                val onClick = secondary as () -> Unit
                val modifier = tertiary as DefaultModifier
                ContentComposables.verticalListRow(primary as VerticalListItem, onClick, modifier, composer, flags)
                Unit
            }
            4 -> {
                val composer = first as androidx.compose.runtime.m_2
                val changed = second as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.S(forceFlag, shouldRun)) {
                    val fill: FillElement = B0_2.c
                    val state = tertiary as Z<*>
                    // f checks the state and h checks the two objects. Because the Boolean or does
                    // not short-circuit, all three checks run on every pass, and any one returning
                    // true rebuilds the LearnNavCallback.
                    val stateChanged = composerImpl.f(state)
                    val navController = primary as AppNavController
                    val navChanged = stateChanged or composerImpl.h(navController)
                    val viewModel = secondary as LearnLandingViewModel
                    val anyChanged = navChanged or composerImpl.h(viewModel)
                    var builder = composerImpl.P()
                    if (anyChanged || builder === androidx.compose.runtime.l.a) {
                        builder = LearnNavCallback(navController, viewModel, state, 0)
                        composerImpl.m0(builder)
                    }
                    // Uses "learn_landing" as the start route string, B0_2.c as the modifier, and
                    // the cached LearnNavCallback as the builder function.
                    NavHostComposables.navHost(
                        navController,
                        "learn_landing",
                        fill,
                        null,
                        null,
                        null,
                        null,
                        null,
                        builder as (Any?) -> Unit,
                        composerImpl,
                        384,
                        1016,
                    )
                } else {
                    composerImpl.V()
                }
                Unit
            }
            5 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(9)
                val navController = secondary as AppNavController
                val onNavigate = tertiary as (Any?) -> Unit
                // Forwards the learn view model, nav controller and navigation callback to z1_2.b,
                // with flags from L(9).
                z1_2.b(primary as LearnLandingViewModel, navController, onNavigate, composer, flags)
                Unit
            }
            6 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val uri = secondary as Uri
                val text = tertiary as String
                ScreenComposables.mediaScreen(primary as String, uri, text, composer, flags)
                Unit
            }
            7 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(385)
                val listState = secondary as LazyState
                val content = tertiary as ContentLambda
                ListComposables.lazyContainer(primary as UiModifier, listState, content, composer, flags)
                Unit
            }
            8 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(385)
                val entry = primary as NavigationEntry
                val content = tertiary as ContentLambda
                ScreenComposables.entryScreen(entry, secondary as DrawStyle, content, composer, flags)
                Unit
            }
            9 -> {
                // This mode is an animation callback, not a composable: first is the target offset
                // as a Float, and second is cast but not used.
                val target = first as Float
                second as Float
                val entry = tertiary as NavigationEntry
                val animator = secondary as Animator
                // The offset animation runs as a coroutine in the captured scope, so invoke
                // returns Unit at once, and the work's lifetime follows that scope.
                val task = AnimateOffsetTask(target, animator, entry, null)
                (primary as CoroutineScope).launch(block = task)
                Unit
            }
            10 -> {
                val composer = first as androidx.compose.runtime.m_2
                val changed = second as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.S(forceFlag, shouldRun)) {
                    var onPositioned = composerImpl.P()
                    // Unlike the handlers in mode 0, this StateSetter has no change check: it is
                    // built only when P returns l.a, and the first one built is reused on later
                    // passes.
                    if (onPositioned === androidx.compose.runtime.l.a) {
                        val state = tertiary as androidx.compose.runtime.MutableState<Any?>
                        onPositioned = StateSetter(state, 4)
                        composerImpl.m0(onPositioned)
                    }
                    val positionCallback = onPositioned as (Any?) -> Unit
                    // The positioning callback is attached to the modifier from primary before
                    // that modifier is materialized below.
                    val modifier = PositionModifiers.onPositioned(primary as UiModifier, positionCallback)
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(UiAlignment.topStart, true)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = UiNodeSetters.nodeFactory
                    // Emits a single layout node and fills it with the content lambda.
                    composerImpl.f0()
                    // Here S is read as a property, not called with two arguments as above. When
                    // it is true, k receives the node factory; otherwise p0 is called.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    // The setters run in a fixed order: measure policy, local map, key hash,
                    // initializer, then the materialized modifier. Only after that does the
                    // content lambda run, with 0 as its changed value.
                    androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(composerImpl, localMap, UiNodeSetters.setLocalMap)
                    androidx.compose.runtime.t_2.w(composerImpl, keyHash, UiNodeSetters.setKeyHash)
                    androidx.compose.runtime.t_2.E(composerImpl, UiNodeSetters.initializer)
                    androidx.compose.runtime.t_2.I(composerImpl, materialized, UiNodeSetters.setModifier)
                    (secondary as ContentLambda).invoke(composerImpl, 0)
                    // Comes after the content call, so every call the lambda makes falls between
                    // f0 and p(true).
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                Unit
            }
            11 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(9)
                val onClick = secondary as () -> Unit
                val modifier = tertiary as UiModifier
                // Same forwarding shape as the other list modes, but primary must be a
                // ContentCarouselItem and the flags come from L(9).
                CarouselComposables.carouselCard(primary as ContentCarouselItem, onClick, modifier, composer, flags)
                Unit
            }
            12 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(49)
                WidgetComposables.selectorRow(
                    primary as SelectorState,
                    secondary as (Any?) -> Unit,
                    tertiary as () -> Unit,
                    composer,
                    flags,
                )
                Unit
            }
            13 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                WidgetComposables.chipList(
                    primary as List<*>,
                    secondary as (Any?) -> Unit,
                    tertiary as DefaultModifier,
                    composer,
                    flags,
                )
                Unit
            }
            14 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val items = secondary as List<*>
                val modifier = tertiary as UiModifier
                // primary is the heading text and secondary the list; both casts are non-null, so
                // null values throw.
                WidgetComposables.textList(primary as String, items, modifier, composer, flags)
                Unit
            }
            15 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val alignment = secondary as HorizontalAlignment
                val onClick = tertiary as () -> Unit
                WidgetComposables.alignedButton(primary as String, alignment, onClick, composer, flags)
                Unit
            }
            16 -> {
                val composer = first as androidx.compose.runtime.m_2
                val changed = second as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.S(forceFlag, shouldRun)) {
                    // Combines B0_2.c with a value that y_2.p derives from the composer.
                    val modifier = androidx.compose.foundation.y_2.s(
                        B0_2.c,
                        androidx.compose.foundation.y_2.p(composerImpl),
                    )
                    var factory = composerImpl.P()
                    val empty = androidx.compose.runtime.l.a
                    // StatePairSetter is built from the two states only on the first pass, when P
                    // returns l.a, and it has no change check.
                    if (factory === empty) {
                        val firstState = tertiary as Z<*>
                        val secondState = secondary as Z<*>
                        factory = StatePairSetter(firstState, secondState, 2)
                        composerImpl.m0(factory)
                    }
                    val viewFactory = factory as (Any?) -> Any?
                    val text = primary as String
                    val textChanged = composerImpl.f(text)
                    var update = composerImpl.P()
                    // Only the updater depends on the text. When f(text) returns true, a new
                    // TextSetter replaces the cached one, so new text goes through the update
                    // callback while the view factory stays the same.
                    if (textChanged || update === empty) {
                        update = TextSetter(text, 2)
                        composerImpl.m0(update)
                    }
                    ViewInterop.androidView(viewFactory, modifier, update as (Any?) -> Unit, composerImpl, 6, 0)
                } else {
                    composerImpl.V()
                }
                Unit
            }
            17 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val onSecondary = secondary as () -> Unit
                val state = tertiary as PromptState
                // The two callbacks and the prompt state are passed in captured order: primary
                // first, secondary second.
                PromptComposables.prompt(primary as () -> Unit, onSecondary, state, composer, flags)
                Unit
            }
            18 -> {
                // A note-editing callback rather than a composable: first is the note's position
                // in the current list, and second is the edited text.
                val index = first as Int
                val comment = second as String
                val viewModel = primary as RecipeNotesViewModel
                val recipeId = secondary as String
                val notesState = viewModel._state
                val value = notesState.value as RecipeNotesUiState
                // getOrNull turns a negative or too-large index into a null note. Nothing is then
                // deleted or saved, but the keyboard below is still hidden.
                val note: RecipeNote? = value.notes.getOrNull(index)
                if (note != null) {
                    // A blank comment, for example only spaces, deletes the note at that index
                    // instead of saving empty text.
                    if (comment.isBlank()) {
                        viewModel.deleteNote(index)
                    } else {
                        // The list is copied and the state is given a new list rather than changed
                        // in place. Only the note at index gets the new comment and the VIEWING
                        // state.
                        val list = value.notes.toMutableList()
                        list[index] = note.copy(comment = comment, noteState = NoteEditState.VIEWING)
                        // Local state is updated before the repository call finishes, so the
                        // edited text and viewing mode show at once.
                        notesState.value = value.copy(notes = list)
                        // isBrandNew picks the request: a new note goes through AddNoteTask keyed
                        // by recipeId, and an existing one through UpdateNoteTask with note.id and
                        // recipeId.
                        val brandNew = note.isBrandNew
                        val repository = viewModel.repository
                        val task: Task
                        if (brandNew) {
                            Timber.a.g("addRecipeNote: " + recipeId)
                            // Both branches build the same chain: the note task wrapped by D on
                            // the io scheduler, then a ScheduledTask with the main-thread
                            // scheduler, then a CallbackTask holding a ContentRequestHandler for
                            // the repository.
                            val scheduled = io.sentry.config.a_2.D(AddNoteTask(recipeId, comment, null))
                                .on(BackgroundSchedulers.io)
                            val mainScheduler = MainThread.scheduler()
                            val observed = ScheduledTask(scheduled, mainScheduler, 1)
                            val callback = ContentRequestHandler(repository, recipeId, 28)
                            // The add path wraps its handler in NoteCallbackConsumer, while the
                            // update path uses ErrorConsumer. This is the only structural
                            // difference between the two chains.
                            val consumer = NoteCallbackConsumer(4, callback)
                            task = CallbackTask(observed, consumer, 0).toTask()
                        } else {
                            val noteId = note.id
                            Timber.a.g("updateRecipeNote: " + noteId)
                            val scheduled = io.sentry.config.a_2.D(UpdateNoteTask(noteId, recipeId, comment, null))
                                .on(BackgroundSchedulers.io)
                            val mainScheduler = MainThread.scheduler()
                            val observed = ScheduledTask(scheduled, mainScheduler, 1)
                            val callback = ContentRequestHandler(repository, noteId, 26)
                            val consumer = ErrorConsumer(26, callback)
                            task = CallbackTask(observed, consumer, 0).toTask()
                        }
                        // The combined task is again subscribed on io and observed on the main
                        // scheduler, so the completion and failure handlers below run there.
                        val scheduledTask = task.subscribeOn(BackgroundSchedulers.io).observeOn(MainThread.scheduler())
                        // On completion, IndexedAction receives the view model and the same index.
                        // On failure, ViewModelErrorHandler receives the view model.
                        val onSaved = IndexedAction(viewModel, index, 3)
                        val onComplete = CallbackAdapter(24, onSaved)
                        val onFailure = ViewModelErrorHandler(viewModel, 5)
                        val handle = scheduledTask.subscribe(onComplete, CallbackAdapter(25, onFailure))
                        // The subscription handle goes into the view model's subscriptions
                        // container rather than being held by this callback.
                        viewModel.subscriptions.add(handle)
                    }
                }
                // Runs on every path, including a missing note or a blank comment. A null
                // controller is skipped, and a non-null one must be a DelegatingKeyboardController
                // for the cast to pass.
                val keyboard = tertiary as KeyboardController?
                if (keyboard != null) {
                    (keyboard as DelegatingKeyboardController).hide()
                }
                Unit
            }
            19 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                // primary is a String and tertiary must be the notes view model that mode 18 also
                // works with.
                RecipeComposables.notesSection(
                    primary as String,
                    secondary as () -> Unit,
                    tertiary as RecipeNotesViewModel,
                    composer,
                    flags,
                )
                Unit
            }
            20 -> {
                val composer = first as androidx.compose.runtime.m_2
                val changed = second as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.S(forceFlag, shouldRun)) {
                    val state = tertiary as Z<*>
                    // Only a recipe with at least one step reaches Steps; an empty step list emits
                    // nothing inside this branch.
                    if (!(state.value as RecipeStepsUiState).recipe.steps.isEmpty()) {
                        // Both branches call b0, each with its own constant, so the p(false) below
                        // always follows exactly one b0 call.
                        composerImpl.b0(-51749975)
                        val value = state.value as RecipeStepsUiState
                        val viewModel = secondary as RecipeStepsViewModel
                        val viewModelChanged = composerImpl.h(viewModel)
                        val context = primary as Context
                        val anyChanged = viewModelChanged or composerImpl.h(context)
                        var onStep = composerImpl.P()
                        val empty = androidx.compose.runtime.l.a
                        if (anyChanged || onStep === empty) {
                            // PairCallback captures both the view model and the context, and is
                            // rebuilt when h reports a change for either of them.
                            onStep = PairCallback(19, viewModel, context)
                            composerImpl.m0(onStep)
                        }
                        val stepCallback = onStep as (Any?) -> Unit
                        // The same two checks run again instead of reusing anyChanged, so h is
                        // called twice per object on each pass. StepsCallback follows the same
                        // rule.
                        val actionChanged = composerImpl.h(viewModel) or composerImpl.h(context)
                        var onAction = composerImpl.P()
                        if (actionChanged || onAction === empty) {
                            onAction = StepsCallback(3, viewModel, context)
                            composerImpl.m0(onAction)
                        }
                        RecipeComposables.Steps(
                            value,
                            stepCallback,
                            onAction as () -> Unit,
                            composerImpl,
                            0,
                        )
                    } else {
                        composerImpl.b0(-56636660)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
                Unit
            }
            21 -> {
                val hours = first as Int
                // first is taken as hours and second is multiplied by 60. For example, first = 1
                // and second = 30 give 30 * 60 + 3600 = 5400 seconds.
                val totalSeconds = (second as Int) * 60 + hours * 3600
                val context = primary as Context
                val message = context.getString(R.string.timer_start_message)
                val controller = secondary as CookController
                val timerState = tertiary as TimerUiState
                // Built before the ringer check, so both paths run the same callback with the same
                // totalSeconds.
                val startTimer = TimerStartCallback(controller, timerState, totalSeconds, 1)
                // "audio" is the Context.AUDIO_SERVICE name, and the result is cast to
                // AudioManager.
                val manager = context.getSystemService("audio") as AudioManager
                // Silent (0) and vibrate (1) ringer modes ask for confirmation first.
                if (manager.ringerMode != 0 && manager.ringerMode != 1) {
                    // Any ringer mode other than silent or vibrate starts the timer right away,
                    // with no dialog.
                    startTimer.invoke()
                } else {
                    // If the context is not an AppCompatActivity, or it has no fragment manager,
                    // no dialog is shown and startTimer is never invoked.
                    val activity = context as? androidx.appcompat.app.AppCompatActivity
                    if (activity != null) {
                        val fragmentManager: FragmentManager? = activity.supportFragmentManager
                        if (fragmentManager != null) {
                            val title = context.getString(R.string.timer_start_title)
                            val confirm = context.getString(R.string.dismiss_ok)
                            // The dialog's listener is built from startTimer, and its title,
                            // message and button label all come from string resources.
                            val listener = P0_2(7, startTimer)
                            MessageDialog(null, title, message, confirm, listener, null, null, false, null, 32704)
                                .show(fragmentManager, null)
                        }
                    }
                }
                Unit
            }
            22 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val onSelect = secondary as (Any?) -> Unit
                val onClick = tertiary as () -> Unit
                // primary must be a SectionItem, with a one-argument selection callback in
                // secondary and a no-argument callback in tertiary.
                SectionComposables.itemSection(primary as SectionItem, onSelect, onClick, composer, flags)
                Unit
            }
            23 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val onSelect = secondary as (Any?) -> Unit
                val onChange = tertiary as (Any?, Any?) -> Unit
                // tertiary must accept two arguments here, unlike the one-argument callbacks in
                // the neighbouring section modes.
                SectionComposables.detailSection(primary as DetailModel, onSelect, onChange, composer, flags)
                Unit
            }
            24 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val onClick = secondary as () -> Unit
                val modifier = tertiary as UiModifier
                SectionComposables.footerSection(primary as FooterModel, onClick, modifier, composer, flags)
                Unit
            }
            25 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(391)
                val content = tertiary as ContentLambda
                // The flags come from L(391), and tertiary carries the content lambda for the
                // container.
                MaterialComposables.stateContainer(
                    primary as SurfaceState,
                    secondary as DefaultModifier,
                    content,
                    composer,
                    flags,
                )
                Unit
            }
            26 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val onSelect = secondary as (Any?) -> Unit
                val onToggle = tertiary as (Any?) -> Unit
                // Both callbacks take one argument. primary is an untyped list, so its element
                // types are not checked at this cast.
                OptionComposables.optionList(primary as List<*>, onSelect, onToggle, composer, flags)
                Unit
            }
            27 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val onClick = secondary as () -> Unit
                val modifier = tertiary as DefaultModifier
                OptionComposables.optionHeader(primary as String, onClick, modifier, composer, flags)
                Unit
            }
            28 -> {
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(1)
                val onSelect = secondary as (Any?) -> Unit
                val onClick = tertiary as () -> Unit
                // Same shape as mode 26, but the second callback takes no arguments.
                PickerComposables.pickerList(primary as List<*>, onSelect, onClick, composer, flags)
                Unit
            }
            else -> {
                // Handles mode 29 from the sheet constructor and any unmatched mode. primary must
                // be a SheetState, secondary the dismiss callback and tertiary the sheet content.
                val composer = first as androidx.compose.runtime.m_2
                second as Int
                val flags = androidx.compose.runtime.t_2.L(3081)
                val content = tertiary as ContentLambda
                SheetComposables.sheet(primary as SheetState, secondary as () -> Unit, content, composer, flags)
                Unit
            }
        }
    }
}
