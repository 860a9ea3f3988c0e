/*
 * Holds a grill's cook cycles and merges incoming JSON into them by slot number. updateCookCycles
 * seeds slots 0 to 4 with empty placeholders when the list is null or empty, then overwrites or
 * appends each parsed cycle. getRecipeCookCycle then looks up slot 4.
 */
package com.landevo.app.grill.mqtt.message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomCook {
    private ArrayList<CookCycle> cookCycles;

    public CustomCook(JSONObject jsonObject) {
        this.cookCycles = new ArrayList<>();
        updateCookCycles(jsonObject);
    }

    /**
     * Leaves the list null, and updateCookCycles seeds it on first use.
     */
    public CustomCook() {
    }

    public CustomCook(ArrayList<CookCycle> cookCycles) {
        this.cookCycles = cookCycles;
    }

    public ArrayList<CookCycle> getCookCycles() {
        return cookCycles;
    }

    public void setCookCycles(ArrayList<CookCycle> cookCycles) {
        this.cookCycles = cookCycles;
    }

    public CookCycle getRecipeCookCycle() {
        // Matches on each cycle's slot number rather than its list position, and returns null when
        // no cycle has slot 4.
        return cookCycles.stream().filter(cookCycle -> cookCycle.getSlotNumber() == 4).findFirst().orElse(null);
    }

    public void updateCookCycles(JSONObject jsonObject) {
        if (cookCycles == null || cookCycles.isEmpty()) {
            this.cookCycles = new ArrayList<>();
            // Populate with default empty cycles
            cookCycles.add(new CookCycle(0, false));
            cookCycles.add(new CookCycle(1, false));
            cookCycles.add(new CookCycle(2, false));
            cookCycles.add(new CookCycle(3, false));
            cookCycles.add(new CookCycle(4, false));
        }

        JSONArray parsedCookCycles = jsonObject.optJSONArray("cook_cycles");

        if (parsedCookCycles != null) {
            for (int i = 0; i < parsedCookCycles.length(); i++) {
                CookCycle cycle = new CookCycle(parsedCookCycles.optJSONObject(i));
                int slotNum = cycle.getSlotNumber();
                // A slot_num within range replaces the entry at that index, so slot 2 overwrites
                // index 2. Slot 7 is appended at index 5, after which its index no longer equals
                // its slot. A missing slot_num reads as 0 and replaces slot 0.
                if (slotNum >= cookCycles.size()) {
                    cookCycles.add(cycle);
                } else {
                    cookCycles.set(slotNum, cycle);
                }
            }
        }
    }
}
