/*
 * Reads feature flags, version thresholds, grill names and a whitelist from Firebase Remote
 * Config. The three version values are read once, when the object is first used; every other
 * getter queries Remote Config again on each call.
 */
package com.landevo.app.remote_config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.landevo.app.util.BuildFlavor
import com.landevo.app.util.Preferences

import org.json.JSONObject

/**
 * This class handles data from remote config. The version values defined here are read once
 * and stay frozen until the app gets restarted.
 */
object GarrerixRemoteConfig {

    val minimumAndroidAppVersion = Firebase.remoteConfig.getLong(RemoteConfigKeys.MINIMUM_ANDROID_VERSION.key)
    private val currentAndroidAppVersion =
        Firebase.remoteConfig.getLong(RemoteConfigKeys.CURRENT_PLAY_STORE_VERSION.key)
    val minimumIosVersion: String = Firebase.remoteConfig.getString(RemoteConfigKeys.MINIMUM_IOS_VERSION.key)

    /**
     * True when the version from Remote Config is above the build's 1058, e.g. 1060 gives true and
     * 1058 gives false.
     */
    fun isAppUpdateAvailable(): Boolean {
        val appVersion = 1058L
        return currentAndroidAppVersion > appVersion
    }

    fun isAppSeverelyOutOfDate(): Boolean {
        val appVersion = 1058L
        return minimumAndroidAppVersion > appVersion
    }

    /**
     * Each feature flag is on when Remote Config enables it or when isDebugOrNotProd returns true.
     */
    fun isGrillMileageEnabled(): Boolean {
       return Firebase.remoteConfig.getBoolean(RemoteConfigKeys.GRILL_MILEAGE_ENABLED.key) || isDebugOrNotProd()
    }

    fun isModelXEnabled(): Boolean {
        return Firebase.remoteConfig.getBoolean(RemoteConfigKeys.MODEL_X_ENABLED.key) || isDebugOrNotProd()
    }

    fun isNewPairingEnabled(): Boolean {
        return Firebase.remoteConfig.getBoolean(RemoteConfigKeys.NEW_PAIRING_ENABLED.key) || isDebugOrNotProd()
    }

    /**
     * Expects a JSON object whose "grillNames" field is an array; bad JSON, a missing key or any
     * other exception yields an empty array.
     */
    fun getGrillNames(): Array<String> {
        return try {
            val grillNameJSONString = Firebase.remoteConfig.getValue(RemoteConfigKeys.GRILL_NAMES.key).asString()
            val grillNameArray =  JSONObject(grillNameJSONString).getJSONArray("grillNames")
            val grillNames = Array(grillNameArray.length()) { it -> grillNameArray.getString(it) }
            return grillNames
        } catch (e: Exception) {
            emptyArray()
        }
    }

    /**
     * True only when BuildFlavor.PROD's key is "prod" and the kill switch flag is set.
     */
    fun getWeShouldKillTheApp(): Boolean {
        return BuildFlavor.PROD.key == "prod" && Firebase.remoteConfig.getBoolean(RemoteConfigKeys.APP_KILL_SWITCH.key)
    }

    fun getLandingCacheTimeToLiveInDays(): Long {
        return Firebase.remoteConfig.getLong(RemoteConfigKeys.LANDING_CACHE_TIME_TO_LIVE.key)
    }

    /**
     * Splits on commas, then strips quotes and outer spaces from each entry, e.g. "\"a\", b" gives
     * [a, b]; an empty value gives one empty entry.
     */
    fun getWhiteList(): List<String> {
        val list = Firebase.remoteConfig.getString(RemoteConfigKeys.WHITE_LIST.key).split(",")
        return list.map { it.replace("\"", "").trim() }
    }

    /**
     * Exact, case-sensitive match of the stored user's email.
     */
    fun isUserWhitelisted(): Boolean {
        return getWhiteList().contains(Preferences.user.email)
    }

    private fun isDebugOrNotProd(): Boolean {
        return BuildFlavor.PROD.key != "prod"
    }
}
