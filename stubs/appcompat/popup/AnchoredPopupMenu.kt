// Stand-in for AndroidX AppCompat's PopupMenu under the name the app's files give it: the real PopupMenu anchored
// to a view, which also keeps the item click listener it was given (menuItemClickListener) so it can be read back.
package popup

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

open class AnchoredPopupMenu(context: Context, anchor: View) : PopupMenu(context, anchor) {
    var menuItemClickListener: PopupMenu.OnMenuItemClickListener? = null
        set(value) {
            field = value
            setOnMenuItemClickListener(value)
        }
}
