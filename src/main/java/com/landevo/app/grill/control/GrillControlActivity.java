/*
 * Drives the control screen for one grill. It picks a grill from the shared GrillCache, draws its
 * temperatures, probe, pellets, timer, errors and toggles from that grill's latest raw status
 * message, and redraws each time the cache emits that grill's topic. User actions either open
 * editor activities or send raw commands through the REST client with the stored Cognito id token.
 * On a 400, 401, 403 or 502 reply it refreshes the tokens and retries once. A recipe pinned to the
 * grill is read from RecipesOnDalvetroStore and shown with a step navigator, and it can be started
 * through a chain of cook-cycle commands that runs one request after another. onResume starts the
 * session stopwatch, loads the grill, watches the MQTT connection and starts a five-second
 * interval that re-arms the real-time status request, and onPause tears all of these down again
 * while callbacks share mutable fields such as grill, UUID, lastCommand and mLoadingDialogHandler.
 */
package com.landevo.app.grill.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.landevo.app.R;
import com.landevo.app.adapter.BaseItemViewHolder;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.decoration.ColoredDividerDecoration;
import com.landevo.app.api.cognito.AWSCognito;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.burger.analytics.GrillControlAnalytics;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.burger.pandora.Animations;
import com.landevo.app.burger.recipe.RecipeStepNavigator;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.grill.GrillStatus;
import com.landevo.app.grill.mqtt.CommandFactory;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.mqtt.MqttConnection;
import com.landevo.app.grill.mqtt.MqttConnectionStatus;
import com.landevo.app.grill.mqtt.TopicFactory;
import com.landevo.app.grill.mqtt.message.Settings;
import com.landevo.app.grill.mqtt.message.Status;
import com.landevo.app.grill.supers.BaseGrillNavigationActivity;
import com.landevo.app.legacy.LegacyPrefs;
import com.landevo.app.model.AWSCognitoSession;
import com.landevo.app.model.GrillControlMenuItem;
import com.landevo.app.model.RecipeOnGrill;
import com.landevo.app.model.RecipesOnDalvetro;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.device.aws.AWSThing;
import com.landevo.app.model.device.aws.AWSUserInfo;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.dto.recipe.RecipeMetaSectionDTO;
import com.landevo.app.model.event.AfterGrillPairingEvent;
import com.landevo.app.model.event.GrillSelectedEvent;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.RecipesOnDalvetroStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.AppDialog;
import com.landevo.app.util.Dialogs;
import com.landevo.app.view.AppToolbar;
import com.landevo.app.view.CircleIndicatorsProgressView;
import com.landevo.app.view.MakeNowProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.time.StopWatch;
import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Acts as its own listener twice: menu rows in mItemsList report clicks through onItemClick, and
 * the embedded RecipeStepNavigator reports step moves through onForward and onBackward, which
 * persist the new step position.
 */
