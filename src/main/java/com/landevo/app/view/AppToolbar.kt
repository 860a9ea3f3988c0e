package com.landevo.app.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.MenuRes
import androidx.appcompat.widget.ActionMenuView

import com.landevo.app.R

/**
 * The app's top bar: a handle (back or close icon) at the start, a title, and the menu items at
 * the end. Screens set the handle's icon and click, the title text, and the menu.
 */
class AppToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    val handle: ImageView = ImageView(context)
    val title: TextView = TextView(context, null, -1, R.style.Text16RobotoRegular)
    private val menuView: ActionMenuView = ActionMenuView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        handle.setImageResource(R.drawable.ic_arrow_left)
        val handleSize = dpToPx(48)
        addView(handle, handleSize, handleSize)

        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        addView(menuView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    private fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    val menu: Menu
        get() = menuView.menu

    fun inflateMenu(@MenuRes menuRes: Int) {
        MenuInflater(context).inflate(menuRes, menuView.menu)
    }

    fun setMenuItemClickListener(listener: MenuItem.OnMenuItemClickListener?) {
        menuView.setOnMenuItemClickListener(listener?.let { l -> ActionMenuView.OnMenuItemClickListener { l.onMenuItemClick(it) } })
    }

    /** The click the screen set for the handle; the handle's default click reads it back. */
    var handleClickListener: View.OnClickListener? = null
        private set

    fun setHandleOnClickListener(listener: View.OnClickListener?) {
        handleClickListener = listener
        handle.setOnClickListener(listener)
    }

    /**
     * The handle hides the soft keyboard, then goes back in the activity the toolbar is shown in.
     */
    fun setGoBackWithDismissKeyboard(context: Context) {
        handle.setOnClickListener { view ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            if (context is Activity) {
                context.onBackPressed()
            }
        }
    }
}
