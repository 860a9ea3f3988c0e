/*
 * Dispatches on caseIndex to one of four behaviours; each case casts the four untyped captures and
 * the single argument to the types it needs, so the captures must be supplied in the order that
 * case expects. Case 5 derives an integer from the argument and a state in capture1 and hands it
 * to capture4. Case 6 resends an MQTT command after a failure, sharing an attempt counter on the
 * MqttManager. Case 7 turns an avatar upload-URL response into an asynchronous file PUT or an
 * error in the profile UI state. Case 14 checks Bluetooth and location permissions and runs one of
 * three callbacks.
 */
package app.lambda2


import android.Manifest
import androidx.core.content.ContextCompat
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.compose.runtime.O0

import profile.ProfileTabUiState
import profile.ProfileViewModel
import app.mqtt.MqttManager




import java.io.File



import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody



import retrofit2.HttpException

import timber.log.Timber

import app.graphql.UploadAvatarMutation



// Roles 0, 2, 3, 8, 15, 16, 17, 19 and the default role (Compose lazy-layout, text-input, animation and scroll internals, Navigation, Braze, Firebase heartbeat storage) are left out: the served libraries run their own.
// Roles 1, 4, 9, 10, 11, 12, 13 and 18 are left out: nothing constructs them and they need classes that exist nowhere (ListUiState, HeaderContent, listitem.ItemContent, L3.z_2, F.q_2, CommandResultCallback, ResultHandler, DialogState, FocusLaunchBlock, d1.K_2, oe.a_2, ...).
class MultiActionLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            5 -> {
                // The argument must be a Q0.w_2 and capture1 an i7.s_2, or the casts throw
                // ClassCastException.
                val coordinates = p1 as Q0.w_2
                val the_scrollState = capture1 as i7.s_2

                // Subtracts the vertical position when the state is at one of the two given values.
                val offsetValue = if (the_scrollState.c.value == capture2 || the_scrollState.c.value == capture3) {
                    // Masking with 0xffffffffL keeps the low 32 bits of the packed Long, which are
                    // then read as float bits; e.g. if those bits encode 40.0f and m() masks to
                    // 300, the result is (300 - 40.0f).toInt() = 260, truncated toward zero.
                    val startOffset = Float.fromBits((coordinates.d(0L) and 0xffffffffL).toInt())
                    val trackSizeValue = (coordinates.m() and 0xffffffffL).toInt()
                    (trackSizeValue - startOffset).toInt()
                } else {
                    (coordinates.m() and 0xffffffffL).toInt()
                }

