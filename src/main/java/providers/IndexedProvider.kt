package providers

import com.landevo.app.util.Preferences

/**
 * One provider class serves several callers: kind picks what invoke computes for target. Kind 4
 * (SplashFragment) tells whether a member is signed in, that is whether a session id token is
 * stored.
 */
class IndexedProvider(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> Preferences.session.idToken.isNotEmpty()
        else -> null
    }
}
