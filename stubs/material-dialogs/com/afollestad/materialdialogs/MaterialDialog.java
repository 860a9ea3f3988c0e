// Stand-in for Material Dialogs (afollestad, 0.9 API): a dialog built from a title, content, a custom
// view, a single-choice list and up to three buttons, laid out as plain views.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.internal.MDButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    protected final Builder builder;
    protected TextView title;
    protected TextView content;
    private final MDButton positiveButton;
    private final MDButton neutralButton;
    private final MDButton negativeButton;
    private int selectedIndex;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        selectedIndex = builder.selectedIndex;
        if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
        Context ctx = builder.context;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.backgroundColor != 0) root.setBackgroundColor(builder.backgroundColor);
        if (builder.title != null) {
            title = new TextView(ctx);
            title.setText(builder.title);
            root.addView(title);
        }
        if (builder.content != null) {
            content = new TextView(ctx);
            content.setText(builder.content);
            root.addView(content);
        }
        if (builder.customView != null) {
            ViewGroup parent = (ViewGroup) builder.customView.getParent();
            if (parent != null) parent.removeView(builder.customView);
            root.addView(builder.customView);
        }
        for (int i = 0; i < builder.items.size(); i++) {
            final int index = i;
            RadioButton item = new RadioButton(ctx);
            item.setText(builder.items.get(i));
            item.setChecked(i == selectedIndex);
            item.setOnClickListener(v -> {
                selectedIndex = index;
                // Without a positive button, or when asked, a click reports the choice at once.
                if (builder.singleChoiceCallback != null && (builder.alwaysCallSingleChoiceCallback || builder.positiveText == null)) {
                    boolean accepted = builder.singleChoiceCallback.onSelection(this, v, index, builder.items.get(index));
                    if (accepted && builder.positiveText == null) dismissIfAuto();
                }
            });
            root.addView(item);
        }
        positiveButton = button(root, builder.positiveText, DialogAction.POSITIVE, builder.positiveColor);
        neutralButton = button(root, builder.neutralText, DialogAction.NEUTRAL, 0);
        negativeButton = button(root, builder.negativeText, DialogAction.NEGATIVE, builder.negativeColor);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private MDButton button(LinearLayout root, CharSequence text, DialogAction action, int color) {
        if (text == null) return null;
        MDButton b = new MDButton(getContext());
        b.setText(text);
        if (color != 0) b.setTextColor(color);
        b.setOnClickListener(v -> onAction(action));
        root.addView(b);
        return b;
    }

    private void dismissIfAuto() {
        if (builder.autoDismiss) dismiss();
    }

    private void onAction(DialogAction action) {
        SingleButtonCallback cb = action == DialogAction.POSITIVE ? builder.onPositive
                : action == DialogAction.NEGATIVE ? builder.onNegative : builder.onNeutral;
        if (action == DialogAction.POSITIVE && builder.singleChoiceCallback != null && !builder.alwaysCallSingleChoiceCallback && selectedIndex >= 0
                && selectedIndex < builder.items.size()) {
            builder.singleChoiceCallback.onSelection(this, null, selectedIndex, builder.items.get(selectedIndex));
        }
        if (cb != null) cb.onClick(this, action);
        if (builder.onAny != null) builder.onAny.onClick(this, action);
        dismissIfAuto();
    }

    /**
     * getActionButton gives null here for a button that was given no text, because button()
     * creates no view for it. In Material Dialogs each of the three buttons is always in the
     * layout, so getActionButton returns a view even when that button is hidden.
     */
    public final MDButton getActionButton(DialogAction which) {
        switch (which) {
            case POSITIVE: return positiveButton;
            case NEGATIVE: return negativeButton;
            default: return neutralButton;
        }
    }

    public final View getCustomView() { return builder.customView; }

    public final Builder getBuilder() { return builder; }

    public int getSelectedIndex() { return selectedIndex; }

    public static class Builder {
        protected final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        SingleButtonCallback onNeutral;
        SingleButtonCallback onAny;
        View customView;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        boolean autoDismiss = true;
        int backgroundColor;
        int positiveColor;
        int negativeColor;
        final List<CharSequence> items = new ArrayList<>();
        int selectedIndex = -1;
        ListCallbackSingleChoice singleChoiceCallback;
        boolean alwaysCallSingleChoiceCallback;
        DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) { this.context = context; }

        public final Context getContext() { return context; }

        public Builder title(CharSequence title) { this.title = title; return this; }
        public Builder title(int titleRes) { return title(context.getText(titleRes)); }
        public Builder content(CharSequence content) { this.content = content; return this; }
        public Builder content(int contentRes) { return content(context.getText(contentRes)); }
        public Builder content(int contentRes, boolean html) { return html ? content(android.text.Html.fromHtml(context.getString(contentRes), android.text.Html.FROM_HTML_MODE_LEGACY)) : content(contentRes); }
        public Builder positiveText(CharSequence text) { positiveText = text; return this; }
        public Builder positiveText(int res) { return positiveText(context.getText(res)); }
        public Builder negativeText(CharSequence text) { negativeText = text; return this; }
        public Builder negativeText(int res) { return negativeText(context.getText(res)); }
        public Builder neutralText(CharSequence text) { neutralText = text; return this; }
        public Builder neutralText(int res) { return neutralText(context.getText(res)); }
        public Builder onPositive(SingleButtonCallback callback) { onPositive = callback; return this; }
        public Builder onNegative(SingleButtonCallback callback) { onNegative = callback; return this; }
        public Builder onNeutral(SingleButtonCallback callback) { onNeutral = callback; return this; }
        public Builder onAny(SingleButtonCallback callback) { onAny = callback; return this; }
        /**
         * The wrapInScrollView argument is ignored in this stub, and the view is added as it is.
         * Material Dialogs puts the custom view inside a ScrollView when that argument is true.
         */
        public Builder customView(View view, boolean wrapInScrollView) { customView = view; return this; }
        public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder canceledOnTouchOutside(boolean value) { canceledOnTouchOutside = value; return this; }
        public Builder autoDismiss(boolean value) { autoDismiss = value; return this; }
        public Builder dismissListener(DialogInterface.OnDismissListener listener) { dismissListener = listener; return this; }
        public Builder backgroundColor(int color) { backgroundColor = color; return this; }
        public Builder positiveColor(int color) { positiveColor = color; return this; }
        public Builder negativeColor(int color) { negativeColor = color; return this; }

        public Builder items(CharSequence... items) {
            this.items.clear();
            this.items.addAll(Arrays.asList(items));
            return this;
        }

        public Builder items(List<? extends CharSequence> items) {
            this.items.clear();
            this.items.addAll(items);
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            singleChoiceCallback = callback;
            return this;
        }

        public MaterialDialog build() { return new MaterialDialog(this); }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
