/*
 * Debug screen that wires one click listener per button in onCreate, each either starting another
 * activity or running a one-off action: previewing the remote-config attention screens, opening
 * fixed content, starting pairing, or showing a sample dialog, bottom sheet or snackbar. Another
 * button requests a pairing session. Listeners capture the activity in a local so they can start
 * intents and show toasts from inside apply blocks. Most lookups use safe calls, so a button
 * absent from the layout is simply not wired.
 */
package com.landevo.app.debug

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.landevo.app.R
import com.landevo.app.auth.AuthActivity
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.CheckpointActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.where_is_my_network.WhereIsMyNetworkDialog
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.PairingSessionsRequest
import com.landevo.app.remote_config.ImmediateAttentionActivity
import com.landevo.app.remote_config.RemoteConfigKeys
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.GarrerixApplicationNavItem
import com.landevo.app.util.GarrerixApplicationNavigationUtil
import com.landevo.app.view.GarrerixSnackBarUtil
import com.landevo.app.view.new_dialog.DialogBullet
import com.landevo.app.view.new_dialog.GarrerixDialog

import timber.log.Timber

class QualityActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the lookups below, which search this content view; if they
        // ran earlier they would find nothing.
        setContentView(R.layout.activity_quality)

        // Inside apply blocks `this` is the Button or Intent, so the activity is captured here for
        // intents, toasts and colors.
        val activity = this


        // The kill-switch and forced-update buttons start the same activity and differ only in the
        // remote-config key passed under the "type" extra.
        findViewById<Button>(R.id.kill)?.setOnClickListener {
            val intent = Intent(activity, ImmediateAttentionActivity::class.java).apply {
                putExtra("type", RemoteConfigKeys.APP_KILL_SWITCH.key)
            }
            activity.startActivity(intent)
        }

        findViewById<Button>(R.id.force).setOnClickListener {
            val intent = Intent(activity, ImmediateAttentionActivity::class.java).apply {
                putExtra("type", RemoteConfigKeys.MINIMUM_ANDROID_VERSION.key)
            }
            activity.startActivity(intent)
        }



        findViewById<Button>(R.id.digial_guide).setOnClickListener {
            // navigateTo returns the Intent that is started here, built from the nav item, this
            // activity, a fixed content id and a label.
            activity.startActivity(GarrerixApplicationNavigationUtil.navigateTo(GarrerixApplicationNavItem.DIRECT_TO_CONTENT, activity, "c1e11d6e-52d4-4977-969e-546fec8403e8", "DigitalGuide"))
        }

        // apply returns the button itself, so newPairing keeps the reference that the snack button
        // later uses as its snackbar anchor.
        val newPairing = findViewById<Button>(R.id.new_pairing).apply {
            setOnClickListener {
                activity.startActivity(
                    Intent(
                        activity,
                        SelectControllerActivity::class.java
                    )
                )
            }
        }

        findViewById<Button>(R.id.new_dialog).setOnClickListener {

            // The sample dialog has three button actions, and each one only shows a toast. Its two
            // bullets each pair a line of text with a drawable. It is shown through the support
            // fragment manager under the tag "DEBUG!".
            GarrerixDialog(
                icon = R.drawable.ic_star_outline_accent,
                title = "Here's Yer New Dialog!",
                description = "Isn't it swanky?!",
                dialogBullet = listOf(
                    DialogBullet(
                        this@QualityActivity,
                        "I need to speak to your manager.",
                        R.drawable.ic_chain_links
                    ),
                    DialogBullet(
                        this@QualityActivity,
                        "Lickity Split.",
                        R.drawable.grill_2201
                    )
                ),
                positiveButtonCopy = "YUP! Sure is!",
                positiveButtonAction = {
                    Toast.makeText(
                        activity,
                        "Why thank you, kind human!",
                        Toast.LENGTH_SHORT,
                    ).show()
                },
                tertiaryButtonCopy = "No way Jose!",
                tertiaryButtonAction = {
                    Toast.makeText(
                        activity,
                        "Kick rocks with flip flops, pal!",
                        Toast.LENGTH_SHORT,
                    ).show()
                },
                secondaryButtonCopy = "*Face Palm*",
                secondaryButtonAction = {
                    Toast.makeText(
                        activity,
                        "I am the great Cornholio!",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            ).show(
                supportFragmentManager,
                "DEBUG!"
            )
        }



        // Finishing after the launch removes this screen from the back stack, unlike the other
        // buttons, which leave it below the started activity.
        findViewById<Button>(R.id.auth)?.setOnClickListener { activity.startActivity(
            Intent(
                activity,
                AuthActivity::class.java
            )
        ); activity.finish() }

        findViewById<Button>(R.id.checkpoint)?.apply { setOnClickListener { activity.startActivity(
            Intent(
                activity,
                CheckpointActivity::class.java
            )
        ) } }

        findViewById<Button>(R.id.serial_number)?.apply {
            setOnClickListener {
            }
        }

        findViewById<Button>(R.id.old_serial_number)?.apply {
            setOnClickListener {
                val dialog = WhereIsMyNetworkDialog(activity )
                // The dialog's design_bottom_sheet view is stretched to MATCH_PARENT in both
                // directions before show. If the lookup finds nothing, the safe call skips the
                // resize and the dialog keeps its default size.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                dialog.show()
            }
        }

        findViewById<Button>(R.id.snack)?.apply {
            setOnClickListener {
                // Tapping tints the root bg view and then shows a snackbar anchored to the new
                // pairing button. The snackbar's action sets the background back to white and
                // shows a toast.
                val bg = activity.findViewById<ConstraintLayout>(R.id.bg)
                newPairing?.apply {
                    bg?.setBackgroundColor(activity.getColor(R.color.grill_control_temp_1))
                    GarrerixSnackBarUtil.showGarrerixSnackBar(
                        anchor = newPairing,
                        body = "We’ll remind you to clean your grill after a couple cooks.",
                        buttonText = activity.getString(R.string.good_work),
                        // The util has no transient action text (R.string.undo); its button runs this action.
                        buttonAction = {
                        bg?.setBackgroundColor(Color.WHITE)
                        Toast.makeText(activity, "button clicked", Toast.LENGTH_SHORT).show()
                    })

                }


            }
        }
        findViewById<Button>(R.id.get_pairing_token_test)?.apply {
            setOnClickListener {
                // Requests a pairing session for a fixed serial and two 10.0 values. The error,
                // session and rate-limit callbacks only log through Timber, and only the trailing
                // success lambda shows the returned session id in a toast.
                FoundationApi.requestPairing(PairingSessionsRequest("GRILLWITHSERIALNUMBER2024Q2", 10.0, 10.0), errorHandler = { error: String ->
                    Timber.e(error)
                }, sessionHandler = { error: Throwable? ->
                    Timber.e(error)
                }, rateLimitAction = {
                    Timber.e("Too Many Attempts")
                }) { sessionId: String ->
                    Toast.makeText(activity, "success! "+sessionId, Toast.LENGTH_SHORT).show()
                }
            }
        }

        findViewById<Button>(R.id.app_nav)?.apply {
            setOnClickListener {
                // AppNavDebugActivity is referenced without an import, so it lives in this debug
                // package.
                activity.startActivity(
                    Intent(
                        activity,
                        AppNavDebugActivity::class.java
                    )
                )
            }
        }
    }



}
