/*
 * Shows a list of pellet products loaded through a GraphQL repository and lets the user build a
 * cart with per-row increase and decrease buttons, then opens a checkout link. Each click changes
 * the product's own qty, rebuilds its entry in mCartInput (omsid plus quantity) and adjusts a
 * running unit count that gates the checkout button. At checkout the cart is sent to the
 * repository for a URL, and analytics are recorded keyed by product names looked up in
 * mHashedProducts. That map is only filled once the product fetch in onCreate delivers, so
 * checkout names depend on that load having finished.
 */
package com.landevo.app.burger.shop

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrerix.type.HomeDepotCartInput
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.HomeDepotPelletProductRepository
import com.landevo.app.burger.analytics.ProductAnalytics
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.model.HomeDepotPelletProductDTO
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.Optional
import timber.log.Timber

/**
 * Home Depot Pellets activity
 *
 *
 * Activity presents pellet product list to user.
 * User can increase and decrease quantity to add products to cart.
 * When user has products in cart can click checkout and be redirected by URL to complete order.
 *
 */
class HomeDepotActivity : BaseActivity(),
    BaseRecyclerViewAdapter.OnBindViewHolderListener<RecyclerViewModel?> {
    //
    // GRAPHICS
    //
    var mProductsList: RecyclerView? = null
    var mTotalProducts: TextView? = null
    var mCheckoutHomeDepot: Button? = null
    private var mGoBack: Button? = null
    /**
     * Maps each product's omsid to its name. It is filled from the fetched products and read only
     * at checkout to turn cart omsids into readable analytics keys.
     */
    private var mHashedProducts: HashMap<String, String>? = null

    //
    // ADAPTER
    //
    private var mProductsAdapter: BaseRecyclerViewAdapter<RecyclerViewModel?>? = null
    /**
     * Holds one entry per product in the cart. Each click removes the entry built from the old
     * quantity and adds one built from the new, so the list tracks current quantities only as long
     * as HomeDepotCartInput equality compares omsid and quantity.
     */
    private var mCartInput: MutableList<HomeDepotCartInput> = ArrayList()

    //
    // MEASURE
    //
    private var mQtyCount = 0

    //
    // ACTIVITIES
    //
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //
        // Inflate layout
        //
        setContentView(R.layout.activity_home_depot)

        //
        // Init fields
        //
        mProductsList = findViewById(R.id.products_list)
        mTotalProducts = findViewById(R.id.total_products)
        mCheckoutHomeDepot = findViewById(R.id.checkout_home_depot)
        mCheckoutHomeDepot?.setOnClickListener {
            // Sends the current cart off the main thread and handles the resulting link on the
            // main thread. The subscription is kept in compositeDisposable with the activity's
            // other requests.
            compositeDisposable.add(
                GraphQlRepository.create(
                    this@HomeDepotActivity,
                    HomeDepotPelletProductRepository::class.java, true
                )
                    .createHomeDepotCartLink(mCartInput)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ url: Optional<String> ->
                        if (url.isPresent) {
                            // Keys are product names and values are quantity strings: a cart of
                            // (A,2),(B,1) gives {nameA:"2", nameB:"1"}. An omsid missing from
                            // mHashedProducts yields a null key, and two products with the same
                            // name collapse into one key.
                            val purchase: HashMap<String?, String?> = HashMap()
                            for (cart in mCartInput) {
                                purchase[mHashedProducts?.get(cart.omsid())] =
                                    cart.quantity().toString()
                            }
                            ProductAnalytics.trackBuyPellets(purchase)
                            // Only reached when a URL came back; an empty Optional skips both
                            // analytics and navigation.
                            val i = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url.get())
                            )
                            startActivity(i)
                        }
                    }) { e: Throwable? -> Timber.e(e) })
        }
        mGoBack = findViewById(R.id.go_back)
        mGoBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        // Created before the fetch below so that onNext has a map to fill.
        mHashedProducts = HashMap()
        mProductsAdapter = BaseRecyclerViewAdapter(this)
        // Every row uses the same item layout; a plain View is returned only if no inflater is
        // supplied.
        mProductsAdapter?.setOnCreateViewHolderListener { inflater: LayoutInflater?, parent: ViewGroup?, viewType: Int ->
            inflater?.inflate(R.layout.home_depot_product_item, parent, false)
                ?: View(this@HomeDepotActivity)
        }
        // The activity itself binds rows, so onBindViewHolder below runs for each visible product.
        mProductsAdapter?.addOnBindViewHolderListener(this)
        mProductsList?.setHasFixedSize(false)
        mProductsList?.setLayoutManager(LinearLayoutManager(this))
        // With no item animator, notifyItemChangedWithObservers redraws a row in place without a
        // change animation.
        mProductsList?.setItemAnimator(null)
        mProductsList?.addItemDecoration(ColoredDividerDecoration.vertical(this))
        mProductsList?.setAdapter(mProductsAdapter)
        // Stays disabled until an increase click raises mQtyCount above zero through updateButton.
        mCheckoutHomeDepot?.setEnabled(false)

        //
        // Get all home depot products
        //
        (GraphQlRepository.create(
            this, HomeDepotPelletProductRepository::class.java, true
        ) as HomeDepotPelletProductRepository?)!!
            .getHomeDepotPelletProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Optional<List<HomeDepotPelletProductDTO>>> {
                // Keeps the product fetch subscription alongside the checkout requests.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
                override fun onNext(dtoOptional: Optional<List<HomeDepotPelletProductDTO>>) {
                    // An empty result leaves the list empty and the total text unset.
                    if (dtoOptional.isPresent) {
                        val pellets = dtoOptional.get()
                        for (product in pellets) {
                            // A repeated omsid overwrites the earlier name.
                            mHashedProducts?.put(product.homeDepotOmisd, product.name)
                        }
                        // Shows the number of products offered, not the number of units in the
                        // cart.
                        mTotalProducts?.text = getString(
                            R.string.buy_pellets_cart_products_total,
                            pellets.size
                        )
                        mProductsAdapter?.addAll(pellets)
                    }
                }

                // Failures are only logged, so the list stays empty and checkout stays disabled.
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Fills one row from its DTO and wires its buttons. The click handlers capture this product
     * and position, and mutate the DTO directly, so the quantity survives rebinding.
     */
    override fun onBindViewHolder(
        holder: BaseItemViewHolder<RecyclerViewModel?>,
        recyclerViewModel: RecyclerViewModel?, position: Int, viewType: Int
    ) {
        //
        // DTO
        //
        val product = recyclerViewModel as HomeDepotPelletProductDTO

        //
        // Inflate view with item properties and events
        //
        val image =
            holder.findViewById<ImageView>(R.id.home_depot_product_image)
        val decrease =
            holder.findViewById<ImageView>(R.id.home_depot_product_quantity_decrease)
        val increase =
            holder.findViewById<ImageView>(R.id.home_depot_product_quantity_increase)
        Glide.with(this).load(product.imageUrl).into(image)
        val name = holder.findViewById<View>(R.id.home_depot_product_name) as TextView
        name.text = product.name
        val price = holder.findViewById<View>(R.id.home_depot_product_price) as TextView
        val pricing = product.pricing
        // Formats with grouping and two decimals in English style, e.g. 1234.5 becomes "1,234.50",
        // before inserting it into price_mask.
        price.text = getString(
            R.string.price_mask,
            String.format(Locale.ENGLISH, "%,.2f", pricing.price)
        )
        val qty = holder.findViewById<View>(R.id.home_depot_product_qty) as TextView
        qty.text = product.qty.toString()
        // Prevents lowering a product below zero from the UI.
        decrease.isEnabled = product.qty > 0
        decrease.setOnClickListener {
            // Remove current cart item
            var cartInput = HomeDepotCartInput.builder()
                .omsid(product.homeDepotOmisd)
                .quantity(product.qty)
                .build()
            // Drops the entry built from the quantity shown before this click.
            mCartInput.remove(cartInput)
            product.decreaseQty()
            mProductsAdapter?.notifyItemChangedWithObservers(position)

            // Add updated cart item
            if (mQtyCount > 0) {
                // mQtyCount counts units across all products, e.g. two increases on A and one on B
                // give 3.
                --mQtyCount
                // A product still above zero goes back into the cart with its new quantity;
                // otherwise the else branch removes an entry at quantity zero, which the earlier
                // removal has already taken out.
                if (product.qty > 0) {
                    cartInput = HomeDepotCartInput.builder()
                        .omsid(product.homeDepotOmisd)
                        .quantity(product.qty)
                        .build()
                    mCartInput.add(cartInput)
                } else {
                    cartInput = HomeDepotCartInput.builder()
                        .omsid(product.homeDepotOmisd)
                        .quantity(product.qty)
                        .build()
                    mCartInput.remove(cartInput)
                }
            } else {
                // With no units counted, the whole cart is emptied.
                mCartInput.clear()
            }
            updateButton()
        }
        increase.setOnClickListener {
            // Remove current cart item
            var cartInput = HomeDepotCartInput.builder()
                .omsid(product.homeDepotOmisd)
                .quantity(product.qty)
                .build()
            // Same replacement step as in decrease: the old-quantity entry goes first.
            mCartInput.remove(cartInput)
            product.increaseQty()
            mProductsAdapter?.notifyItemChangedWithObservers(position)

            // Add updated cart item
            ++mQtyCount
            // Rebuilt from product.qty after increaseQty, so the entry carries the updated
            // quantity.
            cartInput = HomeDepotCartInput.builder()
                .omsid(product.homeDepotOmisd)
                .quantity(product.qty)
                .build()
            mCartInput.add(cartInput)
            updateButton()
        }
    }

    /**
     * Enable or disable button based on item add event.
     */
    private fun updateButton() {
        // The button follows the unit count only, not the contents of mCartInput.
        mCheckoutHomeDepot?.setEnabled(mQtyCount > 0)
    }
}
