/*
 * Shows dealers on a Google map with a draggable bottom-sheet list, searching a GraphQL repository
 * by typed text, by the device's last GPS fix, or by fixed fallback coordinates. onViewCreated
 * sizes the overlays, builds the store and category adapters, and wires the search field, search
 * button, category toggle and filter button. onMapReady runs the first search once the map is
 * ready and location permission is granted. Every search goes through searchDealersWithFilters,
 * whose result reaches handleResponse on the main thread to refill the list, place markers and fit
 * the camera. Filter choices come back through onActivityResult, are saved to the
 * "searchDealerPrefs" store that the filter screen reads from, and start a new search.
 */
package com.landevo.app.burger.shop

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.garrerix.type.SearchDealersQueryFilterInput
import com.garrerix.type.SearchDealersQuerySortInput
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.StoreLocatorRepository
import com.landevo.app.burger.ExpandedListFilterActivity
import com.landevo.app.burger.pandora.Animations
import com.landevo.app.burger.pandora.DismissableFragment
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.model.DealerCategories
import com.landevo.app.model.DealerCategory
import com.landevo.app.model.DealerDTO
import com.landevo.app.model.FiltersGroupItem
import com.landevo.app.model.ListFilter
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.view.AppToolbar

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.Locale
import java.util.Optional
import java.util.stream.Collectors

import timber.log.Timber

/**
 * Acts as the map-ready callback and as the bind listener for both adapters, so onBindViewHolder
 * must tell their rows apart by view type.
 */
