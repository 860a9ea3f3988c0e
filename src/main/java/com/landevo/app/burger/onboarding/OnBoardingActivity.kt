/*
 * Decides on launch what the user sees: a sign-in or sign-up fragment, a chain of three
 * questionnaire dialogs (allergies, diets, skill level), or, when no redirect extra is set, either
 * MainActivity or a WelcomeFragment depending on the stored customer. The questionnaire answers go
 * through the dispatchUserUpdateRequest overloads. Each one reads the stored user, changes one
 * preference, writes the user back locally, and only then sends it to the server. Subscriptions
 * are added to the inherited compositeDisposable, and fragments are shown through the inherited
 * startFragment.
 */
package com.landevo.app.burger.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.landevo.app.R
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.burger.profile.view.dialog.ChangeFoodPreferenceDialog
import com.landevo.app.burger.profile.view.dialog.ChangeSkillLevelDialog
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.burger.startup.SignInFragment
import com.landevo.app.burger.startup.SignUpFragment
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.model.dto.enumeration.SkillLevelDTO
import com.landevo.app.store.CustomerStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OnBoardingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(context, R.color.colorPrimary)
        }

        // Runs on every creation, before any branch is chosen, so the flag is reset even when the
        // activity is recreated. apply() saves the preference in the background and does not wait
        // for it.
        PreferenceManager.getDefaultSharedPreferences(this)
            .edit()
            .putBoolean("questionnaire_revalidate", false)
            .apply()

        // The extras are checked in a fixed order. If several are set, sign-in wins over sign-up,
        // and sign-up wins over the questionnaire. A missing extra reads as false, so an intent
        // with none of them falls through to the stored-customer check.
        if (intent.getBooleanExtra(EXTRA_REDIRECT_SIGN_IN, false)) {
            startFragment(
                SignInFragment.newInstanceDirectSignIn().apply {
                    arguments = Bundle().apply {
                        putBoolean("EXTRA_FIT_CONTENT_BOUNDS", true)
                    }
                }
            )
        } else if (intent.getBooleanExtra(EXTRA_REDIRECT_SIGN_UP, false)) {
            startFragment(
                SignUpFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("EXTRA_FIT_CONTENT_BOUNDS", true)
                    }
                }
            )
        } else if (intent.getBooleanExtra(EXTRA_REDIRECT_QUESTIONNAIRE, false)) {
            // Each step of the questionnaire swaps the background of offset_view first. The lookup
            // is nullable, so a layout without that view just skips the swap.
            findViewById<CoordinatorLayout?>(R.id.offset_view)?.background =
                ContextCompat.getDrawable(this, R.drawable.bg_on_boarding_allergies)
            // The next dialog is only built and shown from inside the previous dialog's first
            // lambda, so allergies, diets and skill level appear one after another and never
            // together. Each trailing lambda receives that dialog's chosen values and starts a
            // user update. The initial selection is an empty list.
            val changeAllergyDialog = ChangeFoodPreferenceDialog(
                this,
                ChangeFoodPreferenceDialog.FoodType.ALLERGIES,
                emptyList(),
                {
                    findViewById<CoordinatorLayout?>(R.id.offset_view)?.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_on_boarding_diets)
                    val changeDietDialog = ChangeFoodPreferenceDialog(
                        this,
                        ChangeFoodPreferenceDialog.FoodType.DIETS,
                        emptyList(),
                        {
                            findViewById<CoordinatorLayout?>(R.id.offset_view)?.background =
                                ContextCompat.getDrawable(this, R.drawable.bg_on_boarding_skill)
                            // Skill level starts from the unknown value. This dialog's first
                            // lambda ends the chain by opening MainActivity and finishing this
                            // activity.
                            val changeSkillLevelDialog =
                                ChangeSkillLevelDialog(this, SkillLevelDTO.`$UNKNOWN`,
                                    {
                                        startActivity(Intent(this, MainActivity::class.java))
                                        finish()
                                    }) { skillLevel ->
                                    dispatchUserUpdateRequest(skillLevel)
                                }
                            changeSkillLevelDialog.show()
                        }) { diets ->
                        dispatchUserUpdateRequest(diets, UpdateType.DIET)
                    }
                    changeDietDialog.show()
                }) { allergies ->
                dispatchUserUpdateRequest(allergies, UpdateType.ALLERGY)
            }
            changeAllergyDialog.show()
        } else {
            // Default path: the stored customer is read on the io scheduler and handled on the
            // main thread. The authType match ignores case, so "Registered" also counts. An empty
            // result or any other authType shows WelcomeFragment. An error is only logged, and no
            // fragment is added.
            compositeDisposable.add(
                CustomerStore.getInstance()
                    .get(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { customerResultOptional ->
                            if (customerResultOptional.isPresent) {
                                if (customerResultOptional.get().authType.equals("registered", true)) {
                                    startActivity(Intent(this, MainActivity::class.java))
                                    finish()
                                } else {
                                    addFragmentToNavigation(WelcomeFragment())
                                }
                            } else {
                                addFragmentToNavigation(WelcomeFragment())
                            }
                        }, {
                            Timber.e(it)
                        }
                    )
            )
        }
    }

    /**
     * Only forwards to startFragment. It is kept as its own method so the default path has one
     * place where it adds a fragment.
     */
    private fun addFragmentToNavigation(fragment: Fragment) {
        startFragment(fragment)
    }

    /**
     * Back always opens MainActivity and finishes, whichever branch was shown. super is not
     * called, so the default back handling never runs.
     */
    override fun onBackPressed() {
        startActivity(
            Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Reads the stored user on the io scheduler. If it is null or empty, nothing happens.
     * Otherwise the skill level is set on that same object, the object is written back through
     * putUser, and once that write completes on the main thread the whole user is sent to the
     * server with updateSelf.
     */
    fun dispatchUserUpdateRequest(skillLevel: SkillLevelDTO) {
        val userStore = Store.getInstance(this, UserStore::class.java)
        compositeDisposable.add(
            userStore
                .user
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { user ->
                        if (user?.isPresent == true) {
                            val userDomain = user.get()
                            userDomain.preferences.skillLevel = skillLevel
                            val updatedUserStore = Store.getInstance(this, UserStore::class.java)
                            updatedUserStore.putUser(userDomain)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // The server call starts only after the local write succeeds.
                                    // If the local write fails, it is logged and the server is
                                    // never called. The server result is ignored, and its errors
                                    // are only logged.
                                    compositeDisposable.add(
                                        GraphQlRepository.createAuthenticated(this, UserRepository::class.java)
                                            .updateSelf(userDomain)
                                            .subscribe({ }, { Timber.e(it) })
                                    )
                                }, {
                                    Timber.e(it)
                                })
                        }
                    }, {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Works the same way as the skill-level overload, but it replaces the whole allergies or diets
     * list with the given list rather than merging into it. For example, passing an empty list for
     * DIET clears the stored diets before they are saved and sent.
     */
    fun dispatchUserUpdateRequest(list: List<String>, updateType: UpdateType) {
        val userStore = Store.getInstance(this, UserStore::class.java)
        compositeDisposable.add(
            userStore
                .user
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { user ->
                        if (user?.isPresent == true) {
                            val userDomain = user.get()
                            // The when covers both enum values, so adding a value to UpdateType
                            // makes this statement fail to compile until the new case is handled.
                            when (updateType) {
                                UpdateType.ALLERGY -> userDomain.preferences.allergies = list
                                UpdateType.DIET -> userDomain.preferences.diets = list
                            }
                            val updatedUserStore = Store.getInstance(this, UserStore::class.java)
                            updatedUserStore.putUser(userDomain)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    compositeDisposable.add(
                                        GraphQlRepository.createAuthenticated(this, UserRepository::class.java)
                                            .updateSelf(userDomain)
                                            .subscribe({ }, { Timber.e(it) })
                                    )
                                }, {
                                    Timber.e(it)
                                })
                        }
                    }, {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Chooses which preference list dispatchUserUpdateRequest replaces.
     */
    enum class UpdateType {
        ALLERGY,
        DIET
    }

    /**
     * Each extra name equals its constant's name. The factory methods below set these extras, and
     * onCreate reads the three redirect flags.
     */
    companion object {
        private const val EXTRA_REDIRECT_SIGN_UP = "EXTRA_REDIRECT_SIGN_UP"
        private const val EXTRA_REDIRECT_SIGN_IN = "EXTRA_REDIRECT_SIGN_IN"
        private const val EXTRA_REDIRECT_QUESTIONNAIRE = "EXTRA_REDIRECT_QUESTIONNAIRE"
        private const val EXTRA_ABORT_QUESTIONNAIRE = "EXTRA_ABORT_QUESTIONNAIRE"

        @JvmStatic
        fun createIntentForDirectSignUp(context: Context): Intent {
            return Intent(context, OnBoardingActivity::class.java).putExtra(
                EXTRA_REDIRECT_SIGN_UP, true
            )
        }

        @JvmStatic
        fun createIntentForDirectSignIn(context: Context): Intent {
            return Intent(context, OnBoardingActivity::class.java).putExtra(
                EXTRA_REDIRECT_SIGN_IN, true
            )
        }

        fun createIntentForQuestionnaire(context: Context, abortQuestionnaire: Boolean): Intent {
            return Intent(context, OnBoardingActivity::class.java).putExtra(
                EXTRA_REDIRECT_QUESTIONNAIRE, true
            ).putExtra(EXTRA_ABORT_QUESTIONNAIRE, abortQuestionnaire)
        }
    }
}
