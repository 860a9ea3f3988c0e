/*
 * Wraps the recipe GraphQL mutations and queries in RxJava Observables. Each method builds an
 * Apollo call on the shared GraphQlService.client, runs it on the IO scheduler and delivers the
 * result on the Android main thread. Mutations are mapped to a Boolean that is true when the named
 * response field is non-null. Read queries use CACHE_FIRST, so a cached response is served before
 * the network is tried. Review creation also collects the device's IPv4 address and a
 * FraudForceManager blackbox and sends them as device information.
 */
package com.landevo.app.network.graphql.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import com.iovation.mobile.android.FraudForceManager
import com.garrerix.CreateReviewMutation
import com.garrerix.ListRecipeListItemsQuery
import com.garrerix.MakeNowRecipeDetailsQuery
import com.garrerix.RecipeDetailsQuery
import com.garrerix.RecipeServingSizeDetailsQuery
import com.garrerix.SaveRecipesMutation
import com.garrerix.UnsaveRecipesMutation
import com.garrerix.type.ClientType
import com.garrerix.type.CreateReviewInput
import com.garrerix.type.DeviceInformation
import com.garrerix.type.ReviewAuthor
import com.garrerix.type.SearchableRecipeFilterInput
import com.garrerix.type.SearchableRecipeSortInput
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.User
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.network.graphql.model.recipe.RecipeListResponse
import com.landevo.app.burger.pandora.ImageSizePreset
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.Inet4Address
import java.net.NetworkInterface
import timber.log.Timber

class RecipeRepository {

