package app.lambda2

import J.O_2
import J.h0_2

import android.Manifest
import androidx.core.content.ContextCompat
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore

import androidx.compose.foundation.D0_2
import androidx.compose.foundation.lazy.layout.r0_2
import androidx.compose.runtime.J_2
import androidx.compose.runtime.O0
import androidx.compose.runtime.P0_2
import androidx.compose.runtime.T0_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.e1_2

import profile.ProfileTabUiState
import profile.ProfileViewModel
import callbacks.CommandResultCallback
import app.mqtt.MqttManager

import com.google.android.gms.internal.measurement.G1_2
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
import kotlin.math.abs

import listitem.ExtraItemContent
import listitem.ItemContent
import listitem.ItemContentType
import listitem.ListComposables
import listui.ListUiState

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONArray

import result.ResultHandler

import retrofit2.HttpException

import timber.log.Timber

import app.graphql.UploadAvatarMutation

import app.dashboard.DashboardViewModel

import y.b1_2
import y.d1_2
import y.m0_2
import y.y0_2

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
     * This selects case 0. unusedIndex is dropped and layoutState becomes capture4.
     */
    constructor(
        sizes: ArrayList<Int>?,
        counter: Ref.IntRef?,
        items: List<*>?,
        unusedIndex: Int,
        layoutState: o_2?
    ) : this(sizes, counter, items, layoutState, 0)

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
            0 -> {
                val interactionSource = p1 as r0_2
                // With no entries the loop is skipped and 0 is recorded.
                val scrollOffsetFraction = interactionSource.e?.a() ?: 0

                var scrollOffset = 0
                for (index in 0 until scrollOffsetFraction) {
                    // Each entry packs two 32-bit sizes into one Long. The low half is used for
                    // vertical layouts and the high half otherwise, so 0x00000064000000C8 adds 200
                    // vertically and 100 horizontally.
                    scrollOffset += if ((capture4 as o_2).q == y0_2.Vertical) {
                        ((interactionSource.e?.b(index) ?: 0L) and 4294967295L).toInt()
                    } else {
                        ((interactionSource.e?.b(index) ?: 0L) shr 32).toInt()
                    }
                }

                (capture1 as ArrayList<Int>?)?.add(scrollOffset)

                val layoutIndex = capture2 as Ref.IntRef

                // The counter stops at the list size, so once it reaches items.size it is not
                // increased further.
                if (layoutIndex.element != (capture3 as List<*>).size) {
                    layoutIndex.element += 1
                }
            }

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

            2 -> {
                val scope = p1 as J_2
                val state = capture1 as h0_2

                // A session is started only when state.b() is true. Otherwise this only returns a
                // new O_2.
                if (state.b()) {
                    val editProcessor = Ref.ObjectRef<app.input.B_2>()
                    val filter = Db.j_2(state.d, state.v, editProcessor, 5)
                    val inputService = capture2 as i1.x_2
                    val platformService = inputService.a
                    platformService.g(capture3 as i1.w_2?, capture4 as i1.j_2?, filter, state.w)
                    val session = app.input.B_2(inputService, platformService)
                    inputService.b.set(session)
                    // The ref is filled after the session exists, so the filter built above sees
                    // the session only through the ref.
                    editProcessor.element = session
                    state.e = session
                }
                return O_2()
            }

            3 -> {
                // The flag is set before the call, so it stays set even if the call throws.
                val request = p1 as K3.j_2
                (capture1 as Ref.BooleanRef).element = true
                (capture2 as N3.g_2).a(capture3 as K3.z_2?, capture4 as Bundle?, request, emptyList<Any?>())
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

            8 -> return com.braze.models.h_2.a(
                capture1 as com.braze.managers.r_2?,
                capture2 as com.braze.storage.p_2?,
                capture3 as com.braze.analytics.a_2?,
                capture4 as JSONArray?,
                p1
            )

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

            15 -> {
                val settings = capture1 as t9.g_2
                val username = capture2 as String?
                val clientId = capture3 as String?

                val notificationGroupingEnabled = capture4 as h2.e_2<Set<String>>
                val adapter = p1 as h2.b_2

                // For the same user as last time, its record is replaced only when the client id
                // differs, and the count is left unchanged.
                if ((a.a_2.v(adapter, t9.g_2.d, "") as String) == username) {
                    val storedUser = settings.c(adapter, username)
                    if (storedUser != null && storedUser.a != clientId) {
                        synchronized(settings) {
                            settings.d(adapter, username)

                            val existingIds = a.a_2.v(adapter, notificationGroupingEnabled, HashSet<String>()) as Collection<String?>
                            val updatedUserIds = HashSet(existingIds)
                            updatedUserIds.add(username)
                            adapter.g(notificationGroupingEnabled, updatedUserIds)
                        }
                    }

                } else {
                    val leastRecentTimeKey = t9.g_2.c
                    var userCount = a.a_2.v(adapter, leastRecentTimeKey, 0L) as Long

                    // At the limit, the oldest stored entry is removed first.
                    val overCapacity = userCount + 1L == 30L
                    if (overCapacity) {
                        synchronized(settings) {
                            // The count is read again under the lock, so the decrement starts from
                            // the stored value rather than the one read before locking.
                            val currentCount = a.a_2.v(adapter, leastRecentTimeKey, 0L) as Long

                            var leastRecentTime: String? = null
                            var leastRecentUserId = ""
                            var leastRecentUserIds: Set<String> = HashSet<String>()

                            for (entry in adapter.a().entries) {
                                if (entry.value !is Set<*>) continue

                                val nexIds = entry.value as Set<String>
                                for (timestamp in nexIds) {
                                    // Timestamps are compared as strings, so the oldest is found
                                    // only when all of them share one fixed-width, ordered format.
                                    if (leastRecentTime == null || leastRecentTime > timestamp) {
                                        leastRecentUserId = (entry.key as h2.e_2<*>).a
                                        leastRecentTime = timestamp
                                        leastRecentUserIds = nexIds
                                    }
                                }
                            }

                            val updatedUserIds = HashSet<String?>(leastRecentUserIds)
                            // Only the oldest timestamp is removed. The rest of that user's set is
                            // written back under the key built from its id.
                            updatedUserIds.remove(leastRecentTime)

                            adapter.g(G1_2.F(leastRecentUserId), updatedUserIds)
                            userCount = currentCount - 1L
                            adapter.f(t9.g_2.c, userCount)
                        }
                    }

                    val existingIds = a.a_2.v(adapter, notificationGroupingEnabled, HashSet<String>()) as Collection<String?>
                    val updatedExistingIds = HashSet(existingIds)
                    updatedExistingIds.add(username)

                    adapter.g(notificationGroupingEnabled, updatedExistingIds)
                    adapter.f(t9.g_2.c, userCount + 1L)
                    adapter.f(t9.g_2.d, username)
                }
                return null
            }

            16 -> {
                val scope = p1 as v.l<*, *>
                val animatedValue = capture1 as v.d_2<*, *>
                v.e_2.u(scope, animatedValue.c)

                val currentValue = scope.e as T0_2<Any?>
                val targetValue = v.d_2.a(animatedValue, currentValue.value)
                // When the new target equals the current value, only onUpdate runs. Otherwise both
                // holders are updated, scope.a() is called and capture4's flag is set.
                val keyTimeProgressState = targetValue == currentValue.value
                val onUpdate = capture3 as ((Any?) -> Any?)?

                if (!keyTimeProgressState) {
                    (animatedValue.c.b as T0_2<Any?>).value = targetValue
                    ((capture2 as v.n_2<*, *>).b as T0_2<Any?>).value = targetValue

                    onUpdate?.invoke(animatedValue)
                    scope.a()
                    (capture4 as Ref.BooleanRef).element = true
                } else {

                    onUpdate?.invoke(animatedValue)
                }
            }

            17 -> {
                val squlId = p1 as Long
                val animationSpeed = (capture1 as Z<*>).value as e1_2<*>?
                val nanoTime = if (animationSpeed != null) (animationSpeed.value as Number).toLong() else squlId

                val progression = capture2 as v.J_2
                val percentComplete = progression.c
                val startTime = progression.a
                val retTime = capture3 as Ref.FloatRef
                val passedTime = capture4 as Hd.v_2

                // Long.MIN_VALUE marks a start time not yet set. A changed duration scale also
                // restarts the clock, and every animation is flagged to take the current play time
                // as its own start.
                if (percentComplete == Long.MIN_VALUE || retTime.element != v.e_2.o(passedTime.coroutineContext)) {
                    progression.c = squlId
                    val animationArray = startTime.a
                    val animationCount = startTime.c
                    for (i in 0 until animationCount) {
                        (animationArray[i] as app.animation.transition.G_2<*, *>).g = true
                    }
                    retTime.element = v.e_2.o(passedTime.coroutineContext)
                }

                val durationScale = retTime.element
                if (durationScale == 0.0f) {
                    // Without a duration scale every animation jumps to its target value.
                    val animations = startTime.a
                    val animationsLength = startTime.c
                    for (i in 0 until animationsLength) {
                        val anim = animations[i] as app.animation.transition.G_2<*, *>
                        (anim.d as T0_2<Any?>).value = anim.e.c
                        anim.g = true
                    }
                } else {
                    // Elapsed frame time is divided by the duration scale, so 100 ms elapsed at
                    // scale 2.0 gives 50 ms of play time.
                    val playTimeNanos = ((nanoTime - progression.c) / durationScale).toLong()

                    // Animate!
                    var allDone = true
                    val animations = startTime.a
                    val animationsLength = startTime.c
                    for (i in 0 until animationsLength) {
                        val anim = animations[i] as app.animation.transition.G_2<*, *>

                        // Finished animations are skipped but still count toward allDone.
                        if (!anim.f) {
                            (anim.i.b as T0_2<Any?>).value = false
                            // A flagged animation rebases here, so its play time counts from this
                            // frame rather than from the shared start.
                            if (anim.g) {
                                anim.g = false
                                anim.h = playTimeNanos
                            }
                            val playTimeMillis = playTimeNanos - anim.h
                            (anim.d as T0_2<Any?>).value = anim.e.f(playTimeMillis)
                            anim.f = anim.e.e(playTimeMillis)
                        }

                        allDone = allDone && anim.f
                    }
                    (progression.d as T0_2<Any?>).value = !allDone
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

            19 -> {
                val state = p1 as v.l<*, *>
                val progress = state.e as T0_2<*>
                val velocity = (progress.value as Number).toFloat()
                val state_timeDaily = capture1 as Ref.FloatRef
                val diFFVelocity = velocity - state_timeDaily.element
                // The part of the delta that capture2 does not consume decides the stop. More than
                // 0.5 left over calls state.a().
                val despair = (capture2 as b1_2).a(diFFVelocity)

                // The last value and velocity are stored for the next frame's delta.
                state_timeDaily.element = ((state.e as T0_2<*>).value as Number).toFloat()
                (capture3 as Ref.FloatRef).element = (state.b() as Number).toFloat()

                if (abs(diFFVelocity - despair) > 0.5f) {
                    state.a()
                }
            }

            else -> {
                val state = p1 as v.l<*, *>
                val progress = state.e as T0_2<*>
                val velocity = (progress.value as Number).toFloat()
                val state_timeDaily = capture1 as Ref.FloatRef
                val diFFVelocity = velocity - state_timeDaily.element
                // The delta is accumulated only when fully consumed. Any leftover stops the state
                // and returns early.
                if (!m0_2.a(diFFVelocity)) {
                    val despair = diFFVelocity - (capture2 as U3.a_2).e(capture3 as d1_2?, diFFVelocity)
                    if (!m0_2.a(despair)) {
                        state.a()
                        return Unit
                    }
                    state_timeDaily.element += diFFVelocity
                }
                // This is checked on every frame, even when the delta was zero.
                if ((capture4 as Fb.d_2).invoke(state_timeDaily.element) as Boolean) {
                    state.a()
                }
            }

        }
        // Cases without their own return yield Unit.
        return Unit
    }
}
