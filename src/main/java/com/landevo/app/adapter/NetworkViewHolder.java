/*
 * Caches a row's root view and text view, and sets the supplied click listener on the whole row so
 * a tap anywhere on it reaches that listener.
 */
package com.landevo.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;

public class NetworkViewHolder extends RecyclerView.ViewHolder {

    final View mView;
    final TextView mText;

    public NetworkViewHolder(View view, View.OnClickListener listener) {
        super(view);

        mView = view;
        view.setOnClickListener(listener);
        mText = view.findViewById(R.id.wifi_item_value);
    }
}
