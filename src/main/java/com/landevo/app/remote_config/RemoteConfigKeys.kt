/*
 * Maps each setting read by GarrerixRemoteConfig to its Remote Config parameter name; changing a
 * key string changes which server value is read.
 */
package com.landevo.app.remote_config

enum class RemoteConfigKeys(val key: String) {
    APP_KILL_SWITCH("MobileApplicationKillSwitch"),
    MINIMUM_ANDROID_VERSION("AndroidMinimumVersion"),
    CURRENT_PLAY_STORE_VERSION("AndroidCurrentVersion"),
    GRILL_MILEAGE_ENABLED("GrillMileageEnabled"),
    MODEL_X_ENABLED("ModelXEnabled"),
    MINIMUM_IOS_VERSION("iOSMinimumVersion"),
    NEW_PAIRING_ENABLED("NewPairingEnabled"),
    LANDING_CACHE_TIME_TO_LIVE("LandingCacheTimeToLive"),
    WHITE_LIST("WhiteList"),
    GRILL_NAMES("GrillNames");
}
