// Stand-in for Braze (customer messaging): the SDK configuration and its builder.
package com.braze.configuration

/**
 * Unset flags here are false, unlike Braze, where an unset option stays null so the SDK falls back
 * to the value in the app's resources.
 */
class BrazeConfig private constructor(builder: Builder) {
    @JvmField val apiKey: String? = builder.apiKey
    @JvmField val customEndpoint: String? = builder.customEndpoint
    @JvmField val handlePushDeepLinksAutomatically: Boolean = builder.handlePushDeepLinksAutomatically
    @JvmField val isFirebaseCloudMessagingRegistrationEnabled: Boolean = builder.isFirebaseCloudMessagingRegistrationEnabled
    @JvmField val isFirebaseMessagingServiceOnNewTokenRegistrationEnabled: Boolean =
        builder.isFirebaseMessagingServiceOnNewTokenRegistrationEnabled
    @JvmField val firebaseCloudMessagingSenderIdKey: String? = builder.firebaseCloudMessagingSenderIdKey

    class Builder {
        internal var apiKey: String? = null
        internal var customEndpoint: String? = null
        internal var handlePushDeepLinksAutomatically = false
        internal var isFirebaseCloudMessagingRegistrationEnabled = false
        internal var isFirebaseMessagingServiceOnNewTokenRegistrationEnabled = false
        internal var firebaseCloudMessagingSenderIdKey: String? = null

        fun setApiKey(apiKey: String?) = apply { this.apiKey = apiKey }
        fun setCustomEndpoint(endpoint: String?) = apply { customEndpoint = endpoint }
        fun setHandlePushDeepLinksAutomatically(value: Boolean) = apply { handlePushDeepLinksAutomatically = value }
        fun setIsFirebaseCloudMessagingRegistrationEnabled(value: Boolean) =
            apply { isFirebaseCloudMessagingRegistrationEnabled = value }
        fun setIsFirebaseMessagingServiceOnNewTokenRegistrationEnabled(value: Boolean) =
            apply { isFirebaseMessagingServiceOnNewTokenRegistrationEnabled = value }
        fun setFirebaseCloudMessagingSenderIdKey(key: String?) = apply { firebaseCloudMessagingSenderIdKey = key }
        fun build(): BrazeConfig = BrazeConfig(this)
    }
}
