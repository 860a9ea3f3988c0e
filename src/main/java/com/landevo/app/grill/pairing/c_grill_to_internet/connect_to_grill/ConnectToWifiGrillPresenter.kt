/*
 * Runs the Wi-Fi pairing handshake with a grill reached on its own network, sending OkHttp
 * requests through the WifiService. initiatePairing posts the pairing token and retries on
 * failure. It then calls checkGrillConnectionStatus, which reads the grill's status and posts the
 * home Wi-Fi credentials unless that status is already 5; SendCredentialsResultCallback turns a
 * successful send into another status check. checkProvisioningStatus polls the same status
 * endpoint recursively and maps failures to view errors using PairingSession.wifiPairingStepIndex,
 * which the status parser records. Results reach the view from OkHttp callback threads or
 * background executors, and pairing data is shared through PairingSession.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.PairingConnectionStatus
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.grill.pairing.b_phone_to_grill.ConnectionInformation
import com.landevo.app.grill.pairing.b_phone_to_grill.GrillNetwork
import com.landevo.app.grill.pairing.b_phone_to_grill.wifi.AttemptAppConnectionActivity
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.util.BackgroundExecutors
import com.landevo.app.grill.pairing.connectToGrill
import com.landevo.app.grill.pairing.newCall
import com.landevo.app.grill.pairing.tryToReconnect

import java.io.IOException
import java.net.URL
import java.net.UnknownHostException

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import timber.log.Timber

/**
 * When wifiService is null, the service?. chains build requests but never send them, so their
 * callbacks never run; connectToGrill and confirmConnection handle the null case themselves.
 */
class ConnectToWifiGrillPresenter(view: ConnectToGrillContract.View, wifiService: WifiService?) : ConnectToGrillPresenter(view), ConnectToGrillContract.WifiPresenter {

    companion object {
        // The grill on its own network (WifiService.grillUrl, which the setting landevo.grill.url points elsewhere).
        val BASE_URL_PAIRING get() = WifiService.grillUrl.trimEnd('/')

        // Endpoints
        const val NOTHING_ENDPOINT_PAIRING = "/nothing"
        const val TOKEN_ENDPOINT_PAIRING = "/pairingtoken.html"
        const val CONFIRMATION_ENDPOINT_PAIRING = "/main.html"
        const val CONNECTION_STATUS_ENDPOINT_PAIRING = "/connect.html"

        // Headers
        const val AWS_PAIRING_TOKEN_HEADER_PAIRING = "AWS-Pairing-Token"

        /**
         * A getter rather than a stored value, so each access rebuilds the header with whatever
         * token PairingSession holds at that moment.
         */
        val getHeaders: Headers
            get() = Headers.Builder()
                    .add(AWS_PAIRING_TOKEN_HEADER_PAIRING, PairingSession.pairingTokenForNewPairing)
                    .build()
    }

    /**
     * Rebuilt on each access like getHeaders, adding the form content type that the POST bodies
     * below use.
     */
    private val postHeaders: Headers
        get() = Headers.Builder()
                .add(AWS_PAIRING_TOKEN_HEADER_PAIRING, PairingSession.pairingTokenForNewPairing)
                .add("Content-Type", "application/x-www-form-urlencoded")
                .build()

    private var isProvisioningCheckLoopRunning: Boolean = false
    /**
     * Counts token retries: the count starts at 0 and a retry is allowed while it is below 3, so
     * after a first failure there are three retries, four sends in all, before onUnableToPair.
     */
    private var pairingTokenAttempts = 0
    private val service: WifiService? = wifiService

    /**
     * Set from confirmConnection's result once a status response reports a code above 6.
     */
    var paired: Boolean = false

    override fun onWrongPassword() {
        view.onWrongHomeWifiPassword()
    }

    /**
     * Runs on a fresh background executor; onUnableToPair is shown when service is null or its
     * connectToGrill yields null.
     */
    override fun connectToGrill() {
        BackgroundExecutors.createExecutor().execute {
            service?.connectToGrill()
                    ?: view.onUnableToPair()
        }
    }

