// Stand-in for iovation FraudForce (device risk): the SDK configuration and its builder.
package com.iovation.mobile.android

class FraudForceConfiguration private constructor(
    @JvmField val subscriberKey: String?,
    @JvmField val enableNetworkCalls: Boolean
) {
    class Builder {
        private var subscriberKey: String? = null
        private var enableNetworkCalls = false

        fun subscriberKey(key: String?) = apply { subscriberKey = key }
        fun enableNetworkCalls(enable: Boolean) = apply { enableNetworkCalls = enable }
        fun build() = FraudForceConfiguration(subscriberKey, enableNetworkCalls)
    }
}
