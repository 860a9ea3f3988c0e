/*
 * Sends analytics events to Segment through one shared client, which is built when the object is
 * first used from the Preferences write key and the application context. identifyUser attaches
 * profile traits to the user's guidh. Each track method sends one named event with a small
 * property map. Other objects, such as VerticalListSegment, reach the same client through
 * getAnalytics and reuse the event-name constants, so their events go through this one instance.
 */
package com.landevo.app.segment

import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.model.User
import com.landevo.app.segment.enums.SignUpType
import com.landevo.app.util.Preferences
import java.util.HashMap
import java.util.Locale

object GarrerixSegment {

    const val NAVIGATION_CLICKED = "Navigation Clicked"
    const val CLICK_EVENT_NAME = "CTA Clicked"

    /**
     * This JVM name stops the property's getter from clashing with the explicit getAnalytics()
     * below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("segmentAnalytics")
    val analytics = Analytics(
        Preferences.segmentWriteKey,
        GarrerixApplication.instance.applicationContext
    ) {
        // Lets the Segment client send application lifecycle events, such as app opens, on its
        // own.
        trackApplicationLifecycleEvents = true
    }

    fun getAnalytics(): Analytics = analytics

    fun identifyUser(user : User) {
        val language = Locale.getDefault().language
        val region = Locale.getDefault().country
        // If guidh is null, nothing is sent. Otherwise guidh is used both as the user id and as a
        // trait.
        user.guidh?.let { uuid ->
            analytics.identify(
                userId = uuid,
                HashMap<String, Any>().apply {
                    put("cognito_id", user.cognitoId)
                    put("email", user.email)
                    put("first_name", user.firstName)
                    put("last_name", user.lastName)
                    put("created_at", user.createdAt)
                    put("language_code", language)
                    put("region_code", region)
                    put("guidh", uuid)
                }
            )
        }
    }

    fun trackAccountCreatedEvent(user: User, signUpType: SignUpType) {
        analytics.track(
            name = "Account Created",
            HashMap<String, Any>().apply {
                put("signup_type", signUpType.type)
                put("first_name", user.firstName)
                put("last_name", user.lastName)
                put("email", user.email)
            }
        )
    }

    fun trackSignedOutEvent(userEmail: String) {
        analytics.track(
            name = "Signed Out",
            HashMap<String, Any>().apply {
                put("email", userEmail)
            }
        )
    }

    fun trackSignedInEvent(userDTO: User) {
        analytics.track(
            name = "Signed In",
            HashMap<String, Any>().apply {
                put("email", userDTO.email)
            }
        )
    }

}
