/*
 * Presents the seasoning step, whose next button routes by the stored user value either to the
 * splash screen or to account creation.
 */
package com.landevo.app.welnevia

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.landevo.app.R
import com.landevo.app.splash.SplashScreenActivity
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.util.Preferences

class SeasonAssemblyFragment: BaseFragment(R.layout.fragment_season_assembly) {
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.findViewById<View>(R.id.next_button)?.setOnClickListener {
			redirectBySignedStatus()
		}
	}

	private fun redirectBySignedStatus() {
		// A non-empty stored user restarts at the splash screen and closes this activity. An empty
		// one pushes account creation into this fragment's container, on the back stack.
		if (Preferences.user.isEmpty().not()) {
			Intent(requireContext(), SplashScreenActivity::class.java).also {
				startActivity(it)
			}
			requireActivity().finish()
		} else {
			requireActivity()
				.supportFragmentManager
				.beginTransaction()
				.replace(id, AccountCreateDigitalAssemblyFragment())
				.addToBackStack(null)
				.commit()
		}
	}
}
