/*
 * Keeps the Make Now cook session for the main grill as a set of MutableStateFlows that the UI
 * reads, several of them through read-only asStateFlow views. applyDeviceState copies status,
 * current step and the custom cook from a Grill into these flows, then derives the title,
 * cookingActive and the "N OF M" status text, using canStartCook as the gate. clearMakeNowState
 * wipes the persisted recipe, the grill's custom cook and the local flags, and removeMakeNow does
 * that before sending command "34". RestoreMakeNowSession, MakeNowCallback and SendCommandCallback
 * drive these members from coroutine and network callbacks.
 */
package app.ui.content2;

import app.dashboard.DialogCallback;
import app.dispatch.HashAndStringHelper;
import app.grill.cache.Grill;
import app.grill.cache.GrillCache;
import app.network.foundation.FoundationApi;

import com.landevo.app.GarrerixApplication;
import com.landevo.app.R;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.network.graphql.model.recipe.Recipe;
import com.landevo.app.recipe.model.CookCycle;
import com.landevo.app.recipe.model.CustomCook;
import com.landevo.app.recipe.model.MakeNowRecipe;
import com.landevo.app.util.Preferences;

import timber.log.Timber;

/**
 * ViewModel for the Make Now cooking feature.
 * Holds state flows for the selected recipe, the cook lifecycle
 * and the grill state during a Make Now cook session.
 */
public final class MakeNowViewModel extends androidx.lifecycle.ViewModel {
    /**
     * RestoreMakeNowSession adds its grill-update subscription here, and that subscription re-runs
     * applyDeviceState on each update.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Holds a MakeNowRecipe or null; when it has a titled recipe, that title wins over the grill's
     * cycle name in applyDeviceState.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow selectedRecipe;
    public final kotlinx.coroutines.flow.MutableStateFlow recipeTitle;
    /**
     * The read-only views are for observers; writes go through the mutable flow paired with each
     * one.
     */
    public final kotlinx.coroutines.flow.StateFlow recipeTitleFlow;
    public final kotlinx.coroutines.flow.MutableStateFlow makeNowActive;
    public final kotlinx.coroutines.flow.StateFlow makeNowActiveFlow;
    public final kotlinx.coroutines.flow.MutableStateFlow cookingActive;
    public final kotlinx.coroutines.flow.StateFlow cookingActiveFlow;
    /**
     * Never set true in this class; applyDeviceState only resets it to false once the grill
     * reports a custom cook, and it feeds cookingActive.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow sendingCommand;
    public final kotlinx.coroutines.flow.MutableStateFlow cookInProgress;
    /**
     * grillStatus, totalSteps and currentStep start null; readers in this class substitute -1 or 0
     * for null.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow grillStatus;
    public final kotlinx.coroutines.flow.MutableStateFlow totalSteps;
    public final kotlinx.coroutines.flow.MutableStateFlow currentStep;
    public final kotlinx.coroutines.flow.MutableStateFlow populated;
    public final kotlinx.coroutines.flow.MutableStateFlow statusText;
    public final kotlinx.coroutines.flow.StateFlow statusTextFlow;
    /**
     * Seconds since the epoch, starting at 0, so the first throttle check in applyDeviceState
     * passes for any current clock.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow lastUpdateTime;

    public MakeNowViewModel() {
        this.selectedRecipe = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.recipeTitle = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
        this.recipeTitleFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.recipeTitle);

        Boolean bool = Boolean.FALSE;
        this.makeNowActive = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        this.makeNowActiveFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.makeNowActive);
        this.cookingActive = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        this.cookingActiveFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.cookingActive);
        this.sendingCommand = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        this.cookInProgress = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        this.grillStatus = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.totalSteps = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.currentStep = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.populated = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        this.statusText = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
        this.statusTextFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.statusText);
        this.lastUpdateTime = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0L);
    }

    /**
     * True only while a custom cook is in progress and currentStep is at least 0, and then either
     * the status is 0 to 3, or it is 4 with a populated cycle. For example step 2 with status 4
     * needs populated true, while status 2 does not; a null step or status becomes -1 and yields
     * false.
     */
    public final boolean canStartCook() {
        Integer stepValue = (Integer)this.currentStep.getValue();
        int stepVal = -1;
        if (stepValue != null) {
            stepVal = stepValue;
        }
        Integer statusValue = (Integer)this.grillStatus.getValue();
        int stVal = -1;
        if (statusValue != null) {
            stVal = statusValue;
        }
        return (Boolean)this.cookInProgress.getValue() && stVal == 4 && (Boolean)this.populated.getValue() && stepVal > -1
                || (Boolean)this.cookInProgress.getValue() && stVal >= 0 && stVal <= 3 && stepVal > -1;
    }

    /**
     * The persisted recipe and the grill's custom cook are cleared only when a main grill exists,
     * but the three local flags reset regardless; recipeTitle, statusText and the step flows keep
     * their values.
     */
    public final void clearMakeNowState() {
        Grill mainGrill = GrillCache.Companion.getMainGrill();
        if (mainGrill != null) {
            Preferences.INSTANCE.removeMakeNowRecipe(mainGrill.getThing().getUuid());
            mainGrill.getState().setCustomCook(null);
        }

        Boolean bool = Boolean.FALSE;
        this.makeNowActive.setValue(bool);
        this.selectedRecipe.setValue(null);
        this.cookingActive.setValue(bool);
    }

