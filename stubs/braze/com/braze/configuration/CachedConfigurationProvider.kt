// Stand-in for Braze's cached configuration provider: the log message for a configuration value read from its cache.
package com.braze.configuration

enum class ConfigurationKind { STRING, BOOLEAN, INTEGER, COLOR, DRAWABLE_IDENTIFIER, STRING_ARRAY }

object CachedConfigurationProvider {
    @JvmStatic
    fun describeCachedValue(kind: ConfigurationKind, key: String?, value: Any?): String =
        "Using cached value for key: $key ($kind) and value: $value"
}
