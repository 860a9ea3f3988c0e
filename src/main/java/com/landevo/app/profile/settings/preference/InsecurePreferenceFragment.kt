/*
 * Shows the settings screen from a preferences XML resource and connects each entry to navigation,
 * a dialog or an external page. Setup runs in two stages. First, onCreatePreferences inflates the
 * preferences and gets the view model. Then onViewCreated posts, after half a second, the
 * subscription to the view model's UI state together with the setup of the unit buttons, summaries
 * and click listeners. Every click listener registered here is this fragment, so all taps reach
 * onPreferenceClick, which dispatches by key. UI states open and close one shared loading modal,
 * show toasts, or on logout start the welcome screen and finish the activity.
 */
package com.landevo.app.profile.settings.preference

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.google.android.material.button.MaterialButton
import com.landevo.app.R
import com.landevo.app.learn.details.LearnDetailsFragment
import com.landevo.app.network.graphql.model.ContentIDs
import com.landevo.app.notification.AllowNotificationsFragment
import com.landevo.app.profile.change_password.ChangePasswordFragment
import com.landevo.app.profile.settings.LicenseFragment
import com.landevo.app.profile.settings.ProfileFragmentViewModel
import com.landevo.app.profile.settings.ProfileFragmentViewModel.AppSettingsFragmentUiState
import com.landevo.app.supers.BaseActivity
import com.landevo.app.util.Dialogs
import com.landevo.app.util.Preferences
import com.landevo.app.view.new_dialog.GarrerixDialog
import com.landevo.app.auth.ComposeAuthActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Acts as the click listener for every preference it registers. It must be hosted by a
 * BaseActivity, because several click branches cast the activity to that type.
 */
