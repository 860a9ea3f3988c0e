/*
 * Records sign-in, sign-up, onboarding and profile-edit analytics, all in the "Profile" category.
 * Each method first records a screen view through the inherited trackScreenView, then, if the
 * application's default tracker is non-null, sends one event. The action of that event says
 * whether it came from onboarding, the profile screen, sign-in or sign-up. Labels are built with
 * LabelBuilder from a single name and value, except for grill assembly, which sends its argument
 * unchanged.
 */
package com.landevo.app.burger.analytics

import com.google.android.gms.analytics.HitBuilders
import com.landevo.app.GarrerixApplication
import java.util.stream.Collectors

@Suppress("MemberVisibilityCanBePrivate")
object ProfileAnalytics : GarrerixAnalytics() {

    /**
     * Has the same text as ACTION_PROFILE, so category and action read the same for profile-screen
     * events.
     */
    private const val CATEGORY_PROFILE = "Profile"
    private const val ACTION_ONBOARDING = "Onboarding"
    private const val ACTION_PROFILE = "Profile"
    /**
     * Sign-in and sign-up reuse their action text as the screen name passed to trackScreenView.
     */
    private const val ACTION_SIGNIN = "Sign In"
    private const val ACTION_SIGNUP = "Sign Up"

    @JvmStatic
    fun trackSignIn(email: String) {
        trackScreenView(ACTION_SIGNIN)
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_SIGNIN)
                .setLabel(LabelBuilder().add("Email", email).build())
                .build())
        }
    }

    @JvmStatic
    fun trackSignUp(email: String) {
        trackScreenView(ACTION_SIGNUP)
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_SIGNUP)
                .setLabel(LabelBuilder().add("Email", email).build())
                .build())
        }
    }

    @JvmStatic
    fun trackOnboardingSkip() {
        // Skipping sends the fixed pair "Onboarding" / "Skipped" rather than any user choice.
        trackScreenView("Onboarding Skip")
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_ONBOARDING)
                .setLabel(LabelBuilder().add("Onboarding", "Skipped").build())
                .build())
        }
    }

    @JvmStatic
    fun trackOnboardingSkill(skillLevel: String) {
        trackScreenView("Onboarding Skill Level")
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_ONBOARDING)
                .setLabel(LabelBuilder().add("Skill Level", skillLevel).build())
                .build())
        }
    }

    /**
     * Diets are joined with ", ", e.g. ["Vegan", "Keto"] becomes "Vegan, Keto"; an empty list
     * gives an empty value.
     */
    @JvmStatic
    fun trackOnboardingDiet(diets: MutableList<String>) {
        trackScreenView("Onboarding Diets")
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_ONBOARDING)
                .setLabel(LabelBuilder().add("Diets", diets.stream().collect(Collectors.joining(", "))).build())
                .build())
        }
    }

    /**
     * Joins the same way as trackOnboardingDiet; a null entry in the list appears as the text
     * "null" in the joined value.
     */
    @JvmStatic
    fun trackOnboardingAllergy(allergies: MutableList<String?>) {
        trackScreenView("Onboarding Allergies")
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_ONBOARDING)
                .setLabel(LabelBuilder().add("Allergies", allergies.stream().collect(Collectors.joining(", "))).build())
                .build())
        }
    }

    @JvmStatic
    fun trackProfileImage(imageUrl: String) {
        // All four profile-edit methods record the same "Profile View" screen and differ only in
        // the label's name and value.
        trackScreenView("Profile View")
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_PROFILE)
                .setLabel(LabelBuilder().add("Profile Image", imageUrl).build())
                .build())
        }
    }

    @JvmStatic
    fun trackProfileSkill(skillLevel: String) {
        trackScreenView("Profile View")
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_PROFILE)
                .setLabel(LabelBuilder().add("Skill Level", skillLevel).build())
                .build())
        }
    }

    /**
     * Takes a read-only List, unlike the onboarding variant's MutableList, so either kind of list
     * can be passed; the joining is the same.
     */
    @JvmStatic
    fun trackProfileDiet(diets: List<String?>) {
        trackScreenView("Profile View")
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_PROFILE)
                .setLabel(LabelBuilder().add("Diets", diets.stream().collect(Collectors.joining(", "))).build())
                .build())
        }
    }

    @JvmStatic
    fun trackProfileAllergy(allergies: List<String?>) {
        trackScreenView("Profile View")
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_PROFILE)
                .setLabel(LabelBuilder().add("Allergies", allergies.stream().collect(Collectors.joining(", "))).build())
                .build())
        }
    }

    /**
     * helpWithSetup becomes the whole label, with no name attached, unlike every other label in
     * this object.
     */
    @JvmStatic
    fun trackGrillAssembly(helpWithSetup: String) {
        trackScreenView("Onboarding Grill Assembly")
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PROFILE)
                .setAction(ACTION_ONBOARDING)
                .setLabel(helpWithSetup)
                .build())
        }
    }
}
