/*
 * Shows the landing layout and passes clicks on its next button to a shared click handler with
 * code 9. The button lookup is nullable, so a layout without that button simply gets no listener.
 */
package app.screens

import android.os.Bundle
import android.view.View
import app.lambdas.ClickHandler as FragmentClickHandler
import com.google.android.material.datepicker.B_2
import com.landevo.app.R

class LandingFragment : B_2(R.layout.fragment_landing) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var nextButton: View? = view.findViewById(R.id.nextButton)
        if (nextButton != null) {
            nextButton.setOnClickListener(FragmentClickHandler(9, this))
        }
    }
}
