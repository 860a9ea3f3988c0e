package com.landevo.app.profile.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.landevo.app.R
import com.landevo.app.burger.profile.view.dialog.LicenseDialog
import com.landevo.app.supers.BaseFragment

/**
 * The settings' licences page: the third-party library licences as one block of text (those of
 * LicenseDialog); the done button goes back.
 */
class LicenseFragment : BaseFragment(R.layout.license_dialog) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.done_button)?.setOnClickListener { onBackPressed() }
        view.findViewById<TextView>(R.id.license_dialog_description)?.text = LicenseDialog.LICENSES
    }
}