public class GrillControlActivity extends BaseGrillNavigationActivity
        implements BaseRecyclerViewAdapter.OnItemClickListener<GrillControlMenuItem>, RecipeStepNavigator.RecipeStepNavigatorClickListener {

    /**
     * Super smoke is refused when the grill's current target temperature (status getSet) is above
     * this value and the display unit is Fahrenheit. For example, a target of 250 is refused and a
     * target of 225 is allowed.
     */
    private static final int MAX_SUPER_SMOKE_TARGET_TEMP_F = 225;
    /**
     * The Celsius counterpart of the limit above, chosen when isFahrenheit is false. A target of
     * 105 is allowed and 106 is refused.
     */
    private static final int MAX_SUPER_SMOKE_TARGET_TEMP_C = 105;

    /**
     * Passed as is to CommandFactory.turnOnStatusUpdate when a status message reports that
     * real-time updates are off.
     */
    private static final String GRILL_REAL_TIME_UPDATES_TIMEOUT = "060";

    /**
     * Milliseconds that must pass since the previous message for the selected grill before
     * updateControls rewrites the status description and before the begin-cook button state is
     * re-evaluated.
     */
    private final int BEGIN_COOK_BUTTON_STATUS_INTERVAL = 1000; // 1 second in ms
    /**
     * Mirrors whether the embedded steps panel is expanded. The title click handler flips it after
     * it starts the expand or collapse animation, so the handler reads the state from before the
     * click.
     */
    private boolean mEmbeddedStepsContainerVisible = false;

    /* details about the selected grill */
    private Grill grill;
    /**
     * Set by loadGrill from the grill picked at that time. Topic events replace grill but not this
     * field, so setTimer, onItemClick and the offline name fallback in updateControls read the
     * thing from the last loadGrill.
     */
    private AWSThing thing;

    /* live session duration (this is started as soon as user goes to this screen
        and stopped on exiting the screen) */
    private StopWatch sessionStopWatch;

    /**
     * Holds only the most recently shown loading modal. Every success, failure and empty-session
     * path dismisses whatever modal this field points to at that moment.
     */
    private Dialogs.Handler mLoadingDialogHandler;
    /**
     * The one-second countdown subscription. It is null whenever no countdown runs, and
     * updateTimer relies on that to decide when to call startTimer.
     */
    private Disposable mLocalTimer;
    /**
     * timerStart and timerEnd hold the grill's timer timestamps in seconds as read from the status
     * message, and timeLeft holds the remaining seconds computed against the phone's clock.
     * countDown lowers timeLeft by one per tick.
     */
    private long timerStart, timerEnd, timeLeft;

    /**
     * Set once per activity instance: onCreate clears them and nothing else does. The first valid
     * recipe or grill timer therefore forces one stopTimer before the countdown is (re)started.
     */
    private boolean isRecipeTimerTriggered, isGrillTimerTriggered;
    /**
     * The live subscription to GrillCache topic events. It is kept separately so that a new
     * subscription can remove the old one from compositeDisposable.
     */
    private Disposable mTopicEventsDisposable;
    /**
     * The live subscription to MQTT connection status. It is replaced the same way as
     * mTopicEventsDisposable each time listenToMqttConnectionStatus runs.
     */
    private Disposable mConnectionStatusDisposable;

    ImageView mGrillSwap;
    View mGrillSwapAdditional;
    TextView mGrillName;
    ImageView mGrillKeepWarm;
    ImageView mGrillSuperSmoke;
    ImageView mGrillShutDown;
    RecyclerView mItemsList;
    ViewGroup mGrillTempContainer;
    ViewGroup mGrillProbeContainer;
    ViewGroup mGrillTimerContainer;
    LinearLayout mSuperSmokeContainer;
    ViewGroup mPelletLevelContainer;
    ProgressBar mGrillTempProgress;
    TextView mGrillTemp;
    TextView mGrillTargetTemp;
    ProgressBar mProbeTempProgress;
    TextView mProbeTemp;
    TextView mProbeTargetTemp;
    ImageView mGrillStatusIndicator;
    TextView mGrillStatusDescription;
    CircleIndicatorsProgressView mPelletLevelProgress;
    TextView mPelletLevel;
    LinearLayout mButtonsContainer;
    TableLayout mGrillControlsContainer;
    TextView mGrillTimerTime;
    AppToolbar mToolbar;

    @Override
    protected int getContentLayoutRes() {
        // The layout id handed to BaseGrillNavigationActivity, which inflates it before onCreate
        // continues. Every findViewById below depends on these ids being present in that layout.
        return R.layout.activity_grill_control;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the base class inflates the layout and provides mAppToolbar and
        // compositeDisposable, both of which are used below.
        super.onCreate(savedInstanceState);

        mToolbar = findViewById(R.id.toolbar);

        // Both timer flags start false, so the first valid timer found by updateTimer forces one
        // stopTimer call.
        isRecipeTimerTriggered = false;
        isGrillTimerTriggered = false;

        // The base toolbar is hidden and this screen uses its own header views instead.
        mAppToolbar.setVisibility(View.GONE);

        mRootScrollView = findViewById(R.id.nested_scroll_view);

        mGrillSwap = findViewById(R.id.grill_swap);
        // The swap icon, the additional swap view and the grill name all lead to the grill picker.
        // gotoGrillSelection finishes this screen after starting the picker.
        mGrillSwap.setOnClickListener(v -> gotoGrillSelection());

        mGrillSwapAdditional = findViewById(R.id.grill_swap_additional);
        mGrillSwapAdditional.setOnClickListener(v -> gotoGrillSelection());

        mGrillName = findViewById(R.id.grill_name);
        mGrillName.setOnClickListener(v -> gotoGrillSelection());

        mEmbeddedStepsContainer = findViewById(R.id.embedded_steps_container);

        mEmbeddedRecipeImage = findViewById(R.id.embedded_recipe_image);
        mEmbeddedRecipeTitle = findViewById(R.id.embedded_rcp_title);
        mEmbeddedStepBackward = findViewById(R.id.step_back);
        mEmbeddedStepForward = findViewById(R.id.step_forward);
        mEmbeddedStepDelete = findViewById(R.id.step_delete);

        mEmbeddedRecipeExpand = findViewById(R.id.grill_recipe_expand);

        mGrillKeepWarm = findViewById(R.id.grill_keep_warm);
        mGrillKeepWarm.setOnClickListener(v -> setKeepWarm());

        mGrillSuperSmoke = findViewById(R.id.grill_super_smoke);
        mGrillSuperSmoke.setOnClickListener(v -> setSuperSmoke());

        mGrillShutDown = findViewById(R.id.grill_shut_down);
        mGrillShutDown.setOnClickListener(v -> shutdown());

        mItemsList = findViewById(R.id.items_list);

        mGrillTempContainer = findViewById(R.id.grill_temp_container);
        mGrillTempContainer.setOnClickListener(v -> setGrillTemp());
        mGrillTimerProgressBar = findViewById(R.id.grill_timer_progress);
        mGrillTimerTime = findViewById(R.id.grill_timer_time);
        mGrillProbeContainer = findViewById(R.id.grill_probe_container);
        mGrillProbeContainer.setOnClickListener(v -> setProbeTemp());
        mGrillTimerContainer = findViewById(R.id.grill_timer_container);
        mGrillTimerContainer.setOnClickListener(v -> setTimer());
        mSuperSmokeContainer = findViewById(R.id.grill_super_smoke_container);
        mPelletLevelContainer = findViewById(R.id.controls_pellet_level_container);
        mGrillTempProgress = findViewById(R.id.controls_grill_temp_progress);
        mGrillTemp = findViewById(R.id.controls_grill_temp);
        mGrillTargetTemp = findViewById(R.id.controls_grill_target_temp);
        mProbeTempProgress = findViewById(R.id.controls_probe_temp_progress);
        mProbeTemp = findViewById(R.id.controls_probe_temp);
        mProbeTargetTemp = findViewById(R.id.controls_probe_target_temp);
        mGrillStatusIndicator = findViewById(R.id.grill_status_indicator);
        mGrillStatusDescription = findViewById(R.id.grill_status_description);
        mPelletLevelProgress = findViewById(R.id.controls_pellet_level_progress);
        mPelletLevel = findViewById(R.id.controls_pellet_level);
        mButtonsContainer = findViewById(R.id.button_controls_container);
        mGrillControlsContainer = findViewById(R.id.grill_controls_table);
        mGrillErrorsContainer = findViewById(R.id.grill_errors_text);

        // the wifire make now progress bar with begin cook button
        makeNowProgressBar = findViewById(R.id.make_now_progress_bar);
        mBeginCookContainer = findViewById(R.id.begin_cook_button_container);
        // Setting the button disabled also makes it non-clickable, and Android then passes a tap
        // on a disabled, non-clickable view up to its parent. So a tap on the dimmed button lands
        // here and explains with a toast that the grill must be ignited first.
        mBeginCookContainer.setOnClickListener(v -> {
            if (!mBeginCookButton.isEnabled()) {
                Toast.makeText(this, getString(R.string.ignite_grill_to_begin_cook), Toast.LENGTH_SHORT).show();
            }
        });
        mBeginCookButton = findViewById(R.id.begin_cook_button);
        // Nothing happens until loadGrill has set UUID. The button is disabled before the chain
        // starts so a second tap cannot start another chain, and the recipe is marked as started
        // at once rather than when the chain finishes. handleBeginCookFailure clears that mark
        // again if any request fails.
        mBeginCookButton.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(UUID)) {
                setBeginCookButtonEnabled(false);
                startCookCycle(UUID);
                setRecipeStarted();
            }
        });

        mEmbeddedRecipeTitleContainer = findViewById(R.id.embedded_rcp_title_container);
        // Toggles the steps panel. The status description check runs only on expand, so an ignite
        // hint can appear while the panel is open.
        mEmbeddedRecipeTitleContainer.setOnClickListener(v -> {
            if (mEmbeddedStepsContainerVisible) {
                Animations.collapse(mEmbeddedStepsContainer);
            } else {
                Animations.expand(mEmbeddedStepsContainer);
                updateGrillStatusDescriptionOnExpand();
            }

            // Rotates the arrow from 0 to 180 degrees on expand and from 180 back to 0 on
            // collapse, over 300 ms. The direction is read before the flag flips below.
            Animations.rotateAroundCenter(mEmbeddedRecipeExpand, mEmbeddedStepsContainerVisible ? 180 : 0,
                    mEmbeddedStepsContainerVisible ? 0 : 180, 300, null);
            mEmbeddedStepsContainerVisible = !mEmbeddedStepsContainerVisible;
        });

        mAdapter = new BaseRecyclerViewAdapter<>(this);
        // Every menu row uses the same layout, so the view type passed in is ignored.
        mAdapter.setOnCreateViewHolderListener((inflater, parent, viewType) -> inflater.inflate(
                R.layout.layout_item_grill_control_menu_item,
                parent,
                false
        ));
        mAdapter.addOnBindViewHolderListener((holder, item, position, itemViewType) -> {
            ((TextView) holder.findViewById(R.id.grill_control_item_title)).setText(item.getTitle());
            TextView notification = (TextView) holder.findViewById(R.id.grill_control_item_notification);
            // The badge stays hidden for a count of zero or less. Its text is still set, so a
            // later positive count only needs the visibility change.
            notification.setVisibility(item.getNotificationCount() > 0 ? View.VISIBLE : View.GONE);
            notification.setText(String.valueOf(item.getNotificationCount()));
        });
        mAdapter.addOnItemClickListener(this);
        mItemsList.setAdapter(mAdapter);
        mItemsList.setLayoutManager(new LinearLayoutManager(this));
        // Declared fixed size, which fits a menu that is filled once in onCreate and never changes
        // length.
        mItemsList.setHasFixedSize(true);
        mItemsList.addItemDecoration(ColoredDividerDecoration.vertical(this));
        // Adds the items after the adapter is attached, so the list shows them on its first
        // layout.
        loadGrillControlMenu();

        // The pinned-recipe area stays hidden until loadSavedRecipe finds a recipe stored for this
        // grill.
        findViewById(R.id.embedded_recipe_container).setVisibility(View.GONE);

        // Allows one token refresh and retry for the first auth-type command failure on this
        // screen.
        isRefreshTokenFired = false;

        // updateErrors shows the errors view only when a status message carries an error code
        // above zero.
        mGrillErrorsContainer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // The base onResume runs before this screen's work. After it, the steps below run in
        // order: session timing, grill loading, the connection check and the command interval.
        super.onResume();

        /* start live session */
        startSession();

        /* load available grill object and evaluate its state */
        loadGrill();

        /* check MQTT connection status */
        checkMqttConnectionStatus();

        /* start the interval to reset the command flag, controlling status update command */
        setCommandIntervalDisposable();
    }

    /**
     * Undoes the work that onResume starts: the local countdown, the session timing, the error
     * cycling, the command interval, the topic subscription and the connection-status subscription.
     */
    @Override
    public void onPause() {
        // Disposes the countdown and resets the timer display. updateTimer starts it again on the
        // next status message after resume.
        stopTimer();

        /* stop live session */
        stopSession();

        // The error cycling interval is not in compositeDisposable, so it has to be disposed here
        // by hand.
        if (mErrorListLooper != null) {
            if (!mErrorListLooper.isDisposed()) mErrorListLooper.dispose();
        }


        /* stop the interval logic of resetting status command  */
        removeCommandIntervalDisposable();

        removeTopicEventsDisposable();

        removeConnectionStatusDisposable();

        // The base onPause runs last, after this screen's subscriptions are gone.
        super.onPause();
    }

    private void gotoGrillSelection() {
        Intent intent = new Intent(this, GrillSelectionActivity.class);
        startActivity(intent);
        // Finishing here means returning from the picker opens a fresh control screen rather than
        // this instance. The finish override adds the slide-down exit animation.
        finish();
    }

    private void startSession() {
        Timber.d("startSession()");
        // The watch is created lazily, because stopSession sets it to null after it reports.
        if (sessionStopWatch == null)
            sessionStopWatch = new StopWatch();

        // Commons Lang StopWatch throws if stop is called when it is not running, and throws if
        // start is called on a stopped watch that was not reset. The check, the reset and the
        // start keep that order for those reasons.
        if (sessionStopWatch.isStarted()) {
            sessionStopWatch.stop();
        }
        sessionStopWatch.reset();
        sessionStopWatch.start();
    }

    private void stopSession() {
        Timber.d("stopSession()");
        // Reports only when a session is running, so a second onPause without an onResume between
        // them sends no event.
        if (sessionStopWatch != null && sessionStopWatch.isStarted()) {
            sessionStopWatch.stop();
            // Whole seconds with integer division, for example 59,999 ms gives 59.
            long duration = sessionStopWatch.getTime() / 1000;
            GrillControlAnalytics.sendGrillControlDurationEvent(duration);
            Timber.d("Session duration: %d seconds", duration);
            sessionStopWatch.reset();
            // The watch is set to null so the next startSession builds a new one.
            sessionStopWatch = null;
        }
    }

    private void loadGrillControlMenu() {
        // Rows appear in this order: maintenance, settings, remove. onItemClick dispatches on each
        // item's id, not on its position.
        mAdapter.addItem(GrillControlMenuItem.ITEM_MAINTENANCE);
        mAdapter.addItem(GrillControlMenuItem.ITEM_SETTINGS);
        mAdapter.addItem(GrillControlMenuItem.ITEM_REMOVE);
    }

    @Override
    public void onBackPressed() {
        // Goes through the overridden finish, so the back gesture also gets the slide-down exit.
        finishAfterTransition();
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the screen behind, and this screen slides down as it leaves.
        overridePendingTransition(
                0,
                R.anim.slide_out_down
        );
    }

    @Override
    public void onItemClick(BaseItemViewHolder<? extends GrillControlMenuItem> holder, GrillControlMenuItem data, int position, int itemViewType) {
        // Dispatches on the item's id string, and an id that matches no case does nothing. The
        // settings branch reads this.thing, which loadGrill fills in.
        switch (data.getId()) {
            case "688b0f90-b3da-461a-881d-e2e55fc594d3":
                Intent settings = new Intent(this, GrillSettingsActivity.class);
                settings.putExtra("EXTRA_GRILL_UUID", this.thing.getThingName());
                startActivity(settings);
                break;

            case "afdfce23-d93a-4a7e-8818-e9a492494b67":
                Intent startupGrillActivity = new Intent(this, MaintenanceAndSupportActivity.class);
                startActivity(startupGrillActivity);
                break;

            case "61dfc106-a03e-451f-8ea2-e9d88d5cd500":
                // Shows the stats fragment in grill_control_container and adds it to the back
                // stack, so back returns to the controls.
                replace(StatsAndGraphsFragment.newInstance());
                break;

            case "dc301fd0-ef59-4a9b-be34-796bad18d787":
                // The dialog is kept in a field so that the confirm callback can dismiss it after
                // removeGrill has started. The cancel button gets no listener.
                mRemoveGrillDialog = Dialogs.createSecondaryMessageDialog(this,
                        getString(R.string.grill_removal_warning_title),
                        getString(R.string.grill_removal_warning_description),
                        getString(R.string.grill_removal_confirmation_button),
                        (v, dialog) -> {
                            removeGrill();
                            if (mRemoveGrillDialog != null && mRemoveGrillDialog.isShowing())
                                mRemoveGrillDialog.dismiss();
                        },
                        getString(R.string.cancel),
                        null,
                        true
                );
                mRemoveGrillDialog.show();
                break;
        }

    }

    private void setBeginCookButtonEnabled(boolean isEnabled) {
        // Both enabled and clickable are changed. Clickable must be false for a tap on the dimmed
        // button to reach mBeginCookContainer's toast.
        mBeginCookButton.setEnabled(isEnabled);
        mBeginCookButton.setClickable(isEnabled);
        // Disabled shows at 30 percent opacity. Enabling restores full opacity.
        float alpha = isEnabled ? 1.0f : 0.3f;
        Animations.setAlpha(mBeginCookButton, alpha);
        // Enabling also reopens the begin-cook area, but only while the pinned recipe is not
        // marked as started. Disabling never hides it: callers collapse it separately.
        if (isEnabled && !isBeginCookButtonClicked) {
            mBeginCookContainer.setVisibility(View.VISIBLE);
        }
    }

    private boolean isGrillReadyToActivateBeginCook(String uuid) {
        String topic = TopicFactory.getFoundationTopic(uuid);
        // Reads the grill for this uuid from the cache, not the grill field, so the answer
        // reflects the latest cached status for that topic.
        Grill gr = GrillCache.getInstance().getGrill(topic);
        if (gr != null) {
            GrillStatus status = gr.getGrillStatus();
            boolean isCustomCook = (status == GrillStatus.CUSTOM_COOK);
            boolean isIgnite = (status == GrillStatus.IGNITE);
            boolean isManualCook = (status == GrillStatus.MANUAL_COOK);
            boolean isPreheating = (status == GrillStatus.PREHEATING);
            // Begin cook is allowed in custom cook, ignite, manual cook and preheating. Any other
            // status, or a grill missing from the cache, gives false.
            return isCustomCook || isIgnite || isManualCook || isPreheating;
        }
        return false;
    }

    /**
     * The pinned recipe for the current grill, set by loadSavedRecipe. saveCustomCookCycleOnGrill
     * sends its grill command, and updateSavedRecipes stores it back with a new position.
     */
    private RecipeDTO savedRecipe;
    /**
     * Loaded from LegacyPrefs, and written back by setRecipeStarted and handleBeginCookFailure.
     * The preference calls take no grill argument, so one flag covers whichever recipe is pinned.
     */
    private boolean isBeginCookButtonClicked;

    private void loadSavedRecipe() {
        Timber.e("loadSavedRecipe()");

        // The store callback touches views directly and no scheduler is set here, so it depends on
        // RecipesOnDalvetroStore delivering on the main thread.
        compositeDisposable.add(RecipesOnDalvetroStore.getInstance()
                .get(this)
                .subscribe(recipesOnDalvetro -> {
                    if (recipesOnDalvetro.isPresent()) {
                        if (recipesOnDalvetro.get().getRecipesOnDalvetro() != null && !recipesOnDalvetro.get().getRecipesOnDalvetro().isEmpty()) {
                            // Copies the stored collection and picks an entry whose grill id
                            // equals this grill's thing name. If several entries match, findAny
                            // may return any one of them.
                            RecipeOnGrill recipeOnGrill = new ArrayList<>(recipesOnDalvetro.get().getRecipesOnDalvetro())
                                    .stream()
                                    .filter(rog -> rog.getGrillId().equals(this.grill.getThing().getThingName()))
                                    .findAny()
                                    .orElse(null);

                            if (recipeOnGrill != null) {

                                findViewById(R.id.embedded_recipe_container).setVisibility(View.VISIBLE);
                                makeNowProgressBar.setVisibility(View.VISIBLE);

                                savedRecipe = recipeOnGrill.getRecipe();
                                // The started flag is read from prefs each time, so it survives
                                // leaving and reopening the screen.
                                isBeginCookButtonClicked = isLastPinnedRecipeStarted();

                                // Begin cook applies only to recipes that carry a grill command.
                                // Without one the button is disabled and its area collapsed, while
                                // the steps are still shown.
                                if (savedRecipe != null && !TextUtils.isEmpty(savedRecipe.getGrillCommand())) {
                                    // Enabled only when the cached grill status allows a cook and
                                    // the recipe has not been started yet.
                                    setBeginCookButtonEnabled(isGrillReadyToActivateBeginCook(UUID) && !isBeginCookButtonClicked);
                                    if (!isBeginCookButtonClicked) {
                                        mBeginCookContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        // A started recipe keeps the begin-cook area collapsed
                                        // instead of showing a disabled button.
                                        Animations.collapse(mBeginCookContainer);
                                    }
                                } else {
                                    /* the recipe has no grill command to start */
                                    setBeginCookButtonEnabled(false);
                                    Animations.collapse(mBeginCookContainer);
                                }


                                int recipePosition = recipeOnGrill.getPosition();
                                int servingSize = recipeOnGrill.getServingSize();
                                // Any stored serving size below 2 is raised to 2 before the steps
                                // are built. For example, 0 or 1 becomes 2, and 4 stays 4.
                                if (servingSize < 2) servingSize = 2;

                                RecipeMetaSectionDTO mss = savedRecipe.getMetaSection();
                                mEmbeddedRecipeTitle.setText(mss.getTitle());

                                Uri imageUrl = savedRecipe.getDelegateAssetUri();
                                if (imageUrl != null) {
                                    // A 10 percent thumbnail loads first, and both Glide caches
                                    // are skipped, so every visit fetches the image again.
                                    Glide.with(this)
                                            .load(imageUrl)
                                            .placeholder(R.drawable.placeholder_learn)
                                            .thumbnail(0.1f)
                                            .dontAnimate()
                                            .dontTransform()
                                            .priority(Priority.IMMEDIATE)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .into(mEmbeddedRecipeImage);
                                } else {
                                    mEmbeddedRecipeImage.setImageResource(R.drawable.placeholder_learn);
                                }

                                // Builds the step pager in step_view_container, opening at the
                                // stored position with the steps scaled to servingSize. This
                                // activity is passed as the listener, so step moves come back
                                // through onForward and onBackward.
                                RecipeStepNavigator.create(
                                        this,
                                        savedRecipe.getSteps(servingSize),
                                        R.id.step_view_container,
                                        mEmbeddedStepBackward,
                                        mEmbeddedStepForward,
                                        mEmbeddedStepDelete,
                                        this,
                                        recipePosition,
                                        savedRecipe.getId(),
                                        savedRecipe.getServingSizes()
                                );

                                // Set after the navigator is created, so this listener replaces
                                // any earlier listener on the delete button. Each tap builds a new
                                // dialog and keeps it in mRemoveRecipeDialog for the confirm
                                // callback.
                                mEmbeddedStepDelete.setOnClickListener(v -> (mRemoveRecipeDialog = Dialogs.createSecondaryMessageDialog(
                                                this,
                                                getString(R.string.done_with_this_recipe),
                                        null,
                                                getString(R.string.yes_remove_recipe),
                                                (view, dialog) -> {
                                                    // Cancels on the grill first. cancelCurrentCookCycle
                                                    // removes the stored recipe whether that command
                                                    // succeeds or not.
                                                    cancelCurrentCookCycle();
                                                    if (mRemoveRecipeDialog != null && mRemoveRecipeDialog.isShowing())
                                                        mRemoveRecipeDialog.dismiss();
                                                },
                                                getString(R.string.cancel),
                                                null,
                                                true
                                        )).show()
                                );

                            } else {
                                // A non-empty store with no entry for this grill hides the recipe
                                // area and the progress bar.
                                findViewById(R.id.embedded_recipe_container).setVisibility(View.GONE);
                                makeNowProgressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                }, Timber::e));
    }

    private void setRecipeStarted() {
        // Sets the in-memory flag and the persisted flag together, so loadSavedRecipe on the next
        // visit sees the same state.
        isBeginCookButtonClicked = true;
        LegacyPrefs.getInstance().setLastPinnedRecipeStarted(true);
    }

    private boolean isLastPinnedRecipeStarted() {
        return LegacyPrefs.getInstance().isLastPinnedRecipeStarted();
    }

    private void cancelCurrentCookCycle() {
        // Every path ends in removeRecipe: a successful command, a failed command, a missing
        // session and a failed session read all remove the stored recipe.
        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                .getSession()
                .subscribe(awsCognitoSessionOptional -> {
                    if (awsCognitoSessionOptional.isPresent()) {
                        AWSCognitoSession session = awsCognitoSessionOptional.get();

                        compositeDisposable.add(OSTServiceClient.getInstance().getRestClient()
                                .sendCommand(session.getIdToken(), grill.getThing().getThingName(), new SendCommandRequest("34"))
                                .subscribe(
                                        responseBody -> removeRecipe(),
                                        e -> {
                                            Timber.e(e);
                                            removeRecipe();
                                        }
                                )
                        );

                    } else {
                        removeRecipe();
                    }
                }, e -> {
                    Timber.e(e);
                    removeRecipe();
                }));
    }

    private void removeRecipe() {
        compositeDisposable.add(RecipesOnDalvetroStore.getInstance()
                .get(this)
                .subscribe(recipesOnDalvetro -> {
                    if (recipesOnDalvetro.isPresent()) {
                        if (recipesOnDalvetro.get().getRecipesOnDalvetro() != null && !recipesOnDalvetro.get().getRecipesOnDalvetro().isEmpty()) {
                            String thingName;
                            // The key depends on the grill kind: a wifire grill uses its thing
                            // name, and any other grill uses its DTO id. loadSavedRecipe and
                            // updateSavedRecipes match on the thing name.
                            if (grill.isWifire()) {
                                thingName = grill.getThing().getThingName();
                            } else {
                                thingName = grill.getGrillDTO().getId();
                            }
                            RecipesOnDalvetro ror = recipesOnDalvetro.get();
                            // Removes every entry for this grill from a copy, so several entries
                            // stored under the same id all go.
                            ArrayList<RecipeOnGrill> items = new ArrayList<>(ror.getRecipesOnDalvetro());
                            for (Iterator<RecipeOnGrill> iterator = items.iterator(); iterator.hasNext(); ) {
                                RecipeOnGrill recipeOnGrill = iterator.next();
                                if (recipeOnGrill.getGrillId().equals(thingName)) {
                                    iterator.remove();
                                }
                            }
                            ror.setRecipesOnDalvetro(items);
                            // Persisting is fire and forget. The views below are hidden without
                            // waiting for the write.
                            compositeDisposable.add(RecipesOnDalvetroStore.getInstance()
                                    .persist(this, ror)
                                    .subscribe(() -> {}, Timber::e));
                        }
                    }

                    // Hidden even when the store is empty or absent, so the delete action always
                    // clears the area on screen.
                    findViewById(R.id.embedded_recipe_container).setVisibility(View.GONE);
                    makeNowProgressBar.setVisibility(View.GONE);
                }, e -> {
                    Timber.e(e);
                    // A failed store read still hides the recipe area.
                    findViewById(R.id.embedded_recipe_container).setVisibility(View.GONE);
                    makeNowProgressBar.setVisibility(View.GONE);
                }));
    }

    /**
     * Resolves the grill to show, requests a status sync, draws the controls and starts listening
     * for topic events. With an empty cache it fetches the dalvetro from the backend first.
     */
    private void loadGrill() {
        /*This is for an onboarding after successful pairing*/
        Timber.e("loadGrill()");
        // After a fresh pairing, the sticky event stops the normal load: the screen shows only the
        // onboarding dialog, and its OK button clears the event and restarts the app. Until the
        // event is cleared, every onResume returns here.
        AfterGrillPairingEvent event = EventBus.getDefault().getStickyEvent(AfterGrillPairingEvent.class);
        if (event != null) {
            Dialogs.createSecondaryMessageDialog(this,
                    getString(R.string.provisioning_after_success_dialog_title),
                    getString(R.string.provisioning_after_success_dialog_message),
                    getString(R.string.dialog_ok),
                    (v, dialog) -> {
                        EventBus.getDefault().removeStickyEvent(AfterGrillPairingEvent.class);
                        restartApp(900);
                    },
                    null,
                    null,
                    false
            ).show();
            return;
        }

        Timber.d("Do we have dalvetro? %b", GrillCache.getInstance().isNotEmpty());

        // With no cached grills there is nothing to show yet, so the else branch fetches the
        // user's things from the backend first. That path ends by calling loadGrill again.
        if (GrillCache.getInstance().isNotEmpty()) {

            // mainly we'll land here if there were some dalvetro added already

            // 1. find out if there is a selected grill
            boolean hasSelection = false;

            GrillSelectedEvent event1 = EventBus.getDefault().getStickyEvent(GrillSelectedEvent.class);
            if (event1 != null) {
                // A sticky selection counts only when its id is non-empty. Otherwise the first
                // cached grill is used.
                if (!TextUtils.isEmpty(event1.get())) {
                    hasSelection = true;
                }
            }

            if (hasSelection) {
                String grillTopic = TopicFactory.getFoundationTopic(event1.get());
                // Falls back to the first cached grill when the selected topic is no longer in the
                // cache.
                grill = GrillCache.getInstance().getGrillOrFirst(grillTopic);
            } else {
                grill = GrillCache.getInstance().getFirstGrill();
            }

            this.thing = grill.getThing();

            // desiredTopic and UUID change only when the thing has a name. Otherwise they keep
            // their earlier values, which start as "" and null.
            if (this.thing != null && this.thing.getThingName() != null) {
                String topic = TopicFactory.getFoundationTopic(this.thing.getThingName());
                desiredTopic = topic;
                UUID = this.thing.getThingName();
            }

            // Asks the grill for a full status right away and stores the command as lastCommand,
            // so a token refresh retry can resend it.
            lastCommand = CommandFactory.getStatusSyncCommand();
            sendCommand(lastCommand, UUID);

            // update the controls regardless of the connection state
            updateControls();

            // start the MQTT connection if it isn't established yet
            if (!MqttConnection.getInstance().isConnected()) {
                // Connects only when no connection is up. The connection status listener
                // subscribes to the topics once CONNECTED arrives.
                MqttConnection.getInstance().startConnection(false);
            }
            // Topic events for desiredTopic then redraw the controls. Starting this again replaces
            // any earlier subscription.
            listenToMqttTopicEvents();

            // The recipe area is hidden on every load and shown again only if loadSavedRecipe
            // finds an entry for this grill.
            findViewById(R.id.embedded_recipe_container).setVisibility(View.GONE);
            makeNowProgressBar.setVisibility(View.GONE);
            loadSavedRecipe();

        } else {
            checkForExistingDalvetroInBackend();
        }
    }

    private String lastCommand;
    private String UUID;

    private void checkForExistingDalvetroInBackend() {
        // The modal is kept in mLoadingDialogHandler so every outcome below can dismiss it. The
        // name, indicator and description show placeholders and offline until data arrives.
        mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.connecting_to_your_grill);
        mGrillName.setText("--");
        mGrillStatusIndicator.setImageDrawable(GrillStatus.OFFLINE.getDrawable(this));
        mGrillStatusDescription.setText("--");

        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                .getSession()
                .subscribe(session -> {
                    // Without a stored session the screen cannot fetch anything, so it dismisses
                    // the modal and closes itself.
                    if (session.isPresent()) {

                        compositeDisposable.add(OSTServiceClient.getInstance().getRestClient()
                                .getUserInfo(session.get().getIdToken())
                                .subscribe(
                                        this::handleGetUserInfoSuccess, e -> {
                                            // A failed user-info request also dismisses the modal
                                            // and leaves the screen.
                                            Timber.e(e);
                                            if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

                                            // TODO: consider displaying some error message
                                            onBackPressed();
                                        }
                                )
                        );
                    } else {
                        if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

                        // TODO: consider displaying some error message
                        onBackPressed();
                    }
                }, Timber::e));
    }

    /**
     * Filters the things, persists the user info, fills the cache, selects the first grill when no
     * selection exists, then subscribes and reloads. No usable things closes the screen.
     */
    private void handleGetUserInfoSuccess(AWSUserInfo userInfo) {
        // A null thing list and a list that becomes empty after filteredDalvetro both end in the
        // else branch, which closes the screen.
        List<AWSThing> things = userInfo.getAwsThings() != null ? filteredDalvetro(userInfo.getAwsThings()) : null;
        if (things != null && !things.isEmpty()) {
            userInfo.setAwsThings(things);

            compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                    .putUserInfo(userInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // The cache is filled before loadGrill runs. Without that, loadGrill would
                        // see an empty cache and fetch from the backend again.
                        GrillCache.getInstance().setDalvetro(things);

                        // 1. check existing selection events
                        GrillSelectedEvent event = EventBus.getDefault().getStickyEvent(GrillSelectedEvent.class);
                        // An existing sticky selection is kept. Only when none exists is the first
                        // filtered thing posted as the selection.
                        boolean shouldSelectFirst = event == null;

                        // 2. select the first grill if there is no sticky event on the bus
                        if (shouldSelectFirst) {
                            EventBus.getDefault().postSticky(new GrillSelectedEvent(things.get(0).getThingName(), true, true));
                        }

                        // 3. build array of topics for mqtt client
                        String[] topics = new String[things.size()];
                        // Builds one foundation topic per filtered thing, in the list's order.
                        for (int i = 0, length = topics.length; i < length; i++) {
                            topics[i] = TopicFactory.getFoundationTopic(things.get(i).getThingName());
                        }

                        // 4. make graceful mqtt subscripton and call loadGrill()
                        subscribeToMqtt(topics);
                    }, Timber::e));
        } else {
            if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

            // TODO: consider displaying some error message
            onBackPressed();
        }
    }

    private void subscribeToMqtt(String[] topics) {

        // The modal is dismissed before loadGrill, which shows a modal only on its backend path.
        if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

        // Subscribes now only if already connected. Otherwise the CONNECTED handler subscribes
        // later from the cache that was just filled.
        if (MqttConnection.getInstance().isConnected()) {
            MqttConnection.getInstance().gracefulMassiveSubscription(topics);
        }

        // Runs loadGrill again, now with a filled cache, so it takes the cached-grill branch.
        loadGrill();
    }


    private void checkMqttConnectionStatus() {

        // The listener is attached before a connection is started, so a status emitted by
        // startConnection can reach it.
        listenToMqttConnectionStatus();

        if (!MqttConnection.getInstance().isConnected()) {
            Timber.d("MQTT connection is NOT established. Starting connection...");
            // Any earlier modal is dismissed before the new one is shown, because the field can
            // hold only one handle.
            if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();
            mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.connecting_to_grill);
            MqttConnection.getInstance().startConnection(false);
        }
    }

    /**
     * On a lost connection or an error it reconnects. On connect it subscribes to the cached
     * dalvetro' topics, or fetches dalvetro when the cache is empty. Each call replaces the
     * previous subscription in compositeDisposable.
     */
    private void listenToMqttConnectionStatus() {
        MqttConnection.getInstance().getConnectionStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MqttConnectionStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // CompositeDisposable.remove also disposes, so the previous status
                        // listener stops before this one is stored.
                        removeConnectionStatusDisposable();
                        mConnectionStatusDisposable = d;
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MqttConnectionStatus status) {

                        Timber.e("Received connection status %s", status.name());
                        Timber.d("MQTT connection status: %s", status.name());



                        // Lost and error states both trigger an immediate reconnect. The loading
                        // modal is closed first so it does not stay up during reconnection.
                        if (status == MqttConnectionStatus.CONNECTION_LOST || status == MqttConnectionStatus.ERROR) {
                            if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();
                            Timber.d("Reconnecting to MQTT");
                            MqttConnection.getInstance().reconnect();
                        }
                        if (status == MqttConnectionStatus.CONNECTED) {
                            // On connect the modal closes, and the topics are subscribed from the
                            // cache when it has grills, or the things are fetched when it has
                            // none.
                            if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

                            if (GrillCache.getInstance().isNotEmpty()) {
                                // Collects the grills that pass the isGarrerix check into landeVo,
                                // and then subscribes to their topics.
                                ArrayList<Grill> dalvetro = GrillCache.getInstance().getDalvetro();
                                ArrayList<Grill> landeVo = new ArrayList<>();
                                // Only dalvetro that pass the kind check in this loop are
                                // subscribed. An empty result sends no subscription.
                                for (Grill grill : dalvetro) {
                                    if (grill.isGarrerix()) {
                                        if (grill.isGarrerix()) {
                                            landeVo.add(grill);
                                        }
                                    }
                                }
                                if (!landeVo.isEmpty()) {
                                    String[] topics = new String[landeVo.size()];
                                    for (int i = 0; i < topics.length; i++) {
                                        topics[i] = landeVo.get(i).getTopic();
                                    }
                                    Timber.d("Subscribing to topics");
                                    MqttConnection.getInstance().gracefulMassiveSubscription(topics);
                                }
                                // Asks the grill for its status now that its answer can arrive.
                                if (!TextUtils.isEmpty(UUID)) sendCommand(lastCommand = CommandFactory.getStatusSyncCommand(), UUID);
                            } else {
                                // Connected but with nothing cached, so the things are fetched
                                // from the backend, which ends in subscribeToMqtt.
                                checkForExistingDalvetroInBackend();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void startCookCycle(final String uuid) {
        String topic = TopicFactory.getFoundationTopic(uuid);
        // Looks up the grill for uuid in the cache. A grill that is missing from the cache goes
        // straight to saving the recipe's cycle.
        Grill gr = GrillCache.getInstance().getGrill(topic);

        if (gr != null) {
            GrillStatus status = gr.getGrillStatus();
            boolean isCustomCook = (status == GrillStatus.CUSTOM_COOK);
            // A grill already in a custom cook first gets cancel and delete steps
            // (cancelCustomCookCycle), and the chain then continues with save and execute.
            if (isCustomCook) {
                cancelCustomCookCycle(uuid);
            } else {
                saveCustomCookCycleOnGrill(uuid);
            }
        } else {
            saveCustomCookCycleOnGrill(uuid);
        }


    }

    /* a running custom cook cycle is cancelled and deleted before the recipe's cycle is saved and executed */
    private void cancelCustomCookCycle(final String uuid) {
        // Each step starts only after the previous request succeeds. A failure ends the chain and
        // clears the started flag, so the begin-cook button can be used again.
        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                .getSession()
                .subscribe(awsCognitoSessionOptional -> {
                    // With no session the chain stops here without calling handleBeginCookFailure,
                    // so the button stays disabled and the started flag stays set.
                    if (awsCognitoSessionOptional.isPresent()) {
                        AWSCognitoSession session = awsCognitoSessionOptional.get();
                        compositeDisposable.add(OSTServiceClient.getInstance().getRestClient()
                                .sendCommand(session.getIdToken(), uuid, new SendCommandRequest(CommandFactory.getCancelCookCycleCommand()))
                                .subscribe(
                                        responseBody -> deleteCustomCookCycle(uuid),
                                        this::handleBeginCookFailure
                                )
                        );
                    }
                }, Timber::e)
        );
    }

    private void deleteCustomCookCycle(final String uuid) {
        // Each step reads the session again instead of passing the token along from the previous
        // step.
        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                .getSession()
                .subscribe(awsCognitoSessionOptional -> {
                    if (awsCognitoSessionOptional.isPresent()) {
                        AWSCognitoSession session = awsCognitoSessionOptional.get();
                        compositeDisposable.add(OSTServiceClient.getInstance().getRestClient()
                                .sendCommand(session.getIdToken(), uuid, new SendCommandRequest(CommandFactory.getDeleteCookCycleCommand(4)))
                                .subscribe(
                                        responseBody -> saveCustomCookCycleOnGrill(uuid),
                                        this::handleBeginCookFailure
                                )
                        );
                    }
                }, Timber::e)
        );
    }

    private void saveCustomCookCycleOnGrill(final String uuid) {
        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                .getSession()
                .subscribe(awsCognitoSessionOptional -> {
                    if (awsCognitoSessionOptional.isPresent()) {
                        AWSCognitoSession session = awsCognitoSessionOptional.get();
                        compositeDisposable.add(OSTServiceClient.getInstance().getRestClient()
                                .sendCommand(session.getIdToken(), uuid, new SendCommandRequest(savedRecipe.getGrillCommand()))
                                .subscribe(
                                        responseBody -> executeCustomCookCycleOnGrill(session.getIdToken(), uuid),
                                        this::handleBeginCookFailure
                                )
                        );
                    }
                }, Timber::e)
        );
    }

    /**
     * Success collapses the begin-cook area.
     */
    private void executeCustomCookCycleOnGrill(String sessionToken, String uuid) {
        compositeDisposable.add(OSTServiceClient.getInstance().getRestClient()
                .sendCommand(sessionToken, uuid, new SendCommandRequest(CommandFactory.getSetCookCycleCommand(4)))
                .subscribe(
                        responseBody -> {
                            // On success the button is disabled and its area collapsed, matching
                            // how loadSavedRecipe shows a recipe that has already started.
                            setBeginCookButtonEnabled(false);
                            Animations.collapse(mBeginCookContainer);
                        },
                        this::handleBeginCookFailure
                )
        );
    }

    /**
     * Shared error handler for every REST step of the begin-cook chain.
     */
    private void handleBeginCookFailure(Throwable throwable) {
        Timber.e(throwable);
        // Clears the started flag in memory and in prefs, so the recipe can be started again.
        isBeginCookButtonClicked = false;
        LegacyPrefs.getInstance().setLastPinnedRecipeStarted(false);
        // The button is enabled again only if the cached grill status still allows a cook.
        setBeginCookButtonEnabled(isGrillReadyToActivateBeginCook(UUID));
    }

    /**
     * Starts as Fahrenheit and changes only when a message carries settings. A units value of 1
     * means Fahrenheit, and any other value means Celsius.
     */
    private boolean isFahrenheit = true;
    /**
     * The foundation topic of the selected grill. Topic events for any other grill are ignored.
     */
    private String desiredTopic =  "";

    private void listenToMqttTopicEvents() {
        Timber.e("listenToMqttTopicEvents()");
        // The callback redraws views, so events are moved to the main thread before onNext runs.
        GrillCache.getInstance().getTopicObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Removing the old subscription from compositeDisposable disposes it, so
                        // only one topic listener is ever active.
                        removeTopicEventsDisposable();
                        mTopicEventsDisposable = d;
                        compositeDisposable.add(mTopicEventsDisposable);
                    }

                    @Override
                    public void onNext(String topic) {
                        Timber.e("onNext() -> %s", topic);

                        // Empty topics are skipped. A topic for another grill only updates the
                        // cache and never reaches this screen's views.
                        if (!TextUtils.isEmpty(topic)) {
                            /* check if the topic belongs to the selected grill */
                            if (topic.equals(desiredTopic)) {

                                Timber.e("Received topic is the desired topic");
                                Timber.d("Receiving MQTT message from the selected grill");

                                // Re-reads the grill from the cache for each event. If the cache
                                // no longer has it, grill becomes null and updateControls draws
                                // the offline state.
                                grill = GrillCache.getInstance().getGrill(desiredTopic);
                                if (grill == null) {
                                    Timber.e("Although the grill is null");
                                }

                                updateControls();

                                /* update last grill state update time */
                                lastGrillStatusTimeUpdate = System.currentTimeMillis();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateBeginCookButtonStatus() {
        // Readiness is read from the cache on every call. The button only changes when the
        // previous message was more than a second ago.
        boolean isReady = isGrillReadyToActivateBeginCook(UUID);
        if (isStatusIntervalPassed(lastGrillStatusTimeUpdate)) {
            setBeginCookButtonEnabled(isReady && !isBeginCookButtonClicked);
        }
    }

    private void updateGrillStatusDescriptionOnExpand() {
        // Treats a visible begin-cook area as a sign that a cook could start from here.
        boolean isEnabled = mBeginCookContainer.getVisibility() == View.VISIBLE;
        boolean isReady = isGrillReadyToActivateBeginCook(UUID);
        // Replaces the grill status text with the ignite hint. The next updateControls past the
        // one-second interval writes the status text back.
        if (isEnabled && !isReady) {
            mGrillStatusDescription.setText(getString(R.string.ignite_grill_to_begin_cook));
        }
    }

    /**
     * Starts at 0, so the first isStatusIntervalPassed check always passes.
     */
    private long lastGrillStatusTimeUpdate;

    private boolean isStatusIntervalPassed(long lastUpdate) {
        // A strict comparison: exactly 1000 ms since the last update counts as not passed, and
        // 1001 ms counts as passed.
        return System.currentTimeMillis() - lastUpdate > BEGIN_COOK_BUTTON_STATUS_INTERVAL;
    }

    /**
     * Kept in a field so the confirm callback in onItemClick can dismiss it.
     */
    private AppDialog mRemoveGrillDialog;

    private void updateControls() {
        Timber.e("updateControls()");
        // Each check builds on the one before, so the online branch runs only when the grill, its
        // raw message and its status part are all present.
        boolean isGrillObjectExists = grill != null;
        boolean isRawMessageExists = isGrillObjectExists && grill.getRawMessage() != null;
        boolean isStatusMessageExists = isRawMessageExists && grill.getRawMessage().getStatus() != null;

        Timber.e("Does grill object exists? %b", isGrillObjectExists);
        Timber.e("Does grill raw message exists? %b", isRawMessageExists);
        Timber.e("Does grill status message exists? %b", isStatusMessageExists);

        if (isGrillObjectExists && isRawMessageExists && isStatusMessageExists) {
            GrillStatus status = grill.getGrillStatus();
            AWSThing mThing = grill.getThing();
            Status mStatus = grill.getRawMessage().getStatus();
            Settings mSettings = grill.getRawMessage().getSettings();

            if (mSettings != null) {
                // Units come from the settings part of the message. A message without settings
                // keeps the unit from the previous message.
                isFahrenheit = mSettings.getUnits() == 1;
            }

            try {
                // The name is trimmed, and a null friendly name or any exception shows a
                // placeholder.
                String grillName = mThing.getFriendlyName() != null ? mThing.getFriendlyName().trim() : "--";
                mGrillName.setText(grillName);
            } catch (Exception e) {
                Timber.e(e);
                mGrillName.setText("--");
            }
            mGrillStatusIndicator.setImageDrawable(status.getDrawable(this));

            // Throttled to messages that arrive more than a second after the previous one, which
            // also keeps an ignite hint visible for at least that long.
            if (isStatusIntervalPassed(lastGrillStatusTimeUpdate)) {
                mGrillStatusDescription.setText(status.getDescription());
            }

            // Offline, sleep and shutdown dim the controls and clear their values. Any other
            // status draws live data.
            boolean isOfflineState = status == GrillStatus.OFFLINE || status == GrillStatus.SLEEP || status == GrillStatus.SHUTDOWN;
            boolean isMakingCookWithCustomCookCycle = (status == GrillStatus.CUSTOM_COOK);

            // The progress bar is visible only during a custom cook, whatever loadSavedRecipe set
            // earlier.
            makeNowProgressBar.setVisibility(isMakingCookWithCustomCookCycle ? View.VISIBLE : View.GONE);

            // The bar's boundaries are updated from every message, including offline ones. Its
            // progress is set only in the live branch.
            makeNowProgressBar.updateBoundaries(grill.getRawMessage());

            if (isOfflineState) {
                mButtonsContainer.setAlpha(0.5f);
                mGrillControlsContainer.setAlpha(0.5f);
                setControlsToOffline(mStatus);
            } else {
                mButtonsContainer.setAlpha(1);
                mGrillControlsContainer.setAlpha(1);

                // Requests real-time updates before the values are drawn, and updateErrors decides
                // whether the errors view or the description is shown.
                enableRealTime(mStatus);
                updateErrors(mStatus);
                updateGrillTemps(mStatus);
                updateProbeTemps(mStatus);
                updatePelletLevel(mStatus);
                updateTimer(mStatus);
                updateKeepWarm(mStatus);
                updateSuperSmoke(mStatus);

                makeNowProgressBar.setProgress(mStatus);
            }

            // Re-evaluated for offline and live states alike, so an offline grill disables begin
            // cook once the interval has passed.
            updateBeginCookButtonStatus();
        } else {
            if (isGrillObjectExists) {
                try {
                    // Reads the name from the thing stored by loadGrill, because the grill here
                    // has no usable raw status.
                    String grillName = thing.getFriendlyName() != null ? thing.getFriendlyName().trim() : "--";
                    mGrillName.setText(grillName);
                } catch (Exception e) {
                    Timber.e(e);
                    mGrillName.setText("--");
                }
            } else {
                mGrillName.setText("--");
            }
            mGrillStatusIndicator.setImageDrawable(GrillStatus.OFFLINE.getDrawable(this));
            mGrillStatusDescription.setText(getString(R.string.grill_status_offline));
            mButtonsContainer.setAlpha(0.5f);
            mGrillControlsContainer.setAlpha(0.5f);
            // Passing null makes setControlsToOffline show 0 percent pellets and hide the
            // status-dependent values.
            setControlsToOffline(null);
        }

    }

    /**
     * At most one real-time request is sent per five-second window: enableRealTime sets this flag
     * and the interval from setCommandIntervalDisposable clears it.
     */
    private boolean isCommandSent;
    private Disposable mCommandDisposable;

    private void enableRealTime(Status status) {

        // Called only from the live branch of updateControls, so this check is defensive.
        if (status == null) return;

        Timber.d("enableRealTime(): Realtime %d", status.getRealTime());

        // Both 1 and -1 count as real-time already on. Any other value requests it, unless a
        // request was already sent in this window.
        boolean isRealTime = (status.getRealTime() == 1) || (status.getRealTime() == -1);
        if (!isRealTime) {
            if (!isCommandSent) {
                // The command is not stored in lastCommand, so a token refresh retry resends the
                // last stored command instead.
                String command = CommandFactory.turnOnStatusUpdate(GRILL_REAL_TIME_UPDATES_TIMEOUT);
                sendCommand(command, UUID);
                isCommandSent = true;
            }
        }
    }

    /**
     * Cycles through several errors. It is not in compositeDisposable, so onPause disposes it
     * directly.
     */
    private Disposable mErrorListLooper;

    /* shows a single error directly, several errors are cycled through one per second */
    private void updateErrors(Status status) {
        Timber.e("updateErrors()");
        int errorCode = status.getErrors();
        // Only codes above zero count as errors. getErrors turns the code into the list of
        // messages to show.
        boolean hasError = status.getErrors() > 0;
        boolean isMyLooperDead = mErrorListLooper == null;
        boolean isMyLooperDisposed = false;
        // A finished or disposed looper and a null one both allow a new cycle to start.
        if (!isMyLooperDead) {
            isMyLooperDisposed = mErrorListLooper.isDisposed();
        }

        if (hasError) {
            Timber.e("Errors: %d", errorCode);
            mGrillErrorsContainer.setVisibility(View.VISIBLE);
            // The errors view takes the description's place while errors are shown.
            mGrillStatusDescription.setVisibility(View.GONE);
            List<String> errors = getErrors(this, errorCode);
            // If the code yields no messages, the errors view stays visible with its previous
            // text.
            if (!errors.isEmpty()) {
                Timber.e("Error list in not empty");
                if (errors.size() == 1) {
                    Timber.e("Error list size = 1");
                    Timber.e("Error message: %s", errors.get(0));
                    mGrillErrorsContainer.setText(errors.get(0));
                } else {
                    // A cycle that is still running is left alone, so messages during the cycle do
                    // not restart it. After take completes, the subscription reports disposed and
                    // the next error message starts a fresh cycle.
                    if (isMyLooperDead || isMyLooperDisposed) {
                        // For three errors, ticks 0, 1 and 2 show errors[0] at 1 s, errors[1] at 2
                        // s and errors[2] at 3 s. The last error then stays on screen until a new
                        // cycle or a clear.
                        mErrorListLooper = Observable.interval(1, TimeUnit.SECONDS)
                                .take(errors.size())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .retry()
                                .subscribe(v -> {
                                    int i = v.intValue();
                                    // Guards against a tick index past the list captured when the
                                    // cycle started.
                                    if (i < errors.size()) {
                                        mGrillErrorsContainer.setText(errors.get(i));
                                    }

                                }, e -> Timber.e(e));
                    }

                }
            }
        } else {

            // stop cycling through the errors
            if (errorCode == 0 && (!isMyLooperDead && !isMyLooperDisposed)) {
                // Only a code of exactly 0 stops a running cycle. Negative codes hide the errors
                // view but leave the cycle running.
                mErrorListLooper.dispose();
            }

            mGrillErrorsContainer.setVisibility(View.GONE);
            mGrillStatusDescription.setVisibility(View.VISIBLE);
        }
    }

    private void updateGrillTemps(Status sts) {
        int grillTemp = sts.getGrill();
        int targetTemp = sts.getSet();
        // Only the unit letter is passed into the temp_preview format. The numbers are not
        // converted.
        String measurementUnits = isFahrenheit ? "F" : "C";

        Timber.e("Grill temp:         %d", grillTemp);
        Timber.e("Grill target temp:  %d", targetTemp);

        mGrillTemp.setText(getString(R.string.temp_preview, grillTemp + "", measurementUnits));
        mGrillTargetTemp.setText(getString(R.string.temp_preview, targetTemp + "", measurementUnits));

        int grillProgress = 0;
        // A target of 0 or less leaves the bar empty instead of calling getTempProgress with a
        // zero target.
        if (targetTemp > 0) {
            grillProgress = getTempProgress(grillTemp, 0, targetTemp);
        }

        Timber.e("Grill progress: %d", grillProgress);
        // Capped at 100, so a grill above its target shows a full bar.
        mGrillTempProgress.setProgress(Math.min(grillProgress, 100));
    }

    private void updateProbeTemps(Status sts) {
        int probeTemp = sts.getProbe();
        int probeTargetTemp = sts.getProbeSet();
        boolean probeConnected = sts.isProbeConnected();
        String measurementUnits = isFahrenheit ? "F" : "C";

        Timber.e("Probe connected:    %b", probeConnected);
        Timber.e("Probe temp:         %d", probeTemp);
        Timber.e("Probe target  temp: %d", probeTargetTemp);
        // The probe values count only while the probe is connected. Otherwise both texts show a
        // dash with the unit and the bar resets to 0.
        if (probeConnected) {
            mProbeTemp.setText(getString(R.string.temp_preview, probeTemp + "", measurementUnits));
            mProbeTargetTemp.setText(getString(R.string.temp_preview, probeTargetTemp + "", measurementUnits));

            int probeProgress = 0;
            // As with the grill temperature, a probe target of 0 or less leaves the bar empty.
            if (probeTargetTemp > 0) {
                probeProgress = getTempProgress(probeTemp, 0, probeTargetTemp);
            }

            Timber.e("Probe progress: %d", probeProgress);
            mProbeTempProgress.setProgress(Math.min(probeProgress, 100));
        } else {
            mProbeTemp.setText(getString(R.string.temp_preview, "\u2014", measurementUnits));
            mProbeTargetTemp.setText(getString(R.string.temp_preview, "\u2014", measurementUnits));
            mProbeTempProgress.setProgress(0);
        }

    }

    private void updatePelletLevel(Status sts) {
        Timber.e("Device type: %s", grill.getThing().getDeviceTypeString());
        // The device type string must be an integer. Integer.parseInt throws NumberFormatException
        // for anything else.
        int deviceType = Integer.parseInt(grill.getThing().getDeviceTypeString());
        Timber.e("Pellet level: %d", sts.getPelletLevel());
        int pelletLevel = sts.getPelletLevel();
        boolean isPelletStatusObjectExists = (grill.getRawMessage() != null) && grill.getRawMessage().getFeatures() != null;
        // A level of 10 or below counts as low. For example, 10 shows the low text and 11 shows
        // the percentage.
        boolean isLowState = pelletLevel <= 10;
        // When the message has features, the sensor being both enabled and connected decides
        // visibility. Without features, the device type decides through isPelletSensorEnabled.
        if (isPelletStatusObjectExists) {
            boolean isPelletSensorEnabled = grill.getRawMessage().getFeatures().isPelletSensorEnabled();
            boolean isPelletSensorConnected = grill.getRawMessage().getFeatures().isPelletSensorConnected();
            if (isPelletSensorEnabled && isPelletSensorConnected) {
                mPelletLevelContainer.setVisibility(View.VISIBLE);
            } else {
                mPelletLevelContainer.setVisibility(View.GONE);
            }
        } else {
            if (isPelletSensorEnabled(deviceType)) {
                mPelletLevelContainer.setVisibility(View.VISIBLE);
            } else {
                mPelletLevelContainer.setVisibility(View.GONE);
            }
        }

        if (isLowState) {
            mPelletLevel.setText(getString(R.string.low));
        } else {
            mPelletLevel.setText(getString(R.string.percentage, pelletLevel + ""));
        }
        // The progress gets the raw level even when the text shows low.
        mPelletLevelProgress.setProgress(pelletLevel);
    }

    private void updateTimer(Status sts) {
        long grillSystemTimer = sts.getTime();
        long timerTimerStart = sts.getSysTimerStart();
        long timerTimerEnd = sts.getSysTimerEnd();

        long timerCookStart = sts.getCookTimerStart();
        long timerCookEnd = sts.getCookTimerEnd();

        // A custom cook counts its time on the grill's system timer fields, and other cooks use
        // the cook timer fields.
        boolean isCustomCook = sts.getInCustom() == 1;

        boolean isCookStartExists = timerCookStart > 0;
        boolean isCookEndExists = timerCookEnd > 0;
        // A timer counts as running only while its end lies after the grill's own clock value in
        // the same message.
        boolean isCookTimerStillNotFinished = (timerCookEnd - grillSystemTimer) > 0;

        boolean isSysTimerStartExists = timerTimerStart > 0;
        boolean isSysTimerEndExists = timerTimerEnd > 0;
        boolean isSysTimerStillNotFinished = (timerTimerEnd - grillSystemTimer) > 0;

        // Phone time in seconds, used for timeLeft. Running timers are compared with the grill's
        // clock, but the countdown is measured against the phone's.
        long deviceSysTimeSec = System.currentTimeMillis() / 1000;

        Timber.e("Grill time:       %d", grillSystemTimer);
        Timber.e("Device system time:  %d", deviceSysTimeSec);
        Timber.e("Sys timer start:  %d", timerTimerStart);
        Timber.e("Sys timer end:    %d", timerTimerEnd);
        Timber.e("Cook timer start: %d", timerCookStart);
        Timber.e("Cook timer end:   %d", timerCookEnd);
        Timber.e("In custom cook:   %b", isCustomCook);

        if (isCustomCook) {
            if (isSysTimerStartExists && isSysTimerEndExists && isSysTimerStillNotFinished) {
                // Restarts only when start and end both differ from the stored values. A change to
                // just one of them keeps the current countdown.
                if (timerStart != timerTimerStart && timerEnd != timerTimerEnd) {
                    stopTimer();
                }

                timerStart = timerTimerStart;
                timerEnd = timerTimerEnd;
                // Recomputed on every message, so the countdown resyncs to the phone clock each
                // time. For example, end 1000 and phone time 940 give 60 seconds.
                timeLeft = timerTimerEnd - deviceSysTimeSec;

                if (!isRecipeTimerTriggered) {
                    isRecipeTimerTriggered = true; // timer value is triggered
                    stopTimer(); // in this way we'll change timestamps of the timer for trigger
                }

                // A countdown that is already running keeps ticking with the updated timeLeft
                // rather than being replaced.
                if (mLocalTimer == null) {
                    startTimer();
                }
            } else {
                // No valid custom-cook timer stops the countdown and zeroes the display.
                stopTimer();
            }
        } else {
            if (isCookStartExists && isCookEndExists && isCookTimerStillNotFinished) {

                // restart the timer if the time stamps changed
                if (timerStart != timerCookStart && timerEnd != timerCookEnd) {
                    stopTimer();
                }

                timerStart = timerCookStart;
                timerEnd = timerCookEnd;
                timeLeft = timerCookEnd - deviceSysTimeSec;

                if (!isGrillTimerTriggered) {
                    isGrillTimerTriggered = true; // timer value is triggered
                    stopTimer(); // in this way we'll change timestamps of the timer for trigger
                }

                if (mLocalTimer == null) {
                    startTimer();
                }
            } else {
                stopTimer();
            }
        }
    }

    /**
     * Filled once per tick by countDown, and reset to 0 by stopTimer and setControlsToOffline.
     */
    ProgressBar mGrillTimerProgressBar;

    private void startTimer() {
        Timber.e("startTimer()");
        // The first tick comes one second after subscribing. retry resubscribes if the stream
        // errors.
        mLocalTimer = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry()
                .subscribe(this::countDown, e -> Timber.e(e));
    }

    private void setCommandIntervalDisposable() {
        // The first reset comes five seconds after onResume, then every five seconds until onPause
        // disposes the interval.
        mCommandDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry()
                .subscribe(this::resetCommandSent, e -> Timber.e(e));
    }

    private void resetCommandSent(Long tick) {
        // Re-arms enableRealTime so the next message without real time can send the request again.
        isCommandSent = false;
        Timber.w("turnOnCommandReset");
    }

    private void removeCommandIntervalDisposable() {
        if (mCommandDisposable != null) {
            if (!mCommandDisposable.isDisposed()) {
                mCommandDisposable.dispose();
            }
        }
        // Cleared even when already disposed, so the next onResume starts from a clean field.
        mCommandDisposable = null;
    }

    private void removeTopicEventsDisposable() {
        if (mTopicEventsDisposable != null) {
            if (!mTopicEventsDisposable.isDisposed()) {
                // CompositeDisposable.remove also disposes the subscription. An already-disposed
                // one is left in the composite.
                compositeDisposable.remove(mTopicEventsDisposable);
            }
        }
        mTopicEventsDisposable = null;
    }

    private void removeConnectionStatusDisposable() {
        if (mConnectionStatusDisposable != null) {
            // Removed without the disposed check, and removal disposes it if it is still live.
            compositeDisposable.remove(mConnectionStatusDisposable);
        }
        mConnectionStatusDisposable = null;
    }

    private void countDown(Long tick) {
        Timber.e("countDown()");
        // Decrements before checking, so a timeLeft of 1 reaches 0 on this tick and stops.
        timeLeft--;
        // An overrun below zero and an exact zero both show 0 and stop. The second case also
        // catches a countdown with no timestamps set.
        if (timeLeft < 0) {
            String stringTime = convertRemainingMillisToTimerValue(0);
            mGrillTimerTime.setText(stringTime);
            mGrillTimerProgressBar.setProgress(0);
            stopTimer();
        } else if (timeLeft == 0 ||
                (timerStart == 0 && timerEnd == 0)) {
            String stringTime = convertRemainingMillisToTimerValue(0);
            mGrillTimerTime.setText(stringTime);
            mGrillTimerProgressBar.setProgress(0);
            stopTimer();
        } else {
            // progress = elapsedValue * 100 / totalValue
            long totalDuration = timerEnd - timerStart;
            long remainingDuration = timeLeft;

            Timber.e("Remaining time: %d", remainingDuration);
            Timber.e("Total duration: %d", totalDuration);

            String timerValue = convertRemainingMillisToTimerValue(timeLeft);
            // Worked example: start 1000 and end 1600 give a total of 600, and a timeLeft of 450
            // gives (600 - 450) * 100 / 600 = 25 percent.
            int progress = (int) ((totalDuration - remainingDuration) * 100f / totalDuration);
            // Capped so a timeLeft above the total duration never shows more than a full bar.
            progress = Math.min(progress, 100);

            Timber.e("Visual time:    %s", timerValue);
            Timber.e("Timer progress: %d", progress);
            mGrillTimerTime.setText(timerValue);
            mGrillTimerProgressBar.setProgress(progress);
        }
    }

    private void stopTimer() {
        Timber.e("stopTimer()");
        if (mLocalTimer != null) {
            if (!mLocalTimer.isDisposed()) {
                mLocalTimer.dispose();
            }
        }
        // Setting this to null is what lets updateTimer call startTimer again on the next valid
        // message.
        mLocalTimer = null;
        // Zeroes the remaining time and clears the display, so a stopped timer always reads 0.
        timeLeft = 0;
        String stringTime = convertRemainingMillisToTimerValue(0);
        mGrillTimerTime.setText(stringTime);
        mGrillTimerProgressBar.setProgress(0);
    }

    private void updateKeepWarm(Status sts) {
        // Overwrites any selection made by setKeepWarm, so the icon follows the grill's reported
        // state.
        mGrillKeepWarm.setSelected(sts.isKeepwarm());
    }

    /**
     * Starts false until the first status or offline draw, so tapping super smoke before any data
     * shows the disabled dialog.
     */
    private boolean isSuperSmokeEnabled;

    private void updateSuperSmoke(Status sts) {
        Timber.e("Device type: %s", grill.getThing().getDeviceTypeString());
        // Parses the device type even when features decide the result. A non-integer type throws
        // here as well.
        int deviceType = Integer.parseInt(grill.getThing().getDeviceTypeString());
        boolean isFeaturesObjectExists = (grill.getRawMessage() != null) && grill.getRawMessage().getFeatures() != null;
        boolean isSuperSmokeEnabledFeature = isFeaturesObjectExists && grill.getRawMessage().getFeatures().isSuperSomeEnabled();
        // The features in the message take precedence, and the device type is used only when the
        // message has none.
        isSuperSmokeEnabled = isFeaturesObjectExists ? isSuperSmokeEnabledFeature : isSuperSmokeEnabled(deviceType);
        if (!isSuperSmokeEnabled) {
            mGrillSuperSmoke.setSelected(false);
            mSuperSmokeContainer.setVisibility(View.GONE);
        } else {
            mGrillSuperSmoke.setSelected(sts.isSmoke());
            mSuperSmokeContainer.setVisibility(View.VISIBLE);
        }

    }

    private void setKeepWarm() {
        GrillStatus grillStatus = grill.getGrillStatus();
        // Keep warm is refused while the grill is off, asleep, shut down, in error, idle or
        // cooling down.
        boolean notAllowed =
                grillStatus == GrillStatus.OFFLINE
                        || grillStatus == GrillStatus.SLEEP
                        || grillStatus == GrillStatus.SHUTDOWN
                        || grillStatus == GrillStatus.ERROR
                        || grillStatus == GrillStatus.IDLE
                        || grillStatus == GrillStatus.COOL_DOWN;

        // The current icon state decides the direction, and it may already reflect an earlier
        // optimistic toggle.
        boolean isOn = mGrillKeepWarm.isSelected();

        if (notAllowed) {
            Dialogs.getDialogBuilder(this)
                    .title(getResources().getString(R.string.keep_warm_not_allowed,
                            getString(grillStatus.getDescription())))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        } else {
            if (isOn) {
                // Turning keep warm off needs no confirmation. The icon is deselected right away,
                // before the grill confirms.
                mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.cancel_keep_warm_loader);
                lastCommand = CommandFactory.getCancelKeepWarmCommand();
                // UUID and lastCommand are stored so a token refresh retry resends this same
                // command to this grill.
                UUID = grill.getThing().getThingName();
                sendCommand(lastCommand, UUID);

                mGrillKeepWarm.setSelected(false);
                GrillControlAnalytics.sendKeepWarmEvent(false);
            } else {
                // Turning keep warm on asks for confirmation first. The modal, icon change and
                // command run only after the user confirms.
                Dialogs.createSecondaryMessageDialog(this,
                        getString(R.string.grill_keep_warm_warning_title),
                        getString(R.string.grill_keep_warm_warning_description),
                        getString(R.string.grill_keep_warm),
                        (v, dialog) -> {
                            mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.keep_warm_loader);
                            mGrillKeepWarm.setSelected(true);
                            lastCommand = CommandFactory.getSetKeepWarmCommand();
                            UUID = grill.getThing().getThingName();
                            sendCommand(lastCommand, UUID);

                            GrillControlAnalytics.sendKeepWarmEvent(true);
                        },
                        getString(R.string.cancel),
                        null,
                        true
                ).show();
            }
        }
    }

    private void setSuperSmoke() {
        boolean isOn = mGrillSuperSmoke.isSelected();

        // first check whether super smoke is not disabled
        if (isSuperSmokeEnabled) {

            GrillStatus grillStatus = grill.getGrillStatus();
            boolean notAllowed =
                    grillStatus == GrillStatus.OFFLINE
                            || grillStatus == GrillStatus.SLEEP
                            || grillStatus == GrillStatus.SHUTDOWN
                            || grillStatus == GrillStatus.ERROR
                            || grillStatus == GrillStatus.IDLE
                            || grillStatus == GrillStatus.COOL_DOWN;

            if (notAllowed) {
                Dialogs.getDialogBuilder(this)
                        .title(getResources().getString(R.string.super_smoke_not_allowed,
                                getString(grillStatus.getDescription())))
                        .onPositive((dialog, which) -> dialog.dismiss())
                        .positiveText(getResources().getString(R.string.close))
                        .show();
            } else {

                int mLocalCurrentTemp = 0;
                try {
                    // A message without a status leaves the target at 0, which always passes the
                    // temperature limit.
                    mLocalCurrentTemp = grill.getRawMessage().getStatus().getSet();
                } catch (NullPointerException e) {
                    Timber.e(e);
                }

                // The limit follows the display unit, and the check applies whether super smoke is
                // being turned on or off.
                if (isFahrenheit) {
                    if (mLocalCurrentTemp > MAX_SUPER_SMOKE_TARGET_TEMP_F) {
                        Dialogs.getDialogBuilder(this)
                                .title(getResources().getString(R.string.super_smoke_over_the_target_temp_alert_f))
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .positiveText(getResources().getString(R.string.close))
                                .show();
                        return;
                    }
                } else {
                    if (mLocalCurrentTemp > MAX_SUPER_SMOKE_TARGET_TEMP_C) {
                        Dialogs.getDialogBuilder(this)
                                .title(getResources().getString(R.string.super_smoke_over_the_target_temp_alert_c))
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .positiveText(getResources().getString(R.string.close))
                                .show();
                        return;
                    }
                }

                if (isOn) {
                    // Like keep warm, the icon is toggled before the grill confirms, and the next
                    // status message corrects it.
                    mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.cancel_super_smoke_loader);
                    lastCommand = CommandFactory.getCancelSuperSmokeCommand();
                    UUID = grill.getThing().getThingName();
                    sendCommand(lastCommand, UUID);

                    mGrillSuperSmoke.setSelected(false);
                    GrillControlAnalytics.sendSuperSmokeEvent(false);
                } else {
                    mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.super_smoke_loader);
                    mGrillSuperSmoke.setSelected(true);
                    lastCommand = CommandFactory.getSetSuperSmokeCommand();
                    UUID = grill.getThing().getThingName();
                    sendCommand(lastCommand, UUID);

                    GrillControlAnalytics.sendSuperSmokeEvent(true);
                }
            }
        } else {
            Dialogs.getDialogBuilder(this)
                    .title(getResources().getString(R.string.super_smoke_disabled))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        }
    }

    private void setGrillTemp() {
        GrillStatus grillStatus = grill.getGrillStatus();
        // Unlike keep warm, super smoke and the timer, an idle grill may still get a new target
        // temperature.
        boolean notAllowed =
                grillStatus == GrillStatus.OFFLINE
                        || grillStatus == GrillStatus.SLEEP
                        || grillStatus == GrillStatus.SHUTDOWN
                        || grillStatus == GrillStatus.ERROR
                        || grillStatus == GrillStatus.COOL_DOWN;
        if (notAllowed) {
            Dialogs.getDialogBuilder(this)
                    .title(getResources().getString(R.string.set_temp_not_allowed,
                            getString(grillStatus.getDescription())))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        } else {
            Intent i = new Intent(this, GrillSetTempActivity.class);
            // The editor receives only the thing name and takes everything else from that.
            i.putExtra("EXTRA_GRILL_UUID", grill.getThing().getThingName());
            startActivity(i);
        }
    }

    private void setProbeTemp() {
        GrillStatus grillStatus = grill.getGrillStatus();
        // The same statuses as the grill temperature block the probe editor, so an idle grill is
        // allowed here too.
        boolean notAllowed =
                grillStatus == GrillStatus.OFFLINE
                        || grillStatus == GrillStatus.SLEEP
                        || grillStatus == GrillStatus.SHUTDOWN
                        || grillStatus == GrillStatus.ERROR
                        || grillStatus == GrillStatus.COOL_DOWN;
        if (notAllowed) {
            Dialogs.getDialogBuilder(this)
                    .title(getResources().getString(R.string.set_probe_not_allowed,
                            getString(grillStatus.getDescription())))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        } else {
            Intent i = new Intent(this, GrillSetProbeActivity.class);
            i.putExtra("EXTRA_GRILL_UUID", grill.getThing().getThingName());
            startActivity(i);
        }
    }

    private void setTimer() {
        GrillStatus grillStatus = grill.getGrillStatus();
        boolean notAllowed =
                grillStatus == GrillStatus.OFFLINE
                        || grillStatus == GrillStatus.SLEEP
                        || grillStatus == GrillStatus.SHUTDOWN
                        || grillStatus == GrillStatus.ERROR
                        || grillStatus == GrillStatus.IDLE
                        || grillStatus == GrillStatus.COOL_DOWN;
        if (notAllowed) {
            Dialogs.getDialogBuilder(this)
                    .title(getResources().getString(R.string.timer_not_allowed,
                            getString(grillStatus.getDescription())))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        } else {
            Intent i = new Intent(this, GrillSetTimerActivity.class);
            // Reads the thing stored by loadGrill, and passes the current timer timestamps so the
            // editor starts from the running timer.
            i.putExtra("EXTRA_GRILL_UUID", thing.getThingName());
            i.putExtra("EXTRA_TIMER_START", timerStart);
            i.putExtra("EXTRA_TIMER_END", timerEnd);
            i.putExtra("EXTRA_IS_WIFIRE", true);
            startActivity(i);
        }
    }

    private void shutdown() {

        // Does nothing before a grill is loaded.
        if (grill == null) return;

        GrillStatus grillStatus = grill.getGrillStatus();
        // Shutdown is refused only when the grill is off, asleep or already shut down, so error,
        // idle and cool-down states may still shut down.
        boolean notAllowed =
                grillStatus == GrillStatus.OFFLINE
                        || grillStatus == GrillStatus.SLEEP
                        || grillStatus == GrillStatus.SHUTDOWN;
        if (notAllowed) {
            Dialogs.getDialogBuilder(this)
                    .title(getResources().getString(R.string.shutdown_not_allowed,
                            getString(grillStatus.getDescription())))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        } else {


            // Does nothing, without a message, when the grill has no thing.
            if (grill.getThing() == null) return;

            Intent i = new Intent(this, GrillShutdownActivity.class);
            i.putExtra("EXTRA_GRILL_UUID", grill.getThing().getThingName());
            startActivity(i);
        }

    }

    private void setControlsToOffline(Status status) {
        // Any running countdown stops whenever the controls go offline.
        stopTimer();
        boolean isGrillObjectExists = grill != null;
        boolean isThingObjectExists = isGrillObjectExists && grill.getThing() != null;
        boolean isRawMessageExists = isGrillObjectExists && grill.getRawMessage() != null;
        boolean isFeaturesExists = isRawMessageExists && grill.getRawMessage().getFeatures() != null;
        boolean isSuperSmokeEnabledFeature = isFeaturesExists && grill.getRawMessage().getFeatures().isSuperSomeEnabled();
        // Falls back to device type 0 when there is no thing, so the feature lookups below still
        // get a number.
        int deviceType = isThingObjectExists ? Integer.parseInt(this.grill.getThing().getDeviceTypeString()) : 0;

        String measurementUnits = isFahrenheit ? "F" : "C";

        mGrillTemp.setText(getString(R.string.temp_preview, "\u2014", measurementUnits));
        mGrillTargetTemp.setText(getString(R.string.temp_preview, "\u2014", measurementUnits));
        mGrillTempProgress.setProgress(0);

        mProbeTemp.setText(getString(R.string.temp_preview, "\u2014", measurementUnits));
        mProbeTargetTemp.setText(getString(R.string.temp_preview, "\u2014", measurementUnits));
        mProbeTempProgress.setProgress(0);

        if (status != null) {
            // Uses the same threshold as updatePelletLevel: above 10 shows the percentage, and 10
            // or below shows the low text.
            if (status.getPelletLevel() > 10) {
                mPelletLevel.setText(getString(R.string.percentage, status.getPelletLevel() + ""));
            } else {
                mPelletLevel.setText(getString(R.string.low));
            }
            mPelletLevelProgress.setProgress(status.getPelletLevel());
        } else {
            mPelletLevel.setText(getString(R.string.percentage, "0"));
            mPelletLevelProgress.setProgress(0);
        }

        // Visibility follows the same features-first rule as updatePelletLevel.
        if (isFeaturesExists) {
            boolean isPelletSensorEnabled = grill.getRawMessage().getFeatures().isPelletSensorEnabled();
            boolean isPelletSensorConnected = grill.getRawMessage().getFeatures().isPelletSensorConnected();
            if (isPelletSensorEnabled && isPelletSensorConnected) {
                mPelletLevelContainer.setVisibility(View.VISIBLE);
            } else {
                mPelletLevelContainer.setVisibility(View.GONE);
            }
        } else {
            if (isPelletSensorEnabled(deviceType)) {
                mPelletLevelContainer.setVisibility(View.VISIBLE);
            } else {
                mPelletLevelContainer.setVisibility(View.GONE);
            }
        }

        // The feature flag is recomputed here too, so setSuperSmoke sees a current value even
        // while the grill is offline.
        if (!isFeaturesExists) {
            this.isSuperSmokeEnabled = isSuperSmokeEnabled(deviceType);
        } else {
            this.isSuperSmokeEnabled = isSuperSmokeEnabledFeature;
        }

        if (!isSuperSmokeEnabled) {
            mGrillSuperSmoke.setSelected(false);
            mSuperSmokeContainer.setVisibility(View.GONE);
        } else {
            // Super smoke is never selected while offline, even when the feature is available.
            mGrillSuperSmoke.setSelected(false);
            mSuperSmokeContainer.setVisibility(View.VISIBLE);
        }
        String stringTime = convertRemainingMillisToTimerValue(0);
        mGrillTimerTime.setText(stringTime);
        mGrillTimerProgressBar.setProgress(0);

        mGrillSuperSmoke.setSelected(false);
        mGrillKeepWarm.setSelected(false);
    }

    private void removeGrill() {
        GrillControlAnalytics.sendDeleteGrillEvent();
        // Marks a removal in progress. handleSendCommandSuccess reads this flag too, and the
        // failure paths clear it.
        isRemovingGrill = true;

        mLoadingDialogHandler = Dialogs
                .showLoadingModal(this, R.string.removing_your_grill);

        String uuid = grill.getThing().getThingName();
        String topic = TopicFactory.getFoundationTopic(uuid);
        // Unsubscribes from the grill's topic before the delete request is sent.
        MqttConnection.getInstance().unsubscribeFromTopic(topic);

        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                .getSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(awsCognitoSession -> {
                    if (awsCognitoSession.isPresent()) {
                        AWSCognitoSession session = awsCognitoSession.get();

                        // Deleting a thing uses the access token, while commands use the id token.
                        if (!TextUtils.isEmpty(session.getAccessToken())) {
                            compositeDisposable.add(OSTServiceClient.getInstance()
                                    .getRestClient()
                                    .deleteThing(session.getAccessToken(), uuid)
                                    .subscribe(this::handleSuccessfulGrillDeletion, this::handleFailedGrillDeletion));
                        } else {
                            isRemovingGrill = false;
                            if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

                            Dialogs.getDialogBuilder(this)
                                    .title(getResources().getString(R.string.empty_token_warning))
                                    .onPositive((dialog, which) -> dialog.dismiss())
                                    .positiveText(getResources().getString(R.string.close))
                                    .show();

                            String deviceTypeString = null;
                            if (grill != null) {
                                if (grill.getThing() != null) {
                                    deviceTypeString = grill.getThing().getDeviceTypeString();
                                }
                            }

                            if (deviceTypeString != null) {
                                // Reported only when the device type is known. Empty values are
                                // replaced by fixed placeholder texts.
                                PairingAnalytics.trackMissingData(TextUtils.isEmpty(uuid) ? "UUID not available" : uuid,
                                        !TextUtils.isEmpty(deviceTypeString) ? deviceTypeString : "Device type unavailable",
                                        "Missing access token",
                                        "Token unavailable");
                            }
                        }
                    } else {
                        // A missing session takes the same steps as an empty token, with a
                        // different reason sent to analytics.
                        isRemovingGrill = false;
                        if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

                        Dialogs.getDialogBuilder(this)
                                .title(getResources().getString(R.string.empty_token_warning))
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .positiveText(getResources().getString(R.string.close))
                                .show();

                        String deviceTypeString = null;
                        if (grill != null) {
                            if (grill.getThing() != null) {
                                deviceTypeString = grill.getThing().getDeviceTypeString();
                            }
                        }

                        if (deviceTypeString != null) {
                            PairingAnalytics.trackMissingData(TextUtils.isEmpty(uuid) ? "UUID not available" : uuid,
                                    !TextUtils.isEmpty(deviceTypeString) ? deviceTypeString : "Device type unavailable",
                                    "Missing AWS session object",
                                    "Token unavailable");
                        }
                    }
                }, Timber::e));
    }

    private void handleSuccessfulGrillDeletion(ResponseBody body) {
        // UUID is reset from the grill that was just deleted, and its topic is then removed from
        // the cache.
        UUID = grill.getThing().getThingName();
        String grillTopic = TopicFactory.getFoundationTopic(UUID);
        GrillCache.getInstance().removeGrill(grillTopic);
        // The Grill tab lists app.grill.cache.GrillCache's grills: the removed one leaves it (and the stored user's devices).
        app.grill.cache.Grill listed = null;
        // Finds the listed grill whose thing uuid equals UUID, keeping the last match. It stays
        // null if none match.
        for (app.grill.cache.Grill g : app.grill.cache.GrillCache.Companion.loadDalvetro()) if (g.getThing().getUuid().equals(UUID)) listed = g;
        // Runs a GrillActionRunner for the removed grill with a no-op callback. The runner
        // receives null when the grill was not found in the list.
        new app.grill.actions.GrillActionRunner(listed, UUID, () -> kotlin.Unit.INSTANCE, 8).invoke();
        // Clears the sticky selection, so the next loadGrill picks the first cached grill instead
        // of the removed one.
        EventBus.getDefault().removeStickyEvent(GrillSelectedEvent.class);
        removeGrillFromUserStore(UUID);
    }

    private void removeGrillFromUserStore(String uuid) {
        Timber.d("removeGrillFromUserStore(): %s", uuid);
        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(awsUserInfoOptional -> {
                    if (awsUserInfoOptional.isPresent()) {
                        AWSUserInfo userInfo = awsUserInfoOptional.get();
                        List<AWSThing> things = userInfo.getAwsThings();
                        // Drops the removed thing from the stored user info, comparing names
                        // without regard to case.
                        things.removeIf(thing -> thing.getThingName().equalsIgnoreCase(uuid));
                        userInfo.setAwsThings(things);

                        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                                .putUserInfo(userInfo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    // Only after the updated user info is saved does the modal
                                    // close and the app return to MainActivity.
                                    if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

                                    Intent startupGrillActivity = new Intent(this, MainActivity.class);
                                    startActivity(startupGrillActivity);

                                }, this::handleFailedGrillDeletion));
                    }
                }, e -> {
                    Timber.e(e);

                    isRemovingGrill = false;
                    if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

                    Toast.makeText(this, R.string.failed_to_remove_grill, Toast.LENGTH_LONG).show();
                }));
    }

    private void handleFailedGrillDeletion(Throwable throwable) {
        // Shared failure path for the delete request and the user-info save. It clears the removal
        // flag so handleSendCommandSuccess stops acting on it.
        Timber.e(throwable);

        isRemovingGrill = false;
        if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

        Toast.makeText(this, R.string.failed_to_remove_grill, Toast.LENGTH_LONG).show();
    }

    private void sendCommand(String rawCommand, String uuid) {
        // Reads the session again for each command, so a refreshed token is picked up by the next
        // send.
        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                .getSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(awsCognitoSession -> {
                    if (awsCognitoSession.isPresent()) {
                        String sessionToken = awsCognitoSession.get().getIdToken();
                        // An empty id token takes the same path as a missing session: the modal
                        // closes, a warning dialog opens and analytics is told which data was
                        // missing.
                        if (!TextUtils.isEmpty(sessionToken)) {
                            compositeDisposable.add(OSTServiceClient.getInstance()
                                    .getRestClient()
                                    .sendCommand(sessionToken, uuid, new SendCommandRequest(rawCommand))
                                    .subscribe(this::handleSendCommandSuccess, this::handleSendCommandFailure));
                        } else {
                            if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

                            Dialogs.getDialogBuilder(this)
                                    .title(getResources().getString(R.string.empty_token_warning))
                                    .onPositive((dialog, which) -> dialog.dismiss())
                                    .positiveText(getResources().getString(R.string.close))
                                    .show();

                            String deviceTypeString = null;
                            if (grill != null) {
                                if (grill.getThing() != null) {
                                    deviceTypeString = grill.getThing().getDeviceTypeString();
                                }
                            }

                            if (deviceTypeString != null) {
                                PairingAnalytics.trackMissingData(TextUtils.isEmpty(uuid) ? "UUID not available" : uuid,
                                        !TextUtils.isEmpty(deviceTypeString) ? deviceTypeString : "Device type unavailable",
                                        "Missing access token",
                                        "Token unavailable");
                            }
                        }
                    } else {
                        if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

                        Dialogs.getDialogBuilder(this)
                                .title(getResources().getString(R.string.empty_token_warning))
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .positiveText(getResources().getString(R.string.close))
                                .show();

                        String deviceTypeString = null;
                        if (grill != null) {
                            if (grill.getThing() != null) {
                                deviceTypeString = grill.getThing().getDeviceTypeString();
                            }
                        }

                        if (deviceTypeString != null) {
                            PairingAnalytics.trackMissingData(TextUtils.isEmpty(uuid) ? "UUID not available" : uuid,
                                    !TextUtils.isEmpty(deviceTypeString) ? deviceTypeString : "Device type unavailable",
                                    "Missing AWS session object",
                                    "Token unavailable");
                        }
                    }
                }, Timber::e));
    }

    private boolean isRemovingGrill = false;

    private void handleSendCommandSuccess(ResponseBody responseBody) {
        // Every successful command closes the current loading modal, including background status
        // syncs and real-time requests.
        if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

        // A pending removal that reaches a command success goes to MainActivity and clears the
        // flag.
        if (isRemovingGrill) {
            isRemovingGrill = false;
            Intent startupGrillActivity = new Intent(this, MainActivity.class);
            startActivity(startupGrillActivity);

        }
    }

    /**
     * Cleared in onCreate and when a failure shows the error dialog, so two auth-type failures in
     * a row end at the dialog.
     */
    private boolean isRefreshTokenFired;

    private void handleSendCommandFailure(Throwable throwable) {

        Timber.e(throwable);

        if (throwable instanceof HttpException) {
            int errorCode = ((HttpException) throwable).code();
            // Only 400, 401, 403 and 502 trigger a token refresh. Other HTTP codes and non-HTTP
            // errors go straight to the dialog.
            if (errorCode == 400 || errorCode == 401 || errorCode == 403 || errorCode == 502) {
                // refresh tokens and retry
                if (!isRefreshTokenFired) {
                    // Set before the refresh so that a failure of the retried command falls
                    // through to the dialog instead of refreshing again.
                    isRefreshTokenFired = true;
                    refreshTokensAnRetry();
                    return;
                }
            }
        }

        // Reached on the second auth-type failure or on any other error. The flag resets so a
        // later failure may retry once more.
        if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

        isRefreshTokenFired = false;
        Dialogs.getDialogBuilder(this)
                .title(getString(R.string.something_went_wrong))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> {
                    // Try again reruns the whole load and the connection check, not only the
                    // command that failed.
                    loadGrill();
                    checkMqttConnectionStatus();
                    dialog.dismiss();
                })
                .negativeText(getResources().getString(R.string.close))
                .positiveText(getResources().getString(R.string.try_again))
                .show();

    }

    private void refreshTokensAnRetry() {
        compositeDisposable.add(AWSCognito.refreshToken(this)
                .subscribe(this::handleTokensRefreshSuccess, this::handleTokensRefreshFailure)
        );
    }

    private void handleTokensRefreshSuccess(boolean success) {
        if (success) {
            // Resends whatever lastCommand and UUID hold when the refresh finishes.
            sendCommand(lastCommand, UUID);
        } else {
            // A refresh that completes with false is treated like an error.
            handleTokensRefreshFailure(new Throwable("Refresh token failure"));
        }
    }

    private void handleTokensRefreshFailure(Throwable throwable) {
        Timber.e(throwable);

        // The dialog offers only close, with no retry.
        if (mLoadingDialogHandler != null) mLoadingDialogHandler.dismiss();

        Dialogs.getDialogBuilder(this)
                .title(getString(R.string.something_went_wrong))
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText(getResources().getString(R.string.close))
                .show();
    }

    private void replace(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment's simple class name is used as both its tag and its back stack name.
        final String tag = fragment.getClass().getSimpleName();
        fragmentTransaction.replace(R.id.grill_control_container, fragment, tag);
        // Added to the back stack, so back removes the fragment before it leaves the activity.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    ImageView mEmbeddedRecipeImage;
    TextView mEmbeddedRecipeTitle;
    ImageView mEmbeddedStepBackward;
    ImageView mEmbeddedStepForward;
    ImageView mEmbeddedStepDelete;
    ViewGroup mEmbeddedStepsContainer;
    ImageView mEmbeddedRecipeExpand;
    /**
     * A TextSwitcher, so each setText in updateErrors switches to its other child view.
     */
    TextSwitcher mGrillErrorsContainer;
    LinearLayout mEmbeddedRecipeTitleContainer;
    /**
     * Scrolled to the top on each step move, so a new step is shown from its beginning.
     */
    NestedScrollView mRootScrollView;
    private BaseRecyclerViewAdapter<GrillControlMenuItem> mAdapter;
    private AppDialog mRemoveRecipeDialog;

    LinearLayout mBeginCookContainer;
    Button mBeginCookButton;
    MakeNowProgressBar makeNowProgressBar;

    @Override
    public void onForward(int currentPosition) {
        // The navigator reports the position it is leaving from. The stored position becomes that
        // value plus one.
        mRootScrollView.fullScroll(View.FOCUS_UP);
        updateSavedRecipes(currentPosition + 1);
    }

    @Override
    public void onBackward(int currentPosition) {
        mRootScrollView.fullScroll(View.FOCUS_UP);
        // The backward move stores the reported position minus one.
        updateSavedRecipes(currentPosition - 1);
    }

    private void updateSavedRecipes(int position) {
        compositeDisposable.add(RecipesOnDalvetroStore.getInstance()
                .get(this)
                .subscribe(recipesOnDalvetro -> {
                    if (recipesOnDalvetro.isPresent()) {
                        // Nothing is saved when the store is absent or empty, so positions are
                        // only kept for grills that already have an entry.
                        if (recipesOnDalvetro.get().getRecipesOnDalvetro() != null && !recipesOnDalvetro.get().getRecipesOnDalvetro().isEmpty()) {
                            String uuid = grill.getThing().getThingName();
                            RecipesOnDalvetro ror = recipesOnDalvetro.get();
                            ArrayList<RecipeOnGrill> items = new ArrayList<>(ror.getRecipesOnDalvetro());
                            int servingSize = 2;
                            for (Iterator<RecipeOnGrill> iterator = items.iterator(); iterator.hasNext(); ) {
                                RecipeOnGrill recipeOnGrill = iterator.next();
                                // Removes every entry for this grill and keeps the serving size of
                                // the last one. If none match, the default of 2 is used.
                                if (recipeOnGrill.getGrillId().equals(uuid)) {
                                    servingSize = recipeOnGrill.getServingSize();
                                    iterator.remove();
                                }
                            }
                            // Appends a fresh entry with the pinned recipe and the new position.
                            // For example, serving size 4 and onForward(2) store position 3 with
                            // serving size 4.
                            items.add(new RecipeOnGrill(uuid, savedRecipe, position, servingSize));
                            ror.setRecipesOnDalvetro(items);
                            saveRecipe(ror);
                        }
                    }
                }, Timber::e));
    }

    private void saveRecipe(RecipesOnDalvetro savedRecipe) {
        // The parameter is the whole store object and hides the savedRecipe field of the same
        // name. The write is fire and forget and only logs on success.
        compositeDisposable.add(RecipesOnDalvetroStore.getInstance()
                .persist(this, savedRecipe)
                .subscribe(() -> {
                    Timber.e("Save recipe");
                }, Timber::e));
    }

}
