/*
 * Shows the retry screen after a failed guide load. Its button passes the presenter and the
 * guide's sku to a click dispatcher with code 2. A short toast reports the failure each time the
 * view is created.
 */
package app.screens

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel
import app.ui.listeners.ClickDispatcher
import com.google.android.material.datepicker.B_2
import com.landevo.app.R
import com.landevo.app.welnevia.DigitalAssemblyActivity

class RetryFragment : B_2(R.layout.fragment_retry) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var button: Button = view.findViewById(R.id.retryButton)
        var presenter = (requireActivity() as DigitalAssemblyActivity).presenter
        var digitalAssemblyGuideVM: DigitalAssemblyGuideViewModel? = presenter.getDigitalAssemblyGuideViewModel()
        // A missing view model or a null sku becomes an empty string.
        var sku: String = digitalAssemblyGuideVM?.sku ?: ""
        button.setOnClickListener(
        ClickDispatcher(
        presenter,
        sku,
        this,
        2
        )
        )
        // Duration 0 is Toast.LENGTH_SHORT. onViewCreated runs again whenever the view is
        // recreated, for example when returning from the back stack, so the toast appears again
        // then.
        Toast.makeText(requireActivity(), getString(R.string.retry_failed_message), 0).show()
    }
}
