/*
 * Scans for nearby BLE devices while the fragment is resumed and lists them, showing a loading
 * panel until the adapter holds at least one item. Results from bleHelper.scanDevices flow into
 * the adapter: a device equal to one already listed replaces it, and any other is appended. The
 * subscription is disposed in onPause, and its doFinally empties the list. Tapping a device runs
 * cleanUp, which stops the BLE service, closes all connections and clears stored properties; the
 * tap then stores the device, restarts the service for its MAC address and moves to
 * BleFluxFragment. A scan error moves to BleErrorFragment instead.
 */
package com.landevo.app.grill.provisioning.ble

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.burger.analytics.NewPairingAnalytics
import com.landevo.app.view.TextViewWithImages
import io.reactivex.disposables.Disposable
import timber.log.Timber

class BleScanningFragment : BleProvisionBaseFragment(R.layout.fragment_ble_scanning) {

    /**
     * Created in onViewCreated. onResume only starts a scan when this client reports that scan
     * runtime permission is granted, so a null client also means no scan.
     */
    private var mRxBleClient: RxBleClient? = null
    private lateinit var mAdapter: BaseRecyclerViewAdapter<BLEDevice>
    private var mScanDisposable: Disposable? = null
    private var mBondingBleDevice: RxBleDevice? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NewPairingAnalytics.sendGrillSelectionEvent()
        mRxBleClient = RxBleClient.create(requireContext())

        mAdapter = BaseRecyclerViewAdapter<BLEDevice>(requireContext()).apply {
            setOnCreateViewHolderListener { inflater, parent, _ ->
                inflater.inflate(R.layout.layout_item_ble_device, parent, false)
            }

            addOnBindViewHolderListener { holder, item, _, _ ->
                val name = holder.findViewById<TextView>(R.id.device_name)
                val image = holder.findViewById<ImageView>(R.id.device_image)

                name.text = item.name
                image.setImageResource(item.type.image)
            }

            // cleanUp must run before navigateToNext, because its clearProperties would otherwise
            // erase the "device" property that navigateToNext stores.
            addOnItemClickListener { _, item, _, _ ->
                cleanUp()
                Timber.d("Bond state: %s", bleHelper.getBondState(item.delegate))
                navigateToNext(item)
            }

            // Runs whenever the item list changes. An empty or null list shows the loading
            // container and hides the list container, and the first device to arrive swaps them.
            registerObserver(object : BaseRecyclerViewAdapter.AdapterObserver() {
                override fun onAdapterModified(
                    adapter: BaseRecyclerViewAdapter<*>,
                    originList: List<*>?
                ) {
                    requireView().findViewById<LinearLayout>(R.id.ble_scan_load_container)
                        ?.setVisibility(
                            if (adapter.isItemListNullOrEmpty()) View.VISIBLE else View.GONE
                        )
                    requireView().findViewById<LinearLayout>(R.id.ble_scan_list_container)
                        ?.setVisibility(
                            if (adapter.isItemListNullOrEmpty()) View.GONE else View.VISIBLE
                        )
                }
            })
        }

        requireView().findViewById<TextViewWithImages>(R.id.scanning_guide_text)
            ?.text = Html.fromHtml(getString(R.string.ble_prov_scan), Html.FROM_HTML_MODE_COMPACT)

        requireView().findViewById<RecyclerView>(R.id.ble_device_list)?.apply {
            setHasFixedSize(false)
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            // Only the fourth spacing value is set, to 16dp converted to pixels by dpToPx.
            val space = SpacesItemDecoration(0, 0, 0, SpacesItemDecoration.dpToPx(16))
            addItemDecoration(space)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen first stops the BLE service, closes connections and clears
        // properties, and only then starts a fresh scan.
        cleanUp()

        // The null check prevents a second subscription while one is still active. doFinally
        // resets the field, so the onResume after a pause can scan again.
        if (mScanDisposable == null && mRxBleClient?.isScanRuntimePermissionGranted == true) {
            mAdapter.clear()
            mScanDisposable = bleHelper.scanDevices(true)
                .doFinally {
                    // doFinally runs on dispose as well as on completion or error, so pausing also
                    // empties the list and clears this field.
                    mScanDisposable = null
                    mAdapter.clear()
                }
                .doOnSubscribe {
                    Timber.d("Scan started...")
                }
                .subscribe({
                    // Duplicates are judged by BLEDevice equality. For example, a new result equal
                    // to the device at index 2 overwrites index 2 rather than adding a third row.
                    val device = BLEDevice(it)
                    if (mAdapter.contains(device)) {
                        mAdapter.setItem(mAdapter.indexOf(device), device)
                    } else {
                        mAdapter.addItem(device)
                    }
                }, {
                    Timber.d(it, "An error has occurred during scan")
                    // A null message is stored as an empty string, so "error.details" is always
                    // set before the error screen opens.
                    putPropertyValue("error.details", it.message ?: "")
                    moveTo(BleErrorFragment())
                })
        }
    }

    override fun onPause() {
        super.onPause()
        // Disposing here triggers the doFinally above.
        mScanDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBondingBleDevice?.let {
            bleHelper.unregisterPairReceiver(requireContext(), it)
            mBondingBleDevice = null
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Any loss of window focus runs cleanUp, even while this fragment stays on screen.
        if (!hasFocus) {
            cleanUp()
        }
    }

    override fun navigateToNext(param: Any?) {
        // param must be a non-null BLEDevice. A null throws at the !! here, and any other type
        // throws at the cast below.
        putPropertyValue("device", param!!)

        // The service is stopped first, so it is restarted for the selected device's MAC address.
        stopBleService(requireActivity())
        startBleService((param as BLEDevice).macAddress)

        moveTo(BleFluxFragment())
    }

    override fun handleBackPressed() {
        // Back from scanning opens the privacy policy screen.
        moveTo(BlePrivacyPolicyFragment())
    }

    private fun cleanUp() {
        stopBleService(requireActivity())
        BLEHelper.getInstance(requireContext()).closeAllConnections()
        clearProperties()
    }
}
