/*
 * Binds each string of the given list to one row's digit text. The list is kept by reference, so
 * changes to it show up after the adapter is notified.
 */
package com.landevo.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;

import java.util.ArrayList;

/**
 * Adapter for a RecyclerView that shows countdown digits, one per item.
 */

public class CountdownAdapter extends RecyclerView.Adapter<CountdownAdapter.ViewHolder> {

    ArrayList<String> countdownDigits;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    View itemView;

    public CountdownAdapter(ArrayList<String> digits) {
        countdownDigits = digits;
    }

    @Override
    public CountdownAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_countdown_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.timerDigit.setText(countdownDigits.get(position));
    }

    @Override
    public int getItemCount() {
        return countdownDigits.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView timerDigit;

        public ViewHolder(View itemView) {

            super(itemView);
            // Looked up once per holder, so binding a position only sets text on this cached view.
            timerDigit = itemView.findViewById(R.id.timer_digit);
        }
    }
}
