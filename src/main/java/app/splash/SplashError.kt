/*
 * Holds a failure message and its optional cause, with value equality over both fields.
 */
package app.splash

/**
 * Error information when the authentication phase fails.
 */
class SplashError(
    val message: String,
    val exception: Throwable?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashError) return false
        return message == other.message && exception == other.exception
    }

    override fun hashCode(): Int {
        // Hash and toString both include the fixed PairingSession.AUTH phase; equals leaves it out
        // because it is the same for every instance.
        val result = (PairingSession.AUTH.hashCode() * 31 + message.hashCode()) * 31
        return result + (exception?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "SplashError(phase=${PairingSession.AUTH}, message=$message, exception=$exception)"
}
