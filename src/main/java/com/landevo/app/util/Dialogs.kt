package com.landevo.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes

import com.afollestad.materialdialogs.MaterialDialog
import com.landevo.app.R

import pl.droidsonroids.gif.GifImageView
import java.util.function.BiConsumer

/**
 * This class allows the ability to show a loading modal with a message. It is generally
 * preferred to use this class to show a loading modal with loading text.
 *
 * The handler returned when calling [showLoadingModal] can be used for element support.
 * @see Handler
 */
object Dialogs {
    /** The app's dialog builder, on which callers set title, content and buttons. */
    @JvmStatic
    fun getDialogBuilder(context: Context): MaterialDialog.Builder = MaterialDialog.Builder(context)

    /** A builder for a plain message dialog: title, content and one positive button that closes it. */
    @JvmStatic
    fun getSimpleDialogBuilder(context: Context, title: String?, content: String?, positiveText: String?): MaterialDialog.Builder {
        val builder = getDialogBuilder(context)
        title?.let { builder.title(it) }
        content?.let { builder.content(it) }
        positiveText?.let { builder.positiveText(it) }
        return builder
    }

    /** A "Loading" dialog that the user cannot cancel; the caller shows and dismisses it. */
    @JvmStatic
    fun getProgressDialog(context: Context): MaterialDialog =
        getDialogBuilder(context).content(R.string.loading_label).cancelable(false).build()

    /**
     * A styled message dialog with a positive and an optional negative button. A null title,
     * message or button text is left out; each action gets the tapped button and the dialog.
     */
    @JvmStatic
    fun createSecondaryMessageDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveAction: BiConsumer<View, AppDialog>?,
        negativeText: String?,
        negativeAction: BiConsumer<View, AppDialog>?,
        cancelable: Boolean
    ): AppDialog {
        val builder = AppDialog.Builder(context).cancelable(cancelable)
        title?.let { builder.title(it) }
        message?.let { builder.content(it) }
        positiveText?.let { builder.positiveText(it) }
        negativeText?.let { builder.negativeText(it) }
        builder.onPositive { dialog, which -> positiveAction?.accept(dialog.getActionButton(which), dialog as AppDialog) }
        builder.onNegative { dialog, which -> negativeAction?.accept(dialog.getActionButton(which), dialog as AppDialog) }
        return builder.build() as AppDialog
    }

    /**
     * The loading modal over the screen of [context], which must be an activity.
     */
    @JvmStatic
    fun showDefaultLoadingModal(context: Context, @StringRes textRes: Int): Handler =
        showLoadingModal(context as Activity, textRes)

    /**
     * Told to a signed-out user who tried something that needs an account; Sign in starts the app
     * anew from its launcher, which routes a signed-out user to sign-in.
     */
    @JvmStatic
    fun getModalForUnsignedUser(context: Context): MaterialDialog =
        getDialogBuilder(context)
            .content(R.string.login_required)
            .positiveText(R.string.sign_in)
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(it)
                }
            }
            .build()

    /**
     * This function will show a full screen loading modal.
     *
     * @param [activity] is the main activity to which to add the loading view
     * @param [textRes] is the resource id that references the string to show while the modal is shown
     *
     * @return [Handler] a handler component that shows or dismisses the loading modal should the user
     * need to use a different method as showing/dismissing
     */
    @JvmStatic
    fun showLoadingModal(activity: Activity, @StringRes textRes: Int): Handler {
        // Inflated with no parent, then added last to the content frame, so it covers everything
        // already there.
        val loadingModal = View.inflate(activity, R.layout.layout_dialog_loading, null)
        // Focusable and clickable so touches and focus stop at the modal and never reach the views
        // beneath it.
        loadingModal.isFocusable = true
        loadingModal.isClickable = true
        loadingModal.isFocusableInTouchMode = true
        // The tag lets forceHideLoadingModal and isLoadingModalShown find the modal without its
        // Handler.
        loadingModal.tag = "loading_modal"

        // The handler keeps this exact view, so show and dismiss work on it even when other tagged
        // modals exist.
        val handler = Handler(activity, loadingModal)

        loadingModal.findViewById<GifImageView>(R.id.loading_image)
            .setImageResource(R.drawable.ic_garrerix_grill_loading)

        val loadingText = loadingModal.findViewById<TextView>(R.id.loading_text)
        loadingText.setText(textRes)

        // Every call adds a new view; two calls stack two modals with the same tag.
        activity.findViewById<ViewGroup>(android.R.id.content).addView(loadingModal)

        return handler
    }

    /**
     * This function will show a full screen loading modal without any text.
     *
     * @param [activity] is the main activity to which to add the loading view
     *
     * @return [Handler] a handler component that shows or dismisses the loading modal should the user
     * need to use a different method as showing/dismissing
     */
    @JvmStatic
    fun showLoadingModalBleSuccess(activity: Activity): Handler {
        val loadingModal = View.inflate(activity, R.layout.layout_dialog_loading_ble_success, null)
        loadingModal.isFocusable = true
        loadingModal.isClickable = true
        loadingModal.isFocusableInTouchMode = true
        loadingModal.tag = "loading_modal"

        val handler = Handler(activity, loadingModal)
        // Same setup as showLoadingModal, but with no image or text set.
        activity.findViewById<ViewGroup>(android.R.id.content).addView(loadingModal)
        return handler
    }

    /**
     * This function will close/dismiss the loading modal tagged "loading_modal" if it
     * is shown.
     * If a loading modal does not exist, the function does nothing.
     * @param [activity] the activity whose content view holds the loading modal
     */
    @JvmStatic
    fun forceHideLoadingModal(activity: Activity) {
        // findViewWithTag returns only the first match, so each call removes at most one stacked
        // modal.
        activity.findViewById<ViewGroup>(android.R.id.content).also { nestedView ->
            nestedView.removeView(nestedView.findViewWithTag("loading_modal"))
        }
    }

    /**
     * This function returns if the loading modal (tagged "loading_modal") is currently
     * shown.
     *
     * @return true if the loading modal is showing, false other wise
     */
    @JvmStatic
    fun isLoadingModalShown(activity: Activity) =
        activity.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>("loading_modal") != null


    /**
     * This [Handler] class is used to show and or remove the loading modal from the
     * user's view.
     * @see show
     * @see dismiss
     */
    class Handler(val activity: Activity, val view: View) {
        /**
         * Shows the loading surface so that the user cannot interact with the screen any longer until
         * we call [dismiss].
         */
        fun show() {
            // addView throws if the view already has a parent, so it is removed first. Re-adding
            // also moves it to the top.
            activity.findViewById<ViewGroup>(android.R.id.content).also { nestedView ->
                nestedView.removeView(view)
                nestedView.addView(view)
            }
        }

        /**
         * Removes the loading surface so that the user can interact with the screen once more. This will
         * completely remove the view from the application.
         */
        fun dismiss() = activity.findViewById<ViewGroup>(android.R.id.content).removeView(view)
    }
}
