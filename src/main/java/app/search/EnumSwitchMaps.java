package app.search;

import app.search.model.ContentMode;
import com.landevo.app.content_search.enums.SearchState;

/**
 * Ordinal lookup tables for switches over {@link ContentMode} and {@link SearchState}.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$content$ContentMode;

    static {
        // Indexed by ordinal. Slots never set stay 0, and a switch over them matches no case.
        int[] modes = new int[ContentMode.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0.
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentMode recipe = ContentMode.RECIPE;
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$content$ContentMode = modes;
        // The same scheme for SearchState, with case numbers 1 to 4 spread over four ordinals.
        int[] statuses = new int[SearchState.values().length];
        try {
            statuses[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SearchState fresh = SearchState.FRESH;
            statuses[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SearchState fresh = SearchState.FRESH;
            statuses[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SearchState fresh = SearchState.FRESH;
            statuses[7] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
