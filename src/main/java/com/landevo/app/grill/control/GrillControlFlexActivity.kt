/*
 * Shows the control screen for a grill as a grid of tiles, list rows and a row of action buttons,
 * all held in one RecyclerView. onCreate binds the views, builds the adapter and layout manager,
 * seeds the adapter with a fixed module set for WiFire or non-WiFire grills, and creates a
 * GrillManager tied to the activity lifecycle. The adapter calls back into this class to inflate a
 * layout per view type and to bind it, and item clicks are sent by view type to GrillManager
 * actions, other activities, a confirm dialog or a probes fragment. Probe updates from
 * GrillManager are turned into modules and handed to the view model.
 */
package com.landevo.app.grill.control

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.grill.mqtt.message.Accessory
import com.landevo.app.grill.mqtt.message.BatteryLevel
import com.landevo.app.grill.mqtt.message.InductionCookTop
import com.landevo.app.grill.provisioning.ble.YosemiteGrillControlAnalytics
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.model.FlexGrillModule
import com.landevo.app.util.AppDialog
import com.landevo.app.util.Dialogs

import java.util.Arrays
import java.util.function.BiConsumer
import java.util.stream.Collectors

import timber.log.Timber

/**
 * Acts as the adapter's view factory, binder and click handler, so the switches on view type in
 * onCreateItemView, onBindViewHolder and onItemClick must all list the same numbers.
 */
