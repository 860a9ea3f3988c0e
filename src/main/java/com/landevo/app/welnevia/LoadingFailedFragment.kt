/*
 * Shows the load-failure screen with a toast and a retry button. The button reloads the guide
 * through the host activity's presenter and swaps in a loading screen.
 */
package com.landevo.app.welnevia

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.landevo.app.R
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel
import com.landevo.app.burger.supers.BaseFragment
import app.screens.PlaceholderFragment as LoadingFragment

class LoadingFailedFragment : BaseFragment(R.layout.fragment_welnevia_loading_failed) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tryAgainButton = view.findViewById<Button>(R.id.try_again_button)

		// Requires the host to be a DigitalAssemblyActivity, because this cast throws otherwise.
		val presenter = (requireActivity() as DigitalAssemblyActivity).presenter
		val digitalAssemblyGuideViewModel : DigitalAssemblyGuideViewModel? = presenter.getDigitalAssemblyGuideViewModel()
		// Read once when the view is created. A missing view model or sku gives an empty string,
		// which is still passed to the reload.
		val sku = digitalAssemblyGuideViewModel?.sku ?: ""
		// Init Try Again button
		tryAgainButton.setOnClickListener {
			presenter.loadDigitalAssemblyGuide(sku)
			// The reload is requested before the loading screen replaces this fragment in its own
			// container, with a back-stack entry.
			requireActivity().supportFragmentManager.beginTransaction().replace(id, LoadingFragment()).addToBackStack(null).commit()
		}
		Toast.makeText(requireActivity(), getString(R.string.failed_to_load_message), Toast.LENGTH_SHORT).show()
    }
}
