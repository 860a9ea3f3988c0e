package com.landevo.app.welcome

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.landevo.app.auth.ComposeAuthActivity

/**
 * The start of sign-up from the welcome and digital-assembly screens: it opens the auth flow at
 * its sign-up steps (ComposeAuthActivity with EXTRA_REDIRECT_SIGN_UP) and takes itself off the back
 * stack, so back returns to the screen it was opened from.
 */
class WelcomeSplashFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        startActivity(Intent(requireContext(), ComposeAuthActivity::class.java).putExtra("EXTRA_REDIRECT_SIGN_UP", true))
        parentFragmentManager.popBackStack()
    }
}
