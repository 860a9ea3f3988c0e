/*
 * Gives each tracked event a typed Kotlin entry point. Every function here is an extension on the
 * Segment Analytics client and passes three things to the generic track call: a fixed event-name
 * string, the caller's properties object, and the generated serializer for that object's type. The
 * serializer turns the object into the event's JSON properties, so the type decides which fields
 * are sent and the string decides which event they belong to. The functions share no state and
 * need no call order. The JvmName annotation makes Java see them as static methods of SegmentKt
 * instead of the default SegmentKtKt, which would come from the file name.
 */
@file:JvmName("SegmentKt")

package com.landevo.app.segment

import com.segment.analytics.kotlin.core.Analytics

/**
 * Java calls this as SegmentKt.accountCreated(analytics, properties), because an extension's
 * receiver becomes the first parameter. The string literal identifies the event downstream.
 * Renaming the Kotlin function leaves the event name unchanged, while editing the literal starts a
 * new event name.
 */
public fun Analytics.accountCreated(properties: AccountCreated) {
    track("Account Created", properties, AccountCreated.serializer())
}

/**
 * track ties the properties object and the serializer to one type parameter. Passing a serializer
 * for another type does not compile, so the parameter type and the serializer can only change
 * together.
 */
public fun Analytics.applicationBackgrounded(properties: ApplicationBackgrounded) {
    track("Application Backgrounded", properties, ApplicationBackgrounded.serializer())
}

/**
 * Install, open and update are three separate event names, each with its own property type. A call
 * through one function never produces the others.
 */
public fun Analytics.applicationInstalled(properties: ApplicationInstalled) {
    track("Application Installed", properties, ApplicationInstalled.serializer())
}

public fun Analytics.applicationOpened(properties: ApplicationOpened) {
    track("Application Opened", properties, ApplicationOpened.serializer())
}

public fun Analytics.applicationUpdated(properties: ApplicationUpdated) {
    track("Application Updated", properties, ApplicationUpdated.serializer())
}

/**
 * cTAClicked and cTATapped send two distinct event names with separate property types. The names
 * differ only in the verb, so anything grouped by one name leaves out calls made through the
 * other.
 */
public fun Analytics.cTAClicked(properties: CTAClicked) {
    track("CTA Clicked", properties, CTAClicked.serializer())
}

public fun Analytics.cTATapped(properties: CTATapped) {
    track("CTA Tapped", properties, CTATapped.serializer())
}

public fun Analytics.digitalAssemblyCompleted(properties: DigitalAssemblyCompleted) {
    track("Digital Assembly Completed", properties, DigitalAssemblyCompleted.serializer())
}

public fun Analytics.digitalAssemblyStarted(properties: DigitalAssemblyStarted) {
    track("Digital Assembly Started", properties, DigitalAssemblyStarted.serializer())
}

/**
 * Sends a single step event name. The grill assembly flow below instead splits steps into separate
 * Started, Completed and Failed names.
 */
public fun Analytics.digitalAssemblyStep(properties: DigitalAssemblyStep) {
    track("Digital Assembly Step", properties, DigitalAssemblyStep.serializer())
}

public fun Analytics.grillAssemblyCompleted(properties: GrillAssemblyCompleted) {
    track("Grill Assembly Completed", properties, GrillAssemblyCompleted.serializer())
}

public fun Analytics.grillAssemblyStarted(properties: GrillAssemblyStarted) {
    track("Grill Assembly Started", properties, GrillAssemblyStarted.serializer())
}

/**
 * Step Completed, Step Failed and Step Started are independent events. Nothing here checks that a
 * Started event came first or that only one outcome follows it.
 */
public fun Analytics.grillAssemblyStepCompleted(properties: GrillAssemblyStepCompleted) {
    track("Grill Assembly Step Completed", properties, GrillAssemblyStepCompleted.serializer())
}

public fun Analytics.grillAssemblyStepFailed(properties: GrillAssemblyStepFailed) {
    track("Grill Assembly Step Failed", properties, GrillAssemblyStepFailed.serializer())
}

public fun Analytics.grillAssemblyStepStarted(properties: GrillAssemblyStepStarted) {
    track("Grill Assembly Step Started", properties, GrillAssemblyStepStarted.serializer())
}

public fun Analytics.grillControl(properties: GrillControl) {
    track("Grill Control", properties, GrillControl.serializer())
}

/**
 * Takes its fields from GrillControlCareMaintenance, not from the GrillControl type above. Fields
 * set on one property object are therefore not carried by the other event.
 */
public fun Analytics.grillControlCareMaintenance(properties: GrillControlCareMaintenance) {
    // The literal contains the entity text "&amp;" as written, and that exact text is sent as the
    // event name. Changing it to a bare ampersand produces a different event name.
    track("Grill Control Care &amp; Maintenance", properties,
            GrillControlCareMaintenance.serializer())
}

public fun Analytics.grillControlCustomerSupport(properties: GrillControlCustomerSupport) {
    track("Grill Control Customer Support", properties, GrillControlCustomerSupport.serializer())
}

