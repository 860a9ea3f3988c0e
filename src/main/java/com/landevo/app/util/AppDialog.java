/*
 * Builds Material Dialogs dialogs that carry the app's fonts, text sizes and colours. The nested
 * Builder's build and show create an AppDialog, whose constructor first lets the library set up
 * its views and then restyles the title, the content text and each action button the dialog has.
 */
package com.landevo.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.landevo.app.R;

public final class AppDialog extends MaterialDialog {

    /**
     * Context from the builder, used to resolve font and colour resources; it is assigned before
     * init runs because both styling helpers read it.
     */
    private final Context mContext;

    public AppDialog(Builder builder) {
        // The superclass constructor has to run first: it creates the title, content and button
        // views that init then restyles.
        super(builder);
        mContext = builder.getContext();
        init();
    }

    /**
     * Title becomes 24sp white all-caps and content 16sp white; each view is styled only when the
     * dialog's layout actually has it.
     */
    private void init() {
        // Fonts
        if (title != null) {
            // Passing an R.font id through getTypeface loads the font from app resources, so the
            // font files must exist under res/font.
            title.setTypeface(getTypeface(R.font.knockout_htf70));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            title.setTextColor(Color.WHITE);
            title.setAllCaps(true);
        }
        if (content != null) {
            content.setTypeface(getTypeface(R.font.roboto_regular));
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            content.setTextColor(Color.WHITE);
        }
        // Buttons
        stylizeMDButtons(
                getActionButton(DialogAction.POSITIVE),
                getActionButton(DialogAction.NEGATIVE),
                getActionButton(DialogAction.NEUTRAL));
    }

    /**
     * Varargs take any subset of the three action buttons; null entries (actions this dialog
     * lacks) are skipped, and the rest get 16sp bold text without forced caps, coloured from the
     * dialog action colour resource.
     */
    private void stylizeMDButtons(MDButton ... buttons) {
        for (MDButton button : buttons) {
            if (button == null)
                continue;

            button.setAllCapsCompat(false);
            button.setTypeface(getTypeface(R.font.roboto_bold));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(ContextCompat.getColor(
                    mContext, R.color.dialog_action_button_text_color));
        }
    }

    /**
     * Loads the font resource synchronously through ResourcesCompat; the result may be null, and
     * it is passed straight to setTypeface.
     */
    @Nullable
    private Typeface getTypeface(@FontRes int font) {
        return ResourcesCompat.getFont(mContext, font);
    }

    /**
     * Overrides build and show so that chained builder calls end with a styled AppDialog rather
     * than a plain MaterialDialog.
     */
    public static final class Builder extends MaterialDialog.Builder {

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        @NonNull
        public AppDialog build() {
            return new AppDialog(this);
        }

        @UiThread
        @Override
        @NonNull
        public AppDialog show() {
            // build is called here instead of the superclass show, which would construct a plain
            // MaterialDialog without this styling.
            AppDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