                (capture4 as O0).m(offsetValue)
            }

            6 -> {
                val throwable = p1 as Throwable
                // attemptCount lives on the MqttManager, so the limit of 5 is shared by every
                // invocation holding the same manager, not counted per call.
                val the_retryCount = capture1 as MqttManager
                val endpoint = capture2 as String
                val requestBody = capture3 as String
                val state = capture4 as wd.a_2

                if (throwable is HttpException) {
                    val statusCode = throwable.code()

                    when (statusCode) {
                        // These codes resend exactly like the else branch while attempts remain,
                        // but log nothing once the limit is reached.
                        400, 401, 403, 502 -> {
                            // The counter is incremented after sendCommand; with attemptCount at 4
                            // one more resend happens and the count becomes 5, so the next failure
                            // stops retrying.
                            if (the_retryCount.attemptCount < 5) {
                                the_retryCount.sendCommand(endpoint, requestBody, state)
                                the_retryCount.attemptCount++
                            }
                        }

                        else -> {
                            if (the_retryCount.attemptCount < 5) {
                                the_retryCount.sendCommand(endpoint, requestBody, state)
                                the_retryCount.attemptCount++
                            } else {
                                Timber.a.a("Send Command Failure after 5 attempts")
                            }
                        }
                    }
                } else {
                    // Non-HTTP failures follow the same retry-and-log rule as unlisted status
                    // codes.
                    if (the_retryCount.attemptCount < 5) {
                        the_retryCount.sendCommand(endpoint, requestBody, state)
                        the_retryCount.attemptCount++
                    } else {
                        Timber.a.a("Send Command Failure after 5 attempts")
                    }
                }
            }

            7 -> {
                val uploadResult = p1 as com.apollographql.apollo.api.ApolloResponse<*>
                val the_contentType = capture4 as String?
                val context = capture2 as Context

                // A null c or a missing uploadAvatar or url leads to the error branch below rather
                // than an exception.
                val uploadDataObject = uploadResult.c as UploadAvatarMutation.Data?
                val putUrl = uploadDataObject?.uploadAvatar?.url
                val avatarUpload = capture1 as ProfileViewModel
                val avatarState = avatarUpload.uiStateHolder

                if (putUrl != null) {
                    val uri = capture3 as Uri?
                    try {

                        val projection = arrayOf(MediaStore.Images.Media.DATA)
                        // A null uri fails the !! check with a NullPointerException, which the
                        // catch below turns into the generic error state.
                        val cursor = context.contentResolver.query(uri!!, projection, null, null, null)

                        // The finally block closes the cursor even when the column lookup or the
                        // read throws, and the exception still reaches the outer catch.
                        val filePath: String? = try {
                            val dataColumn = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                            cursor?.moveToFirst()
                            // The result of moveToFirst is not checked; the value is read from
                            // whatever position the cursor is then at.
                            if (dataColumn != null) cursor?.getString(dataColumn) else null
                        } finally {
                            cursor?.close()
                        }

                        if (filePath != null) {
                            val file = File(filePath)
                            // A null or unparsable content type gives a body with no media type.
                            val requestBody = file.asRequestBody(the_contentType?.toMediaTypeOrNull())
                            val client = OkHttpClient()
                            val request = Request.Builder()
                                .url(putUrl)
                                .put(requestBody)
                                .build()
                            // enqueue returns at once; the outcome of the PUT is handled in
                            // AvatarUploadCallback with the view model and URL, not here.
                            client.newCall(request).enqueue(AvatarUploadCallback(avatarUpload, putUrl))
                        } else {
                            // Copying clears isUploadingAvatar so the UI leaves its uploading
                            // state.
                            val updatedState = (avatarState.value as ProfileTabUiState).copy(isUploadingAvatar = false, error = "Unable to access image file")
                            avatarState.value = updatedState
                        }
                    } catch (e: Exception) {
                        Timber.a.f(e, "Error in avatar file upload")
                        val updatedStater = (avatarState.value as ProfileTabUiState).copy(isUploadingAvatar = false, error = "Failed to process avatar upload")
                        avatarState.value = updatedStater
                    }
                } else {
                    val currentState = avatarState.value as ProfileTabUiState
                    val errors = uploadResult.d
                    // Only the first error's message is shown; a null or empty error list falls
                    // back to the default text.
                    val error = if (errors != null) (errors as List<*>).firstOrNull() as com.apollographql.apollo.api.Error? else null
                    val errorMessage = if (error != null) error.message else "Failed to get upload URL"
                    avatarState.value = currentState.copy(isUploadingAvatar = false, error = errorMessage)
                }
            }

            14 -> {
                // The granted-permissions map is cast but never read; every decision below queries
                // the Context directly.
                val permissions = p1 as Map<*, *>
                val mtView = Build.VERSION.SDK_INT

                val failure = capture1 as Context

                // Below API 31 the BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions are treated as
                // granted.
                val filterMediaSettings = if (mtView >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(failure, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(failure, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        false
                    } else {
                        true
                    }
                } else true

                // Either fine or coarse location is enough.
                val keyboardSwitch = if (
                    ContextCompat.checkSelfPermission(failure, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(failure, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    true
                } else {
                    false
                }

                // Any missing permission runs capture4 and skips the adapter check.
                if (!filterMediaSettings || !keyboardSwitch) {
                    (capture4 as () -> Any?).invoke()
                } else {
                    val manager = failure.getSystemService(BluetoothManager::class.java)
                    val adapter = manager?.adapter
                    // A missing BluetoothManager or adapter is treated like a disabled adapter and
                    // runs capture3.
                    if (adapter != null && adapter.isEnabled) (capture2 as () -> Any?).invoke() else (capture3 as () -> Any?).invoke()
                }
            }

        }
        // Every case, and any unmatched caseIndex, returns Unit.
        return Unit
    }
}
