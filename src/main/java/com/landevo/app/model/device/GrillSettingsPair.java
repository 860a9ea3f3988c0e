package com.landevo.app.model.device;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.landevo.app.adapter.RecyclerViewModel;

/**
 * One row of the grill settings list: a title, its value and an optional icon. The id tells the
 * rows apart, for example to find the name row after a rename.
 */
public class GrillSettingsPair implements RecyclerViewModel {
    private static final int NO_ICON = 0;

    private final String id;
    @StringRes
    private final int title;
    private String value;
    @DrawableRes
    private final int icon;

    public GrillSettingsPair(String id, @StringRes int title, String value) {
        this(id, title, value, NO_ICON);
    }

    public GrillSettingsPair(String id, @StringRes int title, String value, @DrawableRes int icon) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public boolean hasIcon() {
        return icon != NO_ICON;
    }
}
