package app.lambda2


import android.Manifest
import androidx.core.content.ContextCompat
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore

import androidx.compose.foundation.D0_2
import androidx.compose.runtime.O0
import androidx.compose.runtime.P0_2
import androidx.compose.runtime.Z

import profile.ProfileTabUiState
import profile.ProfileViewModel
import callbacks.CommandResultCallback
import app.mqtt.MqttManager

import com.landevo.app.grill.control.dashboard.DashboardUiState
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.network.graphql.model.CookCut
import com.landevo.app.network.graphql.model.CookProtein

import d1.E_2
import d1.K_2

import dialog.DialogState
import focus.FocusLaunchBlock
import app.network.foundation.FoundationApi
import header.HeaderContent

import java.io.File
import java.util.Locale

import kotlin.jvm.internal.Ref

import listitem.ExtraItemContent
import listitem.ItemContent
import listitem.ItemContentType
import listitem.ListComposables
import listui.ListUiState

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody


import result.ResultHandler

import retrofit2.HttpException

import timber.log.Timber

import app.graphql.UploadAvatarMutation

import app.dashboard.DashboardViewModel


// Roles 0, 2, 3, 8, 15, 16, 17, 19 and the default role (Compose lazy-layout, text-input, animation and scroll internals, Navigation, Braze, Firebase heartbeat storage) are left out: the served libraries run their own.
/**
 * One class serves several lambdas. caseIndex picks the behaviour, and each case gives
 * capture1–capture4 its own meaning and type, so the casts must match the constructor that built
 * the instance.
 */
class MultiActionLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * This selects case 9 and reorders the arguments: onClick becomes capture1, onItemSelected
     * capture2, items capture3 and onMore capture4.
     */
    constructor(
        items: List<*>?,
        onClick: (() -> Any?)?,
        onItemSelected: ((Any?) -> Any?)?,
        onMore: (() -> Any?)?
    ) : this(onClick, onItemSelected, items, onMore, 9)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            1 -> {
                val items = p1 as D.i
                val pagerItemsConfig = capture1 as ListUiState

                // Emission order sets list order: header, main items, separator, then extras.
                D.i.p(items, n0.d_2(HeaderContent(2, pagerItemsConfig), true, -1949297218))

                val mainItems = pagerItemsConfig.items
                val mainCount = mainItems.size
                val mainContentType = ItemContentType(0, mainItems)
                val onItemClick = capture2 as ((Any?) -> Any?)?
                val onItemAction = capture3 as ((Any?) -> Any?)?
                val mainContent = ItemContent(mainItems, onItemClick, onItemAction as hd.e_2?, 0)
                items.q(mainCount, null, mainContentType, n0.d_2(mainContent, true, 802480018))

                D.i.p(items, ListComposables.separatorItem)

                val extraItems = pagerItemsConfig.extraItems
                // An empty extras list adds no section, but the separator is still added.
                if (extraItems.isNotEmpty()) {
                    val extraCount = extraItems.size
                    val previousPageSize = Ref.IntRef()
                    val extraContentType = ItemContentType(1, extraItems)
                    // capture4 is passed only to the extra section.
                    val extraContent = ExtraItemContent(
                        extraItems,
                        previousPageSize,
                        onItemAction,
                        onItemClick,
                        capture4 as ((Any?) -> Any?)?,
                        extraCount
                    )
                    items.q(extraItems.size, null, extraContentType, n0.d_2(extraContent, true, 802480018))
                }
            }

            4 -> {
                val context = capture4 as Context
                val legalState = p1 as z0.b_2
                val adhocList = (capture1 as Z<*>).value as K_2?
                if (adhocList != null) {
                    val token = legalState.a
                    // The annotation lookup uses the position from legalState, and only the first
                    // "LINK" annotation found there is used.
                    val adr = adhocList.b.g(token)
                    val name = (capture2 as d1.g_2).b(adr, "LINK", adr).firstOrNull() as d1.e_2<*>?
                    if (name != null) {
                        val str = name.a as String
                        val onLinkClick = capture3 as ((Any?) -> Any?)?

                        if (onLinkClick != null) {
                            onLinkClick.invoke(str)
                        } else {
                            // Failures such as no app handling the uri are logged, not rethrown.
                            try {
                                val uri = Uri.parse(str)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                Timber.a.f(e, "Failed to open link: $str")
                            }
                        }
                    }
                }
            }

            5 -> {
                val coordinates = p1 as Q0.w_2
                val the_scrollState = capture1 as i7.s_2

                // Subtracts the vertical position when the state is at one of the two given values.
                val offsetValue = if (the_scrollState.c.value == capture2 || the_scrollState.c.value == capture3) {
                    // The low 32 bits of d(0L) hold the raw bits of a Float position, and the low
                    // 32 bits of m() hold an Int size. A size of 800 and a position of 120.5 give
                    // 679, since the difference is truncated.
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
                val the_retryCount = capture1 as MqttManager
                val endpoint = capture2 as String
                val requestBody = capture3 as String
                val state = capture4 as wd.a_2

                if (throwable is HttpException) {
                    val statusCode = throwable.code()

                    when (statusCode) {
                        // For these codes a retry is still made below the limit, but reaching the
                        // limit is not logged.
                        400, 401, 403, 502 -> {
                            // attempts counts the retries already issued on the shared sender.
                            // Once it reaches 5, no further send is made.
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
                    // Errors other than HTTP failures follow the same 5-attempt limit.
                    if (the_retryCount.attemptCount < 5) {
                        the_retryCount.sendCommand(endpoint, requestBody, state)
                        the_retryCount.attemptCount++
                    } else {
                        Timber.a.a("Send Command Failure after 5 attempts")
                    }
                }
            }

            7 -> {
                val uploadResult = p1 as u5.e_2
                val the_contentType = capture4 as String?
                val context = capture2 as Context

                val uploadDataObject = uploadResult.c as UploadAvatarMutation.Data?
                val putUrl = uploadDataObject?.uploadAvatar?.url
                val avatarUpload = capture1 as ProfileViewModel
                val avatarState = avatarUpload.uiStateHolder

                if (putUrl != null) {
                    val uri = capture3 as Uri?
                    try {

                        val projection = arrayOf(MediaStore.Images.Media.DATA)
                        // A null uri throws here and lands in the catch, which reports "Failed to
                        // process avatar upload".
                        val cursor = context.contentResolver.query(uri!!, projection, null, null, null)

                        // A missing DATA column throws and is handled by the same catch.
                        val dataColumn = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        cursor?.moveToFirst()
                        val filePath: String? = if (dataColumn != null) cursor?.getString(dataColumn) else ""

                        // The cursor is closed before any file I/O starts.
                        cursor?.close()

                        if (filePath != null) {
                            val file = File(filePath)
                            val requestBody = file.asRequestBody(the_contentType?.toMediaTypeOrNull())
                            val client = OkHttpClient()
                            val request = Request.Builder()
                                .url(putUrl)
                                .put(requestBody)
                                .build()
                            // The upload runs asynchronously. Its outcome is handled by the
                            // callback built from the view model and putUrl, not here.
                            client.newCall(request).enqueue(S8.f_2(4, avatarUpload, putUrl))
                        } else {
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
                    // The first GraphQL error message is shown, and with no errors the fallback
                    // text is used.
                    val error = if (errors != null) (errors as List<*>).firstOrNull() as u5.w_2? else null
                    val errorMessage = if (error != null) error.message else "Failed to get upload URL"
                    avatarState.value = currentState.copy(isUploadingAvatar = false, error = errorMessage)
                }
            }

            9 -> {
                val eventFlow = p1 as D.i
                val the_list = capture3 as List<*>
                val size = the_list.size
                val contentType = ItemContentType(5, the_list)
                val content = L3.z_2(
                    the_list,
                    capture1 as (() -> Any?)?,
                    capture2 as ((Any?) -> Any?)?,
                    the_list,
                    capture4 as (() -> Any?)?,
                    1
                )
                eventFlow.q(size, null, contentType, n0.d_2(content, true, 2039820996))
            }

            10 -> {
                val eventFlow = p1 as D.i
                val nutrition = capture1 as CookProtein?
                val the_list: List<*> = nutrition?.cuts ?: emptyList<Any?>()
                val size = the_list.size
                val contentType = ItemContentType(10, the_list)
                val content = L3.z_2(
                    the_list,
                    nutrition,
                    capture2 as CookCut?,
                    capture3 as ((Any?) -> Any?)?,
                    capture4 as Z<*>?
                )
                eventFlow.q(size, null, contentType, n0.d_2(content, true, 2039820996))
            }

            11 -> {
                val temp = p1 as Int
                (capture1 as DialogState).onDismiss.invoke()
                val onResult = CommandResultCallback(capture3 as ResultHandler?, capture4 as Context?, 1)
                val viewModel = capture2 as DashboardViewModel
                Timber.a.a("Setting grill temperature to $temp degrees")
                // The grill is read from the view model state at the moment of the call.
                val grill = (viewModel.uiState.value as DashboardUiState).grillState.grill
                Timber.a.a("Sending temperature command to grill: ${grill.device.uuid}")
                val uuid = grill.device.uuid
                // Locale.US keeps the digits ASCII. The value is zero-padded to three digits, so 5
                // becomes "11,005" and 225 becomes "11,225", while 1000 and above are written in
                // full.
                val command = String.format(Locale.US, "11,%03d", temp)
                FoundationApi.sendCommand(uuid, SendCommandRequest(command), D0_2(27), P0_2(5, onResult))
            }

            12 -> {
                val eventFlow = p1 as D.i
                val the_packageManager = capture1 as Uri?
                val the_context = capture2 as String?
                val renderLinkPreview = F.q_2(7, the_packageManager, the_context)
                D.i.p(eventFlow, n0.d_2(renderLinkPreview, true, 272392586))

                val dataResponse = capture3 as List<*>?
                val result = capture4 as (() -> Any?)?
                val groupedMessages = F.q_2(8, dataResponse, result)
                D.i.p(eventFlow, n0.d_2(groupedMessages, true, -1272469567))
            }

            13 -> {
                val focusState = p1 as y0.z_2
                val pxRect = focusState as y0.A_2

                val isFocused = pxRect.a()
                val the_textFieldState = capture2 as Z<Any?>
                the_textFieldState.value = isFocused

                if (pxRect.a()) {
                    // Moves the cursor to the end of the text.
                    val logicMessages = capture3 as Z<Any?>
                    val currentValue = logicMessages.value as i1.w_2
                    // For text "abc" the length is 3, giving a collapsed selection 3..3.
                    val bubbleScaleArrowOffset = (logicMessages.value as i1.w_2).a.b.length
                    val updatedState = i1.w_2.a(
                        currentValue,
                        null,
                        E_2.b(bubbleScaleArrowOffset, bubbleScaleArrowOffset),
                        5
                    )
                    logicMessages.value = updatedState

                    val logicMessagesEvent = FocusLaunchBlock(capture4 as G.c_2?, null)
                    // The focus block is launched in capture1 only after the selection update.
                    Hd.y_2.x(capture1 as Hd.v_2?, null, null, logicMessagesEvent, 3)
                }
            }

            14 -> {
                val permissions = p1 as Map<*, *>
                val mtView = Build.VERSION.SDK_INT

                val failure = capture1 as Context

                // From API 31 (S), both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted.
                // Older versions need neither here.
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

                // Permissions are judged from the current grant state read through the context,
                // and any missing one calls capture4.
                if (!filterMediaSettings || !keyboardSwitch) {
                    (capture4 as () -> Any?).invoke()
                } else {
                    val manager = failure.getSystemService(BluetoothManager::class.java)
                    val adapter = manager?.adapter
                    // A device with no Bluetooth adapter is handled like a disabled one and calls
                    // capture3.
                    if (adapter != null && adapter.isEnabled) (capture2 as () -> Any?).invoke() else (capture3 as () -> Any?).invoke()
                }
            }

            18 -> {
                val error = p1 as Throwable
                val mainHandler = capture1 as Handler

                // The pending timeout runnable is removed first, so it does not run after this
                // error.
                mainHandler.removeCallbacks(capture2 as io.sentry.cache.f_2?)

                val loadingStateRespond = capture3 as Ref.BooleanRef
                // The continuation runs only while the flag is unset, and setting it keeps this
                // path from running it twice.
                if (!loadingStateRespond.element) {
                    Timber.a.j("MQTT setup failed, proceeding anyway: ${error.message}")
                    loadingStateRespond.element = true
                    val refreshModel = capture4 as oe.a_2
                    (refreshModel.c as lb.d_2).invoke()
                }
            }

        }
        // Cases without their own return yield Unit.
        return Unit
    }
}
