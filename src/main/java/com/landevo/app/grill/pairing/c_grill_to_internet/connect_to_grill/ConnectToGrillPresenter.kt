/*
 * Gets a pairing token for the current grill from the backend, attaching the device's last known
 * location, then hands off to the subclass's connectToGrill. getPairingToken checks location
 * permissions, reads and rounds the fused last location, and calls requestPairingToken. That
 * method reuses a token already stored in PairingSession or requests one through FoundationApi.
 * Failures retry on a shared counter before the view is told pairing failed, offline exits, and an
 * invalid UUID opens serial-number entry, whose callback stores the token and connects.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.serial_number.NewPairingEnterSerialNumberFragment
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.PairingSessionsRequest
import com.landevo.app.burger.supers.BaseActivity

import java.util.Locale

import timber.log.Timber

abstract class ConnectToGrillPresenter (val view: ConnectToGrillContract.View): ConnectToGrillContract.Presenter {
    /**
     * Counts failed token requests for this instance and is not reset in this class, so later
     * getPairingToken calls share the same retry budget.
     */
    var pairingFailureCount = 0
    
    /**
     * A getter, so a client is fetched from the application context on every access rather than
     * held.
     */
    private val fusedLocationClient: FusedLocationProviderClient
    get() = LocationServices.getFusedLocationProviderClient(GarrerixApplication.instance)
    
    override fun getPairingToken () {
        val fineLocationPermissionStatus = ActivityCompat.checkSelfPermission(GarrerixApplication.instance, Manifest.permission.ACCESS_FINE_LOCATION)
        val fineLocationPermissionGranted = fineLocationPermissionStatus == PackageManager.PERMISSION_GRANTED
        val coarseLocationPermissionStatus = ActivityCompat.checkSelfPermission(GarrerixApplication.instance, Manifest.permission.ACCESS_COARSE_LOCATION)
        val coarseLocationPermissionGranted = coarseLocationPermissionStatus == PackageManager.PERMISSION_GRANTED
        
        // With neither permission granted, the method returns without requesting a token or
        // notifying the view.
        if (!fineLocationPermissionGranted && !coarseLocationPermissionGranted) {
            return
        }
        
        val locationTask: Task<Location> = fusedLocationClient.lastLocation
    
        locationTask
        .addOnSuccessListener { unformattedLocation: Location? ->
            // Coordinates are rounded to six decimal places before being sent
            val location = unformattedLocation?.let {
                String.format(Locale.US, "%.6f", it.latitude).toDouble() to
                String.format(Locale.US, "%.6f", it.longitude).toDouble()
            }
            
            // A null last location still requests a token, with null coordinates.
            requestPairingToken(location?.first, location?.second)
        }
        .addOnFailureListener { exception ->
            Timber.e(exception)
            
            // A location failure is not fatal; the token is requested without coordinates.
            requestPairingToken(null, null)
        }
    }
    
    private fun navigateToGrillConnect() {
        // Only the two known subclasses continue; any other subclass stops here without notice.
        when (this) {
            is ConnectToWifiGrillPresenter -> {
                connectToGrill()
            }
            is ConnectToBleGrillPresenter -> {
                connectToGrill()
            }
            else -> {}
        }
    }
    
    private fun requestPairingToken (latitude: Double?, longitude: Double?) {
        // A non-empty stored token skips the network call and goes straight to connecting.
        if (PairingSession.pairingTokenForNewPairing != "") {
            navigateToGrillConnect()
            return
        }
        
        FoundationApi.getPairingToken(
            request = PairingSessionsRequest(PairingSession.grillUUID, latitude, longitude),
            onSuccess = { apiToken ->
                PairingSession.pairingTokenForNewPairing = apiToken
                navigateToGrillConnect()
            },
            onFailure = { error ->
                Timber.e(error)
                
                // Retry with the same location until the failure limit is reached
                if (pairingFailureCount++ < 3) {
                    // The check uses the count before incrementing, so failures at counts 0, 1 and
                    // 2 retry and the fourth failure reports: at most four requests from a fresh
                    // count.
                    requestPairingToken(latitude, longitude)
                } else {
                    view.onUnableToPair()
                }
            },
            onOffline = {
                view.exit()
            },
            onInvalidUUID = { pairingSessionId ->
                with(view as BaseActivity) {
                    // Requires the view to be a BaseActivity, otherwise the cast throws; the new
                    // token replaces the stored one before connecting.
                    startFragment(NewPairingEnterSerialNumberFragment.newInstance(
                        pairingSessionId,
                        { pairingToken ->
                            PairingSession.pairingTokenForNewPairing = pairingToken
                        
                            if (this@ConnectToGrillPresenter is ConnectToWifiGrillPresenter) {
                                connectToGrill()
                                return@newInstance
                            }
                            if (this@ConnectToGrillPresenter is ConnectToBleGrillPresenter) {
                                connectToGrill()
                            }
                        },
                        {
                            // Resolves against the BaseActivity receiver from with, closing that
                            // activity.
                            finish()
                        }
                    ))
                }
            }
        )
    }
}
