/*
 * Shows the final assembly screen in one of two variants, griddle or grill, chosen by the host
 * activity's device name, and wires its buttons. The season button pushes the seasoning step into
 * this fragment's container. The skip and already-registered buttons restart at the splash screen,
 * and the register button opens a web page through an ACTION_VIEW intent. The header and body text
 * follow the same variant.
 */
package com.landevo.app.welnevia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.landevo.app.R
import com.landevo.app.splash.SplashScreenActivity
import com.landevo.app.burger.supers.BaseFragment

class LastAssemblyStepFragment : BaseFragment(R.layout.fragment_welnevia_assembly_step) {
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Resolves to false when the host is not a DigitalAssemblyActivity or its device name
		// differs, so the grill variant is the fallback.
		val isGriddle by lazy { (requireActivity() as? DigitalAssemblyActivity)?.deviceName == "Flatrock" }

		// Exactly one of the two button containers is visible, according to the variant.
		view.findViewById<LinearLayout>(R.id.last_grill_step_button_container)?.isVisible = !isGriddle
		view.findViewById<LinearLayout>(R.id.last_griddle_step_button_container)?.isVisible = isGriddle

		view.findViewById<Button>(R.id.next_steps_season_grill_button)?.setOnClickListener {
			// Passing this fragment's own id replaces it in the container it occupies, and the
			// back-stack entry lets back return here.
			requireActivity().supportFragmentManager.beginTransaction().replace(id, SeasonAssemblyFragment()).addToBackStack(null).commit()
		}

		view.findViewById<Button>(R.id.next_steps_skip_button)?.setOnClickListener {
			// Return to the Splash screen
			gotoSplashScreen()
		}

		view.findViewById<Button>(R.id.griddle_skip_button)?.setOnClickListener {
			// Return to the Splash screen
			gotoSplashScreen()
		}

		view.findViewById<Button>(R.id.griddle_already_registered_button)?.setOnClickListener {
			// Return to the Splash screen
			gotoSplashScreen()
		}

		view.findViewById<Button>(R.id.register_griddle_button)?.setOnClickListener {
			val i = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://www.dalvetro.example/register-grill") }
			startActivity(i)
		}

		view.findViewById<TextView>(R.id.last_step_header)?.apply {
			val spannable = SpannableString(getString(if (isGriddle) R.string.welnevia_griddle_next_steps_title else R.string.welnevia_grill_next_steps_title))
			// Colors only the leading characters of the title: indices 0 to 13 exclusive for the
			// griddle title and 0 to 8 for the grill title. A title shorter than that end makes
			// setSpan throw.
			spannable.setSpan(ForegroundColorSpan(this@LastAssemblyStepFragment.resources.getColor(R.color.smoked_orange, null)), 0, if (isGriddle) 13 else 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			text = spannable
		}
		view.findViewById<TextView>(R.id.last_step_body)?.apply {
			text = getString(if (isGriddle) R.string.welnevia_last_step_griddle_message else R.string.welnevia_last_step_grill_message)
		}
	}

	/**
	 * Starts the splash screen and then finishes the host activity, so the assembly flow is not
	 * left beneath it.
	 */
	private fun gotoSplashScreen() {
		Intent(requireActivity(), SplashScreenActivity::class.java).also {
			startActivity(it)
		}
		requireActivity().finish()
	}
}
