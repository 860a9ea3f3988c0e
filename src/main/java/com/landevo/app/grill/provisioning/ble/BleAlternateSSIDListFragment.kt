/*
 * Lists the Wi-Fi networks the device reports over BLE when the home network is too weak, and lets
 * the user pick one instead. On view creation it puts the stored home SSID into a warning text and
 * builds an adapter whose rows show name, security type and signal icon. It then shows a spinner
 * and posts an ALTERNATE_NETWORKS request on the EventBus. Each discovered-SSID broadcast inserts
 * or replaces a row, re-sorts by signal strength and hides the spinner. Picking a row stores the
 * SSID, a numeric security code and an alternate flag, then moves to the password screen; resuming
 * or pressing back clears that flag.
 */
package com.landevo.app.grill.provisioning.ble

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.burger.analytics.NewPairingAnalytics
import com.landevo.app.model.event.BleEventBroadcast
import com.landevo.app.model.event.BleEventRequest
import org.greenrobot.eventbus.EventBus

class BleAlternateSSIDListFragment : BleProvisionBaseFragment(R.layout.fragment_ble_alternate_ssid_list) {

    private var mAdapter: BaseRecyclerViewAdapter<BLESSIDEntry>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NewPairingAnalytics.dispatchScreenViewEvent("Too Weak Wifi To Continue", true)

        // Falls back to "Home Wifi" when no SSID is stored; the name is wrapped in bold tags so
        // Html.fromHtml renders it bold inside the string resource.
        val homeWiFiName = getPropertyValue<String>("device.network.ssid", "Home Wifi")
        val homeWiFiNotFoundText: TextView = requireView().findViewById(R.id.home_wifi_not_found_text)
        homeWiFiNotFoundText.text = Html.fromHtml(
            resources.getString(R.string.home_wifi_not_found_text, "<b>$homeWiFiName</b>"),
            Html.FROM_HTML_MODE_LEGACY,
            null,
            null
        )

        mAdapter = BaseRecyclerViewAdapter<BLESSIDEntry>(requireContext()).apply {
            setOnCreateViewHolderListener { inflater, parent, _ ->
                inflater.inflate(R.layout.layout_ble_ssid_entry, parent, false)
            }

            addOnBindViewHolderListener { holder, item, _, _ ->
                val wifiName: TextView = holder.findViewById(R.id.wifi_name)
                wifiName.text = item.name

                val wifiSecurityType: TextView = holder.findViewById(R.id.wifi_security)
                wifiSecurityType.text = item.securityType.title

                val wifiSignalImage: ImageView = holder.findViewById(R.id.wifi_rssi)
                wifiSignalImage.setImageResource(item.rssi.icon)
            }

            addOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<BLESSIDEntry> {

                override fun onItemClick(holder: BaseItemViewHolder<out BLESSIDEntry>?, item: BLESSIDEntry, position: Int, id: Int) {
                    // Overwrites the stored home SSID with the picked network, so later steps use
                    // this choice.
                    putPropertyValue("device.network.ssid", item.name)
                    putPropertyValue("device.network.type", getSecurityTypeInt(item.securityType))
                    putPropertyValue("device.alternate.ssid", true)

                    moveTo(BleHomeWiFiPasswordFragment(item.name))
                }
            })
        }

        requireView().findViewById<RecyclerView?>(R.id.available_wifi_list)?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // No item animator, so rows replaced in place and re-sorted on every broadcast do not
            // animate.
            itemAnimator = null
        }

        mAdapter?.clear()

        val progressBar: ProgressBar? = requireView().findViewById(R.id.progress_bar)
        progressBar?.visibility = View.VISIBLE

        EventBus.getDefault().post(BleEventRequest(BleEventRequest.RequestType.ALTERNATE_NETWORKS))
    }

    /**
     * Maps the security enum to an integer code: OPEN is 0, WEP is 1, WPA_WPA2 is 2, and any other
     * type is 3.
     */
    private fun getSecurityTypeInt(type: BLESSIDEntry.SecurityType): Int {
        return when (type) {
            BLESSIDEntry.SecurityType.OPEN -> 0
            BLESSIDEntry.SecurityType.WEP -> 1
            BLESSIDEntry.SecurityType.WPA_WPA2 -> 2
            else -> 3
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears the alternate flag whenever this screen is shown again, for example after
        // returning from the password screen, so the flag only stays set after a fresh pick.
        clearProperty("device.alternate.ssid")
    }

    override fun onBleEventReceived(broadcast: BleEventBroadcast) {
        super.onBleEventReceived(broadcast)

        if ("ble.event.ssid.discovered" == broadcast.key) {
            // Broadcasts that arrive before the adapter exists are dropped.
            val adapter = mAdapter ?: return
            val ssid: BLESSIDEntry? = broadcast.getValue(
                "EXTRA_SSID_ENTRY",
                BLESSIDEntry.INVALID_ENTRY
            )
            // A network reported again replaces its existing row instead of adding a duplicate.
            if (adapter.contains(ssid)) {
                adapter.setItem(adapter.indexOf(ssid), ssid)
            } else {
                adapter.addItem(ssid)
            }

            // Strongest signal first
            adapter.setInteractiveSorter { o1, o2 -> o2.rssi.value.compareTo(o1.rssi.value) }

            // Scrolls to the top after each re-sort so the strongest network stays in view.
            val availableWiFiList: RecyclerView? = requireView().findViewById(R.id.available_wifi_list)
            availableWiFiList?.smoothScrollToPosition(0)

            val progressBar: ProgressBar? = requireView().findViewById(R.id.progress_bar)
            // The spinner is hidden as soon as the first network arrives.
            progressBar?.visibility = View.GONE
        }
    }

    override fun handleBackPressed() {
        clearProperty("device.alternate.ssid")

        // Back clears the alternate flag and always returns to scanning, not to whatever screen
        // came before.
        moveTo(BleScanningFragment())
    }

    companion object {

        const val NETWORK_NOT_FOUND_IDENTIFIER = "find the network"
    }
}
