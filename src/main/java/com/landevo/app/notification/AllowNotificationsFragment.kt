/*
 * Shows a screen asking the user to allow notifications. The screen's mode comes from the fragment
 * arguments set by newInstance and is read back in onViewCreated. The mode decides which buttons
 * are visible. Each button either opens this app's system settings page, requests the
 * POST_NOTIFICATIONS permission, or skips ahead to grill controls. Choices are kept as true-only
 * boolean flags in the default shared preferences. Every path ends by popping the fragment off the
 * activity's back stack.
 */
package com.landevo.app.notification

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.view.AppToolbar

class AllowNotificationsFragment : BaseFragment(R.layout.fragment_allow_notifications) {

    /**
     * This holds the mode. It stays ALLOW_NOTIFICATIONS only when the fragment has no arguments;
     * otherwise onViewCreated overwrites it.
     */
    private var state: NotificationState = NotificationState.ALLOW_NOTIFICATIONS


    /**
     * The launcher is registered as a property initializer, so registration happens during
     * fragment construction, before the fragment is created, as the Activity Result API requires.
     * Whatever the user answers, the skip flag is stored and the screen is popped.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                setShownNotificationsSettings("skip_notifications_grill_control")
            } else {
                setShownNotificationsSettings("skip_notifications_grill_control")
            }
            requireActivity().supportFragmentManager.popBackStack()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.requestApplyInsets(view)

        val button = view.findViewById<Button>(R.id.button_allow_notifications)
        val yesButton = view.findViewById<Button>(R.id.button_notifications_yes_allow)
        val skipButton = view.findViewById<Button>(R.id.button_notifications_skip_for_now)
        val backButton = view.findViewById<AppToolbar>(R.id.allow_notifications_back_button)
        val closeButton = view.findViewById<AppToolbar>(R.id.allow_notifications_close_button)
        val allowNotificationsText = view.findViewById<TextView>(R.id.tv_allow_notifications)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val manager = requireActivity().supportFragmentManager
        // This is true once the settings button has been tapped on an earlier visit. In that case
        // the explanatory text switches to the adjust wording.
        val shownSettings = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBoolean("notifications_settings_shown", false)

        // if arguments are present but hold no valid state, defaults to GRILL_CONTROL
        arguments?.let { bundle ->
            val argValues = bundle.getSerializable(ARG_NOTIFICATION_STATE) as? NotificationState
            val state = argValues ?: NotificationState.GRILL_CONTROL
            this.state = state
        }

        if (shownSettings) {
            allowNotificationsText.text = getString(R.string.notifications_adjust)
        }

        // Points the settings intent at this app's own details page, using a package URI built
        // from the host activity's package name.
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        button.setOnClickListener {
            // The flag is written before leaving, so the next time this screen is shown the text
            // uses the adjust message.
            setShownNotificationsSettings("notifications_settings_shown")
            startActivity(intent)
            manager.popBackStack()
        }

        yesButton.setOnClickListener {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the tap
            // does nothing and the screen stays open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }

        skipButton.setOnClickListener {
            // Because of the as? cast, a host other than MainActivity still records the skip and
            // closes the screen, just without opening grill controls.
            setShownNotificationsSettings("skip_notifications_grill_control")
            (requireActivity() as? MainActivity)?.openGrillControls()
            manager.popBackStack()
        }

        // GRILL_CONTROL hides the settings button and shows the yes/skip pair with the close
        // toolbar. GO_TO_SETTINGS only relabels the settings button, and other visibilities stay
        // as the layout defines them.
        when(state){
            NotificationState.GRILL_CONTROL -> {
                button.visibility = View.GONE
                backButton.visibility = View.INVISIBLE
                closeButton.visibility = View.VISIBLE
                yesButton.visibility = View.VISIBLE
                skipButton.visibility = View.VISIBLE
            }
            NotificationState.ALLOW_NOTIFICATIONS -> {
                getString(R.string.notifications_allow)
            }
            NotificationState.GO_TO_SETTINGS -> {
                button.text = getString(R.string.notifications_settings)
            }
        }
    }

    /**
     * This only ever writes true. Using apply writes to disk asynchronously, so the click and
     * permission handlers don't wait on storage.
     */
    private fun setShownNotificationsSettings(key: String) {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .edit()
            .putBoolean(key, true)
            .apply()
    }

    companion object {
        /**
         * The state is stored as a Serializable argument, so it survives fragment recreation and
         * is read back in onViewCreated.
         */
        fun newInstance( notificationState: NotificationState): AllowNotificationsFragment {
            val fragment = AllowNotificationsFragment()
            val bundle = Bundle().apply {
                putSerializable(ARG_NOTIFICATION_STATE,notificationState)
            }
            fragment.arguments = bundle
            return fragment
        }

        const val FRAGMENT_TAG = "ALLOW_NOT_TAG"
        private const val ARG_NOTIFICATION_STATE = "ARG_NOTIFICATION_STATE"

        enum class NotificationState {
            GRILL_CONTROL,
            ALLOW_NOTIFICATIONS,
            GO_TO_SETTINGS
        }
    }
}
