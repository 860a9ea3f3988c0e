/*
 * Describes one tile, button or list row of a grill control screen: a fixed string id, a title, a
 * view-type code and a loose map of named arguments read back through getValue. The static
 * factories build the default module sets. getOrder ranks each module by its view-type group so
 * callers can sort them, and the helper methods at the end decide which group a code belongs to.
 * Equality and hashing use only the id. The class is Parcelable and writes each argument's runtime
 * class name ahead of its value so it can be read back.
 */
package com.landevo.app.model;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.landevo.app.R;
import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.grill.mqtt.message.InductionCookTop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class FlexGrillModule implements RecyclerViewModel, Parcelable {

    /**
     * These codes are what getViewType returns. Each helper at the end of the class matches a
     * fixed subset of them, and getOrder ranks modules by those subsets.
     */
    public static final int VIEW_TYPE_LIST_ITEM_STATS_AND_GRAPHS = 34207;
    public static final int VIEW_TYPE_LIST_ITEM_MAINTENANCE = 34208;
    public static final int VIEW_TYPE_LIST_ITEM_SETTINGS = 34209;
    public static final int VIEW_TYPE_LIST_ITEM_REMOVE_GRILL = 34210;
    public static final int VIEW_TYPE_LIST_ITEM_COMPLEX = 34211;

    public static final int VIEW_TYPE_BUTTON_SUPER_SMOKE = 34212;
    public static final int VIEW_TYPE_BUTTON_KEEP_WARM = 34213;
    public static final int VIEW_TYPE_BUTTON_SHUT_DOWN = 34214;

    public static final int VIEW_TYPE_GRID_ITEM_COMPLEX = 34215;
    public static final int VIEW_TYPE_GRIP_ITEM_TIMER = 34216;

    public static final int VIEW_TYPE_GRID_ITEM_PLACEHOLDER = 34300;

    public static final String ARG_IS_PROBE = "arg.probe";
    public static final String ARG_ICON = "arg.icon";
    public static final String ARG_VALUE = "arg.value";
    public static final String ARG_TIMER_PERCENTAGE = "arg.probe.number";

    public static final String ARG_COMPLEX_CURRENT_VAL_TITLE = "arg.complex.val.current.title";
    public static final String ARG_COMPLEX_CURRENT_VAL = "arg.complex.val.current";
    public static final String ARG_COMPLEX_MAX_VAL_TITLE = "arg.complex.val.max";
    public static final String ARG_COMPLEX_MAX_VAL = "arg.complex.val.max.title";
    public static final String ARG_COMPLEX_COLOR = "arg.complex.color";
    public static final String ARG_COMPLEX_TEMP_UNIT = "arg.complex.val.temp.unit";
    public static final String ARG_COMPLEX_BATTERY_LEVEL = "arg.probe.battery";
    public static final String ARG_COMPLEX_HOB_LEVEL = "arg.probe.hob.level";


    public static final String ARG_PROBE_UUID = "arg.probe.uuid";
    public static final String ARG_PROBE_NUMBER = "arg.probe.number";
    public static final String ARG_PROBE_CHANNEL = "arg.probe.channel";
    /**
     * isHobProbe compares the value under this key with the fully qualified class name of
     * InductionCookTop.
     */
    public static final String ARG_PROBE_CLASS = "arg.probe.class";

    //IDs of general buttons / icon list items

    // single view items
    public static final String LIST_MAINTENANCE = "8524bb8a-3678-4916-94bd-65559e0ea87b";
    /**
     * These fixed ids are the module identity used by equals and hashCode, and getOrder checks
     * LIST_CONNECTED_PROBES by id.
     */
    public static final String LIST_SETTINGS = "0eb6fceb-056f-4988-85d8-643eb1297d29";
    public static final String LIST_REMOVE = "02bf5eff-24f6-466f-913c-5cd53646e29b";
    // complex view items
    public static final String LIST_CONNECTED_PROBES = "8870616f-c9f2-4d6d-9c5d-c07dda70ae68";
    public static final String LIST_PELLETS = "30a4832a-2042-49de-af79-caeea2aa5344";
    public static final String LIST_GREASE = "f3bf0537-fab9-49aa-86cc-6c8b69c440e4";

    // button view items
    public static final String BUTTON_SUPER_SMOKE = "92613f28-3576-4745-9e6d-961389160a11";
    public static final String BUTTON_KEEP_WARM = "7c13c3dc-41dc-4b5c-8e25-594fc1e146ea";
    public static final String BUTTON_SHUTDOWN = "e0ee40dc-224f-462f-89f4-ace20c595b75";

    public static final String TILE_GRILL = "a74d703b-0431-4425-ab03-98b77c361945";
    public static final String TILE_TIMER = "4e8bd79b-bf5f-4bdc-ac82-940a50599fd3";
    public static final String TILE_PROBE_1 = "cf7987fd-65f7-4d6d-a232-3a2545f6d7d2";

    private final String id;
    private final String title;
    private final int modelViewType;

    /**
     * Can be null, as for the simple list items the factories create. getValue copes with that,
     * but validateArguments needs a non-null map.
     */
    private Map<String, Object> params;
    /**
     * selected and enabled are not written to a Parcel, so a restored module comes back unselected
     * and enabled.
     */
    private boolean selected = false;
    private boolean enabled = true;

    /**
     * Reads in the same order writeToParcel writes: id, title, params, then view type.
     */
    protected FlexGrillModule(Parcel in) {
        id = in.readString();
        title = in.readString();
        params = readParamsFromParcel(in);
        modelViewType = in.readInt();
    }

    public FlexGrillModule(String id, String title, Map<String, Object> params, int type) {
        this.id = id;
        this.title = title;
        this.params = params;
        this.modelViewType = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Lower values belong to earlier groups: grid 150, connected probes 249, complex list 250,
     * buttons 350, simple list 450, anything else 550.
     */
    public int getOrder() {
        // Checked before the type, because the connected-probes row is a complex list item that
        // would otherwise get 250. With 249 it sorts ahead of the other complex rows. Example:
        // LIST_PELLETS has type 34211, which is complex, so it gets 250.
        if (LIST_CONNECTED_PROBES.equals(id)) return 249;
        int type = getViewType();
        if (isGridViewType(type)) return 150;
        if (isListItemComplexViewType(type)) return 250;
        if (isButtonViewType(type)) return 350;
        if (isListItemSimpleViewType(type)) return 450;
        return 550;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String argName, T defaultValue) {
        if (params == null) {
            return defaultValue;
        }
        try {
            Object value = params.get(argName);
            return value == null ? defaultValue : (T) value;
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    /**
     * Checks keys in the order given and throws on the first one missing, so only that key appears
     * in the message.
     */
    public void validateArguments(String... args) {
        for (String arg : args) {
            if (!params.containsKey(arg)) {
                throw new IllegalStateException("An argument is missing: " + arg);
            }
        }
    }

    public boolean isProbe() {
        boolean isProbe = false;
        try {
            // The try covers the cast the compiler inserts at this call. A value under
            // ARG_IS_PROBE that is not a Boolean makes the method return false rather than throw.
            isProbe = getValue(ARG_IS_PROBE, false);
        } catch (Exception ignore) {
        }
        return isProbe;
    }

    public boolean isHobProbe() {
        if (!isProbe()) { // only probes can be hobs
            return false;
        }
        try {
            // With a null default, a missing class entry gives null, and equals(null) then returns
            // false.
            String clazz = getValue(ARG_PROBE_CLASS, null);
            return InductionCookTop.class.getName().equals(clazz);
        } catch (Exception ignore) {
        }
        return false;
    }

    @Override
    public int getViewType() {
        return modelViewType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlexGrillModule)) return false;
        FlexGrillModule that = (FlexGrillModule) o;
        // Title, params and view type are ignored, so two modules with the same id are equal even
        // if their arguments differ.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "FlexGrillModule{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        writeParamsToParcel(dest);
        dest.writeInt(modelViewType);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> readParamsFromParcel(Parcel in) {
        // A count of -1, written for a null map, restores params as null.
        int size = in.readInt();
        if (size < 0) return null;
        Map params = new HashMap();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String className = in.readString();
            try {
                // The value is read with the class loader of the class named just before it. If
                // that class cannot be found, the error is logged and no entry is added for that
                // key.
                Class<?> valueClass = Class.forName(className);
                Object value = in.readValue(valueClass.getClassLoader());
                params.put(key, value);
            } catch (ClassNotFoundException e) {
                Timber.e("Could not find class for value: %s", e.getMessage());
            }

        }
        return params;
    }

    /**
     * Null params are written as a count of -1. Values must be non-null, since each value's
     * runtime class name is written ahead of it.
     */
    private void writeParamsToParcel(Parcel dest) {
        if (params == null) {
            dest.writeInt(-1);
            return;
        }
        // Each entry is written as key, then the value's class name, then the value, which is the
        // order readParamsFromParcel expects.
        dest.writeInt(params.size());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            Object value = entry.getValue();
            String className = value.getClass().getName();
            dest.writeString(className);
            dest.writeValue(value);
        }
    }

    public static final Creator<FlexGrillModule> CREATOR = new Creator<FlexGrillModule>() {
        @Override
        public FlexGrillModule createFromParcel(Parcel in) {
            return new FlexGrillModule(in);
        }

        @Override
        public FlexGrillModule[] newArray(int size) {
            return new FlexGrillModule[size];
        }
    };

    /*
     * Content data
     */

    public static List<FlexGrillModule> getNonWiFireModules(Context context) {
        List<FlexGrillModule> content = new ArrayList<>();

        content.add(new FlexGrillModule(LIST_MAINTENANCE,
                "Maintenance and Support",
                null,
                VIEW_TYPE_LIST_ITEM_MAINTENANCE
        ));
        content.add(new FlexGrillModule(LIST_REMOVE,
                "Remove Grill",
                null,
                VIEW_TYPE_LIST_ITEM_REMOVE_GRILL
        ));
        content.add(new FlexGrillModule(TILE_TIMER,
                "Clock",
                mapOf(
                        Pair.create(ARG_ICON, getUriFromResource(context, R.drawable.ic_clock))
                ),
                VIEW_TYPE_GRIP_ITEM_TIMER
        ));
        return Arrays.asList(content.toArray(new FlexGrillModule[0]));
    }

    /**
     * Builds twelve modules, added in the same group order getOrder ranks: grid tiles, complex
     * list rows, buttons, then simple list rows. As with the other factory, the returned list is
     * fixed-size.
     */
    public static List<FlexGrillModule> getWiFireModules(Context context) {
        List<FlexGrillModule> content = new ArrayList<>();

        // Grid Items
        content.add(new FlexGrillModule(TILE_GRILL,
                "Grill",
                mapOf(
                        Pair.create(ARG_ICON, getUriFromResource(context, R.drawable.ic_grill_thermometer)),
                        Pair.create(ARG_COMPLEX_CURRENT_VAL_TITLE, "Current"),
                        Pair.create(ARG_COMPLEX_CURRENT_VAL, 0),
                        Pair.create(ARG_COMPLEX_MAX_VAL, "Set"),
                        Pair.create(ARG_COMPLEX_MAX_VAL_TITLE, 0),
                        Pair.create(ARG_COMPLEX_COLOR, ContextCompat.getColor(context, R.color.colorAccent))

                ),
                VIEW_TYPE_GRID_ITEM_COMPLEX
        ));
        content.add(
                new FlexGrillModule(TILE_TIMER,
                        "Clock",
                        mapOf(
                                Pair.create(ARG_ICON, getUriFromResource(context, R.drawable.ic_clock))
                        ),
                        VIEW_TYPE_GRIP_ITEM_TIMER
                )
        );
        content.add(
                new FlexGrillModule(TILE_PROBE_1,
                        "Probe",
                        mapOf(
                                Pair.create(ARG_ICON, getUriFromResource(context, R.drawable.ic_grill_probe)),
                                Pair.create(ARG_IS_PROBE, true),
                                Pair.create(ARG_COMPLEX_CURRENT_VAL_TITLE, "Current"),
                                Pair.create(ARG_COMPLEX_CURRENT_VAL, 0),
                                Pair.create(ARG_COMPLEX_MAX_VAL, "Goal"),
                                Pair.create(ARG_COMPLEX_MAX_VAL_TITLE, 0),
                                Pair.create(ARG_COMPLEX_COLOR, ContextCompat.getColor(context, R.color.probeProgressColor))
                        ),
                        VIEW_TYPE_GRID_ITEM_COMPLEX
                )
        );


        // Complex List Item
        content.add(new FlexGrillModule(LIST_CONNECTED_PROBES,
                "Connected probes",
                mapOf(
                        Pair.create(ARG_VALUE, "0")
                ),
                VIEW_TYPE_LIST_ITEM_COMPLEX
        ) {
            @Override
            public int getOrder() {
                return 249;
            }
        });
        // The values here are display strings such as "0%", not numbers.
        content.add(new FlexGrillModule(LIST_PELLETS,
                "Pellets",
                mapOf(
                        Pair.create(ARG_VALUE, "0%")
                ),
                VIEW_TYPE_LIST_ITEM_COMPLEX
        ));
        content.add(new FlexGrillModule(LIST_GREASE,
                "Grease Level",
                mapOf(
                        Pair.create(ARG_VALUE, "0%")
                ),
                VIEW_TYPE_LIST_ITEM_COMPLEX
        ));


        // Button Table
        content.add(new FlexGrillModule(BUTTON_SUPER_SMOKE,
                "Super\nSmoke",
                mapOf(
                        Pair.create(ARG_ICON, R.drawable.ic_grill_supersmoke)
                ),
                VIEW_TYPE_BUTTON_SUPER_SMOKE
        ));
        content.add(new FlexGrillModule(BUTTON_KEEP_WARM,
                "Keep\nWarm",
                mapOf(
                        Pair.create(ARG_ICON, R.drawable.ic_garrerix_keep_warm)
                ),
                VIEW_TYPE_BUTTON_KEEP_WARM
        ));
        content.add(new FlexGrillModule(BUTTON_SHUTDOWN,
                "Shut\nDown",
                mapOf(
                        Pair.create(ARG_ICON, R.drawable.ic_garrerix_shut_down)
                ),
                VIEW_TYPE_BUTTON_SHUT_DOWN
        ));

        // Simple List Item
        content.add(new FlexGrillModule(LIST_MAINTENANCE,
                "Maintenance and Support",
                null,
                VIEW_TYPE_LIST_ITEM_MAINTENANCE
        ));
        content.add(new FlexGrillModule(LIST_SETTINGS,
                "Settings",
                null,
                VIEW_TYPE_LIST_ITEM_SETTINGS
        ));
        content.add(new FlexGrillModule(LIST_REMOVE,
                "Remove Grill",
                null,
                VIEW_TYPE_LIST_ITEM_REMOVE_GRILL
        ));

        return Arrays.asList(content.toArray(new FlexGrillModule[0]));
    }


    public static Uri getUriFromResource(Context context, int resourceId) {
        Resources resources = context.getResources();
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(resourceId))
                .appendPath(resources.getResourceTypeName(resourceId))
                .appendPath(resources.getResourceEntryName(resourceId))
                .build();
    }


    @SafeVarargs
    public static Map<String,Object> mapOf(Pair<String, Object>... entries) {
        if (entries == null) return Collections.emptyMap();
        Map<String, Object> result = new HashMap<>(entries.length);
        for (Pair<String, Object> entry : entries) {
            if (entry != null) {
                result.put(entry.first, entry.second);
            }
        }
        return result;
    }

    // VIEW TYPES HELPERS
    public static boolean isGridViewType(int type) {
        return Arrays.asList(VIEW_TYPE_GRID_ITEM_COMPLEX, VIEW_TYPE_GRIP_ITEM_TIMER, VIEW_TYPE_GRID_ITEM_PLACEHOLDER).contains(type);
    }

    public static boolean isListItemComplexViewType(int type) {
        return Collections.singletonList(VIEW_TYPE_LIST_ITEM_COMPLEX).contains(type);
    }
    public static boolean isListItemSimpleViewType(int type) {
        // Stats-and-graphs is grouped here, so getOrder ranks it 450 like the other simple rows.
        return Arrays.asList(VIEW_TYPE_LIST_ITEM_MAINTENANCE, VIEW_TYPE_LIST_ITEM_REMOVE_GRILL, VIEW_TYPE_LIST_ITEM_STATS_AND_GRAPHS, VIEW_TYPE_LIST_ITEM_SETTINGS).contains(type);
    }
    public static boolean isButtonViewType(int type) {
        return Arrays.asList(VIEW_TYPE_BUTTON_SUPER_SMOKE, VIEW_TYPE_BUTTON_KEEP_WARM, VIEW_TYPE_BUTTON_SHUT_DOWN).contains(type);
    }


}
