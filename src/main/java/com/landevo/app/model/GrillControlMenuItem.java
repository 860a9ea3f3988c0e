/*
 * Describes one row of the grill control menu: a fixed id, a string resource id for the title and
 * a notification count that defaults to 0. Three shared instances cover the remove, maintenance
 * and settings rows. equals is not overridden, so two items match only by reference.
 */
package com.landevo.app.model;

import com.landevo.app.R;
import com.landevo.app.adapter.RecyclerViewModel;

/**
 * Grill control menu item model
 */
public final class GrillControlMenuItem implements RecyclerViewModel {

    public static final GrillControlMenuItem ITEM_REMOVE
        = new GrillControlMenuItem("dc301fd0-ef59-4a9b-be34-796bad18d787",  R.string.grill_control_menu_item_remove);

    public static final GrillControlMenuItem ITEM_MAINTENANCE
        = new GrillControlMenuItem("afdfce23-d93a-4a7e-8818-e9a492494b67", R.string.grill_control_menu_item_maintenance);

    public static final GrillControlMenuItem ITEM_SETTINGS
        = new GrillControlMenuItem("688b0f90-b3da-461a-881d-e2e55fc594d3", R.string.grill_control_menu_item_settings);

    private final String id;
    /**
     * A string resource id, not text; the caller resolves it to the displayed title.
     */
    private final int title;
    private final int notificationCount;

    /**
     * Sets the notification count to 0; the three-argument constructor sets a count.
     */
    public GrillControlMenuItem(String id, int title) {
        this.id = id;
        this.title = title;
        this.notificationCount = 0;
    }

    public String getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public GrillControlMenuItem(String id, int title, int notificationCount) {
        this.id = id;
        this.title = title;
        this.notificationCount = notificationCount;
    }
}
