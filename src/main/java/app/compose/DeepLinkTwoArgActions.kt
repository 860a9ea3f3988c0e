/*
 * Performs two-argument actions for MainActivity, chosen by a type code fixed at construction,
 * with each branch casting both untyped arguments to the types it expects. Branch 0 sets up a
 * fragment transaction with screen animations and a return transition inflated from XML. Branch 1
 * either renders ComposeNavHost with the main view model or calls V, depending on the bits of an
 * Int. Branch 2 launches DigitalAssemblyActivity. The last two branches change the accessibility
 * importance of the view lists cached in the activity's screenViews map.
 */
package app.compose

import com.landevo.app.R

import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.InflateException
import android.view.View
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import app.navigation.ComposeNavHost
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.welnevia.DigitalAssemblyActivity
import n4.X
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import timber.log.Timber

class DeepLinkTwoArgActions(
        private val activity: MainActivity,
        private val type: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (type) {
            0 -> {
                // Neither cast is checked first: arg1 must be a Fragment and arg2 a String tag.
                val fragment = arg1 as Fragment
                val tag = arg2 as String
                val transaction = a_2(activity.supportFragmentManager)
                transaction.b = R.anim.screen_enter
                transaction.c = R.anim.screen_exit
                transaction.d = R.anim.screen_pop_enter
                transaction.e = R.anim.screen_pop_exit
                fragment.setArguments(null)
                activity.findViewById<View>(R.id.main_content)
                transaction.h(android.R.id.content, fragment, tag, 1)
                val _fragment = fragment

                val context: Context =
                        x1_2.q().baseContext
                val inflater =
                        X(context)
                // The fragment_return_fade resource is parsed by hand. The finally block closes
                // the parser whether inflation succeeds or throws.
                val xml: XmlResourceParser = context.resources.getXml(R.transition.fragment_return_fade)
                val transition =
                        try {
                            inflater.b(xml, Xml.asAttributeSet(xml), null)
                        } catch (e: XmlPullParserException) {
                            throw InflateException(e.message, e)
                        } catch (e: IOException) {
                            throw InflateException(xml.positionDescription + ": " + e.message, e)
                        } finally {
                            xml.close()
                        }
                // The transition is attached to the fragment before the last two calls on the
                // transaction.
                _fragment.setReturnTransition(transition)
                transaction.c(tag)
                transaction.f()
            }
            1 -> {
                // arg1 must be an m_2 that is also an r_2, or the cast in the condition fails.
                val remember = arg1 as m_2
                val changed = arg2 as Int
                // S receives the lowest bit of changed and whether its low two bits differ from 2.
                // For example, changed = 2 gives S(0, false) and changed = 3 gives S(1, true).
                if ((remember as r_2).S(changed and 1, (changed and 3) != 2)) {
                    ComposeNavHost.render(activity.getMainViewModel(), remember, 0)
                } else {
                    remember.V()
                }
            }
            2 -> {
                val sku = arg1 as String
                val name = arg2 as String
                Timber.a.a("\ud83d\udd17 Deep link digital assembly: sku=$sku, name=$name")
                val intent = Intent(activity, DigitalAssemblyActivity::class.java)
                // The receiving activity has to read the SKU and name under these exact string
                // keys.
                intent.putExtra("EXTRA_WELNEVIA_SKU", sku)
                intent.putExtra("EXTRA_WELNEVIA_NAME", name)
                activity.startActivity(intent)
            }
            3 -> {
                val viewId = arg1 as Int
                val parentId =  arg2 as Int
                // Both view lists are stored under their ids so later calls, such as the last
                // branch, can find them by id.
                val parentView = activity.collectScreenViews(parentId)
                activity.screenViews.put(parentId, parentView)
                activity.screenViews[viewId] = activity.collectScreenViews(viewId)

                // Hide the views of the second id from accessibility services and expose those of the first
                val parentViews: ArrayList<View> = activity.collectScreenViews(parentId) as ArrayList<View>
                // The cast requires collectScreenViews to return an ArrayList at runtime; any
                // other List type throws here.
                for (parentView in parentViews) {
                    (parentView as View).importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
                // The ?.let skips the loop when the map returns null for the first id.
                activity.screenViews[viewId]?.let {
                    for (view in it) {
                        (view as View).importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }
            }

            else -> {
                // Only arg1 is used. The views stored under that id, for example by branch 3,
                // become important for accessibility again, and nothing changes if none are
                // stored.
                val viewId = arg1 as Int
                activity.screenViews[viewId]?.let {
                    for (view in it) {
                        (view as View).importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }
            }
        }
    }
}
