/*
 * Wraps a MainHost in a two-argument callback whose behavior is picked by kind: kinds 0 and 1
 * compose MainHostContent or MainHostOverlay for the host, and every other kind forwards a
 * Fragment and a String tag to host.onNavigate.
 */
package app.landing

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.host.MainHost
import app.main.MainHostContent
import app.overlay.MainHostOverlay

class ContentLambda : wd.e_2 {
	val kind: Int
	val host: MainHost

	constructor(host: MainHost) {
		// Kind 2 reaches the else branch, so this constructor yields the navigation callback.
		kind = 2
		this.host = host
	}

	// The changed flags are not kept; each call recomposes with forced flags
	constructor(host: MainHost, changed: Int, kind: Int) {
		this.kind = kind
		this.host = host
	}

	override fun invoke(p1: Any?, p2: Any?): Any {
		when (kind) {
			0 -> {
				val composer = p1 as m_2
				p2 as Int
				val changed = t_2.L(1)
				MainHostContent.Content(host, composer, changed)
				return app.runtime2.A_2.a
			}
			1 -> {
				val composer = p1 as m_2
				p2 as Int
				val changed = t_2.L(1)
				MainHostOverlay.Content(host, composer, changed)
				return app.runtime2.A_2.a
			}
			else -> {
				val dest = p1 as androidx.fragment.app.Fragment
				val tag = p2 as String
				val navigate = host.onNavigate
				if (navigate != null) {
					navigate.invoke(dest, tag)
				}
				return app.runtime2.A_2.a
			}
		}
	}
}
