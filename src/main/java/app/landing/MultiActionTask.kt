package app.landing

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.work.impl.foreground.SystemForegroundService
import animation.AnimationSpecSource
import animation.ProgressAnimatable
import app.animation.transition.ScrollObserver
import animation.TargetAnimation
import animation.TransitionSpec
import binder.RecordBinder
import cacheerror.MissingRecordException
import cachequery.CacheStore
import cachereader.BatchReader
import cachereader.CollectedData
import cachereader.PendingReference
import cachereader.RecordCache
import cacherecord.CacheRecord
import cacherecord.FieldResolver
import cacherecord.ReadHeaders
import cacherecord.RecordKey
import callbacks.AffectedTables
import com.braze.Braze
import com.braze.managers.g0_2
import com.braze.models.outgoing.BrazeProperties
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.g_2
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.network.foundation.model.ThingUpdateRequest
import com.landevo.app.util.Preferences
import app.dispatch.MultiRoleHandler
import connection.ReadyAction
import controller.Controllerkind
import dismissal.CompletionAction
import foreground.ForegroundIntents
import app.network.foundation.FoundationApi
import keyboard.SoftKeyboard
import keyboard.SoftKeyboardImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import landingcontent.LandingContent
import mqtt.SetupCallbacks
import networkcallback.ResultCallback
import operation.GraphOperation
import app.grill.pairing.PairingViewModel
import playerlistener.PlayerReadyListener
import playeroptions.PlayerVars
import app.search2.LearnStore
import app.search2.SearchUiState
import searchparams.SearchFilters
import searchui.runSearch
import seeall.SeeAllKind
import seeall.SeeAllNextBlock
import seeall.SeeAllRefreshBlock
import app.browse.SeeAllViewModel
import serialization.RecordJson
import sheet.HideSheetBlock
import sheet.PartialExpandBlock
import sheet.ResetProgressBlock
import sheet.SheetDetent
import sheet.SheetStateHolder
import sqlcache.SqlRecordDatabase
import sqldriver.RecordQueries
import sqlstatement.StatementExecutor
import timber.log.Timber
import validation.FieldChecks
import workcore.NotificationSpec
import workcore.WorkLogger
import workprocessing.ForegroundProcessor
import workprocessing.WorkerHandle
import workutils.ForegroundUpdater
import workutils.WakeLocks
import youtube.PlayerChromeClient
import youtube.ReadyListenerAdapter
import youtube.WebHolder
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID
import org.json.JSONObject

/**
 * Each `kind` selects one branch, and that branch casts the four refs to its own types. A `kind`
 * built with refs of the wrong types fails with `ClassCastException` only when the task is
 * invoked.
 */
