/*
 * Binds check-list items to rows made of a hidden checkbox and a text view. A tap on the text
 * flips the checkbox, and the checkbox listener writes the new state into the item and reports it.
 * Selections are read back from, or reset on, the items themselves. Custom create and bind
 * listeners from the base adapter are refused.
 */
package com.landevo.app.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.landevo.app.R;
import com.landevo.app.model.CharSequenceBuilder;
import com.landevo.app.model.CheckListItem;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class CheckListAdapter extends BaseRecyclerViewAdapter<CheckListItem> {

    private OnItemCheckedChangeListener mOnItemCheckedChangeListener;

    public CheckListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemViewHolder<CheckListItem> onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new BaseItemViewHolder<>(this, mLayoutInflater.inflate(R.layout.layout_item_check_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseItemViewHolder<CheckListItem> holder, final int position) {
        final CheckBox vCheckbox = holder.findViewById(R.id.item_checkbox);
        final TextView vValue = holder.findViewById(R.id.item_value);
        final CheckListItem item = getItem(position);

        // The checkbox stays hidden and disabled, so it changes only through the text tap below;
        // setChecked still fires its change listener.
        vCheckbox.setVisibility(View.GONE);
        vCheckbox.setEnabled(false);
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not write into or report the item from its previous binding.
        vCheckbox.setOnCheckedChangeListener(null);
        vCheckbox.setChecked(item.isChecked());
        vCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setChecked(isChecked);
            if (mOnItemCheckedChangeListener != null) {
                mOnItemCheckedChangeListener.onItemCheckedChange(item, position);
            }
        });

        // A CharSequenceBuilder value is built into text first; any other value goes to setText
        // unchanged.
        vValue.setText(item.getValue() instanceof CharSequenceBuilder ? ((CharSequenceBuilder) item.getValue()).build() : item.getValue());
        // LinkMovementMethod lets clickable spans in the text respond to taps.
        vValue.setMovementMethod(LinkMovementMethod.getInstance());
        vValue.setOnClickListener(v -> {
            vCheckbox.setChecked(!vCheckbox.isChecked());
        });
    }

    public void clearAllSelections() {
        for (int i = 0; i < getItemCount(); i++) {
            CheckListItem item = getItem(i);
            item.setChecked(false);
        }
        // Items are changed directly rather than through the views, so every row is rebound to
        // show the cleared state.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Returns the checked items in adapter order, or an empty list when none is checked.
     */
    public List<CheckListItem> getSelectedItems() {
        return IntStream.range(0, getItemCount())
                .mapToObj(i -> getItem(i))
                .filter(CheckListItem::isChecked)
                .collect(Collectors.toList());
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener onItemCheckedChangeListener) {
        mOnItemCheckedChangeListener = onItemCheckedChangeListener;
    }

    @Override
    public void setOnCreateViewHolderListener(OnCreateItemViewListener onCreateItemViewListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addOnBindViewHolderListener(OnBindViewHolderListener<CheckListItem> onBindViewHolderListener) {
        throw new UnsupportedOperationException();
    }

    public interface OnItemCheckedChangeListener {

        void onItemCheckedChange(CheckListItem item, int position);
    }
}
