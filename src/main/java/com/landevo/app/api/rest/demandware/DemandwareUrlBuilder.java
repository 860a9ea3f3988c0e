/*
 * Joins the parts, e.g. base "b/", site "S", version "v1" gives "b/s/Sites-S-Site/dw/shop/v1/".
 */
package com.landevo.app.api.rest.demandware;

public class DemandwareUrlBuilder {

    public static String buildUrl(String base, String siteId, String apiVersion) {
        return base + "s/Sites-" + siteId + "-Site/dw/shop/" + apiVersion + "/";
    }
}
