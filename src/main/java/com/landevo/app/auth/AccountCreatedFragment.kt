package com.landevo.app.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.auth.screens.SuccessDialog
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.util.GarrerixApplicationNavigationUtil

/**
 * Shown once sign-up has created and signed in the account: the account-created animation of the
 * auth flow, then the home screen (with any deep link stashed while signed out) in place of the
 * auth screens.
 */
class AccountCreatedFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { SuccessDialog(onAnimationComplete = { openHome() }) }
        }

    private fun openHome() {
        val activity = activity ?: return
        val intent = Intent(activity, MainActivity::class.java)
        GarrerixApplicationNavigationUtil.loggedOutNavIntent?.let {
            intent.putExtras(it)
            GarrerixApplicationNavigationUtil.loggedOutNavIntent = null
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
