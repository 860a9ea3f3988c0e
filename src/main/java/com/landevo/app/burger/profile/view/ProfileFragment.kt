/*
 * Shows the user's profile and app settings as a preference screen, opening edit dialogs or other
 * screens on click and passing the results to ProfileFragmentViewModel. onCreate lets the
 * superclass inflate the preferences and get the view model, then subscribes to two view model
 * streams. uiState drives loading modals, toasts and the logout navigation, while dataState fills
 * in summaries and attaches click listeners. The loading modal handle is shared between the state
 * branches: loading states replace it and result states dismiss it. Both subscriptions live in one
 * CompositeDisposable that onDestroy clears.
 */
package com.landevo.app.burger.profile.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import com.landevo.app.R
import com.landevo.app.burger.MarkdownActivity
import com.landevo.app.burger.profile.view.dialog.ChangeFoodPreferenceDialog
import com.landevo.app.burger.profile.view.dialog.ChangeNameDialog
import com.landevo.app.burger.profile.view.dialog.ChangePasswordDialog
import com.landevo.app.burger.profile.view.dialog.ChangeSkillLevelDialog
import com.landevo.app.burger.profile.view.dialog.LicenseDialog
import com.landevo.app.burger.profile.viewmodel.ProfileFragmentViewModel
import com.landevo.app.burger.profile.viewmodel.ProfileFragmentViewModel.AppSettingsFragmentUiState.*
import com.landevo.app.burger.recipe.RecipeFollowCategoriesActivity
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.dto.enumeration.SkillLevelDTO.BACKYARD
import com.landevo.app.model.dto.enumeration.SkillLevelDTO.BEGINNER
import com.landevo.app.model.dto.enumeration.SkillLevelDTO.BESTONTHEBLOCK
import com.landevo.app.model.dto.enumeration.SkillLevelDTO.HALLOFFLAMER
import com.landevo.app.model.dto.enumeration.SkillLevelDTO.INTERMEDIATE
import com.landevo.app.model.dto.enumeration.SkillLevelDTO.MASTER
import com.landevo.app.util.Dialogs.Handler
import com.landevo.app.util.Dialogs.showDefaultLoadingModal
import com.urbanairship.UAirship
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io

/**
 * Serves as its own click listener for every clickable row and dispatches on the preference key.
 */
class ProfileFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Handle of the loading modal that is showing now. Each loading state overwrites it, so only
     * the most recent modal is kept for the result states to dismiss.
     */
    private var dialogHandler: Handler? = null

    private lateinit var viewModel: ProfileFragmentViewModel

    /**
     * Kept as fields because initPreferences looks them up again on every dataState emission.
     */
    private var mUserNamePreference: Preference? = null
    private var mSkillLevelPreference: Preference? = null

    /**
     * Holds the uiState and dataState subscriptions created in initSubs.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // PreferenceFragmentCompat.onCreate calls onCreatePreferences, which assigns viewModel.
        // initSubs must therefore run after super.onCreate, or reading the lateinit viewModel
        // throws UninitializedPropertyAccessException.
        initSubs()
    }

    override fun onDestroy() {
        // clear() disposes the UI and data subscriptions made once in onCreate, so no state
        // callback calls requireContext() after the fragment is destroyed.
        compositeDisposable.clear()

        super.onDestroy()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)

        // The view model is scoped to this fragment and built with the application-aware factory,
        // so ProfileFragmentViewModel may take the Application in its constructor.
        viewModel = ViewModelProvider(this, AndroidViewModelFactory.getInstance(requireActivity().application)).get(ProfileFragmentViewModel::class.java)
    }

    /**
     * Returns true when the key matched and the click was handled. It returns false for a null or
     * unknown key, which lets the preference framework handle the click itself.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key ?: return false) {
            PREFERENCE_USER_NAME -> {
                // Dialogs are seeded with the view model's current values. Each callback calls
                // requireContext() only when the user confirms, not when the dialog is built.
                ChangeNameDialog(
                        context = requireContext(),
                        firstName = viewModel.firstName,
                        lastName = viewModel.lastName,
                        callback = { firstName, lastName ->
                            viewModel.setUserName(firstName, lastName, requireContext())
                        }
                ).show()
            }

            PREFERENCE_USER_SKILL_LEVEL -> {
                ChangeSkillLevelDialog(
                        context = requireContext(),
                        preSelectedSkill = viewModel.skillLevel,
                        onSave = {
                            viewModel.setSkillLevelDto(it, requireContext())
                        }
                ).show()
            }

            PREFERENCE_USER_DIETS -> {
                ChangeFoodPreferenceDialog(
                        context = requireContext(),
                        foodType = ChangeFoodPreferenceDialog.FoodType.DIETS,
                        startupData = viewModel.diets,
                        callback = {
                            viewModel.setDiet(it, requireContext())
                        }
                ).show()
            }

            PREFERENCE_USER_ALLERGIES -> {
                ChangeFoodPreferenceDialog(
                        context = requireContext(),
                        foodType = ChangeFoodPreferenceDialog.FoodType.ALLERGIES,
                        startupData = viewModel.allergies,
                        callback = {
                            viewModel.setAllergiesList(it, requireContext())
                        }
                ).show()
            }

            PREFERENCE_USER_PASSWORD -> {
                ChangePasswordDialog(
                        context = requireContext(),
                        callback = { currentPwd, newPwd ->
                            viewModel.changePassword(
                                    currentPwd = currentPwd,
                                    newPwd = newPwd,
                                    context = requireContext()
                            )
                        }
                ).show()
            }

            PREFERENCE_APP_TERMS -> {
                // The lambda runs only when the terms arrive. Progress and failure come back
                // through uiState instead, through the GETTING_, RECEIVED_ and
                // FAILED_TO_GET_APP_TERMS_AND_CONDITIONS states.
                viewModel.getAppTermsAndConditions {
                    startActivity(MarkdownActivity.createIntent(context, null, it.articleModules))
                }
            }

            PREFERENCE_LICENSE -> {
                LicenseDialog(requireContext()).show()
            }

            PREFERENCE_USER_RECIPE_FOLLOWING -> {
                startActivity(Intent(requireContext(), RecipeFollowCategoriesActivity::class.java))
            }

            // Only starts the logout. The LOGGING_OUT and LOGGED_OUT states in initSubs show the
            // modal and do the navigation.
            PREFERENCE_USER_LOG_OUT -> viewModel.logout(requireContext())

            else -> return false
        }

        return true
    }

    /**
     * Subscribes on the io scheduler but observes on the main thread, so every branch below can
     * show toasts, dialogs and start activities.
     */
    private fun initSubs() {
        compositeDisposable.addAll(
                viewModel.uiState
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe {
                            // A null state is skipped. Every other state either shows a loading
                            // modal or ends one.
                            when (it ?: return@subscribe) {
                                // LOGGING_OUT shows a modal that the LOGGED_OUT branch later
                                // dismisses.
                                LOGGING_OUT -> dialogHandler = showDefaultLoadingModal(requireContext(), R.string.dialog_log_out)

                                LOGGED_OUT -> {
                                    // Before leaving the screen, this writes false to the shared
                                    // flag questionnaire_revalidate, then restarts at MainActivity
                                    // and finishes the hosting activity.
                                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("questionnaire_revalidate", false).apply()
                                    dialogHandler?.dismiss()
                                    startActivity(Intent(requireContext(), MainActivity::class.java))
                                    requireActivity().finish()
                                }

                                // All three long-running operations share the same generic loading
                                // modal. The matching success or fail state dismisses it.
                                UPDATE_START, CHANGING_PASSWORD, GETTING_APP_TERMS_AND_CONDITIONS ->
                                    dialogHandler = showDefaultLoadingModal(requireContext(), R.string.dialog_loading)

                                UPDATE_SUCCESS -> {
                                    dialogHandler?.dismiss()

                                    Toast.makeText(requireContext(), R.string.user_settings_updated_successful, Toast.LENGTH_SHORT)
                                            .show()
                                }

                                UPDATE_FAIL -> {
                                    dialogHandler?.dismiss()

                                    Toast.makeText(requireContext(), R.string.failed_to_update_user_settings, Toast.LENGTH_SHORT)
                                            .show()
                                }

                                // Only dismisses the modal here. Opening the terms happens in the
                                // callback given to getAppTermsAndConditions.
                                RECEIVED_APP_TERMS_AND_CONDITIONS -> dialogHandler?.dismiss()

                                PASSWORD_CHANGE_SUCCESS -> {
                                    dialogHandler?.dismiss()

                                    Toast.makeText(requireContext(), getString(R.string.settings_user_password_success_message), Toast.LENGTH_SHORT).show()
                                }

                                PASSWORD_CHANGE_FAIL -> {
                                    dialogHandler?.dismiss()

                                    Toast.makeText(requireContext(), getString(R.string.settings_user_password_fail_message), Toast.LENGTH_SHORT).show()
                                }

                                // This branch never dismisses dialogHandler. It only runs
                                // onShowAppTermsFail.
                                FAILED_TO_GET_APP_TERMS_AND_CONDITIONS -> onShowAppTermsFail()
                            }
                        },

                viewModel.dataState
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe {
                            // Emissions without a user are ignored, so summaries and click
                            // listeners stay unset until a user is present.
                            it.userDTO?.let { initPreferences(it) }
                        }
        )
    }

    /**
     * Used when the terms cannot be fetched. It warns with a toast and then opens the terms page
     * through an ACTION_VIEW intent, which the system resolves to a browser or another viewer.
     */
    private fun onShowAppTermsFail() {
        Toast.makeText(context, R.string.opening_terms_in_web_warning_message, Toast.LENGTH_SHORT).show()

        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://www.vendor.example/terms-and-conditions") })
    }

    /**
     * Called on every dataState that carries a user. Each call looks the preferences up again,
     * rewrites their summaries and sets the listeners once more. Name and email come from userDTO,
     * but the skill level comes from viewModel.skillLevel.
     */
    private fun initPreferences(userDTO: UserDTO) {
        mUserNamePreference = findPreference(PREFERENCE_USER_NAME)
        mUserNamePreference?.summary = userDTO.getFullName(true)

        mSkillLevelPreference = findPreference(PREFERENCE_USER_SKILL_LEVEL)
        viewModel.skillLevel?.let {
            // Raw values are compared in pairs, so two skill levels share each label. For example,
            // INTERMEDIATE and BESTONTHEBLOCK both show q3_1_pmr. Any other value falls back to
            // its own getContent().
            mSkillLevelPreference?.summary = when (it.rawValue()) {
                BEGINNER.rawValue(), BACKYARD.rawValue() -> getString(R.string.q3_0_pmr)
                INTERMEDIATE.rawValue(), BESTONTHEBLOCK.rawValue() -> getString(R.string.q3_1_pmr)
                MASTER.rawValue(), HALLOFFLAMER.rawValue() -> getString(R.string.q3_2_pmr)
                else -> it.getContent()
            }
        }

        findPreference<Preference>(PREFERENCE_USER_EMAIL)?.summary = userDTO.email
        // Fills the app_version_name format string with a fixed name and build number.
        findPreference<Preference>(PREFERENCE_VERSION)?.summary = getString(R.string.app_version_name, "2.1.4", 577)

        // Click listeners are attached only here, so rows do nothing when tapped until the first
        // user data has arrived.
        mSkillLevelPreference?.onPreferenceClickListener = this

        mUserNamePreference?.onPreferenceClickListener = this

        findPreference<Preference>(PREFERENCE_USER_ALLERGIES)?.onPreferenceClickListener = this

        findPreference<Preference>(PREFERENCE_USER_RECIPE_FOLLOWING)?.onPreferenceClickListener = this

        findPreference<Preference>(PREFERENCE_USER_PASSWORD)?.onPreferenceClickListener = this

        findPreference<Preference>(PREFERENCE_USER_LOG_OUT)?.onPreferenceClickListener = this

        findPreference<Preference>(PREFERENCE_USER_DIETS)?.onPreferenceClickListener = this

        findPreference<Preference>(PREFERENCE_APP_TERMS)?.onPreferenceClickListener = this

        findPreference<Preference>(PREFERENCE_LICENSE)?.onPreferenceClickListener = this

        // The initial checked state is read from the push manager when the preferences are built,
        // not from the stored preference value.
        findPreference<SwitchPreference>(PREFERENCE_USER_NOTIFICATIONS_PUSH)?.apply {
            isChecked = UAirship.shared().pushManager.isPushEnabled

            // The checked state is set here, so the change itself is always rejected
            onPreferenceChangeListener = OnPreferenceChangeListener { preference, newValue ->
                (newValue as? Boolean)?.let {
                    isChecked = it

                    // Updates the switch first and then reports the new value to the view model,
                    // which receives only values that cast to Boolean.
                    viewModel.setIsPushNotification(it)
                }

                false
            }
        }
    }

    /**
     * These keys must match the keys in R.xml.preferences, because findPreference and
     * onPreferenceClick look rows up by these strings.
     */
    companion object {
        const val TAG = "SettingsFragment"

        const val SUB_FRAGMENTS_TAG = "SettingsSubFragment"

        const val PREFERENCE_USER_NAME = "com.landevo.app.name"
        const val PREFERENCE_USER_PASSWORD = "com.landevo.app.password"
        const val PREFERENCE_USER_SKILL_LEVEL = "com.landevo.app.skill_level"
        const val PREFERENCE_USER_DIETS = "com.landevo.app.diets"
        const val PREFERENCE_USER_ALLERGIES = "com.landevo.app.allergies"
        const val PREFERENCE_USER_NOTIFICATIONS_PUSH = "com.landevo.app.push_notification"
        const val PREFERENCE_USER_EMAIL = "com.landevo.app.email"
        const val PREFERENCE_USER_LOG_OUT = "com.landevo.app.log_out"
        const val PREFERENCE_USER_RECIPE_FOLLOWING = "com.landevo.app.recipe_categories"

        const val PREFERENCE_APP_TERMS = "com.landevo.app.terms"
        const val PREFERENCE_VERSION = "com.landevo.app.version"
        const val PREFERENCE_LICENSE = "com.landevo.app.license"
    }
}