class GrillControlFlexActivity : BaseGrillRelatedActivity(),
    BaseRecyclerViewAdapter.OnCreateItemViewListener,
    BaseRecyclerViewAdapter.OnBindViewHolderListener<FlexGrillModule>,
    BaseRecyclerViewAdapter.OnItemClickListener<FlexGrillModule> {

    /**
     * Set by bindView, and null if the layout has no such id; every later use goes through a safe
     * call, so a missing view skips the work without failing.
     */
    private var mToolbar: Toolbar? = null
    private var mTilesList: RecyclerView? = null
    private var mRootLayout: ViewGroup? = null

    /**
     * Created once in onCreate and read by the span lookup, the item decoration and the list
     * binders to find item counts and neighbouring view types.
     */
    private var mAdapter: BaseRecyclerViewAdapter<FlexGrillModule>? = null
    /**
     * Only created when the tile list exists, so every action goes through a safe call and does
     * nothing when it is null.
     */
    private var mGrillManager: GrillManager? = null

    /**
     * Set in onCreate before anything reads it; touching it earlier throws because it is lateinit.
     */
    internal lateinit var mViewModel: GrillControlFlexViewModel

    /**
     * Non-null while the probes fragment is shown; onItemClick checks it so the fragment is not
     * added twice, and removeProbesFragment clears it.
     */
    private var mGrillConnectedProbesFragment: GrillConnectedProbesFragment? = null

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flex_grill)
        // Must run first: the toolbar and tile list fields are still null until it does, and the
        // safe calls below would quietly skip their setup.
        bindView(window.decorView)

        // Draw behind a transparent status bar
        window.also {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
        }

        val factory = GrillControlFlexViewModel.Factory(application)
        // The factory passes the application to the view model; ViewModelProvider returns the same
        // instance across configuration changes.
        mViewModel = ViewModelProvider(this, factory)[GrillControlFlexViewModel::class.java]


        // Defaults to false, so an intent without the extra sets up the WiFire module set.
        val isNonWiFire = intent.getBooleanExtra(EXTRA_IS_NON_WIFIRE, false)

        mToolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })

        mAdapter = BaseRecyclerViewAdapter(this)
        mAdapter!!.setOnCreateViewHolderListener(this)
        mAdapter!!.addOnBindViewHolderListener(this)
        mAdapter!!.addOnItemClickListener(this)
        // Items are ordered by their order field, lowest first.
        mAdapter!!.setInteractiveSorter { o1, o2 -> o1.order.compareTo(o2.order) }

        // With 6 spans, a grid tile takes 3 spans so two fit per row, list rows take all 6, and
        // buttons divide the row: three buttons get 6 / 3 = 2 spans each.
        val gridLayoutManager = GridLayoutManager(this, GRID_SPAN_COUNT).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // When the adapter is null, view type 0 is used, which falls through to the
                    // last branch.
                    val viewType = mAdapter?.getItemViewType(position) ?: 0
                    return when {
                        FlexGrillModule.isGridViewType(viewType) -> GRID_SPAN_COUNT / 2
                        FlexGrillModule.isListItemComplexViewType(viewType) ||
                                FlexGrillModule.isListItemSimpleViewType(viewType) -> GRID_SPAN_COUNT
                        // Buttons share one row equally
                        FlexGrillModule.isButtonViewType(viewType) -> (GRID_SPAN_COUNT / (mAdapter?.stream()
                            ?.filter { module -> FlexGrillModule.isButtonViewType(module.viewType) }
                            ?.count() ?: 0L)).toInt()
                        else -> 0
                    }
                }
            })
        }

        mTilesList?.setHasFixedSize(false)
        // Removing the animator means rebinding items updates them in place with no change
        // animation.
        mTilesList?.itemAnimator = null
        mTilesList?.layoutManager = gridLayoutManager
        mTilesList?.adapter = mAdapter

        // Bottom padding equal to the navigation bar height lets the last rows scroll clear of
        // that bar.
        mTilesList?.setPaddingRelative(0, 0, 0, getNavigationBarHeight())

        mTilesList?.addItemDecoration(
            SpacesItemDecoration(object : SpacesItemDecoration.OnGetItemOffsetsListener {
                // All offsets use a 15 dp base converted to pixels, except buttons, which get 24
                // dp above and below.
                override fun getItemOffsets(position: Int, view: View?, viewType: Int): Rect {
                    val defaultOffset = dpToPx(15)
                    return when {
                        FlexGrillModule.isGridViewType(viewType) -> {
                            // Only even positions get a left offset: position 0 gets 15 dp on both
                            // sides and position 1 gets 0 left and 15 right, so two tiles side by
                            // side show one 15 dp gap between them, the same as at each edge.
                            Rect(
                                if (position % 2 != 0) 0 else defaultOffset,
                                0,
                                defaultOffset,
                                defaultOffset
                            )
                        }
                        FlexGrillModule.isListItemComplexViewType(viewType) -> {
                            // The top offset is dropped when the item before is a grid tile, since
                            // that tile already has a 15 dp bottom offset.
                            Rect(
                                defaultOffset, if (FlexGrillModule.isGridViewType(
                                        mAdapter?.getItemViewType(position - 1)
                                            ?: 0
                                    )
                                ) 0 else defaultOffset, defaultOffset, 0
                            )
                        }
                        FlexGrillModule.isListItemSimpleViewType(viewType) -> {
                            Rect(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                        FlexGrillModule.isButtonViewType(viewType) -> {
                            val buttonOffset = dpToPx(24)
                            Rect(
                                0,
                                buttonOffset,
                                0,
                                buttonOffset
                            )
                        }
                        else -> {
                            Rect(0, 0, 0, 0)
                        }
                    }
                }

            })
        )

        // Non-WiFire and WiFire dalvetro start from different fixed module sets.
        if (isNonWiFire) {
            mAdapter?.addAll(FlexGrillModule.getNonWiFireModules(this))
        } else {
            mAdapter?.addAll(FlexGrillModule.getWiFireModules(this))
        }

        // GrillManager needs the tile list and the view model, so it is only built when both are
        // there.
        mTilesList?.let {
            mViewModel.let { vm ->
                mGrillManager = GrillManager(this, findViewById(R.id.root_layout), it, isNonWiFire, vm)
                mGrillManager!!.setOnProbesUpdatedListener(object : GrillManager.OnProbesUpdatedListener {
                    override fun onProbesUpdated(accessories: List<Accessory>) {
                        // Each accessory becomes a module through toModule, with this activity as
                        // the context.
                        val probes = accessories
                            ?.stream()
                            ?.map { accessory -> accessory.toModule(this@GrillControlFlexActivity) }
                            ?.collect(Collectors.toList())
                            ?: run { emptyList<FlexGrillModule>() }
                        mViewModel.setModules(probes)
                    }
                })
                // Registering GrillManager as a lifecycle observer lets it get this activity's
                // lifecycle events from here on.
                lifecycle.addObserver(mGrillManager!!)
            }
        }
    }

    /**
     * Opens the grill selection screen and finishes this one, so going back from there does not
     * return to this grill.
     */
    private fun onClick() {
        startActivity(Intent(this, GrillSelectionActivity::class.java))
        finish()
    }

    /**
     * Maps each view type to a layout: 34215 and 34300 share the complex grid layout, 34216 uses
     * the timer grid layout, 34211 the complex list row, 34207 to 34210 the simple list row and
     * 34212 to 34214 the button layout; any other type throws AssertionError.
     */
    override fun onCreateItemView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): View {
        return when (viewType) {
            34215,
            34300 -> inflater.inflate(
                R.layout.layout_item_flex_grill_grid_complex,
                parent, false
            )
            34216 -> inflater.inflate(
                R.layout.layout_item_flex_grill_grid_complex_timer,
                parent, false
            )
            34211 -> inflater.inflate(
                R.layout.layout_item_flex_grill_list_complex,
                parent, false
            )
            34207,
            34208,
            34209,
            34210 -> inflater.inflate(
                R.layout.layout_item_flex_grill_list_simple,
                parent, false
            )
            34212,
            34213,
            34214 -> inflater.inflate(
                R.layout.layout_item_flex_grill_button,
                parent, false
            )

            else -> throw AssertionError("Invalid viewType $viewType")
        }
    }

    /**
     * The title is set before the null check, so a null module leaves the title text set to null
     * while the rest of the view is left as it was.
     */
    override fun onBindViewHolder(
        holder: BaseItemViewHolder<FlexGrillModule>,
        flexGrillModule: FlexGrillModule?,
        position: Int,
        viewType: Int
    ) {
        val title = holder.findViewById<TextView>(R.id.item_title)
        title.text = flexGrillModule?.title

        flexGrillModule ?: return

        // View types not listed here are only logged, and the view stays as inflated.
        when (viewType) {
            34215,
            34216,
            34300 -> onBindGridItemComplex(holder, flexGrillModule, viewType)

            34211 -> onBindListItemComplex(holder, flexGrillModule, viewType)

            34207,
            34208,
            34209,
            34210 -> onBindListItemSimple(holder, flexGrillModule, viewType, position)

            34212,
            34213,
            34214 -> onBindButton(holder, flexGrillModule, viewType)

            else -> Timber.e("Unsupported view type %s", viewType)
        }
    }

    /**
     * checkViewType throws IllegalArgumentException when this is called with a view type outside
     * 34215, 34216 and 34300.
     */
    private fun onBindGridItemComplex(holder: BaseItemViewHolder<FlexGrillModule>, module: FlexGrillModule, viewType: Int) {
        checkViewType(viewType, 34215, 34216, 34300)

        when (viewType) {
            34215 -> {

                onAttachComplexGridTile(holder, module)


            }
            34216 -> {
                // validateArguments is called with the keys this branch reads from the module,
                // starting with the icon.
                module.validateArguments(FlexGrillModule.ARG_ICON)
                holder.findViewById<ImageView>(R.id.item_icon).let {
                    Glide.with(holder.itemView)
                        .load(module.getValue(FlexGrillModule.ARG_ICON, Uri.EMPTY))
                        .into(it)
                }

                // Both values have defaults, so a module without them shows an empty progress bar
                // and 00:00.
                val probeNumber = module.getValue("arg.probe.number", 0)
                val tRemaining = module.getValue("arg.value", "00:00")

                val progress = probeNumber

                // The progress bar is set to a maximum of 100 on every bind.
                holder.findViewById<ProgressBar>(R.id.grill_timer_progress).also {
                    it.max = 100
                    it.progress = progress
                }
                holder.findViewById<TextView>(R.id.grill_timer_time).let {
                    it.text = tRemaining
                }

                // Disabled tiles are drawn at half opacity and cannot be clicked; enabled ones are
                // drawn fully opaque.
                holder.itemView.also {
                    it.isEnabled = module.isEnabled
                    it.alpha = if (module.isEnabled) 1f else 0.5f
                }
            }
        }

    }

    /**
     * Binds one complex grid tile in one of two layouts: a hob probe shows its hob level, and
     * every other module shows a current and maximum temperature with a progress bar and, for
     * probes, a battery view.
     */
    fun onAttachComplexGridTile(
        holder: BaseItemViewHolder<FlexGrillModule>,
        module: FlexGrillModule,
    ){

        // This tile is kept in the grid but never shown
        if (module.id == "d7d0f82e-a473-4a17-bb76-a178fedcdf1e"){
            holder.itemView.alpha = 0f
            return
        }

        // Holders are reused, so opacity is set back to full in case this holder last showed the
        // hidden tile.
        holder.itemView.alpha = 1f
        if (module.isHobProbe) {
            // Hob probes need fewer arguments because the maximum temperature and color views are
            // hidden for them.
            module.validateArguments(
                FlexGrillModule.ARG_ICON,
                "arg.complex.val.current",
                "arg.complex.val.current.title",
            )
        } else {
            module.validateArguments(
                FlexGrillModule.ARG_ICON,
                "arg.complex.val.current",
                "arg.complex.val.current.title",
                "arg.complex.val.max.title",
                "arg.complex.val.max",
                "arg.complex.color",
            )
        }
        holder.findViewById<ImageView>(R.id.item_icon).let {
            Glide.with(holder.itemView)
                .load(module.getValue(FlexGrillModule.ARG_ICON, Uri.EMPTY))
                .into(it)
        }

        val textCurrentTemp = holder.findViewById<TextView>(R.id.item_value_current)
        val textCurrentTempTitleValue =
            holder.findViewById<TextView>(R.id.item_value_current_title)
        val textCurrentTempMax = holder.findViewById<TextView>(R.id.item_value_max)
        val textMaxTempString = holder.findViewById<TextView>(R.id.item_value_max_title)

        // The extra layout is hidden and emptied on each bind, so a reused holder does not keep a
        // battery view from the module it showed before.
        val extraLayout = holder.findViewById<FrameLayout>(R.id.item_extra_layout).also {
            it.visibility = View.GONE
            it.removeAllViews()
        }

        val progressBar = holder.findViewById<ProgressBar>(R.id.item_progress_bar)
        val hobContainer: ViewGroup = holder.findViewById(R.id.item_hob_container)
        val probeContainer: ViewGroup = holder.findViewById(R.id.item_probe_container)

        if (module.isHobProbe) {
            progressBar.visibility = View.GONE
            textMaxTempString.visibility = View.GONE
            textCurrentTempMax.visibility = View.GONE
            extraLayout.visibility = View.GONE
            probeContainer.visibility = View.GONE
            hobContainer.visibility = View.VISIBLE
            holder.findViewById<View>(R.id.item_value_max_container).visibility = View.GONE


            // Falls back to UNKNOWN when the module has no hob level.
            val hobLevel: InductionCookTop.HobLevel? =
                module.getValue("arg.probe.hob.level", InductionCookTop.HobLevel.UNKNOWN)

            // OFF and TURBO show no number, and their title is the only text; every other level
            // shows its numeric value next to the title.
            if (hobLevel == InductionCookTop.HobLevel.OFF || hobLevel == InductionCookTop.HobLevel.TURBO) {
                holder.findViewById<TextView>(R.id.item_hob_level_number).text = null
            } else {
                holder.findViewById<TextView>(R.id.item_hob_level_number).text =
                    hobLevel?.value?.toString()
            }

            holder.findViewById<TextView>(R.id.item_hob_level).text =
                getString(hobLevel!!.title)
        } else {
            probeContainer.visibility = View.VISIBLE
            hobContainer.visibility = View.GONE
            // The progress maximum and the maximum temperature text both come from this key, and
            // both default to 0.
            val tempMax =
                module.getValue("arg.complex.val.max.title", 0)
            val currentTemp =
                module.getValue("arg.complex.val.current", 0)
            // Falls back to the primary theme color when the module gives no color.
            val color = module.getValue(
                "arg.complex.color",
                getColorCompat(R.color.colorPrimary)
            )

            val defTempStringFormat = module.getValue(
                "arg.complex.val.temp.unit",
                "F"
            )

            // Progress is set to 0 before the drawable and maximum change, then set to the current
            // temperature with no animation, so the bar does not animate from the value left by an
            // earlier bind.
            progressBar.progress = 0
            progressBar.progressDrawable = createComplexProgressBackground(color)
            progressBar.max = tempMax
            textCurrentTempTitleValue.text = module.getValue(
                "arg.complex.val.current.title",
                "-"
            )
            textMaxTempString.text =
                module.getValue("arg.complex.val.max", "-")
            textCurrentTemp.text = getTempString(
                currentTemp,
                defTempStringFormat
            )
            textCurrentTempMax.text = getTempString(
                tempMax,
                defTempStringFormat
            )
            progressBar.setProgress(currentTemp, false)

            // Only probe modules with a battery level get the battery view; for others the extra
            // layout stays hidden and empty.
            if (module.isProbe) {
                module.getValue<BatteryLevel?>("arg.probe.battery", null)
                    ?.let {
                        attachBatteryViewToModule(extraLayout, it)
                    }
            }

            // Called only for the probe layout; hob tiles skip it.
            setProbeOrdinal(holder, module)
        }

        holder.itemView.also {
            it.isEnabled = module.isEnabled
            it.alpha = if (module.isEnabled) 1f else 0.5f
        }
    }

    /**
     * Builds a horizontal row holding a 22 by 25 dp battery icon, followed by a text label 6 dp to
     * its right when the level is low, and adds it to the extra layout, making that layout
     * visible.
     */
    private fun attachBatteryViewToModule(extraLayout: FrameLayout, batteryLevel: BatteryLevel) {
        val batteryContext = extraLayout.context
        val batteryLevelString = TextView(
            batteryContext,
            null,
            -1,
            R.style.Text16RobotoRegularAlpha
        ).apply {
            text = batteryLevel.getLocalizedText(batteryContext)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = dpToPx(6)
            }
        }
        val batteryImage = (batteryLevel.createBatteryView(
            batteryContext
        ) as View).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(22), dpToPx(25))
        }
        val container = LinearLayout(batteryContext).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            addView(batteryImage)

            // The battery text is only shown when the level is low
            if (batteryLevel.isLow()) {
                addView(batteryLevelString)
            }
        }

        extraLayout.also {
            it.addView(container)
            it.visibility = View.VISIBLE
        }
    }

    /**
     * A null value hides the value text, and any other value is shown through toString.
     */
    private fun onBindListItemComplex(
        holder: BaseItemViewHolder<FlexGrillModule>,
        module: FlexGrillModule,
        viewType: Int
    ) {
        checkViewType(viewType, 34211)

        module.validateArguments("arg.value")
        val value: Any? = module.getValue("arg.value", null)

        holder.findViewById<TextView>(R.id.item_value).let {
            if (value != null) {
                it.text = value.toString()
            } else {
                it.visibility = View.GONE
            }
        }

        // Only the module with this id has its icon made visible; for other modules the icon is
        // left as the layout or an earlier bind set it.
        if(module.id == "8870616f-c9f2-4d6d-9c5d-c07dda70ae68"){
            holder.findViewById<ImageView>(R.id.item_icon).visibility = View.VISIBLE
        }

        holder.itemView.also {
            it.isEnabled = module.isEnabled
            it.alpha = if (module.isEnabled) 1f else 0.5f
        }
    }

    /**
     * Binds a simple list row and shows its bottom divider only on the last item in the adapter,
     * so the list ends with one line under it.
     */
    private fun onBindListItemSimple(
        holder: BaseItemViewHolder<FlexGrillModule>,
        module: FlexGrillModule,
        viewType: Int,
        position: Int
    ) {
        checkViewType(
            viewType,
            34208, 34210,
            34209, 34207
        )

        val value: TextView = holder.findViewById(R.id.item_value)
        val divider: View = holder.findViewById(R.id.divider_bottom)

        value.also {
            val stringValue: Any? = module.getValue("arg.value", null)

            if (stringValue != null) {
                it.text = stringValue.toString()
            } else {
                it.visibility = View.GONE
            }
        }
        // With 10 items only position 9 shows the divider; a null adapter gives -1, so no row
        // shows it.
        divider.visibility = if (position == (mAdapter?.itemCount ?: 0) - 1) View.VISIBLE else View.GONE

        holder.itemView.also {
            it.isEnabled = module.isEnabled
            it.alpha = if (module.isEnabled) 1f else 0.5f
        }
    }

    /**
     * Binds an action button; the module's icon value must be a number and is used as the drawable
     * resource id.
     */
    private fun onBindButton(
        holder: BaseItemViewHolder<FlexGrillModule>,
        module: FlexGrillModule,
        viewType: Int
    ) {
        checkViewType(
            viewType,
            34213, 34214,
            34212
        )
        module.validateArguments(FlexGrillModule.ARG_ICON)
        val button: ImageButton = holder.findViewById(R.id.item_button)

        val imageId = module.getValue(FlexGrillModule.ARG_ICON, -1) as Number

        button.also {
            it.setImageResource(imageId.toInt())
            it.isSelected = module.isSelected
            it.isEnabled = module.isEnabled
            // Enabled state is checked again on click, using the module captured when the button
            // was bound: 34212 sets super smoke, 34213 keep warm and 34214 shuts down.
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (module.isEnabled) {
                        when (viewType) {
                            34212 -> mGrillManager?.setSuperSmoke()
                            34213 -> mGrillManager?.setKeepWarm()
                            34214 -> mGrillManager?.shutdown()
                        }
                    }
                }
            })
            it.alpha = if (module.isEnabled) 1f else 0.5f
        }
    }

    @Throws(IllegalArgumentException::class)
    private fun checkViewType(viewType: Int, vararg acceptableViewTypes: Int) {
        if (Arrays.stream(acceptableViewTypes).noneMatch { type -> type == viewType }) {
            throw IllegalArgumentException(
                "The view type argument " + viewType +
                        " is not included in required view types: " +
                        Arrays.toString(acceptableViewTypes)
            )
        }
    }

    /**
     * Hob probes and other probes go to their own temperature setters with the module; a module
     * that is not a probe sets the grill temperature.
     */
    fun onComplexGridItemClick(flexGrillModule: FlexGrillModule) {
       if (flexGrillModule.isProbe){
           if (flexGrillModule.isHobProbe){
               mGrillManager?.setHobProbeTemp(flexGrillModule)

           } else {
               mGrillManager?.setProbeTemp(flexGrillModule)
           }
       } else {
           mGrillManager?.setGrillTemp()
       }
    }

    /**
     * Clicks are sent by view type; types with no branch here, such as the buttons, do nothing, as
     * buttons have their own listener.
     */
    override fun onItemClick(
        holder: BaseItemViewHolder<out FlexGrillModule>,
        flexGrillModule: FlexGrillModule,
        position: Int,
        viewType: Int
    ) {
        when (viewType) {
            34208 -> startActivity(Intent(this, MaintenanceAndSupportActivity::class.java))

            34209 -> mGrillManager?.openSettings()

            34210 -> {
                // The confirm action sends the analytics event with true, asks GrillManager to
                // remove the grill and closes the dialog; cancel sends false and only closes the
                // dialog.
                Dialogs.createSecondaryMessageDialog(
                    this,
                    "Are you sure you want to remove your grill?",
                    "All information and controls related to this grill will be deleted.",
                    "Yes, Remove"
                    ,
                    object : BiConsumer<View, AppDialog> {
                        override fun accept(v: View, dialog: AppDialog) {
                            YosemiteGrillControlAnalytics.sendForgetWifiEvent(true)
                            mGrillManager?.removeGrill()
                            dialog!!.dismiss()
                        }
                    },
                    "Cancel",
                    object : BiConsumer<View, AppDialog> {
                        override fun accept(v: View, dialog: AppDialog) {
                            YosemiteGrillControlAnalytics.sendForgetWifiEvent(false)
                            dialog!!.dismiss()
                        }
                    },
                    true
                ).show()
            }

            // The probes fragment opens only for the module with this id and only when none is
            // open; if GrillManager has no current grill id, an empty id is passed.
            34211 -> {
                if (mGrillConnectedProbesFragment != null) {
                    return
                }
                if(flexGrillModule.id == "8870616f-c9f2-4d6d-9c5d-c07dda70ae68") {
                    val grillUUID = mGrillManager?.currentGrillUuid ?: ""

                    val fragment = GrillConnectedProbesFragment.createInstance(grillUUID)
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_up, 0)
                        .replace(R.id.fragment_container, fragment)
                        .commit()
                    mGrillConnectedProbesFragment = fragment
                }
            }

            34215 -> onComplexGridItemClick(flexGrillModule)

            34216 -> {
                mGrillManager?.setTimer()
            }
        }
    }

    /**
     * Removes the probes fragment with a slide-down animation if one is open, and always clears
     * the field so the next click on the probes row can open a new one.
     */
    fun removeProbesFragment() {
        mGrillConnectedProbesFragment?.also {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(0, R.anim.slide_out_down)
                .remove(it)
                .commit()
        }
        mGrillConnectedProbesFragment = null
    }

    private fun getNavigationBarHeight(): Int {
        // Looks up the platform dimension by name and gives 0 when the lookup returns no id.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return (if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0)
    }

    /**
     * Finishes after any shared element transition instead of the default back handling, and ends
     * in the overridden finish.
     */
    override fun onBackPressed() {
        finishAfterTransition()
    }

    override fun finish() {
        // Every finish, including the one after switching dalvetro, leaves with the slide-down
        // animation.
        super.finish()
        // Must follow super.finish so it replaces the exit animation of this finish.
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    /**
     * Also routes clicks on the grill swap views and the grill name to the grill selection screen.
     */
    private fun bindView(bindSource: View) {
        mToolbar = bindSource.findViewById(R.id.toolbar)
        mTilesList = bindSource.findViewById(R.id.itemList)
        mRootLayout = bindSource.findViewById(R.id.root_layout)
        bindSource.findViewById<View>(R.id.grill_swap).setOnClickListener { onClick() }
        bindSource.findViewById<View>(R.id.grill_swap_additional).setOnClickListener { onClick() }
        bindSource.findViewById<View>(R.id.grill_name).setOnClickListener { onClick() }
    }

    companion object {

        private const val EXTRA_IS_NON_WIFIRE = "EXTRA_IS_NON_WIFIRE"
        /**
         * 6 spans let grid tiles take half a row and let two or three buttons split a row evenly.
         */
        private const val GRID_SPAN_COUNT = 6

        /**
         * Builds the intent that opens this screen; isNonWiFire picks which fixed module set the
         * adapter starts with.
         */
        fun createIntent(context: Context, isNonWiFire: Boolean): Intent {
            return Intent(context, GrillControlFlexActivity::class.java).apply {
                putExtra(EXTRA_IS_NON_WIFIRE, isNonWiFire)
            }
        }
    }
}
