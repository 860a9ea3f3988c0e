/*
 * Holds the views of one group row. They are looked up once by id when the holder is built, and
 * exposed as public final fields so the adapter and the GroupListDecorator can set them on each
 * bind.
 */
package com.landevo.app.adapter.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.landevo.app.R;
import com.landevo.app.adapter.BaseItemViewHolder;
import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.model.ListGroupItem;

public final class ListGroupViewHolder<T extends RecyclerViewModel> extends BaseItemViewHolder<ListGroupItem<T>> {

    public final FrameLayout header;
    public final TextView headerTitle, subTitle;
    public final ImageView headerExpand;
    public final RecyclerView itemList;
    /**
     * The adapter configures only one of these per view type: itemList for 76 and 78, and
     * flexboxLayout for 77.
     */
    public final FlexboxLayout flexboxLayout;

    public ListGroupViewHolder(ListGroupAdapter<T> adapter, View itemView) {
        super(adapter, itemView);
        header = findViewById(R.id.group_header);
        headerTitle = findViewById(R.id.group_title);
        subTitle = findViewById(R.id.group_subtitle);
        headerExpand = findViewById(R.id.group_expand);
        itemList = findViewById(R.id.group_item_list);
        flexboxLayout = findViewById(R.id.group_flex_layout);
    }
}
