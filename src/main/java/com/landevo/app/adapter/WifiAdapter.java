/*
 * Lists an array of GrillNetwork entries as rows that show each SSID, and reports the tapped entry
 * to an OnAccessPointSelectedListener. On each bind, the row's network is stored in its view tag.
 * The one click listener shared by all holders reads that tag back, so a tap resolves to whatever
 * network the row currently shows.
 */
package com.landevo.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.grill.pairing.b_phone_to_grill.GrillNetwork;

public class WifiAdapter extends RecyclerView.Adapter<NetworkViewHolder> {

    private final GrillNetwork[] networks;
    private final View.OnClickListener mListener;
    private LayoutInflater mLayoutInflater;

    public WifiAdapter(GrillNetwork[] list, final OnAccessPointSelectedListener listener) {
        networks = list;
        // This listener is built once here and handed to every holder. The cast holds because
        // onBindViewHolder tags each row view with a GrillNetwork before showing it.
        mListener = view -> {
            listener.onAccessPointSelected((GrillNetwork) view.getTag());
        };
    }

    @NonNull
    @Override
    public NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return new NetworkViewHolder(mLayoutInflater.inflate(R.layout.layout_item_visible_wifi,
                parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(NetworkViewHolder holder, int position) {
        GrillNetwork network = networks[position];
        holder.mView.setTag(network);
        holder.mText.setText(network.ssid);
    }

    @Override
    public int getItemCount() {
        return networks.length;
    }

    public interface OnAccessPointSelectedListener {
        void onAccessPointSelected(GrillNetwork ap);
    }
}
