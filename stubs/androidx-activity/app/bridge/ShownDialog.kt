// Stand-in for androidx.activity's ComponentDialog under the made-up name ShownDialog: a dialog with its navigation
// event dispatcher (back and other navigation inputs).
package app.bridge

import android.content.Context
import navigation.NavigationEventDispatcher

open class ShownDialog(context: Context) : android.app.Dialog(context) {
    val navigationEventDispatcher: NavigationEventDispatcher = NavigationEventDispatcher()
}