public fun Analytics.grillControlGrillSelector(properties: GrillControlGrillSelector) {
    track("Grill Control Grill Selector", properties, GrillControlGrillSelector.serializer())
}

public fun Analytics.grillControlGrillSettings(properties: GrillControlGrillSettings) {
    track("Grill Control Grill Settings", properties, GrillControlGrillSettings.serializer())
}

public fun Analytics.grillControlGrillShutdown(properties: GrillControlGrillShutdown) {
    track("Grill Control Grill Shutdown", properties, GrillControlGrillShutdown.serializer())
}

/**
 * The call wraps onto a second line only for width. The event name is still the single literal on
 * the first line.
 */
public fun Analytics.grillControlGrillTempSelectorViewed(properties: GrillControlGrillTempSelectorViewed) {
    track("Grill Control Grill Temp Selector Viewed", properties,
            GrillControlGrillTempSelectorViewed.serializer())
}

public fun Analytics.grillControlMaintenanceSupport(properties: GrillControlMaintenanceSupport) {
    // This name also carries the literal "&amp;" text. It is a separate event from "Grill Control
    // Care &amp; Maintenance" above, with its own property type.
    track("Grill Control Maintenance &amp; Support", properties,
            GrillControlMaintenanceSupport.serializer())
}

public fun Analytics.grillControlProbeTempSelectorViewed(properties: GrillControlProbeTempSelectorViewed) {
    track("Grill Control Probe Temp Selector Viewed", properties,
            GrillControlProbeTempSelectorViewed.serializer())
}

public fun Analytics.grillControlTimerSelector(properties: GrillControlTimerSelector) {
    track("Grill Control Timer Selector", properties, GrillControlTimerSelector.serializer())
}

/**
 * Started, Completed and Failed for grill functions are separate calls with no shared state. Any
 * pairing of a start with its outcome has to come from the property values passed in.
 */
public fun Analytics.grillFunctionCompleted(properties: GrillFunctionCompleted) {
    track("Grill Function Completed", properties, GrillFunctionCompleted.serializer())
}

public fun Analytics.grillFunctionFailed(properties: GrillFunctionFailed) {
    track("Grill Function Failed", properties, GrillFunctionFailed.serializer())
}

public fun Analytics.grillFunctionStarted(properties: GrillFunctionStarted) {
    track("Grill Function Started", properties, GrillFunctionStarted.serializer())
}

public fun Analytics.grillPairingCanceled(properties: GrillPairingCanceled) {
    track("Grill Pairing Canceled", properties, GrillPairingCanceled.serializer())
}

public fun Analytics.grillPairingCompleted(properties: GrillPairingCompleted) {
    track("Grill Pairing Completed", properties, GrillPairingCompleted.serializer())
}

/**
 * Entered here and Entry in the next function are two separate event names with separate property
 * types. Calling the other function records the event under the other name.
 */
public fun Analytics.grillPairingEntered(properties: GrillPairingEntered) {
    track("Grill Pairing Entered", properties, GrillPairingEntered.serializer())
}

public fun Analytics.grillPairingEntry(properties: GrillPairingEntry) {
    track("Grill Pairing Entry", properties, GrillPairingEntry.serializer())
}

/**
 * Error and Failed in the next function are distinct event names. Which one a caller picks decides
 * the name the event is stored under.
 */
public fun Analytics.grillPairingError(properties: GrillPairingError) {
    track("Grill Pairing Error", properties, GrillPairingError.serializer())
}

public fun Analytics.grillPairingFailed(properties: GrillPairingFailed) {
    track("Grill Pairing Failed", properties, GrillPairingFailed.serializer())
}

public fun Analytics.grillPairingHelpRequested(properties: GrillPairingHelpRequested) {
    track("Grill Pairing Help Requested", properties, GrillPairingHelpRequested.serializer())
}

/**
 * Milestone events are sent under names separate from the Step events further down. The two
 * families do not share property types.
 */
public fun Analytics.grillPairingMilestoneCompleted(properties: GrillPairingMilestoneCompleted) {
    track("Grill Pairing Milestone Completed", properties,
            GrillPairingMilestoneCompleted.serializer())
}

public fun Analytics.grillPairingMilestoneStarted(properties: GrillPairingMilestoneStarted) {
    track("Grill Pairing Milestone Started", properties, GrillPairingMilestoneStarted.serializer())
}

public fun Analytics.grillPairingQuit(properties: GrillPairingQuit) {
    track("Grill Pairing Quit", properties, GrillPairingQuit.serializer())
}

public fun Analytics.grillPairingRestarted(properties: GrillPairingRestarted) {
    track("Grill Pairing Restarted", properties, GrillPairingRestarted.serializer())
}

public fun Analytics.grillPairingStarted(properties: GrillPairingStarted) {
    track("Grill Pairing Started", properties, GrillPairingStarted.serializer())
}

public fun Analytics.grillPairingStepCompleted(properties: GrillPairingStepCompleted) {
    track("Grill Pairing Step Completed", properties, GrillPairingStepCompleted.serializer())
}

