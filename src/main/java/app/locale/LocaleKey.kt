package app.locale

import java.util.Locale

/**
 * Wraps a [Locale]; equality, hashing and text all go by its language tag.
 */
class LocaleKey(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        // Two Locale objects that yield the same language tag compare equal, even if they are
        // different instances.
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    /**
     * This matches equals(), so equal keys always land in the same hash bucket.
     */
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
