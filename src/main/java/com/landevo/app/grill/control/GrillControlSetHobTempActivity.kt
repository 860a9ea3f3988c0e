/*
 * Shows a vertical, snapping picker of induction hob levels for one grill probe and sends the
 * chosen level as a command. createIntent packs the grill id, probe channel and current level into
 * the intent. onCreate looks the grill up in the cache, wires the adapter and picker, then calls
 * loadItems, which fills the list with padded entries and scrolls toward the current level. On
 * confirm, getSelectedLevel reads the centred row from the layout manager's fully visible range,
 * and setTemp dispatches the command and an analytics event only when both a level and a channel
 * are present.
 */
package com.landevo.app.grill.control

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.PickerLayoutManager
import com.landevo.app.grill.mqtt.CommandFactory
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.mqtt.message.InductionCookTop
import com.landevo.app.grill.provisioning.ble.YosemiteGrillControlAnalytics
import com.landevo.app.grill.supers.GrillCommandDispatcherActivity
import com.landevo.app.model.FlexGrillModule
import com.landevo.app.model.device.GrillControlValue
import com.landevo.app.util.AppDialog
import java.io.Serializable
import timber.log.Timber

class GrillControlSetHobTempActivity : GrillCommandDispatcherActivity() {
    private var mAdapter: BaseRecyclerViewAdapter<GrillControlValue>? = null
    private var mPickerLayoutManager: PickerLayoutManager? = null
    /**
     * Read lazily from the intent on first use; if the extra is absent it stays null, and setTemp
     * then sends nothing.
     */
    private val probeChannel by lazy { intent?.extras?.getString(EXTRA_PROBE_CHANNEL) }

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_grill_control_set_hob_temp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mAppToolbar.handle.setImageResource(R.drawable.ic_arrow_left)
        mAppToolbar.title.text = getString(R.string.cooktop)

        mAppToolbar.inflateMenu(R.menu.activity_grill_control_set_hob_temp_menu)
        // Returns true only for the info item, so that click is consumed; every other menu item is
        // reported as not handled.
        mAppToolbar.setMenuItemClickListener { item ->
            if (item != null && item.itemId == R.id.item_info) {
                showInfoDialog()
                return@setMenuItemClickListener true
            }

            return@setMenuItemClickListener false
        }

        // A missing uuid extra falls back to an empty string before the cache lookup; the result
        // is assigned to the inherited grill property.
        val grillUuid = intent?.extras?.getString(EXTRA_GRILL_UUID) ?: ""
        val grill = GrillCache.getInstance().getGrillById(grillUuid)
        this.grill = grill

        mAdapter = BaseRecyclerViewAdapter(this)

        // Every row is inflated from the same layout; the resource argument passed in is ignored.
        mAdapter?.setOnCreateViewHolderListener(
            BaseRecyclerViewAdapter.OnCreateItemViewListener { inflater: LayoutInflater, parent: ViewGroup?, resource: Int ->
                inflater.inflate(
                    R.layout.layout_grill_hob_picker_value,
                    parent,
                    false
                )
            })