public fun Analytics.grillPairingStepFailed(properties: GrillPairingStepFailed) {
    track("Grill Pairing Step Failed", properties, GrillPairingStepFailed.serializer())
}

public fun Analytics.grillPairingStepStarted(properties: GrillPairingStepStarted) {
    track("Grill Pairing Step Started", properties, GrillPairingStepStarted.serializer())
}

public fun Analytics.grillPairingUpdated(properties: GrillPairingUpdated) {
    track("Grill Pairing Updated", properties, GrillPairingUpdated.serializer())
}

public fun Analytics.grillPlayerTapped(properties: GrillPlayerTapped) {
    track("Grill Player Tapped", properties, GrillPlayerTapped.serializer())
}

public fun Analytics.grillPlayerViewed(properties: GrillPlayerViewed) {
    track("Grill Player Viewed", properties, GrillPlayerViewed.serializer())
}

public fun Analytics.grillPromptViewed(properties: GrillPromptViewed) {
    track("Grill Prompt Viewed", properties, GrillPromptViewed.serializer())
}

public fun Analytics.grillRegistered(properties: GrillRegistered) {
    track("Grill Registered", properties, GrillRegistered.serializer())
}

/**
 * Skipped is its own event name beside Started, Completed and Failed. A skipped seasoning is
 * therefore not counted under any of those three.
 */
public fun Analytics.grillSeasoningCompleted(properties: GrillSeasoningCompleted) {
    track("Grill Seasoning Completed", properties, GrillSeasoningCompleted.serializer())
}

public fun Analytics.grillSeasoningFailed(properties: GrillSeasoningFailed) {
    track("Grill Seasoning Failed", properties, GrillSeasoningFailed.serializer())
}

public fun Analytics.grillSeasoningSkipped(properties: GrillSeasoningSkipped) {
    track("Grill Seasoning Skipped", properties, GrillSeasoningSkipped.serializer())
}

public fun Analytics.grillSeasoningStarted(properties: GrillSeasoningStarted) {
    track("Grill Seasoning Started", properties, GrillSeasoningStarted.serializer())
}

public fun Analytics.grillSwitched(properties: GrillSwitched) {
    track("Grill Switched", properties, GrillSwitched.serializer())
}

public fun Analytics.learnDetail(properties: LearnDetail) {
    track("Learn Detail", properties, LearnDetail.serializer())
}

public fun Analytics.navigationClicked(properties: NavigationClicked) {
    track("Navigation Clicked", properties, NavigationClicked.serializer())
}

/**
 * Dismissed and Received are separate events. This file neither records one automatically when the
 * other is sent nor requires both for the same notification.
 */
public fun Analytics.notificationDismissed(properties: NotificationDismissed) {
    track("Notification Dismissed", properties, NotificationDismissed.serializer())
}

public fun Analytics.notificationReceived(properties: NotificationReceived) {
    track("Notification Received", properties, NotificationReceived.serializer())
}

public fun Analytics.quickSearchClicked(properties: QuickSearchClicked) {
    track("Quick Search Clicked", properties, QuickSearchClicked.serializer())
}

/**
 * Each recipe section view has its own event name and property type, separate from the general
 * Recipe Viewed event below.
 */
public fun Analytics.recipeIngredientsViewed(properties: RecipeIngredientsViewed) {
    track("Recipe Ingredients Viewed", properties, RecipeIngredientsViewed.serializer())
}

public fun Analytics.recipeNotesViewed(properties: RecipeNotesViewed) {
    track("Recipe Notes Viewed", properties, RecipeNotesViewed.serializer())
}

public fun Analytics.recipeReviewsViewed(properties: RecipeReviewsViewed) {
    track("Recipe Reviews Viewed", properties, RecipeReviewsViewed.serializer())
}

public fun Analytics.recipeStepsViewed(properties: RecipeStepsViewed) {
    track("Recipe Steps Viewed", properties, RecipeStepsViewed.serializer())
}

public fun Analytics.recipeViewed(properties: RecipeViewed) {
    track("Recipe Viewed", properties, RecipeViewed.serializer())
}

/**
 * Sends Screen Viewed as an ordinary track event with this name rather than through the library's
 * screen call. It is therefore recorded as a track event.
 */
public fun Analytics.screenViewed(properties: ScreenViewed) {
    track("Screen Viewed", properties, ScreenViewed.serializer())
}

/**
 * Only records the event under this name. It makes no other call on the Analytics instance, so
 * recording the preference change does not apply it anywhere.
 */
public fun Analytics.segmentConsentPreferenceUpdated(properties: SegmentConsentPreferenceUpdated) {
    track("Segment Consent Preference Updated", properties,
            SegmentConsentPreferenceUpdated.serializer())
}

/**
 * Calls only track and makes no identify call. Associating the user with later events is left to
 * other code.
 */
public fun Analytics.signedIn(properties: SignedIn) {
    track("Signed In", properties, SignedIn.serializer())
}

/**
 * Calls only track and makes no reset call. Identity held by the Analytics instance stays as it
 * was after this event is sent.
 */
public fun Analytics.signedOut(properties: SignedOut) {
    track("Signed Out", properties, SignedOut.serializer())
}