class StoreLocatorFragment :
        BaseFragment(R.layout.fragment_store_locator),
        OnMapReadyCallback,
        BaseRecyclerViewAdapter.OnBindViewHolderListener<RecyclerViewModel>,
        DismissableFragment {

    val statusBarHeight: Int
        get() {
            val result: Int
            // getIdentifier returns 0 when the platform has no such dimen, and that case yields a
            // height of 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            } else {
                result = 0
            }
            return result
        }

    /**
     * Same lookup as statusBarHeight but for the navigation bar; requireContext() throws if the
     * fragment is not attached.
     */
    val navigationBarHeight: Int
        get() {
            val result: Int
            val resourceId = requireContext().resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = requireContext().resources.getDimensionPixelSize(resourceId)
            } else {
                result = 0
            }
            return result
        }

    fun dpToPx(dp: Double): Int {
        val scale = requireContext().resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 278 dp at density 2.625 is
        // 729.75, plus 0.5 is 730.25, giving 730.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Set only in onMapReady after the permission check passes; until then the ?. calls make
     * camera and marker updates do nothing.
     */
    private var mMap: GoogleMap? = null
    /**
     * Set only when onMapReady finds a cached GPS fix; findStores and onActivityResult use it when
     * the search field is empty.
     */
    private var currentLocation: Location? = null
    private var mStoreAdapter: BaseRecyclerViewAdapter<RecyclerViewModel>? = null
    /**
     * Peek height is set to 0 on search-field focus and at the start of findStores, and to 278 dp
     * when handleResponse gets results.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Tracks the header toggle only, separate from the isExpanded flag kept on each
     * DealerCategories item.
     */
    private var isDealerCategoriesListExpanded = false
    /**
     * Written with a default distance when the view is created, updated from the filter result,
     * passed to ListFilter.forStoreLocator to preset the filter screen, and cleared in
     * onDestroyView.
     */
    var searchPrefs: SharedPreferences? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Make toolbar start right under status bar
        (view.findViewById<AppToolbar>(R.id.app_toolbar)?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                statusBarHeight

        // Push the search field below the status and navigation bars
        (view.findViewById<RelativeLayout>(R.id.dealer_search_field_wrapper)?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                statusBarHeight + navigationBarHeight + dpToPx(24.0)

        // Position the settings button below the search field
        (view.findViewById<RelativeLayout>(R.id.fab_wrapper)?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                statusBarHeight + navigationBarHeight +
                        (view.findViewById<RelativeLayout>(R.id.dealer_search_field_wrapper)?.layoutParams?.height ?: 0) +
                        dpToPx(40.0)

        // Offset the bottom sheet wrapper below the status and navigation bars
        (view.findViewById<CoordinatorLayout>(R.id.bottom_sheet_wrapper)?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                statusBarHeight + navigationBarHeight

        /**
         * Hides the bottom sheet peek while the search field has focus
         */
        view.findViewById<EditText>(R.id.store_search_field)?.apply {
            // Focus only lowers the peek to 0; losing focus does not raise it again, which happens
            // only when a search returns dealers.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    bottomSheetBehavior?.peekHeight = 0
                }
            }
        }

        // If the child map fragment is absent, getMapAsync never runs, so there is no first search
        // and mMap stays null.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        searchPrefs = requireContext().getSharedPreferences("searchDealerPrefs", Context.MODE_PRIVATE)
        // Resets the saved distance to DEFAULT_DISTANCE (15) each time the view is created, so the
        // filter screen opens with that value.
        searchPrefs?.edit()?.putInt("distance", DEFAULT_DISTANCE)?.apply()
        view.findViewById<LinearLayout>(R.id.bottom_sheet)?.let {
            bottomSheetBehavior = BottomSheetBehavior.from<View>(it)
        }
        // With isFitToContents off, the sheet's expanded height is taken from its parent rather
        // than from its content.
        bottomSheetBehavior?.isFitToContents = false
        mStoreAdapter = BaseRecyclerViewAdapter(requireContext())

        mStoreAdapter?.setOnCreateViewHolderListener(object : BaseRecyclerViewAdapter.OnCreateItemViewListener {
            override fun onCreateItemView(li: LayoutInflater, parent: ViewGroup?, viewType: Int): View {
                // The store list uses view type 18 for store rows and 84673 for the category
                // header; any other type fails with AssertionError at view creation.
                when (viewType) {
                    // Store item
                    18 -> return li.inflate(R.layout.layout_item_store, parent, false)
                    // Dealer categories item
                    84673 -> return li.inflate(R.layout.layout_item_dealer_category, parent, false)
                    else -> throw AssertionError("Invalid viewType")
                }
            }
        })

        // The bind listener is this fragment, which handles type 18 and, for the category list,
        // type 84674.
        mStoreAdapter?.addOnBindViewHolderListener(this)
        mStoreAdapter?.addOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<RecyclerViewModel> {
            override fun onItemClick(holder: BaseItemViewHolder<out RecyclerViewModel>, item: RecyclerViewModel, position: Int, viewType: Int) {
                when (viewType) {
                    // Opens the details screen with the tapped dealer under the "store" argument
                    // key; the cast requires a type-18 item to be a DealerDTO.
                    18 -> {
                        val nextFragment = StoreDetailsFragment()
                        val args = Bundle()
                        args.putParcelable("store", item as DealerDTO)
                        nextFragment.arguments = args
                        val activity: BaseActivity = requireActivity() as BaseActivity
                        activity.startFragment(nextFragment)
                    }
                    84673 -> {
                        val dealer = item as DealerCategories
                        val list = holder.findViewById<RecyclerView>(R.id.dealer_categories_list)
                        // Animates from the state before the toggle, then rotates the arrow 180
                        // degrees about X and flips the flag, so two taps restore both.
                        if (dealer.isExpanded) {
                            Animations.collapse(list)
                        } else {
                            Animations.expand(list)
                        }
                        holder.findViewById<View>(R.id.dealer_categories_arrow).animate().rotationXBy(180f).start()
                        dealer.isExpanded = !dealer.isExpanded
                    }
                }
            }
        })

        // The nested category list has one view type, 84674, bound by the same onBindViewHolder.
        val categoryAdapter = BaseRecyclerViewAdapter<RecyclerViewModel>(requireContext())
        categoryAdapter.setOnCreateViewHolderListener(object : BaseRecyclerViewAdapter.OnCreateItemViewListener {
            override fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): View {
                when (viewType) {
                    // Dealer category item
                    84674 -> return inflater.inflate(R.layout.layout_item_dealer_category, parent, false)
                    else -> throw AssertionError("Invalid viewType")
                }
            }
        })

        categoryAdapter.addOnBindViewHolderListener(this)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        // dealerCategories builds a new list of four categories on each read, resolving strings
        // and drawables at that moment.
        categoryAdapter.addAll(dealerCategories)

        // Dealer categories list
        val dealerCategoriesList = view.findViewById<RecyclerView>(R.id.dealer_categories_list)
        dealerCategoriesList?.apply {
            adapter = categoryAdapter
            setHasFixedSize(false)
        }
        dealerCategoriesList?.apply {
            layoutManager = linearLayoutManager
            // A null item animator drops change animations, so refilling a list shows the new rows
            // at once.
            itemAnimator = null
        }
        dealerCategoriesList?.apply {
            addItemDecoration(ColoredDividerDecoration.vertical(requireContext()))
        }

        // Set adapter to Stores list
        val storesList = view.findViewById<RecyclerView>(R.id.stores_list)
        storesList?.apply {
            setHasFixedSize(false)
        }
        storesList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
        }
        storesList?.apply {
            addItemDecoration(ColoredDividerDecoration.vertical(requireContext()))
            // The store adapter is attached last, after the layout manager and divider are in
            // place.
            adapter = mStoreAdapter
        }

        /**
         * expands/collapses the Dealer categories list as on clicking
         * the wrapper view
         */
        view.findViewById<LinearLayout>(R.id.toggle_dealer_categories_list)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    // Expanding also sets a -16 dp bottom margin on the list and collapsing sets
                    // it back to 0; the flag flips after each click so the next click takes the
                    // other branch.
                    if (!isDealerCategoriesListExpanded) {
                        val list = view.findViewById<RecyclerView>(R.id.dealer_categories_list)
                        Animations.expand(list)
                        (view.findViewById<RecyclerView>(R.id.dealer_categories_list)?.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, dpToPx(-16.0))
                    } else {
                        val list = view.findViewById<RecyclerView>(R.id.dealer_categories_list)
                        Animations.collapse(list)
                        (view.findViewById<RecyclerView>(R.id.dealer_categories_list)?.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                    }
                    view.findViewById<View>(R.id.dealer_categories_arrow).animate().rotationXBy(180f).start()
                    isDealerCategoriesListExpanded = !isDealerCategoriesListExpanded
                }
            })
        }

        // Search's filters opener
        view.findViewById<FloatingActionButton>(R.id.dealer_search_settings)?.apply {
            setOnClickListener(object : View.OnClickListener {
                @SuppressLint("CheckResult")
                override fun onClick(view: View) {
                    // The filter screen's groups and preselected values are built from the current
                    // saved prefs.
                    val stream = ListFilter.forStoreLocator(searchPrefs)
                    // Each Intent emitted by createIntent launches the filter screen with request
                    // code 9842, which onActivityResult answers.
                    ExpandedListFilterActivity.createIntent(requireContext(), stream, null).subscribe(object : Observer<Intent> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(intent: Intent) {
                            // Sets the confirm button label shown by the filter screen.
                            intent.putExtra("EXTRA_APPLY_BUTTON_TEXT", "Apply")
                            startActivityForResult(intent, 9842)
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {

                        }
                    })
                }
            })
        }

        // Runs search on ENTER action on keyboard
        val searchField = view.findViewById<EditText>(R.id.store_search_field)
        searchField?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // These action ids all start a search; returning false reports the action as not
                // consumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                        actionId == KeyEvent.KEYCODE_ENTER) {
                    findStores()
                }
                return false
            }
        })

        // Runs search when the search button is clicked
        view.findViewById<ImageView>(R.id.store_search_btn)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    findStores()
                }
            })
        }
    }

    /**
     * Clearing the store here means saved filter choices last only while this view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchPrefs?.edit()?.clear()?.apply()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request 9842 with RESULT_OK triggers a search; a cancelled filter
        // screen changes nothing.
        if (requestCode == 9842) {
            if (resultCode == Activity.RESULT_OK) {
                searchPrefs = requireContext().getSharedPreferences("searchDealerPrefs", Context.MODE_PRIVATE)
                val editor = searchPrefs?.edit()
                // A null bundle makes every group lookup below null, so each else branch runs:
                // distance 15 is saved and the other keys are removed.
                val listFilterBundle = data?.getParcelableExtra<ListFilterBundle>("EXTRA_RESULT")
                val builder: SearchDealersQueryFilterInput.Builder = SearchDealersQueryFilterInput.builder()
                val sortBuilder: SearchDealersQuerySortInput.Builder = SearchDealersQuerySortInput.builder()
                val searchField = view?.findViewById<EditText>(R.id.store_search_field)
                // Typed text takes priority over the device location; with no text and no
                // location, no position is set on the query.
                if (!TextUtils.isEmpty(searchField?.text.toString())) {
                    builder.locationSearchString(searchField?.text.toString())
                } else {
                    currentLocation?.let {
                        builder.userLat(it.latitude)
                        builder.userLong(it.longitude)
                    }
                }
                // Only the first selected distance is used
                val distanceFilter: FiltersGroupItem<ListFilter>? = listFilterBundle?.filters?.get(0)
                if (distanceFilter?.items != null) {
                    val selectedFilter: ListFilter = distanceFilter.items[0]
                    // The distance id is parsed as an Int: an id "25" both filters the query to 25
                    // and saves 25; a non-numeric id throws NumberFormatException.
                    builder.distance(selectedFilter.id.toInt())
                    editor?.putInt("distance", selectedFilter.id.toInt())
                } else {
                    // Without a distance group the default is saved, but the query itself gets no
                    // distance.
                    editor?.putInt("distance", DEFAULT_DISTANCE)
                }
                // Append dalvetro to list
                val grillFilter: FiltersGroupItem<ListFilter>? = listFilterBundle?.filters?.get(1)
                if (grillFilter != null) {
                    // Every selected grill id is kept, joined with "; ": ids "A" and "B" give "A;
                    // B", which is sent to the query and saved.
                    val selectedDalvetro = ArrayList<String>()
                    grillFilter.items?.forEach {
                        selectedDalvetro.add(it.id)
                    }
                    // Both branches produce the same joined string; String.join is used only from
                    // API 26 (O) upward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        builder.grillType(java.lang.String.join("; ", selectedDalvetro))
                    } else {
                        builder.grillType(selectedDalvetro.stream().collect(Collectors.joining("; ")))
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        editor?.putString("featured_dalvetro", java.lang.String.join("; ", selectedDalvetro))
                    } else {
                        editor?.putString("featured_dalvetro", selectedDalvetro.stream().collect(Collectors.joining("; ")))
                    }
                } else {
                    // Without a grill group the saved value is removed and the query has no grill
                    // type.
                    editor?.remove("featured_dalvetro")
                }
                // Only the first selected sort field is used
                val sortFilter: FiltersGroupItem<ListFilter>? = listFilterBundle?.filters?.get(2)
                if (sortFilter?.items != null) {
                    val selectedSort: ListFilter = sortFilter.items[0]
                    // Only the first selected sort id is used, and the direction is always
                    // ascending.
                    sortBuilder.field(selectedSort.id)
                    sortBuilder.direction("asc")
                    editor?.putString("sort", selectedSort.id)
                } else {
                    editor?.remove("sort")
                }
                // Only the first selected location type is used
                val classificationFilter: FiltersGroupItem<ListFilter>? = listFilterBundle?.filters?.get(3)
                if (classificationFilter?.items != null) {
                    val selectedClassification: ListFilter = classificationFilter.items[0]
                    // Only the first selected location type is sent to the query and saved.
                    builder.locationType(selectedClassification.id)
                    // The location type id is stored under the "garrerix_only" key.
                    editor?.putString("garrerix_only", selectedClassification.id)
                } else {
                    editor?.remove("garrerix_only")
                }
                // apply() writes all the edits above together, asynchronously.
                editor?.apply()
                // If no sort group came back, the sort input carries no field, only the ascending
                // direction.
                searchDealersWithFilters(builder, sortBuilder)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

        // The map is set up only when fine or coarse location is granted; otherwise a toast is
        // shown and mMap stays null, so later searches place no markers.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.location_permissions_needed), Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Reads only the cached GPS fix, which is null when none is stored; then no first search
        // runs and a toast says the location was not found.
        val location: Location? = (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER)

        // Customize info window
        googleMap.setInfoWindowAdapter(CustomMarkerInfoWindowAdapter(requireContext()))

        // The my-location dot is shown while the built-in my-location button is hidden.
        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        mMap = googleMap
        if (location != null) {
            currentLocation = location
            // The first search centers on the fix, limits to DEFAULT_DISTANCE and sorts by
            // distance ascending.
            val builder: SearchDealersQueryFilterInput.Builder = SearchDealersQueryFilterInput.builder()
                    .userLat(
                            location.latitude
                    )
                    .userLong(
                            location.longitude
                    )
                    .distance(DEFAULT_DISTANCE)
            val sortBuilder: SearchDealersQuerySortInput.Builder = SearchDealersQuerySortInput.builder().direction("asc").field("distance")
            searchDealersWithFilters(builder, sortBuilder)
            // Zooms to the user at DEFAULT_ZOOM now; when results arrive, handleResponse replaces
            // this with a view fitting all markers, since onNext is delivered on the main thread
            // after this method returns.
            moveCamera(LatLng(location.latitude, location.longitude))
        } else {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.user_location_not_found), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun moveCamera(latLng: LatLng) {
        Timber.d("moveCamera: moving the camera")
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM))
    }

    /**
     * Four categories in fixed order, each with a title, description and drawable; resources are
     * read on each access, so the fragment must be attached.
     */
    private val dealerCategories: List<DealerCategory>
        get() = listOf(
                DealerCategory(
                        getString(R.string.platinum_dealer_title),
                        getString(R.string.platinum_dealer_description),
                        ResourcesCompat.getDrawable(resources, R.drawable.platinum_dealer, null)
                ), DealerCategory(
                getString(R.string.gold_dealer_title),
                getString(R.string.gold_dealer_description),
                ResourcesCompat.getDrawable(resources, R.drawable.gold_dealer, null)
        ), DealerCategory(
                getString(R.string.silver_dealer_title),
                getString(R.string.silver_dealer_description),
                ResourcesCompat.getDrawable(resources, R.drawable.silver_dealer, null)
        ), DealerCategory(
                getString(R.string.hardwood_dealer_title),
                getString(R.string.hardwood_dealer_description),
                ResourcesCompat.getDrawable(resources, R.drawable.hardwood_dealer, null)
        )
        )

    /**
     * Starts a new search: hides the sheet peek, clears existing markers, hides the keyboard, then
     * queries sorted by distance ascending with no distance limit.
     */
    private fun findStores() {
        bottomSheetBehavior?.peekHeight = 0
        mMap?.clear()
        // A fresh info window adapter is set on each search.
        mMap?.setInfoWindowAdapter(CustomMarkerInfoWindowAdapter(requireContext()))
        // Only the view holding focus in the activity is used to close the keyboard; with no
        // focused view the keyboard is left as is.
        val view = requireActivity().currentFocus
        // Collapse keyboard when searching
        view?.let {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        val sortBuilder: SearchDealersQuerySortInput.Builder = SearchDealersQuerySortInput.builder().field("distance").direction("asc")
        val builder: SearchDealersQueryFilterInput.Builder = SearchDealersQueryFilterInput.builder()
        val searchField = this.view?.findViewById<EditText>(R.id.store_search_field)
        // Either use user typed location or current location or default settings
        if (!TextUtils.isEmpty(searchField?.text.toString())) {
            builder.locationSearchString(searchField?.text.toString())
        } else {
            currentLocation?.let {
                builder.userLat(it.latitude)
                builder.userLong(it.longitude)
            } ?: run {
                builder.userLat(42.841772)
                builder.userLong(-97.397663)
            }
        }
        searchDealersWithFilters(builder, sortBuilder)
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<RecyclerViewModel?>, item: RecyclerViewModel?, position: Int, viewType: Int) {

        // Type 18 binds a store row and type 84674 binds a category row; other types bind nothing
        // here.
        when (viewType) {
            // Store item
            18 -> {
                val dealer: DealerDTO? = item as? DealerDTO
                holder.findViewById<TextView>(R.id.dealer_name).text = dealer?.name
                var dealerCategoryName: String? = null
                // Both badge icons are hidden first because holders are reused, so a previous
                // dealer's badges do not carry over.
                holder.findViewById<View>(R.id.pro_series_dealer_icon).visibility = View.GONE
                holder.findViewById<View>(R.id.timberline_dealer_icon).visibility = View.GONE
                // The subclass is split on ";" and each part can show a badge:
                // "PROSERIES;Timberline_Dealer" shows both the pro-series and timberline icons.
                dealer?.dealerSubclass?.split(";")?.forEach {
                    if (it.trim() == "Pro_Series_Dealer" || it.trim() == "PROSERIES") {
                        holder.findViewById<View>(R.id.pro_series_dealer_icon).visibility = View.VISIBLE
                    }
                    if (it == "Timberline_Dealer" || it == "TIMBERLINE") {
                        holder.findViewById<View>(R.id.timberline_dealer_icon).visibility = View.VISIBLE
                    }
                }
                holder.findViewById<View>(R.id.service_dealer_icon).visibility =
                        if (dealer?.isServiceCenter == true) View.VISIBLE else View.GONE
                // Classification matches without regard to case; a null or other value leaves
                // dealerCategoryName null, so the name text is cleared below.
                when (dealer?.dealerClassification?.lowercase(Locale.getDefault())) {
                    "platinum" -> {
                        dealerCategoryName = getString(R.string.platinum_dealer)
                        holder.findViewById<View>(R.id.dealer_category_icon).setBackgroundResource(
                                R.drawable.platinum_dealer)
                    }
                    "gold" -> {
                        dealerCategoryName = getString(R.string.gold_dealer)
                        holder.findViewById<View>(R.id.dealer_category_icon).setBackgroundResource(
                                R.drawable.gold_dealer)
                        holder.findViewById<TextView>(R.id.dealer_category_name).text = dealerCategoryName
                    }
                    "silver" -> {
                        dealerCategoryName = getString(R.string.silver_dealer)
                        holder.findViewById<View>(R.id.dealer_category_icon).setBackgroundResource(
                                R.drawable.silver_dealer)
                    }
                    "hardwood" -> {
                        dealerCategoryName = getString(R.string.hardwood_only)
                        holder.findViewById<View>(R.id.dealer_category_icon).setBackgroundResource(
                                R.drawable.hardwood_dealer)
                    }
                }
                holder.findViewById<TextView>(R.id.dealer_category_name).text = dealerCategoryName
                // A phone stored as the literal text "null" is shown as empty.
                holder.findViewById<TextView>(R.id.dealer_phone).text = if (dealer?.dealerPhone == "null") "" else dealer?.dealerPhone
                holder.findViewById<TextView>(R.id.dealer_address).text = dealer?.shippingAddress
                // Built as city, comma, state, space, postal code.
                val city = dealer?.shippingCity + ", " + dealer?.shippingState + " " + dealer?.shippingPostalCode
                holder.findViewById<TextView>(R.id.dealer_city).text = city
                if (dealer?.distance != null) {
                    // "#.##" keeps at most two decimals and drops trailing zeros: 3.456 shows as
                    // "3.46" and 2.50 as "2.5", followed by a space and the unit.
                    val df = DecimalFormat("#.##")
                    val formattedDistance = df.format(dealer.distance?.value) + " " + dealer.distance?.unit
                    holder.findViewById<TextView>(R.id.dealer_distance).text = formattedDistance
                } else {
                    holder.findViewById<TextView>(R.id.dealer_distance).text = ""
                }
            }
            // Dealer category item
            84674 -> {
                // Category rows show the image, name and description from the DealerCategory built
                // in dealerCategories.
                val category = item as DealerCategory
                holder.findViewById<ImageView>(R.id.dealer_category_inner_icon).setImageDrawable(category.image)
                holder.findViewById<TextView>(R.id.dealer_category_inner_name).text = category.name
                holder.findViewById<TextView>(R.id.dealer_category_inner_description).text = category.description
            }
        }
    }

    /**
     * Replaces the whole store list with the new result; an empty result leaves an empty list and
     * shows a toast, with the peek height unchanged.
     */
    private fun handleResponse(dealers: List<DealerDTO>) {
        mStoreAdapter?.clear()
        mStoreAdapter?.addAll(dealers)
        if (dealers.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            dealers.forEach { dealer ->
                val marker = MarkerOptions()
                        .position(LatLng(
                                dealer.shippingLatitude ?: 0.00,
                                dealer.shippingLongitude ?: 0.00))
                        .title(dealer.name)
                // Platinum, gold, silver and hardwood dealers get matching marker icons; any other
                // classification keeps the default marker.
                when (dealer.dealerClassification?.lowercase(Locale.getDefault())) {
                    "platinum" -> marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.platinum_dealer))
                    "gold" -> marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.gold_dealer))
                    "silver" -> marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.silver_dealer))
                    "hardwood" -> marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.hardwood_dealer))
                }
                mMap?.addMarker(marker)
                builder.include(marker.position)
            }
            // build() needs at least one included point, which the isNotEmpty check ensures.
            val bounds = builder.build()
            // Fits all markers in view with MAP_PADDING pixels of padding on each side.
            mMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, MAP_PADDING))
            // The sheet peeks at 278 dp only after a non-empty result.
            bottomSheetBehavior?.peekHeight = dpToPx(278.0)
        } else {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.we_couldnt_find_any_dealers), Toast.LENGTH_LONG
            ).show()
        }
    }

    @SuppressLint("CheckResult")
    private fun searchDealersWithFilters(filters: SearchDealersQueryFilterInput.Builder, sort: SearchDealersQuerySortInput.Builder?) {
        // No request is made when sort is null; otherwise the query runs on the io scheduler and
        // delivers its result on the main thread.
        sort?.let { sortInput ->
            GraphQlRepository.create(requireContext(), StoreLocatorRepository::class.java, false)
                    .searchDealers(filters.build(), sortInput.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Optional<List<DealerDTO>>> {
                        override fun onSubscribe(d: Disposable) {
                            // Adding the subscription to compositeDisposable ties it to that
                            // container's lifecycle.
                            compositeDisposable.add(d)
                        }

                        override fun onNext(listOptional: Optional<List<DealerDTO>>) {
                            // An empty Optional leaves the current list and markers as they were.
                            if (listOptional.isPresent) {
                                val dealers: List<DealerDTO> = listOptional.get()
                                handleResponse(dealers)
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            // Errors are only logged; the list and map keep their previous
                            // content.
                            Timber.e(throwable)
                        }

                        override fun onComplete() {
                        }
                    })
        }
    }

    override fun dismiss() {
        // Dismissing goes through the activity's back handling rather than removing this fragment
        // directly.
        requireActivity().onBackPressed()
    }

    companion object {
        /**
         * Default search distance in the units the dealer query expects; also saved to prefs when
         * the view is created and when no distance is chosen.
         */
        private const val DEFAULT_DISTANCE = 15
        /**
         * Zoom level for centering on the user in onMapReady.
         */
        private const val DEFAULT_ZOOM = 16f
        /**
         * Padding in pixels around the marker bounds when fitting the camera.
         */
        private const val MAP_PADDING = 60
    }
}