    public final void removeMakeNow() {
        // Local state is cleared before the command goes out, so the UI drops Make Now even if the
        // send fails.
        this.clearMakeNowState();
        Timber.a.g("Remove Make Now");
        Grill mainGrill = GrillCache.Companion.getMainGrill();
        if (mainGrill != null) {
            String userAgent = FoundationApi.INSTANCE.getUserAgent();
            String uuid = mainGrill.getThing().getUuid();
            // On success SendCommandCallback kind 0 sends "33,3", whose own success runs
            // MakeNowCallback kind 2 and so clearMakeNowState a second time; DialogCallback(9)
            // takes the failure path.
            FoundationApi.INSTANCE.sendCommand(uuid, new SendCommandRequest("34"), (kotlin.jvm.functions.Function0) new SendCommandCallback(mainGrill, this, 0), (kotlin.jvm.functions.Function1) new DialogCallback(9));
        }
    }

    public final void applyDeviceState(Grill device) {
        // Only the custom cook is null-checked; device, its state and its status are used
        // directly.
        this.grillStatus.setValue(device.getState().getStatus().getSystemStatus());
        this.currentStep.setValue(device.getState().getStatus().getCurrentStep());

        CustomCook fCook = device.getState().getCustomCook();
        CookCycle cycle = null;
        if (fCook != null) {
            cycle = fCook.getRecipeCookCycle();
        }
        // totalSteps is overwritten only when a cycle exists, so it keeps the last known count
        // after the cycle disappears, while populated falls back to false.
        if (cycle != null) {
            this.totalSteps.setValue(cycle.getTotalSteps());
        }

        if (cycle != null) {
            this.populated.setValue(cycle.isPopulated());
        } else {
            this.populated.setValue(Boolean.FALSE);
        }

        this.cookInProgress.setValue(device.hasCustomCook());
        // Reads back the value just set: once the grill reports a custom cook, the pending-send
        // flag clears.
        if ((Boolean)this.cookInProgress.getValue()) {
            this.sendingCommand.setValue(Boolean.FALSE);
        }

        // makeNowActive is only raised in this method; lowering it happens in clearMakeNowState.
        if ((Boolean)this.populated.getValue() && (Boolean)this.cookInProgress.getValue()) {
            this.makeNowActive.setValue(Boolean.TRUE);
        }

        // Title: selected recipe, then the cook cycle name, then the default string
        String title = null;
        MakeNowRecipe selected = (MakeNowRecipe)this.selectedRecipe.getValue();
        if (selected != null) {
            Recipe selectedData = selected.getRecipe();
            if (selectedData != null) {
                title = selectedData.getTitle();
            }
        }

        if (title == null) {
            CustomCook stateCook = device.getState().getCustomCook();
            CookCycle stateCycle;
            if (stateCook != null && (stateCycle = stateCook.getRecipeCookCycle()) != null) {
                title = stateCycle.getCycleName();
            }
            if (title == null) {
                GarrerixApplication app = GarrerixApplication.instance;
                title = HashAndStringHelper.requireString(R.string.make_now_default_title, "getString(...)");
            }
        }
        this.recipeTitle.setValue(title);

        boolean canStart = this.canStartCook();
        // cookingActive stays true while a send is pending, even before the grill reports the
        // cook.
        this.cookingActive.setValue(canStart || (Boolean)this.cookInProgress.getValue() || (Boolean)this.sendingCommand.getValue());

        // canStartCook runs a second time here against the same flow values set above.
        if (this.canStartCook()) {
            long now = System.currentTimeMillis() / 1000;
            long lastUpdate = ((Number)this.lastUpdateTime.getValue()).longValue();
            // The text is rebuilt only when more than 3 seconds separate now from lastUpdateTime:
            // a gap of 4 passes, exactly 3 does not.
            if (now - lastUpdate > 3L) {
                int maxStep = 0;
                Integer totalValue = (Integer)this.totalSteps.getValue();
                if (totalValue != null) {
                    maxStep = totalValue;
                }
                int curStep = 0;
                Integer stepValue = (Integer)this.currentStep.getValue();
                if (stepValue != null) {
                    curStep = stepValue;
                }
                int nextStep = curStep + 1;
                StringBuilder statusBuilder = new StringBuilder();
                // The shown step is currentStep plus one, capped at totalSteps: step 2 of 5 gives
                // "3 OF 5" and step 5 of 5 gives "5 OF 5". With totalSteps null, maxStep is 0 and
                // the appended flow value prints as null, giving "0 OF null".
                statusBuilder.append(nextStep <= maxStep ? nextStep : maxStep);
                statusBuilder.append(" OF ");
                statusBuilder.append(this.totalSteps.getValue());
                String statusStr = statusBuilder.toString();
                this.statusText.setValue(statusStr);
                // This also raises makeNowActive for cooks whose cycle is not populated, which the
                // earlier populated check leaves alone.
                this.makeNowActive.setValue(Boolean.TRUE);
            }
        }
    }
}
