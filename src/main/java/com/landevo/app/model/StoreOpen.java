/*
 * Holds one day's raw opening and closing time strings and formats them for display as a list row.
 * getHours turns HH:mm:ss values into 12-hour text, or into the closed string from the Context
 * when the opening time cannot be parsed.
 */
package com.landevo.app.model;

import android.content.Context;

import com.landevo.app.R;
import com.landevo.app.adapter.RecyclerViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StoreOpen implements RecyclerViewModel {
    public static final int VIEW_TYPE = 5522;
    private final Context context;
    private final String open;
    private final String close;
    private final String day;

    public StoreOpen(String day, String open, String close, Context context) {
        this.day = day;
        this.open = open;
        this.close = close;
        this.context = context;
    }

    private String getOpen() {
        return formatTime(open);
    }

    private String getClose() {
        return formatTime(close);
    }

    /**
     * Example: open 09:00:00 and close 17:30:00 give "9:00 am - 5:30 pm". A null or unparseable
     * open gives the closed resource text, while a valid open with a bad close gives "9:00 am -
     * Closed".
     */
    public String getHours() {
        if (getOpen().equals("Closed")) {
            return context.getString(R.string.dealer_details_store_closed);
        }

        return getOpen() + " - " + getClose();
    }

    /**
     * Any parse failure, including a null time, is caught and returns the word Closed, which
     * getHours checks for. The aa pattern prints AM or PM, and toLowerCase turns it into am or pm.
     */
    private String formatTime(String time) {
        try {
            SimpleDateFormat oldFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
            SimpleDateFormat newFormatter = new SimpleDateFormat("h:mm aa", Locale.US);

            DateFormat date = newFormatter;
            Date dt = oldFormatter.parse(time);

            if (dt != null) {
                return date.format(dt).toLowerCase();
            }
        } catch (Exception ignored) {
        }

        return "Closed";
    }

    public String getDay() {
        return day;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
