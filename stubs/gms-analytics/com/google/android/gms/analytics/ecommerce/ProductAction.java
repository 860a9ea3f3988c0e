// Stand-in for Google Analytics (Play services, e-commerce): what was done with the products of a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_PURCHASE = "purchase";

    private final String action;

    public ProductAction(String action) {
        this.action = action;
    }

    public Map<String, String> toParams() {
        Map<String, String> out = new HashMap<>();
        out.put("&pa", action);
        return out;
    }
}
