/*
 * Retrofit interface for the app's REST backend: it gets a signed URL for MQTT connections,
 * deletes, renames and sends commands to things, registers a push token, runs pairing sessions and
 * uploads an avatar. Retrofit generates the implementation, and each method returns a Call that
 * does nothing until the caller runs execute or enqueue. Every method except the upload passes the
 * ID token through unchanged as the Authorization header.
 */
package com.landevo.app.network.foundation

import com.landevo.app.network.foundation.model.PairingSessions
import com.landevo.app.network.foundation.model.PairingSessionsRequest
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.network.foundation.model.SerialNumberChallengeRequest
import com.landevo.app.network.foundation.model.SignedUrl
import com.landevo.app.network.foundation.model.ThingUpdateRequest

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface FoundationService {

    @POST("mqtt-connections")
    fun getSignedUrl(
        @Header("Authorization") idToken: String
    ): Call<SignedUrl>

    /**
     * The uuid argument fills the {thingName} path segment, and Retrofit URL-encodes it there.
     */
    @DELETE("things/{thingName}")
    fun deleteThing(
        @Header("Authorization") idToken: String,
        @Path("thingName") uuid: String,
    ): Call<ResponseBody>

    @PATCH("things/{thingName}")
    fun updateThingName(
        @Header("Authorization") idToken: String,
        @Path("thingName") uuid: String,
        @Body request: ThingUpdateRequest,
    ): Call<ResponseBody>

    @POST("things/{thingName}/commands")
    fun sendCommand(
        @Header("Authorization") idToken: String,
        @Path("thingName") uuid: String,
        @Body request: SendCommandRequest,
    ): Call<ResponseBody>

    /**
     * The body is sent exactly as built, so the caller chooses its content type and encoding.
     */
    @PUT("users/self/firebase-tokens")
    fun updateToken(
        @Header("Authorization") idToken: String,
        @Body requestBody: RequestBody,
    ): Call<ResponseBody>

    /**
     * Both pairing calls decode their response into PairingSessions.
     */
    @POST("pairing-sessions")
    fun getPairingToken(
        @Header("Authorization") idToken: String,
        @Body request: PairingSessionsRequest,
    ) : Call<PairingSessions>

    @POST("pairing-sessions/challenge-response")
    fun respondToSerialNumberChallenge(
        @Header("Authorization") idToken: String,
        @Body request: SerialNumberChallengeRequest,
    ): Call<PairingSessions>

    @PUT
    fun uploadAvatar(
        @Url url: String,
        @Body file: RequestBody,
    ): Call<ResponseBody>

}
