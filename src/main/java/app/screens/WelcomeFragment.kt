/*
 * Connects the welcome screen's sign-in button, sign-up button and toolbar navigation icon to
 * NavClickListener with codes 0, 1 and 2. Code 2 reaches the listener's default branch, so the
 * navigation icon opens the landing screen in this fragment's container.
 */
package app.screens

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.google.android.material.datepicker.B_2
import com.landevo.app.R

class WelcomeFragment : B_2(R.layout.fragment_welcome) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup is nullable, so a layout without a given view simply gets no listener for
        // it.
        var signInButton: Button? = view.findViewById(R.id.signInButton)
        if (signInButton != null) {
            signInButton.setOnClickListener(NavClickListener(this, 0))
        }
        var signUpButton: Button? = view.findViewById(R.id.signUpButton)
        if (signUpButton != null) {
            signUpButton.setOnClickListener(NavClickListener(this, 1))
        }
        var toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(NavClickListener(this, 2))
        }
    }
}
