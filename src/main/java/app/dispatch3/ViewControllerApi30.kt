package app.dispatch3

import android.view.View

/**
 * The soft keyboard controller of a view on API 30 and above, where the keyboard goes through the
 * window's insets controller; [kind] is the variant it was made for.
 */
class ViewControllerApi30(@JvmField val kind: Int, @JvmField var view: View?)