    /**
     * Emits true when the response carries a saveContent payload and false when data or that field
     * is null. A transport failure reaches the subscriber as onError rather than as false.
     */
    fun saveRecipe(recipeId: String): Observable<Boolean> {

        Timber.i("saveRecipe: $recipeId")

        return Rx2Apollo.from(GraphQlService.client
                .mutate(SaveRecipesMutation(recipeId, "Recipe")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data?.saveContent != null
                }

    }

    /**
     * Mirror of saveRecipe using the unsave mutation: true only when unsaveContent comes back
     * non-null.
     */
    fun unSaveRecipe(recipeId: String): Observable<Boolean> {

        Timber.i("unSaveRecipe: $recipeId")

        return Rx2Apollo.from(GraphQlService.client
                .mutate(UnsaveRecipesMutation(recipeId, "Recipe")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data?.unsaveContent != null
                }
    }

    /**
     * Builds a review for the recipe's slug and emits true when createReview returns a non-null
     * result. The IP lookup and blackbox refresh run synchronously on the calling thread while the
     * Observable is being built, so subscribeOn does not move them off that thread.
     */
    fun createRating(recipe: Recipe, userDTO: User, title: String = "", comment: String = "", value: Float): Observable<Boolean> {
        Timber.i("createRating: $recipe")

        val slug = recipe.slugId

        // The author name comes from getFullName(false), and the second ReviewAuthor argument is
        // always true here.
        val author = ReviewAuthor(userDTO.getFullName(false), true)

        // toInt truncates toward zero, so a value of 4.7 is sent as a rating of 4 and 0.9 as 0.
        val rating: Int = value.toInt()
        var ipAddress: String? = getDeviceIpAddress(GarrerixApplication.instance)
        if (ipAddress == null) ipAddress = ""
        // The blackbox is refreshed immediately before it is read, so the device information sent
        // belongs to this call.
        FraudForceManager.refresh(GarrerixApplication.instance)
        val blackboxData = FraudForceManager.getBlackbox(GarrerixApplication.instance)
        val deviceInfo = DeviceInformation(ipAddress, blackboxData, ClientType.MOBILE)

        val reviewInput = CreateReviewInput(slug, title, author, comment, rating, deviceInfo)

        return Rx2Apollo.from(GraphQlService.client
                .mutate(CreateReviewMutation(reviewInput)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data?.createReview() != null
                }


    }

    /**
     * Fetches one page of recipe list items; nullable arguments are wrapped with
     * Input.fromNullable, and the preset's width and height are passed along as image dimensions.
     * The response's listRecipeListItems block is converted through RecipeListResponse.map.
     */
    fun listRecipeListItems(query: String?, filterInput: SearchableRecipeFilterInput?, sortInput: SearchableRecipeSortInput?, page: Int, pageSize: Int, preset: ImageSizePreset): Observable<RecipeListResponse?> {

        Timber.i("listRecipeListItems: $query")

        return Rx2Apollo.from(GraphQlService.client
                .query(ListRecipeListItemsQuery(
                        Input.fromNullable(query),
                        Input.fromNullable(filterInput),
                        Input.fromNullable(sortInput),
                        Input.fromNullable(pageSize),
                        Input.fromNullable(page),
                        Input.fromNullable(preset.width),
                        Input.fromNullable(preset.height)))
                .toBuilder()
                .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
                .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data?.let { result ->
                        result.listRecipeListItems?.let { data ->
                            RecipeListResponse.map(data)
                        }
                    }
                }
    }

    /**
     * Returns the raw generated Data for the recipe, reading from the Apollo cache first.
     */
    fun getRecipeDetails(recipeId: String): Observable<RecipeDetailsQuery.Data?> {
        val query = RecipeDetailsQuery(recipeId)

        Timber.i("getRecipeDetails: $recipeId")

        return Rx2Apollo.from(GraphQlService.client
                .query(query)
                .toBuilder()
                .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
                .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data
                }
    }

    /**
     * Same CACHE_FIRST pattern as getRecipeDetails, using the serving-size query.
     */
    fun getRecipeServingSizeDetails(recipeId: String): Observable<RecipeServingSizeDetailsQuery.Data?> {
        val query = RecipeServingSizeDetailsQuery(recipeId)

        Timber.i("getRecipeServingSizeDetails: $recipeId")

        return Rx2Apollo.from(GraphQlService.client
                .query(query)
                .toBuilder()
                .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
                .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data
                }
    }

    /**
     * Same CACHE_FIRST pattern, using the make-now details query.
     */
    fun getMakeNowRecipeDetails(recipeId: String): Observable<MakeNowRecipeDetailsQuery.Data?> {
        Timber.i("getMakeNowRecipeDetails: $recipeId")

        return Rx2Apollo.from(GraphQlService.client
                .query(MakeNowRecipeDetailsQuery(recipeId))
                .toBuilder()
                .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
                .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data
                }
    }

    /**
     * Gets the ip address of your wifi connection
     */
    private fun getWifiIp(): String? {
        val mainContext = GarrerixApplication.instance
        val wifiManager = mainContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Returns null when wifi is switched off, which lets getDeviceIpAddress fall through to
        // the interface scan.
        return if (wifiManager.isWifiEnabled) {
            // The Int holds the IPv4 address with the first octet in its lowest byte, so shifting
            // by 0, 8, 16 and 24 prints the octets in order; for example, 0x0101A8C0 becomes
            // 192.168.1.1.
            val ip = wifiManager.connectionInfo.ipAddress
            "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        } else {
            null
        }
    }

    /**
     * Tries the wifi address first, then the first non-loopback interface address, and finally the
     * loopback string, so callers get a non-empty string.
     */
    private fun getDeviceIpAddress(context: Context): String? {
        var actualConnectedToNetwork: String? = null
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (mWifi != null && mWifi.isConnected) {
            actualConnectedToNetwork = getWifiIp()
        }

        // TextUtils.isEmpty treats both null and "" as missing, so either result moves on to the
        // interface scan.
        if (TextUtils.isEmpty(actualConnectedToNetwork)) {
            actualConnectedToNetwork = getNetworkInterfaceIpAddress()
        }
        return if (TextUtils.isEmpty(actualConnectedToNetwork)) {
            "127.0.0.1"
        } else actualConnectedToNetwork
    }

    /**
     * Walks every network interface and each of its addresses in enumeration order, returning the
     * first non-loopback IPv4 host address. Any exception during the scan is logged and treated as
     * no address found.
     */
    private fun getNetworkInterfaceIpAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val enumIpAddr = en.nextElement().inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    // The Inet4Address check skips IPv6 addresses, so only dotted-quad strings are
                    // returned.
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        val ip = inetAddress.hostAddress
                        if (!TextUtils.isEmpty(ip)) {
                            return ip
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "getLocalIpAddress")
        }

        return null
    }
}
