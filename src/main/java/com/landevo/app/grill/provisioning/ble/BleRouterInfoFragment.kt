/*
 * Holds the pairing flow until the device is ready to scan for BLE: Bluetooth LE must be
 * supported, Bluetooth switched on, fine and coarse location granted and location services
 * enabled. The next button first checks all four with hasRequiredPermissions. If any is missing,
 * validatePermissionsAndProceed handles the first unmet requirement by launching the matching
 * system request. Each answer returns through onResume, onRequestPermissionsResult or
 * onActivityResult, which re-run the same ordered checks until all pass and the flow moves to
 * BleScanningFragment. The location settings check runs as an Observable whose subscription is
 * held until onDestroy.
 */
package com.landevo.app.grill.provisioning.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.landevo.app.R
import com.landevo.app.burger.analytics.NewPairingAnalytics
import com.landevo.app.util.Dialogs
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.Arrays
import java.util.function.BiConsumer

class BleRouterInfoFragment : BleProvisionBaseFragment(R.layout.fragment_ble_router_info) {
    /**
     * Set just before the Bluetooth enable prompt is launched, so that onResume knows to recheck
     * Bluetooth once when the user comes back from it.
     */
    private var mBluetoothEnableToggled = false
    /**
     * Subscription to enableGPSRx, disposed in onDestroy so that later emissions from the settings
     * task are dropped.
     */
    private var mLocationDisposable: Disposable? = null
    /**
     * Matched in onRequestPermissionsResult; the Bluetooth enable prompt uses 1025 and the
     * location resolution dialog uses 200.
     */
    val REQUEST_PERMISSION_LOCATION = 1024

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nextButton = view.findViewById<Button>(R.id.next_button)
        val routerInformationQuestion = view.findViewById<TextView>(R.id.router_information_question)
        val routerInfoClose = view.findViewById<ImageView>(R.id.router_info_close)
        val routerInformationDetails = view.findViewById<ViewGroup>(R.id.router_information_details)

        nextButton.setOnClickListener {
            onAgreeClicked()
        }

        routerInformationQuestion.setOnClickListener {
            // The details panel is shown by the question text and hidden again by the close icon.
            routerInformationDetails.visibility = View.VISIBLE
        }