class InsecurePreferenceFragment: PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    private var mUserNamePreference : Preference? = null
    private lateinit var viewModel: ProfileFragmentViewModel
    /**
     * Holds the UI-state subscription added in initSubs; it is cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Recomputed on each push-notification tap in showPushNotificationsScreen, so this initial
     * value is only a default.
     */
    private var notificationState: AllowNotificationsFragment.Companion.NotificationState =
        AllowNotificationsFragment.Companion.NotificationState.ALLOW_NOTIFICATIONS

    private var mSkillLevelPreference : Preference? = null

    /**
     * Handle to the loading modal most recently opened by a loading UI state. It is null until the
     * first such state arrives, and later states dismiss the modal through it.
     */
    private var dialogHandler: Dialogs.Handler? = null

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * fragment; it is used only for the delayed setup below.
     */
    private val initHandler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.overScrollMode = View.OVER_SCROLL_NEVER
        // Defers both the subscription and the preference setup by 500 ms; they run together,
        // subscription first, once the view exists.
        initHandler.postDelayed({
            initSubs()
            initPreferences()
        }, 500)
    }

    override fun onDestroyView() {
        // Drops the pending delayed setup so it cannot run after the view is gone, when view would
        // be null and requireActivity could throw.
        initHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Ending the subscription here keeps state handlers from calling requireContext or
        // requireActivity after the fragment is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Runs during PreferenceFragmentCompat's onCreate, before onViewCreated, so the lateinit
     * viewModel is set before the delayed initSubs reads it. The provider uses this fragment's own
     * store, so the view model is scoped to this fragment and not shared with the activity.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(ProfileFragmentViewModel::class.java)
    }

    /**
     * initialize all UI preferences and their listeners if needed
     */
    private fun initPreferences() {
        // recipe unit picker
        val localeUnit = if (Locale.getDefault() == Locale.US) "US" else "METRIC"
        // A stored unit wins over the locale default. Only exactly Locale.US (en_US, not en_GB or
        // es_US) defaults to US. With no context, defaultUnit is null and the code below falls
        // through to metric.
        val defaultUnit = context?.let { ctx ->
            PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString(
                    "com.landevo.app.recipe_units",
                    localeUnit
                )
        }

        // Looked up in the fragment's own view hierarchy. If a button is not found it stays null,
        // and the safe calls skip every later step for it.
        val usButton =
            view?.findViewById<MaterialButton>(com.landevo.app.R.id.button_unit_us)

        val metricButton =
            view?.findViewById<MaterialButton>(com.landevo.app.R.id.button_unit_metric)

        // Shared by both buttons. A checked button gets a white tint with black text; an unchecked
        // one gets the black05 tint with black60 text.
        val listener =
            MaterialButton.OnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    button?.backgroundTintList = resources
                        .getColorStateList(
                            com.landevo.app.R.color.garrerix_white,
                            null
                        )
                    button?.setTextColor(
                        resources
                            .getColorStateList(
                                com.landevo.app.R.color.garrerix_black,
                                null
                            )
                    )
                } else {
                    button?.backgroundTintList = resources
                        .getColorStateList(
                            com.landevo.app.R.color.garrerix_black05,
                            null
                        )
                    button?.setTextColor(
                        resources
                            .getColorStateList(
                                com.landevo.app.R.color.garrerix_black60,
                                null
                            )
                    )
                }
            }

        usButton?.addOnCheckedChangeListener(listener)
        metricButton?.addOnCheckedChangeListener(listener)

        // Setting isChecked fires the listener only for the button whose state changes. The other
        // button never changes state here, so its muted text color is set directly. Example: a
        // stored US checks usButton (white tint, black text), and metricButton only gets black60
        // text.
        if (defaultUnit == "US") {
            usButton?.isChecked = true
            metricButton?.setTextColor(
                resources
                    .getColorStateList(
                        com.landevo.app.R.color.garrerix_black60,
                        null
                    )
            )
        } else {
            // Any other value, including null or an unrecognised string, checks metric.
            metricButton?.isChecked = true
            usButton?.setTextColor(
                resources
                    .getColorStateList(
                        com.landevo.app.R.color.garrerix_black60,
                        null
                    )
            )
        }

        // Each click only checks the clicked button and stores its unit. apply writes
        // asynchronously, and the stored value becomes defaultUnit on the next initPreferences.
        usButton?.setOnClickListener {
            (it as? MaterialButton)?.isChecked = true
            context?.let { ctx ->
                PreferenceManager.getDefaultSharedPreferences(ctx)
                    .edit()
                    .putString("com.landevo.app.recipe_units", "US")
                    .apply()
            }
        }

        metricButton?.setOnClickListener {
            (it as? MaterialButton)?.isChecked = true
            context?.let { ctx ->
                PreferenceManager.getDefaultSharedPreferences(ctx)
                    .edit()
                    .putString("com.landevo.app.recipe_units", "METRIC")
                    .apply()
            }
        }

        // User
        mUserNamePreference?.let {
            it.summary = Preferences.user.getFullName(true)
        }

        // --- Email ---
        findPreference<Preference>("com.landevo.app.email")?.summary = Preferences.user.email

        // --- Version ---
        findPreference<Preference>("com.landevo.app.version")?.summary =
            getString(R.string.app_version_name, "3.6.2", 1058)

        // register listeners
        mSkillLevelPreference?.onPreferenceClickListener = this
        mUserNamePreference?.onPreferenceClickListener = this

        // findPreference returns null for a key missing from R.xml.preferences, and then no
        // listener is set. These keys must match the branches in onPreferenceClick.
        findPreference<Preference>("com.landevo.app.password")?.onPreferenceClickListener =
            this
        findPreference<Preference>("com.landevo.app.log_out")?.onPreferenceClickListener =
            this
        findPreference<Preference>("com.landevo.app.terms")?.onPreferenceClickListener =
            this
        findPreference<Preference>("com.landevo.app.privacy_policy")?.onPreferenceClickListener =
            this
        findPreference<Preference>("com.landevo.app.privacy_manager")?.onPreferenceClickListener =
            this
        findPreference<Preference>("com.landevo.app.license")?.onPreferenceClickListener =
            this
        findPreference<Preference>("com.landevo.app.push_notification")?.onPreferenceClickListener =
            this
    }

    /**
     * Returning true marks the click as handled. Any key not listed returns false, so the
     * preference's default click handling continues. The branches that start fragments add them to
     * the back stack, so pressing back returns to this screen.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        return when (preference.key) {
            "com.landevo.app.password" -> {
                (requireActivity() as BaseActivity).startFragment(
                    ChangePasswordFragment(),
                    addToBackStack = true,
                    tag = ChangePasswordFragment.TAG
                )
                true
            }
            "com.landevo.app.log_out" -> {
                // Only opens the confirmation dialog; logout starts only if the user confirms
                // there.
                showLogOutDialog()
                true
            }
            "com.landevo.app.terms" -> {
                (requireActivity() as BaseActivity).startFragment(
                    LearnDetailsFragment.newInstance(
                        ContentIDs.TERMS_AND_CONDITIONS.key,
                        R.id.fragment_container,
                        false
                    ),
                    addToBackStack = true
                )
                true
            }
            "com.landevo.app.privacy_policy" -> {
                (requireActivity() as BaseActivity).startFragment(
                    LearnDetailsFragment.newInstance(
                        ContentIDs.PRIVACY_POLICY.key,
                        R.id.fragment_container,
                        false
                    ),
                    addToBackStack = true
                )
                true
            }
            "com.landevo.app.privacy_manager" -> {
                // Hands the privacy manager web address to whichever app handles ACTION_VIEW,
                // which leaves this app.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://preferences.vendor.example/privacy")
                    )
                )
                true
            }
            "com.landevo.app.license" -> {
                (requireActivity() as BaseActivity).startFragment(
                    LicenseFragment(),
                    addToBackStack = true
                )
                true
            }
            "com.landevo.app.push_notification" -> {
                showPushNotificationsScreen()
                true
            }
            else -> return false
        }
    }

    /**
     * Subscribes on an IO thread and delivers on the main thread, so every branch may touch views,
     * toasts and the activity. Loading states open a modal and store its handle, and most result
     * states dismiss it through that handle.
     */
    private fun initSubs() {
        compositeDisposable.add(viewModel.uiState.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state: AppSettingsFragmentUiState ->
                when (state) {
                    // Three different operations share the same loading text; each stores its new
                    // handle in dialogHandler.
                    AppSettingsFragmentUiState.UPDATE_START, AppSettingsFragmentUiState.CHANGING_PASSWORD, AppSettingsFragmentUiState.GETTING_APP_TERMS_AND_CONDITIONS -> dialogHandler = Dialogs.showLoadingModal(
                        requireActivity(),
                        R.string.dialog_loading
                    )
                    AppSettingsFragmentUiState.UPDATE_SUCCESS -> {
                        dialogHandler?.dismiss()
                        Toast.makeText(
                            requireContext(),
                            R.string.user_settings_updated_successful,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    AppSettingsFragmentUiState.UPDATE_FAIL -> {
                        dialogHandler?.dismiss()
                        Toast.makeText(
                            requireContext(),
                            R.string.failed_to_update_user_settings,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    AppSettingsFragmentUiState.LOGGING_OUT -> dialogHandler = Dialogs.showLoadingModal(
                        requireActivity(),
                        R.string.dialog_log_out
                    )
                    // Clears the questionnaire_revalidate flag, closes the modal, starts the
                    // welcome screen, and finishes this activity so back cannot return to this
                    // settings screen.
                    AppSettingsFragmentUiState.LOGGED_OUT -> {
                        PreferenceManager
                            .getDefaultSharedPreferences(requireContext())
                            .edit()
                            .putBoolean("questionnaire_revalidate", false)
                            .apply()
                        dialogHandler?.dismiss()
                        val welcomeIntent = ComposeAuthActivity.createIntentForDirectWelcome(
                            requireContext()
                        )
                        startActivity(welcomeIntent)
                        requireActivity().finish()
                    }

                    // The terms arrived, so only the loading modal is closed.
                    AppSettingsFragmentUiState.RECEIVED_APP_TERMS_AND_CONDITIONS -> dialogHandler?.dismiss()
                    AppSettingsFragmentUiState.PASSWORD_CHANGE_SUCCESS -> {
                        dialogHandler?.dismiss()
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.settings_user_password_success_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    AppSettingsFragmentUiState.PASSWORD_CHANGE_FAIL -> {
                        dialogHandler?.dismiss()
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.settings_user_password_fail_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Falls back to opening the terms in an external app.
                    AppSettingsFragmentUiState.FAILED_TO_GET_APP_TERMS_AND_CONDITIONS -> onShowAppTermsFail()
                }
            })
    }

    /**
     * Shows a warning toast, then opens the terms and conditions web page through ACTION_VIEW.
     */
    private fun onShowAppTermsFail() {
        Toast.makeText(context, R.string.opening_terms_in_web_warning_message, Toast.LENGTH_SHORT)
            .show()
        val urlTermsAndConditions =
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://www.vendor.example/terms-and-conditions") }
        startActivity(urlTermsAndConditions)
    }

    /**
     * Builds a two-button confirmation with an empty third text argument. Yes calls
     * viewModel.logout and closes the dialog; No only closes it. The dialog is shown on the parent
     * fragment manager without a tag.
     */
    private fun showLogOutDialog() {
        GarrerixDialog(
            null,
            getString(R.string.log_out_confirmation),
            "",
            null,
            rightButtonText = getString(R.string.action_yes),
            rightButtonClick = { dialog ->
                viewModel.logout()
                dialog.dismiss()
            },
            leftButtonText = getString(R.string.action_no),
            leftButtonClick = { dialog ->
                dialog.dismiss()
            },
        ).show(parentFragmentManager, null)
    }

    /**
     * Picks the notification screen's mode from the notifications_settings_shown flag. True gives
     * GO_TO_SETTINGS; false, or never written, gives ALLOW_NOTIFICATIONS. The result is kept in
     * notificationState and passed to AllowNotificationsFragment, which is pushed under the
     * ALLOW_NOT_TAG tag.
     */
    private fun showPushNotificationsScreen() {
        notificationState =
            if (PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getBoolean("notifications_settings_shown", false)
            ) {
                AllowNotificationsFragment.Companion.NotificationState.GO_TO_SETTINGS
            } else {
                AllowNotificationsFragment.Companion.NotificationState.ALLOW_NOTIFICATIONS
            }
        (requireActivity() as BaseActivity).startFragment(
            AllowNotificationsFragment.newInstance(notificationState),
            addToBackStack = true,
            tag = "ALLOW_NOT_TAG"
        )
    }

    companion object {
        const val TAG = "SettingsFragment"
    }
}
