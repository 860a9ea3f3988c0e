// Stand-in for Google Analytics (Play services, e-commerce): a product in a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter stores a short key, and toParams prefixes it, so setName with "&pr1" gives "&pr1nm".
 */
public class Product {
    private final Map<String, String> values = new HashMap<>();

    public Product setId(String id) { values.put("id", id); return this; }
    public Product setName(String name) { values.put("nm", name); return this; }
    public Product setCategory(String category) { values.put("ca", category); return this; }
    public Product setBrand(String brand) { values.put("br", brand); return this; }
    public Product setQuantity(int quantity) { values.put("qt", Integer.toString(quantity)); return this; }

    public Map<String, String> toParams(String prefix) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : values.entrySet()) out.put(prefix + e.getKey(), e.getValue());
        return out;
    }
}
