/*
 * Maps an integer kind to one action on the held Context: opening web pages, composing a feedback
 * email, starting the pairing, auth or settings screens, dialing a number, or reading
 * accessibility state. invoke is the only entry point, and each branch reads nothing but the
 * context and kind fields, so one instance can be invoked again and again. Most branches return
 * Unit. The two accessibility branches return a Boolean, and a few return whatever their delegate
 * call yields, so a caller must know which kind it built before using the result.
 */
package app.landing

import adapters.AdapterUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.media.session.b_2
import android.view.accessibility.AccessibilityManager
import androidx.core.net.toUri
import com.landevo.app.burger.supers.BaseActivity
import com.braze.managers.y_2
import com.landevo.app.auth.ComposeAuthActivity
import com.landevo.app.grill.pairing.compose.PairingActivity
import functions.Action
import timber.log.Timber

// Runs one of several context-bound UI actions, selected by kind.
class ActionHandler2(val context: Context, val kind: Int) : Action {
    /**
     * A kind outside 0..13 does not fail; it falls to the else branch and runs that default
     * action.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The page opens in whatever app handles ACTION_VIEW for an https URI; unlike the
                // email branch, no resolve check is made before starting.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://www.vendor.example/shop/wood-pellet-dalvetro?utm_source=vendorapp&utm_medium=footer&utm_content_type=shop&utm_campaign=20250324_all_woodpelletgrills_&utm_source_platform=android".toUri(),
                    ),
                )
                Unit
            }

            1 -> {
                Timber.a.a("Beta feedback button clicked!")

                // Device details go into the email body. For example, release 14 on SDK 34 gives
                // "14 (API 34)", and the phone line is the manufacturer and model joined by a
                // space.
                val androidVersion = "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
                // Version and build are fixed literals, so they do not follow the installed
                // package's version unless edited here.
                val appVersion = "3.21.0"
                val appBuild = "1730"
                val phoneModel = "${Build.MANUFACTURER} ${Build.MODEL}"

                // trimIndent drops the blank first and last lines and no common indent, so the
                // body ends with a newline right after "Feedback:", leaving room for the user's
                // text.
                val emailBody =
                    """
Android Version: $androidVersion
App Version: $appVersion
App Build: $appBuild
Phone: $phoneModel

Feedback:

    """.trimIndent()

                val emailAddress = "mobile@vendor.example"
                val emailSubject = "Beta Feedback ($appVersion)"

                Timber.a.a("Starting email composition to: $emailAddress")

                // Three strategies are tried in order. Each returns as soon as it starts an
                // activity, while an unresolved intent or a thrown exception simply moves on to
                // the next strategy.
                try {
                    // Method 1: compose intent for email apps, with recipient, subject and body extras
                    Timber.a.a("Trying CATEGORY_APP_EMAIL approach")
                    // SENDTO with a bare mailto: URI limits resolution to mail handlers, and the
                    // recipient, subject and body travel as extras; NEW_TASK lets a non-Activity
                    // context start it.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = "mailto:".toUri()
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                        putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                        putExtra(Intent.EXTRA_TEXT, emailBody)
                    }

                    // resolveActivity returns null when no installed app accepts the intent, which
                    // sends control to the next strategy instead of throwing.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        Timber.a.a("Email app intent resolved, starting activity")
                        context.startActivity(Intent.createChooser(intent, "Email"))
                        return Unit
                    } else {
                        Timber.a.a("Email app intent could not be resolved")
                    }
                } catch (e: Exception) {
                    Timber.a.f(e, "CATEGORY_APP_EMAIL failed")
                }

                try {
                    // Method 2: Fallback - Pure mailto: URI
                    Timber.a.a("Trying ACTION_SENDTO with mailto approach")
                    // This time the recipient, subject and body are packed into the URI itself,
                    // for handlers that ignore extras. Uri.encode percent-escapes spaces as %20
                    // and the body's newlines as %0A.
                    val mailtoUri =
                        "mailto:$emailAddress?subject=${Uri.encode(emailSubject)}&body=${
                            Uri.encode(
                                emailBody
                            )
                        }"
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = mailtoUri.toUri()
                    }

                    if (intent.resolveActivity(context.packageManager) != null) {
                        Timber.a.a("ACTION_SENDTO with mailto resolved, starting activity")
                        context.startActivity(intent)
                        return Unit
                    } else {
                        Timber.a.a("ACTION_SENDTO with mailto could not be resolved")
                    }
                } catch (e: Exception) {
                    Timber.a.f(e, "ACTION_SENDTO with mailto failed")
                }

                try {
                    // Method 3: Last resort - ACTION_SEND
                    Timber.a.a("Trying ACTION_SEND fallback approach")
                    // ACTION_SEND with text/plain matches any app that takes shared plain text,
                    // not only mail clients, so this widest match is tried last and shown in a
                    // chooser.
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                        putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                        putExtra(Intent.EXTRA_TEXT, emailBody)
                    }

                    if (intent.resolveActivity(context.packageManager) != null) {
                        Timber.a.a("ACTION_SEND fallback resolved, starting chooser")
                        context.startActivity(Intent.createChooser(intent, "Send Email"))
                        return Unit
                    } else {
                        Timber.a.a("ACTION_SEND fallback could not be resolved")
                    }
                } catch (e: Exception) {
                    Timber.a.f(e, "ACTION_SEND fallback failed")
                }

                // Reached only after all three attempts fell through; no activity is started and
                // the branch still returns Unit.
                Timber.a.d("All email approaches failed")
                Unit
            }

            2 -> {
                val intent = Intent(context, PairingActivity::class.java)
                (context as BaseActivity).startActivity(intent)
            }

            3 -> {
                val intent = Intent(context, ComposeAuthActivity::class.java)
                intent.putExtra("EXTRA_REDIRECT_WELCOME", true)
                // NEW_TASK together with CLEAR_TASK empties the target task before the auth screen
                // starts, so Back cannot return to the earlier screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // finish runs only when the context really is an Activity; with any other context
                // the as? cast yields null and the call is skipped.
                context.startActivity(intent)
                (context as? Activity)?.finish()
                Unit
            }

            4 -> {
                AdapterUtils.fromContext(context)
            }

            5 -> {
                val accessibilityManager =
                    context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                // True only when accessibility is on and touch exploration is active. A null
                // manager makes the first operand false, so the second is never evaluated.
                accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled
            }

            6 -> {
                try {
                    // Opens this app's own notification settings page via EXTRA_APP_PACKAGE. If
                    // starting it throws, the notification listener settings screen is opened
                    // instead, and an exception from that call leaves invoke.
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                }
                Unit
            }

            7 -> {
                context.startActivity(Intent(context, PairingActivity::class.java))
            }

            8 -> {
                y_2.a(context)
            }

            9 -> {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://www.bazaarvoice.com/legal/terms-of-use/".toUri(),
                    ),
                )
            }

            10 -> {
                val accessibilityManager =
                    context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                // Same check as kind 5: a null manager or disabled accessibility gives false.
                accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled
            }

            11 -> {
                val uri = "https://support.vendor.example".toUri()
                // NEW_TASK is set so the browser can be started from a context that is not an
                // Activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
            }

            12 -> {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    // ACTION_DIAL only pre-fills the dialer with the number; the user still places
                    // the call, so no call permission is involved.
                    data = "tel:18005550100".toUri()
                }
                // A null options bundle behaves like the one-argument startActivity.
                context.startActivity(intent, null)
            }

            13 -> {
                context.startActivity(Intent(context, PairingActivity::class.java))
            }

            else -> {
                b_2.r(context)
                Unit
            }
        }
    }
}
