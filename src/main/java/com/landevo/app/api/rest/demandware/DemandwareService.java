/*
 * Declares the Retrofit endpoints of the Demandware shop API for products, search, categories,
 * baskets and orders, with paths relative to the base URL that DemandwareServiceClient builds.
 * Most basket and order writes take an If-Match header, the standard HTTP precondition carrying
 * the current ETag, so a caller has to know the basket's latest ETag before changing it. Retrofit
 * omits any header or query parameter whose value is null.
 */
package com.landevo.app.api.rest.demandware;

import com.landevo.app.model.BasketPaymentInstrumentRequest;
import com.landevo.app.model.BasketsItem;
import com.landevo.app.model.Coupon;
import com.landevo.app.model.CustomerInfo;
import com.landevo.app.model.CustomersBasketsResult;
import com.landevo.app.model.OrderAddress;
import com.landevo.app.model.OrderPaymentInstrumentRequest;
import com.landevo.app.model.OrderResult;
import com.landevo.app.model.ProductItemForAdding;
import com.landevo.app.model.ProductResult;
import com.landevo.app.model.ProductSearchResult;
import com.landevo.app.model.ShippingMethod;
import com.landevo.app.model.ShopCategoriesResult;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DemandwareService {

    /**
     * The ids go inside the parentheses as one comma-separated value, which
     * DemandwareServiceClient.listToCsv builds, e.g. the list ["a","b"] becomes the single value
     * a,b.
     */
    @GET("products/({ids})")
    Observable<ProductResult> getProducts(
            @Path("ids") String ids,
            @Query("all_images") Boolean allImages,
            @Query("expand") String expand
    );

    @GET("products/{id}")
    Observable<ProductResult> getProduct(
            @Path("id") String id,
            @Query("all_images") Boolean allImages,
            @Query("expand") String expand
    );

    /**
     * start is a primitive int, so it is always sent, with 0 for the first page, while refine_1
     * and expand are dropped when null.
     */
    @GET("product_search")
    Observable<ProductSearchResult> searchProducts(
            @Query("q") String q,
            @Query("refine_1") String refine1,
            @Query("expand") String expand,
            @Query("start") int start
    );

    /**
     * Same search plus extra query pairs from options; Retrofit rejects a null map, and a null key
     * or value inside it.
     */
    @GET("product_search")
    Observable<ProductSearchResult> searchProducts(
            @Query("q") String q,
            @Query("refine_1") String refine1,
            @Query("expand") String expand,
            @Query("start") int start,
            @QueryMap Map<String, String> options
    );

    @GET("categories/shop")
    Observable<ShopCategoriesResult> getShopCategory();

    /**
     * Submits a basket as an order; the body is a plain string map rather than a model type.
     */
    @POST("orders")
    Observable<OrderResult> submitBasket(@Body Map<String, String> body, @Header("If-Match") String ifMatch);

    @GET("customers/{customer_id}/baskets")
    Observable<CustomersBasketsResult> getCustomersBaskets(@Path("customer_id") String customerId);

    @POST("baskets")
    Observable<BasketsItem> createBasket();

    @POST("baskets/{basket_id}/items")
    Observable<BasketsItem> addItemToBasket(@Path("basket_id") String basketId, @Body List<ProductItemForAdding> products, @Header("If-Match") String ifMatch);

    @PATCH("baskets/{basket_id}/items/{item_id}")
    Observable<BasketsItem> updateItemInBasket(@Path("basket_id") String basketId, @Path("item_id") String itemId, @Body ProductItemForAdding products, @Header("If-Match") String ifMatch);

    @DELETE("baskets/{basket_id}/items/{item_id}")
    Observable<BasketsItem> removeItemFromBasket(@Path("basket_id") String basketId, @Path("item_id") String itemId, @Header("If-Match") String ifMatch);

    /**
     * Returns a Completable, so only success or error is reported and no response body is parsed.
     */
    @DELETE("baskets/{basket_id}")
    Completable deleteBasket(@Path("basket_id") String basketId, @Header("If-Match") String ifMatch);

    /**
     * These PUT updates go out as POST with x-dw-http-method-override: PUT, so the server handles
     * the call as a PUT while the HTTP method stays POST; the next three endpoints use the same
     * header.
     */
    @Headers({"x-dw-http-method-override: PUT"})
    @POST("baskets/{basket_id}/customer")
    Observable<BasketsItem> updateBasketCustomerInformation(@Path("basket_id") String basketId, @Body CustomerInfo customerInfo, @Header("If-Match") String ifMatch);

    @Headers({"x-dw-http-method-override: PUT"})
    @POST("baskets/{basket_id}/billing_address")
    Observable<BasketsItem> setBasketBillingAddress(@Path("basket_id") String basketId, @Body OrderAddress addressInfo, @Header("If-Match") String ifMatch);

    @Headers({"x-dw-http-method-override: PUT"})
    @POST("baskets/{basket_id}/shipments/{shipment_id}/shipping_address")
    Observable<BasketsItem> setBasketShipmentShippingAddress(@Path("basket_id") String basketId, @Path("shipment_id") String shipmentId, @Body OrderAddress addressInfo, @Header("If-Match") String ifMatch);

    @Headers({"x-dw-http-method-override: PUT"})
    @POST("baskets/{basket_id}/shipments/{shipment_id}/shipping_method")
    Observable<BasketsItem> setBasketShipmentShippingMethod(@Path("basket_id") String basketId, @Path("shipment_id") String shipmentId, @Body ShippingMethod method, @Header("If-Match") String ifMatch);

    @POST("baskets/{basket_id}/payment_instruments")
    Observable<BasketsItem> addBasketPaymentInstrument(@Path("basket_id") String basketId, @Body BasketPaymentInstrumentRequest instrument, @Header("If-Match") String ifMatch);

    @PATCH("baskets/{basket_id}/payment_instruments/{payment_instrument_id}")
    Observable<BasketsItem> updateBasketPaymentInstrument(@Path("basket_id") String basketId, @Path("payment_instrument_id") String instrumentId, @Body BasketPaymentInstrumentRequest instrument, @Header("If-Match") String ifMatch);

    /**
     * Unlike the other basket writes, this delete sends no If-Match header.
     */
    @DELETE("baskets/{basket_id}/payment_instruments/{payment_instrument_id}")
    Observable<BasketsItem> deleteCustomerPaymentInstrument(@Path("basket_id") String basketId, @Path("payment_instrument_id") String instrumentId);

    /**
     * The first argument, named basketId, fills the order_id path segment, and the response is an
     * order rather than a basket.
     */
    @PATCH("orders/{order_id}/payment_instruments/{payment_instrument_id}")
    Observable<OrderResult> updateOrderPaymentMethods(@Path("order_id") String basketId, @Path("payment_instrument_id") String instrumentId, @Body OrderPaymentInstrumentRequest instrument, @Header("If-Match") String ifMatch);

    /**
     * Adding takes the coupon in the body, while removal below addresses the coupon item by its
     * own id in the path.
     */
    @POST("baskets/{basket_id}/coupons")
    Observable<BasketsItem> addCouponToBasket(@Path("basket_id") String basket_id, @Body Coupon couponCode, @Header("If-Match") String ifMatch);

    @DELETE("baskets/{basket_id}/coupons/{coupon_item_id}")
    Observable<BasketsItem> removeCouponFromBasket(@Path("basket_id") String basket_id, @Path("coupon_item_id") String coupon_item_id, @Header("If-Match") String ifMatch);
}
