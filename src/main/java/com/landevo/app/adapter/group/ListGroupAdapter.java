/*
 * Renders ListGroupItem entries as group rows, each with a header title, an optional subtitle and
 * either a nested RecyclerView or a FlexboxLayout for its members. The view type picks the layout
 * when a holder is created, and the header and scrolling tweaks when it is bound. After that, the
 * GroupListDecorator passed to the constructor fills each group, which is how callers customize
 * the rows.
 */
package com.landevo.app.adapter.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.landevo.app.R;
import com.landevo.app.adapter.BaseItemViewHolder;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.model.ListGroupItem;

import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ListGroupAdapter<T extends RecyclerViewModel>
        extends BaseRecyclerViewAdapter<ListGroupItem<T>> {

    private final GroupListDecorator<T> mGroupListDecorator;

    public interface GroupListDecorator<T extends RecyclerViewModel> {
        void onDecorateListGroup(ListGroupAdapter<T> adapter, ListGroupViewHolder<T> holder, int pos);
    }

    public ListGroupAdapter(Context context, GroupListDecorator<T> factory) {
        super(context);
        // A null decorator fails here, at construction, rather than later during binding.
        this.mGroupListDecorator = Objects.requireNonNull(factory, "GroupListFactory should not be null");
    }

    @NonNull
    @Override
    public BaseItemViewHolder<ListGroupItem<T>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout;
        // Types 76 and 78 share the list layout and 77 uses the flex layout. Any other type throws
        // AssertionError, so only these three may reach holder creation.
        switch (viewType) {
            case 76:
            case 78:
                layout = mLayoutInflater.inflate(R.layout.layout_item_group_list, parent, false);
                break;
            case 77:
                layout = mLayoutInflater.inflate(R.layout.layout_item_group_flex, parent, false);
                break;
            default:
                throw new AssertionError("viewType:" + viewType);
        }
        return new ListGroupViewHolder<>(this, layout);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseItemViewHolder<ListGroupItem<T>> holderS, int pos) {
        final int viewType = getItemViewType(pos);
        switch (viewType) {
            case 76:
            case 77:
            case 78:
                ListGroupViewHolder<T> holder = (ListGroupViewHolder<T>) holderS;
                ListGroupItem<T> item = getItem(pos);
                // set header
                holder.headerTitle.setText(item.getTitle());
                // A null subtitle hides the subtitle view.
                if (item.subTitle != null) {
                    holder.subTitle.setText(item.subTitle);
                    holder.subTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.subTitle.setVisibility(View.GONE);
                }
                // Types 76 and 78 turn off nested scrolling on the inner list, so it does not take
                // part in nested scrolling with its parent.
                if (viewType == 76) {
                    holder.itemList.setNestedScrollingEnabled(false);
                }
                // flex rows that wrap
                if (viewType == 77) {
                    holder.flexboxLayout.setFlexWrap(FlexWrap.WRAP);
                    holder.flexboxLayout.setFlexDirection(FlexDirection.ROW);
                }
                // list without header
                if (viewType == 78) {
                    holder.itemList.setNestedScrollingEnabled(false);
                    holder.header.setVisibility(View.GONE);
                }

                // The decorator runs last, so it sees the header, subtitle and layout settings
                // above and can override them for this position.
                mGroupListDecorator.onDecorateListGroup(this, holder, pos);
                break;
            default:
                super.onBindViewHolder(holderS, pos);
        }
    }

    // A per-item create listener cannot be registered on this adapter; any call throws.
    @Override
    public void setOnCreateViewHolderListener(OnCreateItemViewListener listener) {
        // views are decorated through the GroupListDecorator instead
        throw new UnsupportedOperationException();
    }
}
