/*
 * Shows categories as rows with an image loaded by Glide and a title. A create listener on the
 * base adapter takes over holder creation; without one, the category row layout is inflated here.
 */
package com.landevo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.landevo.app.R;
import com.landevo.app.model.Category;

public final class CategoriesAdapter<T extends Category> extends BaseRecyclerViewAdapter<T> {

    public CategoriesAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseItemViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mOnCreateViewHolderListener != null) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Passing this adapter lets the holder wire the adapter's item click listeners.
        return new BaseItemViewHolder<>(this, mLayoutInflater.inflate(R.layout.layout_item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemViewHolder<T> holder, int position) {
        ImageView vImage = holder.findViewById(R.id.category_image);
        TextView vTitle = holder.findViewById(R.id.category_title);
        Category category = getItem(position);

        // Glide loads asynchronously and replaces any earlier request on the same recycled
        // ImageView.
        Glide.with(mContext).load(category.getImageUri()).into(vImage);
        vTitle.setText(category.getTitle());
    }

}
