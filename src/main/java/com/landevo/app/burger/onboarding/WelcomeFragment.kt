/*
 * Runs the onboarding welcome screen. Each time the fragment starts, it recolours the system bars,
 * logs a home screen view and loops a bundled video behind the content. It also pushes the skip
 * button below the status bar and binds a three-page pager of WelcomeMessageFragment pages to a
 * circle indicator. The buttons either confirm a skip and open MainActivity, or start the sign-in
 * or sign-up fragment through the BaseActivity host. Last, it records in the default shared
 * preferences that onboarding was shown.
 */
package com.landevo.app.burger.onboarding

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.preference.PreferenceManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.landevo.app.R
import com.landevo.app.burger.analytics.HomeAnalytics
import com.landevo.app.burger.analytics.ProfileAnalytics
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.burger.startup.SignInFragment
import com.landevo.app.burger.startup.SignUpFragment
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.util.Dialogs
import com.landevo.app.view.AppViewPager
import me.relex.circleindicator.CircleIndicator
import timber.log.Timber

class WelcomeFragment : BaseFragment(R.layout.fragment_on_boarding_welcome) {

    companion object {
        @JvmField
        val TAG: String = WelcomeFragment::class.java.name
    }

    /**
     * All of this setup runs in onStart, not onViewCreated, so the adapter, the listeners and the
     * preference write are all redone whenever the fragment comes back into view.
     */
    override fun onStart() {
        super.onStart()

        val window = requireActivity().window
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        window.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        HomeAnalytics.trackHomeScreenView()

        // Any exception while resolving or starting the video is only logged, so the rest of the
        // screen still gets set up.
        try {
            val video_view = view!!.findViewById<VideoView>(R.id.video_view)
            if (video_view != null) {
                video_view.setVideoURI(
                    Uri.parse(
                        "android.resource://" + video_view.resources.getResourcePackageName(R.raw.splash_screen_video) + "/" +
                                video_view.resources.getResourceTypeName(R.raw.splash_screen_video) + "/" +
                                video_view.resources.getResourceEntryName(R.raw.splash_screen_video)
                    )
                )
                // loop the splash video
                video_view.setOnCompletionListener(object: MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                        video_view.start()
                    }
                })
                video_view.start()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        // setting skip button margin to avoid status bar
        val skip = view!!.findViewById<Button>(R.id.welcome_skip)
        val params = skip.getLayoutParams() as ViewGroup.MarginLayoutParams

        // getIdentifier returns 0 when the platform defines no status_bar_height dimension, and
        // then the margin is 0. Otherwise the margin is the system's status bar height in pixels.
        params.topMargin = if ((resources.getIdentifier("status_bar_height", "dimen", "android") > 0))
                resources.getDimensionPixelSize(
                    resources.getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                    )
                )
            else
                0

        val indicator = view!!.findViewById<CircleIndicator>(R.id.welcome_message_indicator)
        val command_center = view!!.findViewById<AppViewPager>(R.id.view_pager)

        command_center.setWrapContent(true)
        command_center.setPagingEnabled(true)
        // Using childFragmentManager makes this fragment own the pages.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, while the other
        // pages stay started.
        command_center.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                // Positions 0 to 2 map to the three message resources. getCount returns 3, so the
                // pager never asks for the fallback branch.
                return when (position) {
                    0 -> WelcomeMessageFragment.newInstance(
                        getString(R.string.welcome_message_1_title),
                        getString(R.string.welcome_message_1)
                    )
                    1 -> WelcomeMessageFragment.newInstance(
                        getString(R.string.welcome_message_2_title),
                        getString(R.string.welcome_message_2)
                    )
                    2 -> WelcomeMessageFragment.newInstance(
                        getString(R.string.welcome_message_3_title),
                        getString(R.string.welcome_message_3)
                    )
                    else -> Fragment()
                }
            }

            override fun getCount(): Int {
                return 3
            }
        }

        // The indicator is attached after the adapter is assigned, so it can read the page count,
        // which is three here.
        indicator.setViewPager(command_center)

        view!!.findViewById<Button>(R.id.welcome_skip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // A callback is attached only to the positive button, so answering no just leaves
                // the user on this screen.
                Dialogs.getDialogBuilder(requireContext())
                    .content(resources.getString(R.string.onboarding_skip_text))
                    .positiveText(R.string.dialog_yes)
                    .negativeText(R.string.dialog_no)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                            ProfileAnalytics.trackOnboardingSkip()
                            val activity = requireActivity()
                            activity.startActivity(
                                Intent(
                                    requireContext(),
                                    MainActivity::class.java
                                )
                            )
                            // Finishing the host activity after starting MainActivity takes
                            // onboarding off the back stack, so pressing back does not return
                            // here.
                            activity.finish()
                        }
                    }).show()
            }
        })

        view!!.findViewById<Button>(R.id.welcome_sign_in).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // This cast uses requireContext, while sign-up casts requireActivity. Both expect
                // a BaseActivity host and throw ClassCastException under any other host.
                var fragment = SignInFragment.newInstanceRespectingTransparency()
                (requireContext() as BaseActivity).startFragment(fragment)
            }
        })

        view!!.findViewById<Button>(R.id.welcome_sign_up).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var fragment = SignUpFragment.newInstance(true, true)
                (requireActivity() as BaseActivity).startFragment(fragment)
            }
        })

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The flag is written as soon as the screen starts, before the user skips or signs in.
        // apply() writes it to disk asynchronously.
        preferences.edit().putBoolean("on_boarding_shown", true).apply()

    }

    /**
     * As a nested class that is not inner, it holds no reference to the outer fragment, so the
     * system can recreate it from its class name and its arguments bundle.
     */
    class WelcomeMessageFragment : Fragment(R.layout.fragment_welcome_message) {
        companion object {
            const val EXTRA_TITLE = "EXTRA_TITLE"
            const val EXTRA_CONTENT = "EXTRA_CONTENT"

            /**
             * Despite the parameter names, it takes already-resolved text rather than resource ids
             * and stores that text in the arguments so it survives recreation.
             */
            fun newInstance(titleRes: String, contentRes: String): WelcomeMessageFragment {
                val fragment =
                    WelcomeMessageFragment()
                val extras = Bundle()
                extras.putString(EXTRA_TITLE, titleRes)
                extras.putString(EXTRA_CONTENT, contentRes)
                fragment.arguments = extras
                return fragment
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val title = view.findViewById<TextView>(R.id.title)
            // If the key is absent, the text falls back to "". If the arguments are null, the
            // TextView gets null, which it shows as empty.
            var titleString = arguments?.getString(EXTRA_TITLE, "")
            title.text = titleString

            val content = view.findViewById<TextView>(R.id.content)
            var contentString = arguments?.getString(EXTRA_CONTENT, "")
            content.text = contentString
        }
    }

}
