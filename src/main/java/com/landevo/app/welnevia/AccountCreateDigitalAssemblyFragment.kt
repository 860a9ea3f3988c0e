/*
 * Offers three ways off an account prompt: the sign-in button opens the sign-in screen from its
 * transparency-respecting factory, the sign-up button opens the welcome splash, and the toolbar's
 * navigation icon opens the season screen. Each path replaces this fragment inside the container
 * it was added to, because a fragment's id is its container view id. Each path also adds the
 * change to the back stack.
 */
package com.landevo.app.welnevia

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import com.landevo.app.R
import com.landevo.app.auth.SignInFragment
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.welcome.WelcomeSplashFragment

class AccountCreateDigitalAssemblyFragment :  BaseFragment(R.layout.fragment_account_create_welnevia) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.sign_in_button)?.setOnClickListener {
            val signInFragment : SignInFragment =
                SignInFragment.newInstanceRespectingTransparencyFromDigitalAssembly()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(this.id, signInFragment)
                .addToBackStack(null)
                .commit()
        }

        view.findViewById<Button>(R.id.sign_up_button)?.setOnClickListener {
            val welcomeSplashFragment = WelcomeSplashFragment()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(this.id, welcomeSplashFragment)
                .addToBackStack(null)
                .commit()
        }

        // Going back pushes a new SeasonAssemblyFragment instead of popping, so system back
        // afterwards returns to this screen.
        view.findViewById<Toolbar>(R.id.go_back_toolbar)?.setNavigationOnClickListener {
            val seasonAssemblyFragment = SeasonAssemblyFragment()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(this.id, seasonAssemblyFragment)
                .addToBackStack(null)
                .commit()
        }
    }

}
