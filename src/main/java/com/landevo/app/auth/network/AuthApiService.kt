/*
 * Declares the auth HTTP endpoints as a Retrofit interface. Each method only builds a Call, which
 * sends nothing until the caller executes or enqueues it. Request bodies are serialized by
 * whatever converter the Retrofit instance is set up with.
 */
package com.landevo.app.auth.network

import com.landevo.app.auth.model.ChangePasswordRequest
import com.landevo.app.auth.model.ConfirmPasswordCodeRequest
import com.landevo.app.auth.model.ForgotPasswordRequest
import com.landevo.app.auth.model.GenericResponse
import com.landevo.app.auth.model.RefreshTokenRequest
import com.landevo.app.auth.model.RefreshTokenResponse
import com.landevo.app.auth.model.SignInRequest
import com.landevo.app.auth.model.SignInResponse
import com.landevo.app.auth.model.SignOutRequest
import com.landevo.app.auth.model.SignUpRequest
import com.landevo.app.auth.model.SignUpResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApiService {

    @POST("register")
    fun signUp(@Body request: SignUpRequest): Call<SignUpResponse>

    @POST("tokens")
    fun signIn(@Body request: SignInRequest): Call<SignInResponse>

    /**
     * Like every method here, the returned Call can be executed only once; retrying needs clone().
     */
    @POST("tokens/refresh")
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Call<RefreshTokenResponse>

    @POST("tokens/revoke")
    fun signOut(@Body request: SignOutRequest): Call<GenericResponse>

    @POST("passwords/reset")
    fun forgotPassword(@Body request: ForgotPasswordRequest): Call<GenericResponse>

    @POST("passwords/confirm")
    fun confirmForgotPasswordCode(@Body request: ConfirmPasswordCodeRequest): Call<GenericResponse>

    /**
     * Retrofit sends bearerToken verbatim as the Authorization header value; no prefix is added
     * here.
     */
    @POST("passwords")
    fun changePassword(@Header("Authorization") bearerToken: String, @Body request: ChangePasswordRequest) : Call<GenericResponse>

    @POST("unregister")
    fun deleteUser(@Header("Authorization") bearerToken: String) : Call<SignUpResponse>
}