        routerInfoClose.setOnClickListener {
            routerInformationDetails.visibility = View.GONE
        }
    }

    /**
     * Both cases dismiss the dialog on OK. When fatal, OK also finishes the activity and ends the
     * flow; otherwise the user stays here and can press next again.
     */
    private fun showErrorDialog(message: String, fatal: Boolean) {
        val errorDialog = Dialogs.createSecondaryMessageDialog(requireContext(),
            "Error", message, "OK", BiConsumer { _, appDialog ->
                if (fatal) {
                    requireActivity().finish()
                }

                appDialog.dismiss()
            }, null, null, !fatal)

        errorDialog.show()
    }

    /**
     * Returns true only when all four conditions hold at once. For example, fine location granted
     * but coarse denied sets havePermission to false, so the result is false even with Bluetooth
     * and location on. Unlike validatePermissionsAndProceed, it launches no requests.
     */
    fun hasRequiredPermissions(): Boolean {
        val myPermission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        var havePermission = true

        for (permission in myPermission) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                havePermission = false
            }
        }


        // Check if the bluetooth service is present and enabled.
        val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // A missing adapter counts as Bluetooth disabled here.
        val bluetoothEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled


        // Check if the device supports bluetooth LE
        val bluetoothLeSupported = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)

        return bluetoothLeSupported && bluetoothEnabled && havePermission && isLocationEnabled

    }

    /**
     * When everything is already satisfied, both permission events are reported as granted and the
     * flow advances without showing any system prompt.
     */
    private fun onAgreeClicked() {
        if (hasRequiredPermissions()) {
            NewPairingAnalytics.sendBluetoothPermissionEvent(true)
            NewPairingAnalytics.sendLocationPermissionEvent(true)
            moveTo(BleScanningFragment())
        } else {
            validatePermissionsAndProceed()
        }
    }

    /**
     * Checks requirements in a fixed order and stops at the first unmet one: BLE support,
     * Bluetooth on, location permissions, then location services. Each branch that launches a
     * system request returns, and its callback calls this method again, so steps that are already
     * satisfied are passed through on the next run.
     */
    private fun validatePermissionsAndProceed() {
        val bluetoothLeSupported = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

        if (!bluetoothLeSupported) {
            showErrorDialog("BLE is not supported on this device. The flow will now exit", true)
            return
        }

        val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        // A null adapter skips the enable prompt and falls through to the permission checks
        // instead of stopping the flow.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
            mBluetoothEnableToggled = true

            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // The flag is already set, so onResume, which runs once the prompt closes, rechecks
            // the adapter.
            requireActivity().startActivityForResult(intent, 1025)
        } else {
            val myPermissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            var haveAllPermissions = true

            // Stops at the first missing permission; both permissions are then requested together.
            for (permission in myPermissions) {
                if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    haveAllPermissions = false
                    break
                }
            }

            if (!haveAllPermissions) {
                requestPermissions(myPermissions, REQUEST_PERMISSION_LOCATION)
                return
            }

            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)

            if (!isLocationEnabled) {
                // The toggle result is only logged. The flow goes on when onActivityResult
                // receives request code 200 from the resolution dialog.
                mLocationDisposable = enableGPSRx().subscribe(Consumer {
                    Timber.e("Location services toggle status: %b", it)
                }, Consumer {
                    Timber.e(it, "Location services toggle error")
                })

                return
            }

            // Reached only when every requirement passed during this call.
            NewPairingAnalytics.sendLocationPermissionEvent(true)
            NewPairingAnalytics.sendBluetoothPermissionEvent(true)

            moveTo(BleScanningFragment())
        }
    }

    override fun handleBackPressed() {
        moveTo(BlePrivacyPolicyFragment())
    }

    override fun onResume() {
        super.onResume()

        if (mBluetoothEnableToggled) {
            // The flag is cleared first, so the recheck runs once per enable prompt and not on
            // every later resume.
            mBluetoothEnableToggled = false

            val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter

            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
                // This error is not fatal, so the user can retry with the next button.
                showErrorDialog("Bluetooth permission is required in order to let the app proceed with the pairing of your grill.", false)
                return
            }

            validatePermissionsAndProceed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_PERMISSION_LOCATION -> {
                // If any returned result is a denial, the location permission is reported as
                // refused.
                if (arePermissionsGranted(grantResults)) {
                    validatePermissionsAndProceed()
                } else {
                    NewPairingAnalytics.sendLocationPermissionEvent(false)
                    showErrorDialog("Location permissions are required to continue.", false)
                }
            }
        }
    }

    private fun arePermissionsGranted(grantResults: IntArray): Boolean {
        // allMatch on an empty array is true, so an empty grantResults counts as granted, and
        // validatePermissionsAndProceed then rechecks the real permission state.
        return Arrays.stream(grantResults).allMatch { it == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Emits one Boolean and then completes. It emits true when the settings already satisfy a
     * high-accuracy request or when the resolution dialog was launched, and false when the
     * settings cannot be changed. A failure to launch the dialog and any exception thrown while
     * building the request become onError.
     */
    private fun enableGPSRx(): Observable<Boolean> {
        return Observable.create { emitter ->
            try {
                val googleApiClient = GoogleApiClient.Builder(requireActivity())
                    .addApi(LocationServices.API)
                    .build()
                googleApiClient.connect()
                val locationRequest = LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    interval = 3000 // Interval for location updates in milliseconds
                    fastestInterval = 1500 // Fastest interval for updates in milliseconds
                }

                val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                builder.setAlwaysShow(true)

                // The check is asynchronous, so the Observable emits from the completion listener
                // rather than from this create block.
                val task = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build())

                task.addOnCompleteListener { task1 ->
                    try {
                        val response = task1.getResult(ApiException::class.java)
                        Timber.e("Location toggle response: %s", response)
                        emitter.onNext(true) // Location settings already satisfied
                    } catch (exception: ApiException) {
                        // Status codes other than these two emit no value; the finally block still
                        // completes the stream.
                        when (exception.statusCode) {

                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                val resolvable = exception as ResolvableApiException
                                // The resolution dialog is started on the activity with request
                                // code 200, the code that onActivityResult matches.
                                ActivityCompat.startIntentSenderForResult(requireActivity(), resolvable.resolution.intentSender,
                                    200, null, 0, 0, 0, null)
                                Timber.e("Show dialog to user")
                                emitter.onNext(true) // Location settings can be resolved
                            } catch (e: IntentSender.SendIntentException) {
                                emitter.onError(e) // Unable to execute request
                            }
                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                Timber.e("Show dialog to user unavailanle")
                                emitter.onNext(false)
                            }
                        }
                    } finally {
                        // Runs on every outcome, so the client is disconnected and the stream
                        // completes after each check; once onError has been sent, the emitter
                        // ignores this onComplete.
                        googleApiClient.disconnect()
                        emitter.onComplete()
                    }
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the location resolution code is handled here. A confirmed change re-runs the
        // checks, which reach BleScanningFragment if everything else is satisfied.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                validatePermissionsAndProceed()
            } else {
                showErrorDialog("You should enable location services to continue.", false)
            }
            return
        }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy means a pending settings check can no longer deliver to
        // this fragment's consumers.
        mLocationDisposable?.dispose()
        mLocationDisposable = null

        super.onDestroy()
        clearProperties()
    }

    override fun shouldValidateState(): Boolean {
        return false
    }
}