        mAdapter?.addOnBindViewHolderListener(object :
            BaseRecyclerViewAdapter.OnBindViewHolderListener<GrillControlValue> {
            override fun onBindViewHolder(
                holder: BaseItemViewHolder<GrillControlValue>,
                item: GrillControlValue,
                position: Int,
                itemCount: Int
            ) {
                val controlValue = holder.itemView.findViewById<TextView>(R.id.control_value)
                val controlValueUnit = holder.itemView.findViewById<TextView>(R.id.control_value_unit)

                // Rows hold either a HobLevel or the blank String padding; the else branch clears
                // both texts so padding rows render empty, since recycled views may still hold an
                // earlier level's text.
                when (val value = item.getValue<Any?>()) {
                    is InductionCookTop.HobLevel -> {
                        // TURBO and OFF show only their title with the number hidden; every other
                        // level shows its numeric value above its title.
                        when (value) {
                            InductionCookTop.HobLevel.TURBO,
                            InductionCookTop.HobLevel.OFF -> {
                                controlValue.visibility = View.GONE
                                controlValueUnit.text = getString(value.title)
                            }

                            else -> {
                                controlValue.visibility = View.VISIBLE
                                controlValue.text = value.value.toString()
                                controlValueUnit.text = getString(value.title)
                            }
                        }

                        // LOW, MEDIUM, HIGH, TURBO and OFF get a 68sp title; any other HobLevel
                        // gets 38sp.
                        when (value) {
                            InductionCookTop.HobLevel.LOW,
                            InductionCookTop.HobLevel.MEDIUM,
                            InductionCookTop.HobLevel.HIGH,
                            InductionCookTop.HobLevel.TURBO,
                            InductionCookTop.HobLevel.OFF -> controlValueUnit.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                68f
                            )
                            else -> controlValueUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38f)
                        }
                    }
                    else -> {
                        controlValue.text = null
                        controlValueUnit.text = null
                    }
                }

                // The bound position is captured in the listener, so tapping the number scrolls
                // that row into view.
                controlValue.setOnClickListener {
                    findViewById<RecyclerView>(R.id.items_list)
                        ?.smoothScrollToPosition(position)
                }
            }
        })

        val grillSetProbeConfirm: Button? = findViewById(R.id.grill_set_probe_confirm)
        grillSetProbeConfirm?.setOnClickListener { setTemp() }

        // The snap helper below settles the nearest row at the centre after a fling, which is what
        // getSelectedLevel relies on when it reads the middle of the visible range.
        mPickerLayoutManager = PickerLayoutManager(this, RecyclerView.VERTICAL, false)
        mPickerLayoutManager?.setChangeAlpha(true)
        mPickerLayoutManager?.setScaleDownBy(1.0f)
        mPickerLayoutManager?.setScaleDownDistance(1.0f)
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(findViewById(R.id.items_list))

        // The adapter is set before the layout manager; each call looks the list up again by id.
        findViewById<RecyclerView?>(R.id.items_list)?.adapter = mAdapter
        findViewById<RecyclerView?>(R.id.items_list)?.layoutManager = mPickerLayoutManager

        loadItems()
    }

    private fun showInfoDialog() {
        val view = View.inflate(this, R.layout.layout_dialog_hob_info, null)

        val builder = AppDialog.Builder(this)
            .customView(view, false)
            .cancelable(true)
            .backgroundColor(getColor(R.color.colorPrimary))
            .canceledOnTouchOutside(true)
            .positiveText(getString(R.string.dialog_ok))
            .positiveColor(getColor(R.color.colorAccent))
            .onPositive { dialog: MaterialDialog, _: DialogAction ->
                dialog.dismiss()
            }

        val dialog = builder.build()
        dialog.show()
    }

    private fun loadItems() {
        // UNKNOWN is dropped and the order is reversed, so the last declared level sits at the top
        // of the picker.
        val values = InductionCookTop.HobLevel.values()
            .filter { it != InductionCookTop.HobLevel.UNKNOWN }
            .map { GrillControlValue(it) }
            .reversed()
            .toMutableList()

        // Three blank entries at each end so every level can be scrolled to the centre of the picker
        values.add(GrillControlValue(""))
        values.add(GrillControlValue(""))
        values.add(GrillControlValue(""))

        // Inserting at 0, 1 and 2 in turn puts three blanks ahead of the first level, so real
        // levels occupy indices 3 to size minus 4.
        values.add(0, GrillControlValue(""))
        values.add(1, GrillControlValue(""))
        values.add(2, GrillControlValue(""))

        mAdapter?.addAll(values)

        (intent?.extras?.getSerializable(EXTRA_PROBE_LEVEL) as InductionCookTop.HobLevel?)?.apply {
            // The index already includes the three leading blanks. If the target is found at index
            // 5, the scroll goes to 8; a downward smooth scroll stops once row 8 reaches the
            // bottom edge, leaving row 5 three rows above it. A level that is not found gives
            // null, which becomes a scroll to index 3.
            val indexOfItemToScroll = mAdapter?.findFirstIndex {
                it.getValue<Any?>() == this
            }

            findViewById<RecyclerView>(R.id.items_list)?.smoothScrollToPosition((indexOfItemToScroll ?: 0) + 3)
        }
    }

    private fun getSelectedLevel(): InductionCookTop.HobLevel? {
        val first = mPickerLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        val last = mPickerLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0

        // Offset from first to the middle row. For example, first 4 and last 10 give 3, so item 7
        // is read.
        val centreItemPosition = (last - first) / 2

        // When the list rests at the top, the centre is taken to be index 3, the first real level
        // after the padding.
        if (first == 0) {
            return (mAdapter?.getItem(3)?.getValue<Any?>() as InductionCookTop.HobLevel?)
        } else {
            // A blank row holds a String, so the cast to HobLevel throws; that exception, or an
            // index outside the adapter, is logged and turned into null.
            return try {
                (mAdapter?.getItem(first + centreItemPosition)?.getValue<Any?>() as InductionCookTop.HobLevel?)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }

    private fun setTemp() {
        val level = getSelectedLevel()
        // Nothing is sent and no event is logged unless both a level and a probe channel are
        // available.
        level?.let {
            probeChannel?.let {
                val command = CommandFactory.getSetHobLevelCommand(probeChannel!!, level)

                //Log
                Timber.e("Sending %s command to hob", command)

                // sendCommand is inherited from GrillCommandDispatcherActivity.
                sendCommand(command)

                YosemiteGrillControlAnalytics.sendInductionCooktopEvent(level)
            }
        }
    }

    companion object {
        private const val EXTRA_GRILL_UUID = "EXTRA_GRILL_UUID"
        private const val EXTRA_PROBE_NUMBER = "EXTRA_PROBE_NUMBER"
        private const val EXTRA_PROBE_CHANNEL = "EXTRA_PROBE_CHANNEL"
        private const val EXTRA_PROBE_LEVEL = "EXTRA_PROBE_LEVEL"

        @JvmStatic
        fun createIntent(context: Context, grillUuid: String, module: FlexGrillModule): Intent {
            // Non-probe modules fail with an AssertionError before any intent is built.
            if (!module.isProbe()) throw AssertionError("Module clicked is not a probe")

            val intent = Intent(context, GrillControlSetHobTempActivity::class.java)
            intent.putExtra(EXTRA_GRILL_UUID, grillUuid)
            intent.putExtra(EXTRA_PROBE_NUMBER, module.getValue("arg.probe.number", -1))
            intent.putExtra(EXTRA_PROBE_CHANNEL, module.getValue<String?>("arg.probe.channel", null))
            // The level travels as a Serializable; loadItems casts it back to HobLevel.
            intent.putExtra(EXTRA_PROBE_LEVEL, module.getValue<Serializable?>("arg.probe.hob.level", null))
            return intent
        }
    }
}