    override fun checkGrillConnectionStatus() {
        // While PairingSession flags a bad home password, nothing is sent and no status check
        // starts.
        if (!PairingSession.badHomeSSIDPassword) {
            BackgroundExecutors.createExecutor().execute {
                try {
                    // The try only covers building and enqueueing. A null result (network failure
                    // or unexpected code) becomes status 0, so the credentials are sent; status 5
                    // skips the send.
                    getConnectionStatusNewPairing { connectionInfo ->
                        sendCredentialsToGrill(connectionInfo?.provisioningStatus ?: 0, SendCredentialsResultCallback(this))
                    }
                } catch (e: Exception) {
                    view.onUnableToPair()
                }
            }
        }
    }

    override fun initiatePairing() {
        // The callback's flag is true on failure, so !failure means the token was accepted.
        sendPairingTokenToGrillNewPairing { failure ->
            if (!failure) {
                checkGrillConnectionStatus()
            } else if (pairingTokenAttempts < 3) {
                pairingTokenAttempts++
                initiatePairing()
            } else {
                view.onUnableToPair()
            }
        }
    }

    // *** NEW PAIRING: Send the pairing token to the grill.
    private fun sendPairingTokenToGrillNewPairing(callback: ((Boolean) -> Unit)? = null) {
        // The token is split at length / 2 into two form fields; a 7-character token gives 3
        // characters, then 4. An empty token sends two empty fields.
        val token = PairingSession.pairingTokenForNewPairing
        try {
            val start: String
            val end: String

            if (token.isNotEmpty()) {
                start = token.substring(0, token.length / 2)
                end = token.substring(token.length / 2)
            } else {
                start = ""
                end = ""
            }

            val requestBody = FormBody.Builder()
                    .add("__SL_P_UN1", start)
                    .add("__SL_P_UN2", end)
                    .build()

            val request = Request.Builder()
                    .url(URL("$BASE_URL_PAIRING$TOKEN_ENDPOINT_PAIRING"))
                    .headers(postHeaders)
                    .post(requestBody)
                    .build()

            // Any non-2xx response counts as failure, and the response is closed before the
            // callback runs so its connection is released.
            service?.newCall(request)?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback?.invoke(true)
                }

                override fun onResponse(call: Call, response: Response) {
                    val failure = !response.isSuccessful
                    response.close()
                    callback?.invoke(failure)
                }
            })
        } catch (e: Exception) {
            // Failures while building the request are reported synchronously on the caller's
            // thread rather than on an OkHttp thread.
            callback?.invoke(true)
        }
    }

    // *** NEW PAIRING: Get Connection Status from the grill.
    private fun getConnectionStatusNewPairing(callback: (ConnectionInformation?) -> Unit) {

        // FORCE_NETWORK bypasses OkHttp's cache so each status read reaches the grill.
        val request = Request.Builder()
                .url(URL("$BASE_URL_PAIRING$CONNECTION_STATUS_ENDPOINT_PAIRING"))
                .headers(getHeaders)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .get()
                .build()

        service?.newCall(request)?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.invoke(null)
            }

            override fun onResponse(call: Call, response: Response) {
                when (response.code) {
                    // These codes produce provisioningStatus 5, which makes sendCredentialsToGrill
                    // skip sending. Only a 202 reads the JSON "code" into bodyCode; a 102 uses 0.
                    202, 102 -> {
                        val bodyString = response.body?.string().toString()
                        val jsonBody = JSONObject(bodyString)
                        val connectionInfo = ConnectionInformation()
                        connectionInfo.provisioningStatus = 5
                        connectionInfo.bodyCode = if (response.code == 202) {
                            try {
                                jsonBody.optInt("code")
                            } catch (e: Exception) {
                                0
                            }
                        } else {
                            0
                        }
                        response.close()

                        // checkProvisioningStatus later reads this index to choose the error
                        // shown; for example, 1 leads to onWrongPassword.
                        PairingSession.wifiPairingStepIndex = connectionInfo.bodyCode
                        // For codes above 6, confirmConnection runs synchronously on this OkHttp
                        // thread and blocks it until the POST completes.
                        if (connectionInfo.bodyCode > 6) {
                            confirmConnection { confirmed ->
                                paired = confirmed
                            }
                        }

                        val pairingStatus = PairingConnectionStatus.from(connectionInfo.bodyCode)
                        connectionInfo.bodyMessage = pairingStatus.description
                        Timber.i(pairingStatus.name)
                        callback.invoke(connectionInfo)
                    }
                    // A 200 response carries the full status JSON, including the network list.
                    200 -> {
                        val bodyString = response.body?.string() ?: "{}"
                        val jsonBody = JSONObject(bodyString)
                        response.close()

                        val connectionInfo = ConnectionInformation()
                        connectionInfo.validNetworks = jsonBody.optInt("valid_networks")
                        connectionInfo.deviceType = jsonBody.optInt("device_type")
                        connectionInfo.uuid = jsonBody.optString("uuid")
                        connectionInfo.provisioningStatus = jsonBody.optInt("provisioning_status")
                        // Sized by valid_networks; slots stay null where the JSON has fewer
                        // entries or an entry's ssid is "Unknown Token".
                        connectionInfo.grillNetworks = arrayOfNulls(connectionInfo.validNetworks)

                        // service cannot be null here, because this callback exists only for a
                        // call made through it.
                        if (connectionInfo.deviceType == 1 || connectionInfo.deviceType == 2001) {
                            service!!.tryToReconnect = true
                        }

                        // Stores the same array instance without copying, so networks filled in by
                        // the loop below also appear in PairingSession.
                        @Suppress("UNCHECKED_CAST")
                        PairingSession.validNetworks = connectionInfo.grillNetworks as Array<GrillNetwork>

                        val networks = jsonBody.getJSONArray("networks")

                        if (connectionInfo.grillNetworks.isNotEmpty()) {
                            // Bounded by the shorter of the two lengths; valid_networks 3 with
                            // five JSON entries reads only the first three.
                            for (i in 0 until minOf(networks.length(), connectionInfo.grillNetworks.size)) {
                                val grillObject = networks.getJSONObject(i)
                                val ssid = grillObject.getString("ssid")

                                if (ssid != "Unknown Token") {
                                    val network = GrillNetwork()
                                    network.ssid = ssid
                                    network.securityType = grillObject.optInt("sec_type")
                                    network.rssi = grillObject.optInt("rssi")

                                    connectionInfo.grillNetworks[i] = network
                                }
                            }
                        }

                        // CHECK UUID
                        if (connectionInfo.uuid == PairingSession.grillUUID) {
                            // On a matching UUID, AttemptAppConnectionActivity moves on without
                            // any callback. ConnectToGrillActivity gets the info unless
                            // provisioningStatus is 1, which starts the polling loop instead. Any
                            // other view returns without a callback.
                            when {
                                view is AttemptAppConnectionActivity -> {
                                    view.moveOn()
                                }
                                view is ConnectToGrillActivity -> {
                                    if (connectionInfo.provisioningStatus != 1) {
                                        callback.invoke(connectionInfo)
                                    } else {
                                        checkProvisioningStatus()
                                    }
                                }
                                else -> return
                            }
                        } else {
                            // A UUID mismatch reports the error and never invokes the callback, so
                            // no credentials are sent.
                            view.asAttemptAppConnectionView.onGrillUUIDError()
                        }
                    }
                    else -> {
                        // Other codes pass null, which checkGrillConnectionStatus treats as status
                        // 0.
                        Timber.i("Something happened - getConnectionStatusNewPairing")
                        response.close()
                        callback.invoke(null)
                    }
                }
            }
        })
    }

    /**
     * Each poll enqueues the next one from its own OkHttp callback thread after sleeping there.
     * Polling stops only on a network failure, a failure status, an unlisted status or an
     * unexpected HTTP code.
     */
    internal fun checkProvisioningStatus() {
        isProvisioningCheckLoopRunning = true

        // Build the request
        val request = Request.Builder()
                .url(URL("$BASE_URL_PAIRING$CONNECTION_STATUS_ENDPOINT_PAIRING"))
                .headers(getHeaders)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .get()
                .build()

        // Execute the request
        service?.newCall(request)?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e)
                isProvisioningCheckLoopRunning = false
                view.onUnableToPair(true)
            }

            override fun onResponse(call: Call, response: Response) {
                when (response.code) {
                    202, 102 -> {
                        response.close()
                        (view as ConnectToGrillContract.ConnectToGrillView).updateUi(GarrerixApplication.instance.getString(R.string.halfway_there_this_can_take_up_to_a_couple_minutes))
                        // Sleeps 2 seconds on the OkHttp callback thread, so polls are spaced
                        // about two seconds apart.
                        Thread.sleep(2000)
                        checkProvisioningStatus()
                    }
                    200 -> {
                        val bodyString = response.body?.string() ?: "{}"
                        val jsonBody = JSONObject(bodyString)
                        response.close()

                        val provisioningStatus = jsonBody.optInt("provisioning_status")

                        // 0, 1 and 4 end the loop with an error; 3 resends the token and keeps
                        // polling; 5 keeps polling; any other status ends the loop without
                        // updating the view.
                        when (provisioningStatus) {
                            0, 1, 4 -> {
                                // Failure
                                Timber.i("Provisioning status: Failed - $provisioningStatus")
                                // The step index recorded by the last 202 status parse picks the
                                // message; for example, index 2 shows onUnableToConnectToWifi, and
                                // index 0 falls through to onUnableToPair.
                                when (PairingSession.wifiPairingStepIndex) {
                                    1 -> onWrongPassword()
                                    2, 3 -> view.onUnableToConnectToWifi()
                                    4, 5 -> view.onCloudError()
                                    6, 7 -> view.onUnableToPair(true)
                                    else -> view.onUnableToPair(true)
                                }
                                isProvisioningCheckLoopRunning = false
                            }
                            3 -> {
                                val delay = 2000L
                                // The token callback's failure flag is ignored, so polling resumes
                                // whether or not the resend succeeded.
                                sendPairingTokenToGrillNewPairing {
                                    Thread.sleep(delay)
                                    checkProvisioningStatus()
                                }
                            }
                            // Status 5 does not end the loop; the code re-polls every 2 seconds.
                            5 -> {
                                // Success
                                Thread.sleep(2000)
                                Timber.i("Provisioning status: Good")
                                checkProvisioningStatus()
                            }
                            else -> {
                                /* no-op */
                            }
                        }
                    }
                    else -> Timber.i("Something happened - checkProvisioningStatus -- Code: ${response.code}")
                }
            }
        })
    }

    /**
     * Uses a blocking execute, so the calling thread waits for the grill's answer. It sends no
     * pairing-token header.
     */
    private fun confirmConnection(callback: (Boolean) -> Unit) {
        try {
            val request = Request.Builder()
                    .url(URL("$BASE_URL_PAIRING$CONFIRMATION_ENDPOINT_PAIRING"))
                    .post(FormBody.Builder().add("__SL_P_UN0", "1").build())
                    .build()

            val response = service?.newCall(request)?.execute()
            // With no service, there is no response, and the default 500 yields false.
            val responseCode = response?.code ?: 500
            response?.close()

            // Any code below 300 counts as confirmed; for example, 200 gives true and 404 gives
            // false.
            callback.invoke(responseCode < 300)
        } catch (e: UnknownHostException) {
            // An unknown host and every other exception are both reported as confirmed.
            callback.invoke(true)
        } catch (e: Exception) {
            callback.invoke(true)
        }
    }

    // *** NEW PAIRING ***: Send the users home wifi credentials.
    internal fun sendCredentialsToGrill(status: Int, callback: (Boolean) -> Unit) {
        // Status 5 reports success without sending anything, so SendCredentialsResultCallback goes
        // straight to another status check.
        if (status == 5) {
            callback.invoke(false)
        } else {
            try {
                val requestBody = FormBody.Builder()
                        .add("__SL_P_USC", "Add")
                        .add("__SL_P_USD", PairingSession.homeWifiSsid)
                        .add("__SL_P_USE", PairingSession.securityTypeBytes.toString())
                        .add("__SL_P_USF", PairingSession.homeWifiPassword)
                        .add("__SL_P_USG", "1")
                        .build()

                Timber.i(requestBody.toString())

                val request = Request.Builder()
                        .url(URL("$BASE_URL_PAIRING$NOTHING_ENDPOINT_PAIRING"))
                        .headers(postHeaders)
                        .post(requestBody)
                        .build()

                // Same outcome rule as the token send: a transport error or non-2xx response
                // passes true.
                service?.newCall(request)?.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.e(e)
                        callback.invoke(true)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val failure = !response.isSuccessful
                        response.close()
                        callback.invoke(failure)
                    }
                })
            } catch (e: Exception) {
                Timber.e(e)
                callback.invoke(true)
            }
        }
    }

    /**
     * Intentionally empty; this presenter keeps no client of its own to reset.
     */
    override fun resetClient() {
    }
}
