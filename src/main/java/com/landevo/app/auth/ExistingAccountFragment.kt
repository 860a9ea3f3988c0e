package com.landevo.app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.landevo.app.R

/**
 * Shown when the auth API rejects a sign-up because the email already has an account: the message
 * that the email is in use.
 */
class ExistingAccountFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.this_email_is_already_in_user) }

    companion object {
        @JvmStatic
        fun newInstance(): ExistingAccountFragment = ExistingAccountFragment()
    }
}
