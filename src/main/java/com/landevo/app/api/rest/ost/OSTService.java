package com.landevo.app.api.rest.ost;

import com.landevo.app.model.device.aws.AWSUserInfo;
import com.landevo.app.network.foundation.model.PairingSessions;
import com.landevo.app.model.device.aws.SignedUrl;
import com.landevo.app.model.device.aws.Tokens;
import com.landevo.app.network.foundation.model.PairingSessionsRequest;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.model.request.ThingUpdateRequest;
import com.landevo.app.model.request.TokensRefreshRequest;
import com.landevo.app.model.request.TokensRequest;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit interface whose paths resolve against the base URL set in OSTServiceClient. login and
 * refreshTokens both POST to "tokens" and differ only in their body. uploadAvatar instead takes an
 * absolute url, so the base URL does not apply, and it has no Authorization parameter.
 */
public interface OSTService {

    /**
     * Gets access to the OST service
     *
     * @param tokensRequest the request for the token data
     * @return the {@link Observable} that emits the {@link Tokens} response which represents the
     * token data. Errors are emitted through the {@link Observable} error channel.
     */
    @POST("tokens")
    Observable<Tokens> login(@Body final TokensRequest tokensRequest);

    /**
     * Gets paring token for the application.
     *
     * @param authorization          the authorization header
     * @param pairingSessionsRequest the pairing session request
     * @return the {@link Observable} for the request parsed to the {@link PairingSessions} object.
     * Errors are emitted through the {@link Observable} error channel.
     */
    @POST("pairing-sessions")
    Observable<PairingSessions> getParingToken(@Header("Authorization") final String authorization,
                                               @Body final PairingSessionsRequest pairingSessionsRequest);

    /**
     * Gets signed url for Mqtt connection
     *
     * @param authorization the authorization header
     * @return the {@link Observable} for the request parsed to the {@link SignedUrl} object.
     * Errors are emitted through the {@link Observable} error channel.
     */
    @POST("mqtt-connections")
    Observable<SignedUrl> getSignedUrl(@Header("Authorization") final String authorization);

    /**
     * Gets refreshed access and refresh tokens for a user.
     *
     * @param tokensRefreshRequest the request for the token data to refresh the token.
     * @return the {@link Observable} that emits the {@link Tokens} response which represents the
     * refreshed token data. Errors are emitted through the {@link Observable} error channel.
     */
    @POST("tokens")
    Observable<Tokens> refreshTokens(@Body final TokensRefreshRequest tokensRefreshRequest);

    /**
     * Gets user information.
     *
     * @param authorization the authorization header
     * @return the info for the current user
     */
    @GET("users/self")
    Observable<AWSUserInfo> getUserInfo(@Header("Authorization") final String authorization);

    /**
     * Unpairs a grill from an account.
     *
     * @param authorization the authorization header
     * @param thingName     the thing's thingName
     * @return the effect of the request
     */
    @DELETE("things/{thingName}")
    Observable<ResponseBody> deleteThing(@Header("Authorization") final String authorization,
                                         @Path("thingName") final String thingName);

    /**
     * Updates a grill name.
     *
     * @param authorization the authorization header
     * @param thingName     the thing's thingName
     * @param request       the update payload
     * @return the effect of the request
     */
    @PATCH("things/{thingName}")
    Observable<ResponseBody> updateThingName(@Header("Authorization") final String authorization,
                                             @Path("thingName") final String thingName,
                                             @Body final ThingUpdateRequest request);

    /**
     * Uploads a new avatar to the given {@code url}
     *
     * @return the effect of the request
     */
    @PUT
    Observable<ResponseBody> uploadAvatar(@Url final String url, @Body final RequestBody body);


    /**
     * Sends a command to the given thing.
     * @param authorization your bearer token.
     * @param thingName the thing's thingName.
     * @param sendCommandRequest The payload for the request.
     * @return The effect of the request.
     */
    @POST("things/{thingName}/commands")
    Observable<ResponseBody> sendCommand(@Header("Authorization") final String authorization,
                                         @Path("thingName") final String thingName,
                                         @Body final SendCommandRequest sendCommandRequest);
}
