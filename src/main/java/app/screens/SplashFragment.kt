/*
 * Shows the splash screen in one of two modes, chosen by a lazily computed Boolean. One mode shows
 * the member layout and texts with a longer red lead-in; the other shows the guest layout and
 * texts. Each button found gets a SplashClickListener with its own code. openSplashScreen is the
 * callback that listener uses for codes 1 to 3. Each view lookup is nullable, so a layout missing
 * a view just skips that step.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.datepicker.B_2
import com.landevo.app.R
import com.landevo.app.splash.SplashScreenActivity
import delegates.LazyDelegates
import providers.IndexedProvider

class SplashFragment : B_2(R.layout.fragment_splash) {
    /**
     * Starting the splash activity and then finishing the host activity removes the host from the
     * task, so Back does not return here.
     */
    fun openSplashScreen() {
        startActivity(Intent(requireActivity(), SplashScreenActivity::class.java))
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks which of the two layouts and texts are shown
        var state: Lazy<*> = LazyDelegates.createLazy(IndexedProvider(4, this))
        var guestLayout: LinearLayout? = view.findViewById(R.id.guestLayout)
        if (guestLayout != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so true hides the guest layout and false shows
            // it. The member layout below does the opposite, so exactly one is shown when both
            // exist.
            guestLayout.setVisibility(
            if (state.value as Boolean) 8 else 0
            )
        }
        var memberLayout: LinearLayout? = view.findViewById(R.id.memberLayout)
        if (memberLayout != null) {
            memberLayout.setVisibility(
            if (state.value as Boolean) 0 else 8
            )
        }
        var viewInstructionsButton: Button? = view.findViewById(R.id.viewDigitalAssemblyInstructionsButton)
        if (viewInstructionsButton != null) {
            viewInstructionsButton.setOnClickListener(SplashClickListener(this, 0))
        }
        var goToAssemblyButton: Button? = view.findViewById(R.id.goToDigitalAssemblyInstructionsButton)
        if (goToAssemblyButton != null) {
            goToAssemblyButton.setOnClickListener(SplashClickListener(this, 1))
        }
        var goToGrillingButton: Button? = view.findViewById(R.id.goToGrillingInstructionsButton)
        if (goToGrillingButton != null) {
            goToGrillingButton.setOnClickListener(SplashClickListener(this, 2))
        }
        var enterButton: Button? = view.findViewById(R.id.enterInstructionsButton)
        if (enterButton != null) {
            enterButton.setOnClickListener(SplashClickListener(this, 3))
        }
        var registerButton: Button? = view.findViewById(R.id.registerYourGrillButton)
        if (registerButton != null) {
            // Code 4 falls to the listener's default branch, which opens the registration page.
            registerButton.setOnClickListener(SplashClickListener(this, 4))
        }
        var heroTextView: TextView? = view.findViewById(R.id.heroTextView)
        if (heroTextView != null) {
            var heroText: SpannableString = SpannableString(
            getString(if (state.value as Boolean) R.string.splash_hero_member else R.string.splash_hero_guest)
            )
            // The span colors the first 13 characters in member mode or the first 8 in guest mode,
            // and the string must be at least that long or setSpan throws. 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays uncolored.
            heroText.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.brand_red, null)),
            0,
            if (state.value as Boolean) 13 else 8,
            33
            )
            heroTextView.setText(heroText)
        }
        var descriptionTextView: TextView? = view.findViewById(R.id.descriptionTextView)
        if (descriptionTextView != null) {
            descriptionTextView.setText(
            getString(if (state.value as Boolean) R.string.splash_description_member else R.string.splash_description_guest)
            )
        }
    }
}
