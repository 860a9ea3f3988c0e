/*
 * Packs three untyped slots into one View.OnClickListener, so a click can go to a content card, an
 * in-app message button or a digital assembly guide flow. Each branch casts id, param1 and param2
 * to the types it expects, so a wrong combination for a dispatchType throws ClassCastException on
 * click.
 */
package app.ui.listeners

import android.view.View
import app.screens.PlaceholderFragment
import app.screens.RetryFragment
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.landevo.app.welnevia.DigitalAssemblyPresenter

// Click listener whose behaviour is selected by dispatchType.
class ClickDispatcher(
    val id: Any?,
    val param1: Any?,
    val param2: Any?,
    val dispatchType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (dispatchType) {
            0 -> {
                val iAction = param1 as Card
                BaseContentCardView.f(id as BaseContentCardView, iAction, param2 as UriAction, view)
            }

            1 -> {
                val iAction = param1 as MessageButton
                DefaultInAppMessageViewWrapper.e(id as DefaultInAppMessageViewWrapper, iAction, param2 as IInAppMessageImmersive, view)
            }

            else -> {
                // Any dispatchType other than 0 or 1 lands here, so param1 must be a String and id
                // a DigitalAssemblyPresenter.
                val iAction = param1 as String
                (id as DigitalAssemblyPresenter).loadDigitalAssemblyGuide(iAction)
                // The guide is loaded before the fragment swap, and param2 must be a RetryFragment
                // attached to an activity, because requireActivity throws otherwise.
                val dAction = param2 as RetryFragment
                val supportFragmentManager =
                    dAction.requireActivity().supportFragmentManager
                val transaction =
                    supportFragmentManager.beginTransaction()
                // The RetryFragment's id is used as the container, and addToBackStack(null) lets
                // Back return to the content it replaces.
                transaction.replace(dAction.id, PlaceholderFragment(), null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }
}
