/*
 * Sends product and pellet-purchase analytics to the application's default tracker: a
 * product-detail screen view, one event per buying channel, and a cart event whose label lists
 * products. Each buy method first records the shared "Buy Pellets Screen" view through the
 * inherited trackScreenView, then sends its event; every hit here is skipped when the tracker is
 * null.
 */
package com.landevo.app.burger.analytics

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.landevo.app.GarrerixApplication
import java.util.HashMap

@Suppress("MemberVisibilityCanBePrivate")
object ProductAnalytics : GarrerixAnalytics() {

    private const val ACTION_HOME_DEPOT_BUY = "Buy Home Depot"
    private const val CATEGORY_BUY_PELLETS = "Buy Pellets"

    /**
     * value is the text the buy methods below send as the event action, one constant per buying
     * channel.
     */
    enum class Action(val value: String, val key: String? = actionKey) {
        ACTION_HOME_DEPOT("Home Depot"),
        ACTION_GARRERIX("Garrerix"),
        ACTION_LOCAL_DEALER("Local Dealer")
    }

    @JvmStatic
    fun trackECommerceProductView(productID: String) {
        val product = Product().setId(productID)
        // "detail" marks the hit as a product-detail view in the enhanced e-commerce data attached
        // to the screen view.
        val productAction = ProductAction("detail")
        val builder = HitBuilders.ScreenViewBuilder()
            .addProduct(product)
            .setProductAction(productAction)
        GarrerixApplication.instance.defaultTracker?.run {
            // The screen name is set on the shared tracker itself, so it stays on later hits from
            // that tracker until something sets another.
            setScreenName("Product View")
            send(builder.build())
        }
    }

    @JvmStatic
    fun buyPelletsHomeDepot() {
        trackScreenView("Buy Pellets Screen")

        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_BUY_PELLETS)
                .setAction(Action.ACTION_HOME_DEPOT.value)
                .build())
        }
    }

    @JvmStatic
    fun buyPelletsGarrerix() {
        trackScreenView("Buy Pellets Screen")

        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_BUY_PELLETS)
                .setAction(Action.ACTION_GARRERIX.value)
                .build())
        }
    }

    @JvmStatic
    fun buyPelletsLocalDealer() {
        trackScreenView("Buy Pellets Screen")

        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_BUY_PELLETS)
                .setAction(Action.ACTION_LOCAL_DEALER.value)
                .build())
        }
    }

    /**
     * The label starts with a fixed note, then adds one entry per map key with its value; entries
     * follow HashMap iteration order, not insertion order, and an empty map leaves only the note.
     */
    @JvmStatic
    fun trackBuyPellets(mHashedProducts: HashMap<String?, String?>) {
        val builder = LabelBuilder()
        builder.add("Added to cart and left app")

        for (s in mHashedProducts.keys) {
            builder.add(s, mHashedProducts[s])
        }

        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(CATEGORY_BUY_PELLETS)
                .setAction(ACTION_HOME_DEPOT_BUY)
                .setLabel(builder.build())
                .build())
        }
    }
}