class MultiActionTask(
    val firstRef: Any?,
    val secondRef: Any?,
    val thirdRef: Any?,
    val fourthRef: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * The scope and sheet state are stored in swapped order so they match the casts in branch 12:
     * `firstRef` is the `CoroutineScope` and `secondRef` is the `SheetStateHolder`.
     */
    constructor(
        sheetState: SheetStateHolder,
        scope: CoroutineScope,
        progress: ProgressAnimatable,
        onDismiss: () -> Any?
    ) : this(scope, sheetState, progress, onDismiss, 12)

    override fun invoke(): Any? {
        return when (kind) {

            0 -> {
                val controller = fourthRef as LandingController
                val content = secondRef as LandingContent
                val state = thirdRef as LandingState
                val block = LandingLaunchBlock(content, state, controller, null)
                (firstRef as CoroutineScope).launch(block = block)
                Unit
            }

            1 -> {
                val store = secondRef as CacheStore
                val cache = store.normalizedCache()
                val operation = firstRef as GraphOperation
                val resolver = store.resolver as FieldResolver
                val headers = thirdRef as ReadHeaders
                val adapters = fourthRef as g_2
                val rootKey = RecordKey.ROOT.key
                val rootSelections = operation.rootField().selections
                val rootTypename = operation.rootField().type.rawType().name
                val reader = BatchReader()
                reader.cache = cache
                reader.adapters = adapters
                reader.resolver = resolver
                reader.headers = headers
                reader.collected = LinkedHashMap<Any?, Any?>()
                reader.pending = ArrayList<PendingReference>()
                val pending = reader.pending as ArrayList<PendingReference>
                // The read starts from the root key with an empty path. It ends only when a pass
                // enqueues no further references.
                pending.add(PendingReference(rootKey, emptyList<Any>(), rootSelections, rootTypename))
                // Reads records level by level until no references are left to resolve.
                while (true) {
                    val collected = reader.collected as LinkedHashMap<Any?, Any?>
                    if (pending.isEmpty()) {
                        return CollectedData(collected)
                    }
                    val records = (reader.cache as RecordCache).loadRecords(
                        pending.map { it.key },
                        reader.headers as ReadHeaders
                    )
                    val recordsByKey = records.associateBy { it.key }
                    // The batch is copied and then cleared so that the references `enqueueNested`
                    // adds while this level is read go into the next pass rather than into the
                    // loop now running. Each pass loads one level of records with a single
                    // `loadRecords` call.
                    val batch = pending.toList()
                    pending.clear()
                    for (reference in batch) {
                        var record = recordsByKey[reference.key]
                        // A missing root record is read as an empty record, so an empty cache
                        // still gives a result. A missing record for any other key throws
                        // `MissingRecordException` and the whole read stops.
                        if (record == null) {
                            if (reference.key != RecordKey.ROOT.key) {
                                throw MissingRecordException(reference.key, null)
                            }
                            record = CacheRecord(reference.key, emptyMap<String, Any?>())
                        }
                        val typename = record.get("__typename") as? String
                        val readerAdapters = reader.adapters as g_2
                        val fields = BatchReader.collectFields(
                            reference.selections,
                            reference.parentType,
                            readerAdapters,
                            typename
                        )
                        val values = ArrayList<Pair<String, Any?>>()
                        for (field in fields) {
                            FieldChecks.check(field, readerAdapters.a)
                            val value = (reader.resolver as FieldResolver).resolveField(
                                field,
                                readerAdapters,
                                record as Map<String, Any?>,
                                record.key
                            )
                            reader.enqueueNested(
                                value,
                                (reference.path as Collection<Any>) + field.responseName(),
                                field.selections,
                                field.type.rawType().name
                            )
                            values.add(Pair(field.responseName(), value))
                        }
                        // Results are keyed by path, so a second reference with the same path
                        // overwrites the first.
                        collected[reference.path] = values.toMap()
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }

            2 -> {
                val refs = secondRef as Collection<CacheRecord>
                val database = firstRef as SqlRecordDatabase
                // All keys are looked up in one select. Records not found there are inserted, and
                // found ones are merged and updated.
                val cacheHits = database.selectRecords(refs.map { it.key })
                val map = cacheHits.associateBy { it.key }
                val output = ArrayList<String>()
                for (ref in refs) {
                    val cacheRecord = map[ref.key]
                    val queries = database.recordsDatabase.recordQueries as RecordQueries
                    val ko = fourthRef as Long?
                    val values: Set<String>
                    if (cacheRecord == null) {
                        val origin = if (ko == null) {
                            ref
                        } else {
                            // Every field gets the same date. For example, fields `{a, b}` with
                            // `ko = 5` give dates `{a: 5, b: 5}`. When `ko` is null the record is
                            // stored without dates.
                            val dates = ref.fields.mapValues { ko }
                            CacheRecord(ref.key, ref.fields, dates)
                        }
                        val encoded = RecordJson.encode(origin)
                        (queries.statements as StatementExecutor).execute(
                            -1927383395,
                            "INSERT INTO records (key, record) VALUES (?,?)",
                            RecordBinder(origin.key, 1, encoded)
                        )
                        queries.notifyQueries(-1927383395, AffectedTables(23))
                        // A newly inserted record reports every one of its field keys as changed.
                        values = ref.fieldKeys()
                    } else {
                        val merge = cacheRecord.mergeWith(ref, ko)
                        val merged = merge.first as CacheRecord
                        values = merge.second as Set<String>
                        // The UPDATE and its notification are skipped when the merged record has
                        // no fields.
                        if (merged.fields.isNotEmpty()) {
                            val encoded = RecordJson.encode(merged)
                            (queries.statements as StatementExecutor).execute(
                                -1582437203,
                                "UPDATE records SET record=? WHERE key=?",
                                RecordBinder(encoded, 0, merged.key)
                            )
                            queries.notifyQueries(-1582437203, AffectedTables(21))
                        }
                    }
                    output.addAll(values)
                }
                val resultSlot = thirdRef as Ref.ObjectRef<Set<String>>
                // Changed keys from all records are collected into a set, which removes
                // duplicates. They are handed back through the caller's `ObjectRef` because this
                // branch returns `Unit`.
                resultSlot.element = output.toSet()
                Unit
            }

            3 -> {
                val cb = firstRef as ForegroundUpdater
                val query = secondRef as UUID
                val saved = thirdRef as NotificationSpec
                val driver = fourthRef as Context
                val key = query.toString()
                val assembled = cb.specDao.findSpec(key)
                // The work spec must still exist and be unfinished. Otherwise a foreground request
                // after the worker has finished would have nothing to attach to.
                if (assembled == null || assembled.state.isFinished()) {
                    val err = IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker " +
                            "signals completion of work by returning an instance of Result."
                    )
                    throw err
                }
                val verbose = cb.processor as ForegroundProcessor
                // The move from enqueued to foreground workers happens under the processor lock,
                // so other code holding that lock never sees the worker in both maps or in
                // neither.
                synchronized(verbose.lock) {
                    WorkLogger.get().info(ForegroundProcessor.TAG, "Moving WorkSpec ($key) to the foreground")
                    // Only a worker that is still enqueued is moved and started in the foreground.
                    val stored = verbose.enqueuedWorkers.remove(key) as WorkerHandle?
                    if (stored != null) {
                        // The wake lock is created and acquired only when none is held, so only
                        // the first foreground worker acquires it.
                        if (verbose.wakeLock == null) {
                            verbose.wakeLock = WakeLocks.newWakeLock(verbose.context)
                            verbose.wakeLock!!.acquire()
                        }
                        verbose.foregroundWorkers.put(key, stored)
                        val intent = ForegroundIntents.startForegroundIntent(verbose.context, d_2.C(stored.spec), saved)
                        verbose.context.startForegroundService(intent)
                    }
                }
                // The notification update goes to the foreground service whether or not a worker
                // was moved above.
                val signature = d_2.C(assembled)
                val booster = Intent(driver, SystemForegroundService::class.java)
                booster.action = "ACTION_NOTIFY"
                booster.putExtra("KEY_NOTIFICATION_ID", saved.notificationId)
                booster.putExtra("KEY_FOREGROUND_SERVICE_TYPE", saved.serviceType)
                booster.putExtra("KEY_NOTIFICATION", saved.notification)
                booster.putExtra("KEY_WORKSPEC_ID", signature.specId)
                booster.putExtra("KEY_GENERATION", signature.generation)
                driver.startService(booster)
                null
            }

            4 -> {
                // The id token is read on each invoke, so every request uses the current session's
                // token.
                val token = Preferences.session.idToken
                val api = FoundationApi.api
                val body = secondRef as ThingUpdateRequest
                val call = api.updateThingName(
                    token,
                    firstRef as String,
                    body,
                )
                val onSuccess = thirdRef as () -> Unit
                val onFailure = fourthRef as (Throwable) -> Unit
                call.enqueue(ResultCallback(18, onSuccess, onFailure))
                Unit
            }

            5 -> {
                val deviceId = firstRef as String
                val callback = thirdRef as (Throwable) -> Unit

                // An empty device id is reported through the failure callback without a network
                // call, and nothing is thrown.
                if (deviceId.isNotEmpty()) {
                    val req = secondRef as SendCommandRequest
                    Timber.a.g("Sending command: $req to grill: $deviceId")
                    val token = Preferences.session.idToken
                    val task = FoundationApi.api.sendCommand(token, deviceId, req)
                    val onSuccess = fourthRef as () -> Unit
                    task.enqueue(MultiRoleHandler(onSuccess, callback, req, 17) as retrofit2.Callback<okhttp3.ResponseBody>)
                } else {
                    callback.invoke(Throwable("Grill UUID was empty"))
                }
                Unit
            }

            6 -> {
                Braze.z1(
                    firstRef as Braze,
                    secondRef as String,
                    thirdRef as BrazeProperties?,
                    fourthRef as BrazeProperties?,
                )
            }

            7 -> {
                Braze.H0(
                    firstRef as String,
                    secondRef as Braze,
                    thirdRef as String,
                    fourthRef as String,
                )
            }

            8 -> {
                g0_2.a(
                    firstRef as String,
                    secondRef as String,
                    thirdRef as String,
                    fourthRef as g0_2,
                )
            }

            9 -> {
                val cb = thirdRef as MutableIntState
                val db = fourthRef as MutableIntState
                // Both counters are zeroed before the callbacks run, so the callbacks see 0.
                // `firstRef` runs before `secondRef`.
                cb.intValue = 0
                db.intValue = 0
                (firstRef as () -> Unit)()
                (secondRef as () -> Unit)()
                Unit
            }

            10 -> {
                val cb = thirdRef as MutableIntState
                val db = fourthRef as MutableIntState
                // Both counter values are read before the handler runs and passed to it as boxed
                // `Int`s.
                val ca = cb.intValue
                val da = db.intValue
                val backHandler = firstRef as (Any, Any) -> Unit
                backHandler.invoke(ca, da)
                (secondRef as () -> Unit)()
                Unit
            }

            11 -> {
                val state = firstRef as SheetStateHolder
                val snap = secondRef as TransitionSpec
                state.expandSpec = snap
                state.hideSpec = thirdRef as TransitionSpec
                state.settleSpec = fourthRef as TransitionSpec
                Unit
            }

            12 -> {
                val snap = secondRef as SheetStateHolder
                // Stepping down to partial expansion happens only from Expanded, and only when a
                // partially expanded anchor exists. Any other state hides the sheet.
                val c = snap.draggable.currentValue.value
                val w = firstRef as CoroutineScope
                if (c == SheetDetent.Expanded &&
                    (snap.draggable.anchors().points as Map<*, *>).containsKey(SheetDetent.PartiallyExpanded)
                ) {
                    val progress = thirdRef as ProgressAnimatable
                    // Resetting progress and partial expansion run as separate coroutines, so they
                    // proceed side by side and neither waits for the other.
                    w.launch(block = ResetProgressBlock(progress, null))
                    w.launch(block = PartialExpandBlock(snap, null))
                } else {
                    val job = w.launch(block = HideSheetBlock(snap, null))
                    val handler = fourthRef as () -> Unit
                    // The dismiss handler runs only when the hide job completes, and
                    // `invokeOnCompletion` also fires if the job is cancelled.
                    job.invokeOnCompletion(CompletionAction(14, handler))
                }
                Unit
            }

            13 -> {
                val search = secondRef as LearnStore
                val stateRef = fourthRef as State<SearchUiState>
                val prev = firstRef as SoftKeyboard?
                if (prev != null) {
                    (prev as SoftKeyboardImpl).hide()
                }
                val params = thirdRef as SearchFilters
                val current = stateRef.value
                // Blank queries are not saved, but they still reset results and paging and run a
                // search.
                if (!current.query.isBlank()) {
                    search.saveQuery(current.query)
                }
                search.resetResults()
                search.resetPaging()
                val snapshot = stateRef.value
                runSearch(search, params, snapshot.query, null, null, true)
                Unit
            }

            14 -> {
                val source = firstRef as SeeAllKind
                val viewModel = thirdRef as SeeAllViewModel
                when (source) {
                    SeeAllKind.LoadFollowers -> {
                        // Selection with a null device id does nothing.
                        val deviceId = secondRef as String?
                        if (deviceId != null) {
                            viewModel.handleSelection(deviceId)
                        }
                    }
                    SeeAllKind.LoadMore -> viewModel.loadMore()
                    SeeAllKind.FirstPage -> {
                        viewModel.viewModelScope.launch(block = SeeAllRefreshBlock(viewModel, null))
                    }
                    SeeAllKind.LoadNext -> {
                        val context = fourthRef as Context
                        viewModel.viewModelScope.launch(block = SeeAllNextBlock(viewModel, context, null))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            15 -> {
                val app = x1_2.q()
                val cm = app.getSystemService("connectivity") as? ConnectivityManager
                val caps = cm?.getNetworkCapabilities(cm.activeNetwork)
                if (caps != null) {
                    // Transport values 0, 1 and 3 are `NetworkCapabilities` cellular, Wi-Fi and
                    // Ethernet. With no active network, `caps` is null and nothing changes.
                    val cellular = caps.hasTransport(0)
                    val wifi = caps.hasTransport(1)
                    val eth = caps.hasTransport(3)
                    if (cellular || wifi || eth) {
                        (firstRef as MutableState<Boolean>).value = false
                        val cb = secondRef as MutableState<Controllerkind?>
                        val detected = cb.value
                        if (detected != null) {
                            // The detected controller is cleared before it is selected, so it is
                            // handed on once even if this runs again.
                            cb.value = null
                            val pairing = thirdRef as PairingViewModel
                            pairing.selectController(detected)
                            val reporter = fourthRef as (Any) -> Unit
                            reporter.invoke(detected)
                        }
                    }
                }
                Unit
            }

            16 -> {
                val showSpinner = thirdRef as MutableState<Boolean>
                val bt = fourthRef as MutableState<Any?>
                // The spinner and `bt` are cleared before either callback runs. `firstRef` takes
                // precedence, and `secondRef` is used only when it is null.
                showSpinner.value = false
                bt.value = null
                val onOk = firstRef as (() -> Unit)?
                if (onOk != null) {
                    onOk.invoke()
                } else {
                    (secondRef as () -> Unit).invoke()
                }
                Unit
            }

            17 -> {
                val app = firstRef as Context
                val required = ArrayList<String>()
                // `BLUETOOTH_SCAN` and `BLUETOOTH_CONNECT` exist only from API 31, so they are
                // checked only there. Location is checked on every version.
                if (Build.VERSION.SDK_INT >= 31) {
                    // `checkSelfPermission` returns 0 for granted, so any non-zero result means
                    // the permission is still needed.
                    if (ContextCompat.checkSelfPermission(
                            app,
                            "android.permission.BLUETOOTH_SCAN")
                        != 0
                    ) {
                        required.add("android.permission.BLUETOOTH_SCAN")
                    }
                    if (ContextCompat.checkSelfPermission(
                            app,
                            "android.permission.BLUETOOTH_CONNECT",)
                        != 0
                    ) {
                        required.add("android.permission.BLUETOOTH_CONNECT")
                    }
                }
                if (
                    ContextCompat.checkSelfPermission(
                        app, "android.permission.ACCESS_FINE_LOCATION")
                    != 0
                ) {
                    required.add("android.permission.ACCESS_FINE_LOCATION")
                }

                // While any permission is missing, only the request is launched and neither
                // callback runs here.
                if (!required.isEmpty()) {
                    val permissions = required.toTypedArray()
                    val launcher = secondRef as ActivityResultLauncher<Array<String>>
                    launcher.launch(permissions)
                } else {
                    val bm = app.getSystemService(BluetoothManager::class.java)
                    val adapter = bm?.adapter
                    // A missing `BluetoothManager` or adapter takes the same path as a disabled
                    // adapter.
                    if (adapter != null && adapter.isEnabled) {
                        (thirdRef as (() -> Unit)).invoke()
                    } else {
                        (fourthRef as (() -> Unit)).invoke()
                    }
                }
                Unit
            }

            18 -> {
                val h = firstRef as WebHolder
                val scope = h.playerView
                // The ready listener is set before the page loads, so it is in place when the
                // player reports ready.
                scope.initListener = ReadyListenerAdapter(0, fourthRef as PlayerReadyListener)
                val bridge = secondRef as PlayerVars
                val ws = scope.settings
                ws.javaScriptEnabled = true
                ws.mediaPlaybackRequiresUserGesture = false
                // -1 is `WebSettings.LOAD_DEFAULT`.
                ws.cacheMode = -1
                scope.addJavascriptInterface(scope.playerBridge, "YouTubePlayerBridge")
                scope.addJavascriptInterface(scope.playerCallbacks, "YouTubePlayerCallbacks")
                val stream = scope.resources.openRawResource(2131951617)
                // `use` closes the stream on both paths, and any read failure is rethrown as
                // `RuntimeException`.
                val html = stream.use {
                    try {
                        val source = InputStreamReader(it, "utf-8")
                        val text = c_2.H(BufferedReader(source)).joinToString("\n")
                        text
                    } catch (e: Exception) {
                        val err = RuntimeException(
                            "Can't parse HTML file.")
                        throw err
                    }
                }

                val videoId = thirdRef as String?
                var rendered = html.replace("<<injectedVideoId>>",
                    if (videoId != null) "'$videoId'"
                    else "undefined", false)
                rendered = rendered.replace("<<injectedPlayerVars>>", bridge.toString(), false)
                val origin = (bridge.json as JSONObject).getString("origin")
                // The page is loaded with the player vars' `origin` as its base URL.
                scope.loadDataWithBaseURL(origin, rendered, "text/html", "utf-8", null)
                scope.webChromeClient = PlayerChromeClient(scope)
                Unit
            }

            19 -> {
                val system = secondRef as ScrollObserver
                val active = system.initialValue
                val start = firstRef as Number
                val matches = start == active
                val end = thirdRef as Number
                // `==` on `Number` uses `equals`, so `Int` 1 and `Float` 1.0 count as different
                // and restart the animation. The animation is restarted only when the start or
                // target value changes.
                if (!matches || end != system.targetValue) {
                    system.initialValue = start
                    system.targetValue = end
                    val coroutine = fourthRef as AnimationSpecSource
                    val anchor = system.converter
                    system.animation = TargetAnimation(coroutine, anchor, start, end, null)
                    val suppressFlag = system.owner.runningState as MutableState<Boolean>
                    // The owner is marked running and the animation is marked started and not
                    // finished, which lets the next frame begin driving it.
                    suppressFlag.value = true
                    system.finished = false
                    system.started = true
                }
                Unit
            }

            else -> {
                val handler = firstRef as Handler
                // The pending runnable is removed first, so it no longer runs once setup has
                // succeeded.
                handler.removeCallbacks(secondRef as Runnable)
                val done = thirdRef as Ref.BooleanRef
                // The flag makes `onReady` run at most once even if this task is invoked again.
                if (!done.element) {
                    Timber.a.a("MQTT setup succeeded")
                    done.element = true
                    val cb = fourthRef as SetupCallbacks
                    (cb.onReady as ReadyAction).invoke()
                }
                Unit
            }
        }
    }
}
