/*
 * Gives one class several unrelated roles: the kind code set by each constructor picks the role,
 * and delegate holds the object that role reads and changes. Every method casts delegate to the
 * type its role needs, so a method may only be called on an instance built for that role;
 * otherwise the cast throws ClassCastException. The notification readers share one path: getString
 * looks up the copied Bundle, the typed getters parse its result, and the light, vibrate and
 * localization helpers build on those getters. The other roles are image memory-cache keys and
 * lookups, measurement sessions, consent maps, exception chains, guide menu dispatch and callbacks
 * for a link-shortening HTTP call.
 */
package app.dispatch3

import android.app.ActivityManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Magnifier

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.viewpager2.widget.ViewPager2

import com.landevo.app.R
import com.landevo.app.rendaren.DigitalGuideChapterOverviewActivity
import com.landevo.app.rendaren.DigitalGuideExitBulletActivity
import com.landevo.app.rendaren.DigitalGuideExitMediaActivity
import com.landevo.app.rendaren.DigitalGuideGlossaryActivity
import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity
import com.landevo.app.rendaren.DigitalGuideInstructionOneByOneActivity
import com.landevo.app.rendaren.DigitalGuideLandingActivity

import app.accessibility.NodeInfo
import app.accessibility.NodeProviderAdapter
import app.accessibility.VirtualNodeProvider
import app.cms.IconIndexAndType
import app.concurrent.Completer
import app.concurrent.CompleterResolver
import app.dialog.DismissableDialog
import app.emoji.EmojiLoader
import app.fontstate.FixedState
import app.fontstate.LoadStateCallback
import app.fs.FilePaths
import app.help.HelpNavigation
import popup.AnchoredPopupMenu as DatabaseHolder
import app.imaging.BitmapImageData
import app.imaging.DataFetcher
import app.imaging.ImageData
import app.imaging.ImageLoaderImpl
import app.imaging.ImageUri
import app.imaging.ImageUtils
import app.imaging.key.DataKeyer
import app.imaging.memory.MemoryKey
import app.imaging.memory.MemoryValue
import app.imaging.memory.StrongEntry
import app.imaging.memory.WeakEntry
import app.imaging.request.BitmapKeys
import app.imaging.request.CacheMode
import app.imaging.request.ExtraKeys
import app.imaging.request.ImageOptions
import app.imaging.request.ImageRequest
import app.imaging.size.ImagePrecision
import app.imaging.size.ImageScale
import app.imaging.size.ImageSize
import app.imaging.size.PixelDimension
import app.lambdas.MenuActionListener
import android.view.ViewGroup.LayoutParams as GuideLayoutParams
import app.lrucache.LruMap
import app.measurement.ConsentSource
import app.measurement.ConsentType
import app.measurement.MeasurementRuntime
import app.measurement.RuntimeComponent
import app.measurement.SessionTracker
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuHolder
import app.navigation.ComposeNavHost
import app.outbox.DirectorySendTask
import app.providers.DeferredProvider
import app.search2.DispatchingHandler
import app.stacktrace.StackFrameFactory

import io.sentry.A1_2
import io.sentry.C1_2
import io.sentry.SentryOptions

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.EnumMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Multi-purpose holder: [kind] selects the behaviour and [delegate] holds the state used for it.
 */
class NotificationParams : androidx.appcompat.widget.e0_2, MenuCallback, androidx.leanback.widget.H_2, VirtualNodeProvider, com.google.android.material.button.a_2, Callback, CompleterResolver, C1_2, io.sentry.featureflags.b_2 {
	/**
	 * Fixed at construction. Within this class only toString branches on it: 17 prints the consent
	 * encoding, and every other kind falls back to the default.
	 */
	@JvmField
	val kind: Int

	/**
	 * Its runtime type depends on the constructor used. Because the field is public and mutable,
	 * an outside write can break the casts the methods rely on.
	 */
	@JvmField
	var delegate: Any? = null

	/**
	 * Stores both values as given, so the caller must pair the kind with a delegate of the type
	 * its methods will cast to.
	 */
	constructor(kind: Int, delegate: Any?) {
		this.kind = kind
		this.delegate = delegate
	}

	/**
	 * Sets only the kind, so delegate stays null until something assigns the public field.
	 */
	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}

	/**
	 * Measurement-runtime role (kind 19). isDebugLoggable reads delegate as the runtime.
	 */
	constructor(runtime: MeasurementRuntime, component: RuntimeComponent) {
		this.kind = 19
		this.delegate = runtime
	}

	/**
	 * Session role (kind 20). checkForegroundSession, onTimeTick and startSession cast delegate to
	 * this tracker.
	 */
	constructor(tracker: SessionTracker) {
		this.kind = 20
		this.delegate = tracker
	}

	/**
	 * The entries are copied into a fresh EnumMap, so later setConsent calls change only this
	 * instance and not the caller's map.
	 */
	constructor(map: EnumMap<ConsentType, ConsentSource>) {
		this.kind = 17
		val enumMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
		this.delegate = enumMap
		enumMap.putAll(map)
	}

	/**
	 * Image role (kind 1). computeMemoryCacheKey and loadFromCache reach the components and memory
	 * cache through this loader.
	 */
	constructor(imageLoader: ImageLoaderImpl, stackFrameFactory: StackFrameFactory) {
		this.kind = 1
		this.delegate = imageLoader
	}

	/**
	 * Kind 27 starts with an empty AtomicReference. The provider receives a DispatchingHandler
	 * built with code 19 and this instance.
	 */
	constructor(provider: DeferredProvider) {
		this.kind = 27
		this.delegate = AtomicReference<Any?>()
		provider.whenAvailable(DispatchingHandler(19, this))
	}

	/**
	 * Kind 0 wraps the view according to the platform level: on API 30 and above it uses a
	 * ViewControllerApi30 whose view field is set again explicitly, and below that it uses a
	 * TaggedHolder.
	 */
	constructor(view: View) {
		this.kind = 0
		if (Build.VERSION.SDK_INT >= 30) {
			val controller = ViewControllerApi30(0, view)
			controller.view = view
			this.delegate = controller
		} else {
			this.delegate = TaggedHolder(0, view)
		}
	}

	/**
	 * Notification-data role (kind 13). A null bundle fails at once with
	 * NullPointerException("data"). The Bundle copy means that keys added or removed in the
	 * caller's bundle later are not seen by the getters.
	 */
	constructor(bundle: Bundle?) {
		this.kind = 13
		if (bundle == null) {
			throw NullPointerException("data")
		}
		this.delegate = Bundle(bundle)
	}

	/**
	 * Chooses the delegate from the kind alone: 3 gets a ConcurrentHashMap, 4 gets Compose state
	 * starting false, 17 gets an empty consent map, 24 gets a reentrant lock, and any other kind
	 * gets a NodeProviderAdapter wrapping this instance.
	 */
	constructor(kind: Int) {
		this.kind = kind
		when (kind) {
			3 -> this.delegate = ConcurrentHashMap<Any, Any>(16)
			4 -> this.delegate = mutableStateOf(false)
			17 -> this.delegate = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
			24 -> this.delegate = io.sentry.util.AutoClosableReentrantLock()
			else -> this.delegate = NodeProviderAdapter(this)
		}
	}

	/**
	 * Returns a fresh kind-24 instance with its own new lock. Nothing from this instance carries
	 * over.
	 */
	override fun clone(): io.sentry.featureflags.b_2 {
		return NotificationParams(24)
	}

	/**
	 * Returns null when memory caching is DISABLED or when no keyer produces a key. Keyers are
	 * tried in registration order; the first one whose registered class accepts data and whose
	 * branch yields a non-null string wins. Request extras always travel with the key.
	 */
	fun computeMemoryCacheKey(request: ImageRequest, data: Any, options: ImageOptions, fetcher: DataFetcher): MemoryKey? {
		if (request.memoryCachePolicy != CacheMode.DISABLED) {
			val extras = request.memoryCacheKeyExtras
			val keyers = (this.delegate as ImageLoaderImpl).components.keyers
			var key: String? = null
			for (item in keyers) {
				val pair = item as Pair<*, *>
				val keyer = pair.first as DataKeyer
				if ((pair.second as KClass<*>).isInstance(data)) {
					// Keyer kind 0 handles resource URIs, kind 1 handles file URIs, and any other
					// kind uses the URI's value unchanged.
					key = when (keyer.kind) {
						0 -> {
							val uri = data as ImageUri
							// Adds the night-mode bits of uiMode (mask 0x30), so the same resource
							// cached in light and dark mode gets two keys. For example, with bits
							// 0x20 the key is the URI string plus ":32".
							if (uri.scheme == "android.resource") {
								val configuration = options.context.resources.configuration
								uri.toString() + ":" + (configuration.uiMode and 0x30)
							} else {
								null
							}
						}
						1 -> {
							val uri = data as ImageUri
							val scheme = uri.scheme
							// Because && binds tighter than ||, this reads as (scheme set and not
							// "file") or no path. A URI with no scheme but with a path still goes
							// on to the next check.
							if (scheme != null && scheme != "file" || uri.path == null) {
								null
							} else if (uri.scheme == "file" && ImageUtils.pathSegments(uri).firstOrNull() == "android_asset"
								|| !(ImageUtils.optionsExtra(options, ExtraKeys.addLastModified) as Boolean)) {
								null
							} else {
								val filePath = ImageUtils.filePath(uri)
								if (filePath != null) {
									val lastModified = options.fileSystem.metadata(FilePaths.toPath(filePath)).lastModifiedMillis
									uri.toString() + "-" + lastModified
								} else {
									null
								}
							}
						}
						else -> (data as ImageUri).value
					}
					// Stops at the first non-null key. A matching keyer that returns null does not
					// end the search.
					if (key != null) {
						break
					}
				}
			}
			if (key == null) {
				return null
			}
			// With transformations present, the requested size becomes part of the key under
			// "coil#size". loadFromCache later requires an exact size match for such keys. The
			// extras map is copied, so the request's own map is left unchanged.
			if (!(ImageUtils.requestExtra(request, ExtraKeys.transformations) as List<*>).isEmpty()) {
				val map = extras.toMutableMap()
				map["coil#size"] = options.size.toString()
				return MemoryKey(key, map)
			}
			return MemoryKey(key, extras)
		}
		return null
	}

	/**
	 * Returns a copy that keeps only keys starting with "google.c.a." plus "from". The loop walks
	 * the source's key set while removing from the copy, so the set being iterated never changes,
	 * and the source bundle is untouched.
	 */
	fun copyWithoutNonGoogleExtras(): Bundle {
		val source = this.delegate as Bundle
		val bundle = Bundle(source)
		for (key in source.keySet()) {
			if (!key.startsWith("google.c.a.") && key != "from") {
				bundle.remove(key)
			}
		}
		return bundle
	}

	fun handleResult(i: Int, i2: Int, bundle: Bundle?): Boolean {
		return false
	}

	/**
	 * Must run on the tracker's worker thread. When the session has expired as of now, it marks a
	 * new session as pending. It starts that session at once only if this process reports
	 * foreground importance (100); otherwise the pending flag waits for the next onTimeTick call.
	 */
	fun checkForegroundSession() {
		val tracker = this.delegate as SessionTracker
		tracker.checkOnWorkerThread()
		val runtime = tracker.runtime as MeasurementRuntime
		val prefs = runtime.prefs
		MeasurementRuntime.checkPrefs(prefs)
		if (prefs.isSessionExpired(System.currentTimeMillis())) {
			val prefs2 = runtime.prefs
			MeasurementRuntime.checkPrefs(prefs2)
			prefs2.newSessionPending.set(true)
			val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
			ActivityManager.getMyMemoryState(runningAppProcessInfo)
			if (runningAppProcessInfo.importance == 100) {
				val log = runtime.log
				MeasurementRuntime.checkLog(log)
				log.verbose.log("Detected application was in foreground")
				startSession(System.currentTimeMillis())
			}
		}
	}

	/**
	 * Level 3 is Log.DEBUG, so this returns true when the runtime's log tag is enabled at debug
	 * level or more verbose.
	 */
	fun isDebugLoggable(): Boolean {
		val log = (this.delegate as MeasurementRuntime).log
		MeasurementRuntime.checkLog(log)
		return Log.isLoggable(log.getLogTag(), 3)
	}

	/**
	 * Expiry is checked before lastActivityTime is overwritten with time, so the check runs
	 * against the state stored before this tick. A session starts whenever the pending flag is
	 * set, whether this tick set it or an earlier checkForegroundSession call did.
	 */
	fun onTimeTick(time: Long) {
		val tracker = this.delegate as SessionTracker
		tracker.checkOnWorkerThread()
		tracker.checkInitialized()
		val runtime = tracker.runtime as MeasurementRuntime
		val prefs = runtime.prefs
		MeasurementRuntime.checkPrefs(prefs)
		val expired = prefs.isSessionExpired(time)
		val prefs2 = runtime.prefs
		if (expired) {
			MeasurementRuntime.checkPrefs(prefs2)
			prefs2.newSessionPending.set(true)
			runtime.sessionState().reset()
		}
		MeasurementRuntime.checkPrefs(prefs2)
		prefs2.lastActivityTime.set(time)
		if (prefs2.newSessionPending.get()) {
			startSession(time)
		}
	}

	/**
	 * Maps a numeric code to a source: -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to
	 * INITIALIZATION. Any other code, such as 20, stores UNSET. An existing entry for the type is
	 * overwritten.
	 */
	fun setConsentFromCode(type: ConsentType, code: Int) {
		val status = ConsentSource.UNSET
		val status2 = when (code) {
			-30 -> ConsentSource.TCF
			-20, 0 -> ConsentSource.API
			-10 -> ConsentSource.MANIFEST
			30 -> ConsentSource.INITIALIZATION
			else -> status
		}
		(this.delegate as EnumMap<ConsentType, ConsentSource>).put(type, status2)
	}

	/**
	 * Does nothing when the runtime is disabled. The session id is time divided by 1000 with
	 * integer division, so 1234567 ms gives id 1234. The id is written as the "_sid" user property
	 * and into prefs, and the pending flag is cleared. Then the "_s" event is logged with that id,
	 * plus an "_ssr" event carrying "_ffr" when a first-foreground reason is stored.
	 */
	fun startSession(time: Long) {
		val tracker = this.delegate as SessionTracker
		tracker.checkOnWorkerThread()
		val runtime = tracker.runtime as MeasurementRuntime
		if (runtime.isEnabled()) {
			val prefs = runtime.prefs
			MeasurementRuntime.checkPrefs(prefs)
			prefs.lastActivityTime.set(time)
			val elapsedRealtime = SystemClock.elapsedRealtime()
			val log = runtime.log
			MeasurementRuntime.checkLog(log)
			log.verbose.log(elapsedRealtime, "Session started, time")
			val sessionId = time / 1000L
			val eventLogger = runtime.eventLogger
			MeasurementRuntime.checkEventLogger(eventLogger)
			eventLogger.setUserProperty(time, sessionId, "auto", "_sid")
			MeasurementRuntime.checkPrefs(prefs)
			prefs.sessionId.set(sessionId)
			prefs.newSessionPending.set(false)
			val bundle = Bundle()
			bundle.putLong("_sid", sessionId)
			MeasurementRuntime.checkEventLogger(eventLogger)
			eventLogger.logEvent(time, bundle, "auto", "_s")
			val reason = prefs.firstForegroundReason.get()
			if (!TextUtils.isEmpty(reason)) {
				val bundle2 = Bundle()
				bundle2.putString("_ffr", reason)
				MeasurementRuntime.checkEventLogger(eventLogger)
				eventLogger.logEvent(time, bundle2, "auto", "_ssr")
			}
		}
	}

	/**
	 * Writes the source directly, replacing any earlier entry for the type.
	 */
	fun setConsentStatus(type: ConsentType, source: ConsentSource) {
		(this.delegate as EnumMap<ConsentType, ConsentSource>).put(type, source)
	}

	override fun a(view: View): Boolean {
		// The target is one before the given pager's current item, so -1 when that item is 0. It
		// is applied only when user input is enabled on the pager.
		val item = (view as ViewPager2).currentItem - 1
		val pager = view
		if (pager.isUserInputEnabled) {
			pager.setCurrentItem(item, true)
		}
		// Reports the touch as handled even when input is disabled and the page did not move.
		return true
	}

	fun onNotificationAction(i: Int, info: NodeInfo?, str: String?, bundle: Bundle?) {}

	/**
	 * Both arguments are checked first, with the messages shown. A DirectorySendTask over the
	 * cache directory is built only when the delegate reports a non-null cache path and
	 * C1_2.g(logger, path) returns true. Its sender takes the serializer, logger, flush timeout
	 * and maximum queue size from options. Otherwise the call logs an error and returns null.
	 */
	override fun c(scopes: A1_2, options: SentryOptions): DirectorySendTask? {
		android.support.v4.media.session.b_2.x(scopes, "Scopes are required")
		android.support.v4.media.session.b_2.x(options, "SentryOptions is required")
		val cacheDirPath = (this.delegate as io.sentry.android.core.q_2).a.getCacheDirPath()
		if (cacheDirPath != null && C1_2.g(options.getLogger(), cacheDirPath)) {
			val sender = io.sentry.B_2(scopes, options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize())
			val logger = options.getLogger()
			val file = File(cacheDirPath)
			return DirectorySendTask(logger, sender, file, cacheDirPath)
		}
		options.getLogger().k(io.sentry.SentryLevel.ERROR, "No cache dir path is defined in options.")
		return null
	}

	/**
	 * Returns false only when the popup has no click listener. Otherwise the listener's kind picks
	 * the guide activity, and the method returns true for any item, including ids other than skip
	 * and help. For menu_skip it shows a dialog at the glossary index, if there is one. For
	 * menu_help it opens HelpNavigation with a code from 9 to 15, depending on the activity.
	 */
	override fun onMenuItemSelected(menu: MenuHolder, item: MenuItem): Boolean {
		val menuActionListener = (this.delegate as DatabaseHolder).menuItemClickListener as MenuActionListener?
		if (menuActionListener != null) {
			when (menuActionListener.kind) {
				14 -> {
					val itemId = item.itemId
					val activity = menuActionListener.target as DigitalGuideChapterOverviewActivity
					if (itemId == R.id.menu_skip) {
						val index = (menuActionListener.data as IconIndexAndType).glossaryIndex
						var dismissableDialog: DismissableDialog? = null
						if (index != null) {
							val dialog = DismissableDialog(activity, index.toInt())
							val view = dialog.findViewById<View?>(R.id.popup_container)
							// -1 is MATCH_PARENT, so the popup container fills the dialog in both
							// directions.
							view?.layoutParams = GuideLayoutParams(-1, -1)
							dialog.show()
							dismissableDialog = dialog
						}
						// Kinds 14 and 16 and the default branch store the shown dialog on the
						// activity, or null when there is no index, replacing any earlier
						// reference. The other kinds keep no reference to the dialog.
						activity.dialog = dismissableDialog
					} else if (itemId == R.id.menu_help) {
						ComposeNavHost.show(activity.supportFragmentManager, HelpNavigation(9, activity))
					}
				}
				15 -> {
					val itemId = item.itemId
					val activity = menuActionListener.target as DigitalGuideExitBulletActivity
					if (itemId == R.id.menu_skip) {
						val index = (menuActionListener.data as IconIndexAndType).glossaryIndex
						if (index != null) {
							val dialog = DismissableDialog(activity, index.toInt())
							val view = dialog.findViewById<View?>(R.id.popup_container)
							view?.layoutParams = GuideLayoutParams(-1, -1)
							dialog.show()
						}
					} else if (itemId == R.id.menu_help) {
						ComposeNavHost.show(activity.supportFragmentManager, HelpNavigation(10, activity))
					}
				}
				16 -> {
					val itemId = item.itemId
					val activity = menuActionListener.target as DigitalGuideExitMediaActivity
					if (itemId == R.id.menu_skip) {
						val index = (menuActionListener.data as IconIndexAndType).glossaryIndex
						var dismissableDialog: DismissableDialog? = null
						if (index != null) {
							val dialog = DismissableDialog(activity, index.toInt())
							val view = dialog.findViewById<View?>(R.id.popup_container)
							view?.layoutParams = GuideLayoutParams(-1, -1)
							dialog.show()
							dismissableDialog = dialog
						}
						activity.dialog = dismissableDialog
					} else if (itemId == R.id.menu_help) {
						ComposeNavHost.show(activity.supportFragmentManager, HelpNavigation(11, activity))
					}
				}
				17 -> {
					val itemId = item.itemId
					val activity = menuActionListener.target as DigitalGuideGlossaryActivity
					if (itemId == R.id.menu_skip) {
						val index = (menuActionListener.data as IconIndexAndType).glossaryIndex
						if (index != null) {
							val dialog = DismissableDialog(activity, index.toInt())
							val view = dialog.findViewById<View?>(R.id.popup_container)
							view?.layoutParams = GuideLayoutParams(-1, -1)
							dialog.show()
						}
					} else if (itemId == R.id.menu_help) {
						ComposeNavHost.show(activity.supportFragmentManager, HelpNavigation(12, activity))
					}
				}
				18 -> {
					val itemId = item.itemId
					val activity = menuActionListener.target as DigitalGuideInstructionNineBySixteenActivity
					if (itemId == R.id.menu_skip) {
						val index = (menuActionListener.data as IconIndexAndType).glossaryIndex
						if (index != null) {
							val dialog = DismissableDialog(activity, index.toInt())
							val view = dialog.findViewById<View?>(R.id.popup_container)
							view?.layoutParams = GuideLayoutParams(-1, -1)
							dialog.show()
						}
					} else if (itemId == R.id.menu_help) {
						ComposeNavHost.show(activity.supportFragmentManager, HelpNavigation(13, activity))
					}
				}
				19 -> {
					val itemId = item.itemId
					val activity = menuActionListener.target as DigitalGuideInstructionOneByOneActivity
					if (itemId == R.id.menu_skip) {
						val index = (menuActionListener.data as IconIndexAndType).glossaryIndex
						if (index != null) {
							val dialog = DismissableDialog(activity, index.toInt())
							val view = dialog.findViewById<View?>(R.id.popup_container)
							view?.layoutParams = GuideLayoutParams(-1, -1)
							dialog.show()
						}
					} else if (itemId == R.id.menu_help) {
						ComposeNavHost.show(activity.supportFragmentManager, HelpNavigation(14, activity))
					}
				}
				else -> {
					val itemId = item.itemId
					val activity = menuActionListener.target as DigitalGuideLandingActivity
					if (itemId == R.id.menu_skip) {
						val index = (menuActionListener.data as IconIndexAndType).glossaryIndex
						var dismissableDialog: DismissableDialog? = null
						if (index != null) {
							val dialog = DismissableDialog(activity, index.toInt())
							val view = dialog.findViewById<View?>(R.id.popup_container)
							view?.layoutParams = GuideLayoutParams(-1, -1)
							dialog.show()
							dismissableDialog = dialog
						}
						activity.dialog = dismissableDialog
					} else if (itemId == R.id.menu_help) {
						ComposeNavHost.show(activity.supportFragmentManager, HelpNavigation(15, activity))
					}
				}
			}
			return true
		}
		return false
	}

	override fun e(): io.sentry.protocol.h_2? {
		(this.delegate as io.sentry.util.AutoClosableReentrantLock).a().close()
		return null
	}

	fun getSecondaryItem(i: Int): NodeInfo? {
		return null
	}

	/**
	 * Flattens a throwable, its suppressed exceptions and its causes into the deque. addFirst
	 * means the deepest cause ends up at the front and the outermost throwable at the back. The
	 * seen set ends the walk at a throwable already recorded, so cyclic or shared causes are
	 * recorded only once.
	 */
	fun collectExceptionChain(
		throwable: Throwable?,
		counter: AtomicInteger,
		seen: HashSet<Throwable>,
		exceptions: ArrayDeque<io.sentry.protocol.u_2>,
		mechanismType: String?
	) {
		var current = throwable
		var type = mechanismType
		var exceptionId = counter.get()
		while (current != null && seen.add(current)) {
			// The first throwable uses the caller's mechanism type and defaults to "chained".
			// Causes are reached with type reset to null, so they always become "chained".
			// Suppressed ones are passed "suppressed".
			if (type == null) {
				type = "chained"
			}
			var error: Throwable = current
			val thread: Thread
			val snapshot: Boolean
			val mechanism: io.sentry.protocol.m_2
			// When the throwable is the a_2 wrapper, its stored mechanism, thread and snapshot
			// flag are used, and its inner throwable is the one recorded. Otherwise a fresh
			// mechanism and the calling thread are used.
			if (error is io.sentry.exception.a_2) {
				mechanism = error.a
				thread = error.c
				snapshot = error.d
				error = error.b
			} else {
				mechanism = io.sentry.protocol.m_2()
				thread = Thread.currentThread()
				snapshot = false
			}
			// Written as false == d, so this is true only when d is exactly false; a null d gives
			// false.
			val snapshotFrames = false == mechanism.d
			val frames = (this.delegate as StackFrameFactory).getStackFrames(error.stackTrace, snapshotFrames)
			exceptions.addFirst(buildSentryException(error, mechanism, thread.id, frames, snapshot))
			if (mechanism.a == null) {
				mechanism.a = type
			}
			// With counter at 0, the first throwable gets i = 0 and h = 1, and its cause then gets
			// i = 1 and h = 2. Suppressed recursion reads counter afresh, so each suppressed entry
			// gets its enclosing throwable's new h as i. exceptionId stays local, so the cause
			// still links to its own parent rather than to the last suppressed entry.
			if (counter.get() >= 0) {
				mechanism.i = exceptionId
			}
			exceptionId = counter.incrementAndGet()
			mechanism.h = exceptionId
			val suppressed = error.suppressed
			if (suppressed != null && suppressed.size > 0) {
				for (suppressedError in suppressed) {
					collectExceptionChain(suppressedError, counter, seen, exceptions, "suppressed")
				}
			}
			// The walk continues from the unwrapped throwable's cause, not the wrapper's.
			current = error.cause
			type = null
		}
	}

	fun createNodeInfo(i: Int): NodeInfo? {
		return null
	}

	/**
	 * The delegate is a function taking the Completer, and its result is passed through unchanged.
	 */
	override fun attachCompleter(completer: Completer): Any? {
		return (this.delegate as (Completer) -> Any?).invoke(completer)
	}

	/**
	 * True for "1", or for "true" in any letter case. A missing key gives null, which parseBoolean
	 * treats as false.
	 */
	fun getBoolean(key: String): Boolean {
		val value = getString(key)
		return "1" == value || java.lang.Boolean.parseBoolean(value)
	}

	/**
	 * Returns a cached value only when memory reads are enabled, a live entry exists and it fits
	 * this request. All lookups hold cache.lock. The strong LRU map is checked first. Then the
	 * weak list for the key is scanned, and the first reference still holding an image wins;
	 * cleanUp runs after any scan of an existing list.
	 */
	fun loadFromCache(request: ImageRequest, key: MemoryKey, size: ImageSize, scale: ImageScale): MemoryValue? {
		if (request.memoryCachePolicy.readEnabled) {
			val cache = (this.delegate as ImageLoaderImpl).getMemoryCache()
			var value: MemoryValue? = null
			if (cache != null) {
				synchronized(cache.lock) {
					val strongEntry = ((cache.strongCache.lru as LruMap).map as LinkedHashMap<Any?, Any?>)[key] as StrongEntry?
					value = if (strongEntry != null) MemoryValue(strongEntry.image, strongEntry.extras) else null
					if (value == null) {
						val weakCache = cache.weakCache
						val entries = (weakCache.entries as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
						if (entries != null) {
							for (entryItem in entries) {
								val entry = entryItem as WeakEntry
								val image = entry.imageRef.get() as ImageData?
								value = if (image != null) MemoryValue(image, entry.extras) else null
								if (value != null) {
									break
								}
							}
							weakCache.cleanUp()
						} else {
							value = null
						}
					}
					val cached = value
					// Entries whose image can't be shared are taken out of the cache once read.
					if (cached != null && !cached.image.isShareable()) {
						synchronized(cache.lock) {
							val lru = cache.strongCache.lru as LruMap
							val removed = (lru.map as LinkedHashMap<Any?, Any?>).remove(key)
							if (removed != null) {
								lru.size = lru.currentSize() - lru.safeSizeOf(key, removed)
								lru.entryRemoved(key, removed, null)
							}
							(cache.weakCache.entries as LinkedHashMap<Any?, Any?>).remove(key)
						}
					}
				}
			}
			val found = value
			if (found != null) {
				val image = found.image
				val bitmapImage = if (image is BitmapImageData) image else null
				if (bitmapImage != null) {
					val config = bitmapImage.bitmap.config
					// A null bitmap config is treated as ARGB_8888. Hardware bitmaps are refused
					// unless the request allows them.
					if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE
						&& !(ImageUtils.requestExtra(request, BitmapKeys.allowHardware) as Boolean)) {
						return null
					}
				}
				// A key made with transformations carries its size, and only an exact string match
				// with the requested size is accepted.
				val cachedSize = key.extras["coil#size"] as String?
				if (cachedSize != null) {
					if (cachedSize != size.toString()) {
						return null
					}
				} else {
					val sampled = found.extras["coil#is_sampled"] as? Boolean
					val isSampled = sampled ?: false
					val precision = request.precision
					// The size check runs for sampled images, or when a concrete size is requested
					// without INEXACT precision. Otherwise any found value is returned as is.
					if (isSampled || size != ImageSize.ORIGINAL && precision != ImagePrecision.INEXACT) {
						val width = image.width()
						val height = image.height()
						val maxSize = if (image is BitmapImageData) {
							ImageUtils.requestExtra(request, ExtraKeys.maxBitmapSize) as ImageSize
						} else {
							ImageSize.ORIGINAL
						}
						val requestWidth = size.width
						// Non-pixel dimensions count as unbounded (Int.MAX_VALUE). maxBitmapSize
						// caps only bitmap images. If either axis is unbounded, FIT replaces the
						// requested scale.
						val widthLimit = if (requestWidth is PixelDimension) requestWidth.px else Int.MAX_VALUE
						val maxWidth = maxSize.width
						val dstWidth = Math.min(widthLimit, if (maxWidth is PixelDimension) maxWidth.px else Int.MAX_VALUE)
						val requestHeight = size.height
						val heightLimit = if (requestHeight is PixelDimension) requestHeight.px else Int.MAX_VALUE
						val maxHeight = maxSize.height
						val dstHeight = Math.min(heightLimit, if (maxHeight is PixelDimension) maxHeight.px else Int.MAX_VALUE)
						var multiplier = dstWidth.toDouble() / width
						val heightMultiplier = dstHeight.toDouble() / height
						val ordinal = (if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) scale else ImageScale.FIT).ordinal
						val diff: Int
						// Example: a 200x100 image with a 100x100 target gives multipliers 0.5 and
						// 1.0. Ordinal 0 takes the larger, 1.0, with diff |100-100| = 0, so the
						// value is accepted. Ordinal 1 takes the smaller, 0.5, with diff |100-200|
						// = 100, so the precision rule decides.
						if (ordinal != 0) {
							if (ordinal != 1) {
								throw NoWhenBranchMatchedException()
							}
							if (multiplier < heightMultiplier) {
								diff = Math.abs(dstWidth - width)
							} else {
								diff = Math.abs(dstHeight - height)
								multiplier = heightMultiplier
							}
						} else if (multiplier > heightMultiplier) {
							diff = Math.abs(dstWidth - width)
						} else {
							diff = Math.abs(dstHeight - height)
							multiplier = heightMultiplier
						}
						// A difference of up to 1 pixel passes whatever the precision. Beyond
						// that, precision ordinal 0 needs a multiplier of exactly 1.0, and ordinal
						// 1 accepts any multiplier up to 1.0, meaning the cached image is at least
						// as large as the target.
						if (diff > 1) {
							val precisionOrdinal = precision.ordinal
							if (precisionOrdinal != 0) {
								if (precisionOrdinal != 1) {
									throw NoWhenBranchMatchedException()
								}
								if (!(multiplier <= 1.0)) {
									return null
								}
							} else if (multiplier != 1.0) {
								return null
							}
						}
					}
				}
				return found
			}
		}
		return null
	}

	/**
	 * A loader state of 1 yields a fixed true state. Otherwise a new false state is returned, and
	 * the callback registered with the loader receives it along with this instance.
	 */
	fun getLoadState(): State<Boolean> {
		val emojiLoader = EmojiLoader.getInstance()
		if (emojiLoader.getLoadState() == 1) {
			return FixedState(true)
		}
		val state = mutableStateOf(false)
		emojiLoader.registerInitCallback(LoadStateCallback(state, this))
		return state
	}

	override fun onMenuModeChange(menu: MenuHolder) {
	}

	/**
	 * A missing or empty value gives null. Text that is not an integer, such as "1.5", is reported
	 * with the unprefixed key and also gives null.
	 */
	fun getInteger(key: String): Int? {
		val value = getString(key)
		if (!TextUtils.isEmpty(value)) {
			try {
				return Integer.parseInt(value)
			} catch (e: NumberFormatException) {
				io.sentry.android.core.J_2.p("NotificationParams",
					"Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int")
				return null
			}
		}
		return null
	}

	/**
	 * The delegate is the result callback. A network failure always reports null, posted to the
	 * main dispatcher.
	 */
	override fun onFailure(call: Call, e: IOException) {
		Timber.a.f(e, "❌ Network failure while shortening URL")
		val callback = this.delegate as (String?) -> Unit
		CoroutineScope(Dispatchers.Main).launch { callback(null) }
	}

	@Throws(IOException::class)
	override fun onResponse(call: Call, response: Response) {
		response.use {
			val tag = Timber.a
			tag.a("📡 Bitly shorten API response: ${it.code} ${it.message}")
			val successful = it.isSuccessful

			val callback = this.delegate as (String?) -> Unit

			if (successful) {
				try {
					val body = it.body?.string()
					tag.a("📄 Response body: $body")
					if (body != null) {
						val jSONObject = JSONObject(body)
						val shortLink = if (jSONObject.has("link")) jSONObject.getString("link") else null
						if (shortLink != null) {
							tag.a("🔗 Bitly API returned short link: $shortLink")
							CoroutineScope(Dispatchers.Main).launch { callback(shortLink) }
						} else {
							tag.j("❌ Could not find link in Bitly response")
							CoroutineScope(Dispatchers.Main).launch { callback(null) }
						}
					} else {
						tag.j("❌ Empty response from Bitly API")
						CoroutineScope(Dispatchers.Main).launch { callback(null) }
					}
				} catch (e: Exception) {
					Timber.a.f(e, "❌ Error parsing Bitly API response")
					CoroutineScope(Dispatchers.Main).launch { callback(null) }
				}
			} else {
				tag.j("❌ Bitly API request failed with code: ${it.code} ${it.message}")
				tag.j("❌ Error response body: ${it.body?.string()}")
				CoroutineScope(Dispatchers.Main).launch { callback(null) }
			}
		}
	}

	/**
	 * A missing or empty value gives null. Malformed JSON is reported and also gives null, so
	 * callers fall back to their defaults.
	 */
	fun getJSONArray(key: String): JSONArray? {
		val value = getString(key)
		if (!TextUtils.isEmpty(value)) {
			try {
				return JSONArray(value)
			} catch (e: JSONException) {
				io.sentry.android.core.J_2.p("NotificationParams",
					"Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default")
				return null
			}
		}
		return null
	}

	/**
	 * Needs exactly three entries: a color string, then two numbers read with optInt, which turns
	 * non-numeric entries into 0. For example, ["#FF0000", 100, 200] gives the parsed color, 100
	 * and 200. Unparseable colors throw IllegalArgumentException, which is caught, and null is
	 * returned.
	 */
	fun getLightSettings(): IntArray? {
		val array = getJSONArray("gcm.n.light_settings")
		if (array == null) {
			return null
		}
		val settings = IntArray(3)
		try {
			if (array.length() != 3) {
				throw JSONException("lightSettings don't have all three fields")
			}
			val parseColor = Color.parseColor(array.optString(0))
			if (parseColor == -16777216) {
				throw IllegalArgumentException("Transparent color is invalid")
			}
			settings[0] = parseColor
			settings[1] = array.optInt(1)
			settings[2] = array.optInt(2)
			return settings
		} catch (e: JSONException) {
			io.sentry.android.core.J_2.p("NotificationParams",
				"LightSettings is invalid: " + array + ". Skipping setting LightSettings")
		} catch (e: IllegalArgumentException) {
			io.sentry.android.core.J_2.p("NotificationParams",
				"LightSettings is invalid: " + array + ". " + e.message + ". Skipping setting LightSettings")
		}
		return null
	}

	/**
	 * Each element is read with optString, so [5, "a"] becomes ["5", "a"]. The result is ready to
	 * pass as format arguments.
	 */
	fun getLocalizationArgs(key: String): Array<out Any?>? {
		val array = getJSONArray(key + "_loc_args")
		if (array == null) {
			return null
		}
		val length = array.length()
		val args = arrayOfNulls<String>(length)
		for (i in 0 until length) {
			args[i] = array.optString(i)
		}
		return args
	}

	fun getLocalizationResourceKey(key: String): String? {
		return getString(key + "_loc_key")
	}

	/**
	 * Parsed from "gcm.n.event_time", which getString may also find under
	 * "gcm.notification.event_time". Missing, empty or non-numeric values give null.
	 */
	fun getEventTime(): Long? {
		val value = getString("gcm.n.event_time")
		if (!TextUtils.isEmpty(value)) {
			try {
				return java.lang.Long.parseLong(value)
			} catch (e: NumberFormatException) {
				io.sentry.android.core.J_2.p("NotificationParams",
					"Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + value + ") into a long")
				return null
			}
		}
		return null
	}

	override fun toString(): String {
		// Kind 17 prints "1" followed by one code per ConsentType, in declaration order, with
		// missing types written as UNSET.
		when (kind) {
			17 -> {
				val builder = StringBuilder("1")
				for (type in ConsentType.values()) {
					var source = (this.delegate as EnumMap<ConsentType, ConsentSource>)[type]
					if (source == null) {
						source = ConsentSource.UNSET
					}
					builder.append(source.code)
				}
				return builder.toString()
			}
			else -> return super.toString()
		}
	}

	/**
	 * A literal value for the key wins. Otherwise the "_loc_key" resource is looked up as a string
	 * in the given package. getIdentifier returns 0 when no such resource exists, which yields
	 * null. The "_loc_args" values are applied as format arguments, and a format with too few
	 * arguments also yields null.
	 */
	fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
		val value = getString(key)
		if (!TextUtils.isEmpty(value)) {
			return value
		}
		val resourceKey = getLocalizationResourceKey(key)
		if (!TextUtils.isEmpty(resourceKey)) {
			val identifier = resources.getIdentifier(resourceKey, "string", packageName)
			if (identifier == 0) {
				io.sentry.android.core.J_2.p("NotificationParams",
					stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
				return null
			}
			val args = getLocalizationArgs(key)
			if (args == null) {
				return resources.getString(identifier)
			}
			try {
				return resources.getString(identifier, *args)
			} catch (e: MissingFormatArgumentException) {
				io.sentry.android.core.J_2.q("NotificationParams",
					"Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args)
						+ " Default value will be used.", e)
				return null
			}
		}
		return null
	}

	// Width in the high 32 bits, height in the low 32 bits.
	fun packedSize(): Long {
		// The mask stops a negative height from sign-extending into the width half. Width 3 and
		// height 2 give 0x0000000300000002.
		val magnifier = this.delegate as Magnifier
		return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
	}

	/**
	 * If the key is absent and starts with "gcm.n.", the same key with "gcm.notification." is
	 * tried, but only when that alternate key exists. For example, "gcm.n.title" falls back to
	 * "gcm.notification.title". Other keys are looked up unchanged.
	 */
	fun getString(key: String): String? {
		var lookupKey = key
		val bundle = this.delegate as Bundle
		if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
			val altKey = if (!lookupKey.startsWith("gcm.n.")) {
				lookupKey
			} else {
				lookupKey.replace("gcm.n.", "gcm.notification.")
			}
			if (bundle.containsKey(altKey)) {
				lookupKey = altKey
			}
		}
		return bundle.getString(lookupKey)
	}

	/**
	 * Needs at least two entries, read with optLong, so non-numeric entries become 0. For example,
	 * [0, 200, 100] gives three longs, while [] or [500] gives null after the report.
	 */
	fun getVibrateTimings(): LongArray? {
		val array = getJSONArray("gcm.n.vibrate_timings")
		if (array == null) {
			return null
		}
		try {
			if (array.length() <= 1) {
				throw JSONException("vibrateTimings have invalid length")
			}
			val length = array.length()
			val timings = LongArray(length)
			for (i in 0 until length) {
				timings[i] = array.optLong(i)
			}
			return timings
		} catch (e: JSONException) {
			io.sentry.android.core.J_2.p("NotificationParams",
				"User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.")
			return null
		} catch (e: NumberFormatException) {
			io.sentry.android.core.J_2.p("NotificationParams",
				"User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.")
			return null
		}
	}

	companion object {
		/**
		 * Removes the six-character "gcm.n." prefix for messages, so "gcm.n.title" becomes
		 * "title". Other keys pass through unchanged.
		 */
		@JvmStatic
		fun stripGcmPrefix(key: String): String =
			if (key.startsWith("gcm.n.")) key.substring(6) else key

		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun buildSentryException(
			throwable: Throwable,
			mechanism: io.sentry.protocol.m_2,
			threadId: Long?,
			frames: List<*>?,
			snapshot: Boolean
		): io.sentry.protocol.u_2 {
			// The package prefix is removed from the class name and kept separately.
			// "java.lang.IllegalStateException" gives the name "IllegalStateException" and the
			// module "java.lang", and a nested class keeps its "Outer$Inner" form.
			val pkg = throwable.javaClass.getPackage()
			var name = throwable.javaClass.name
			val exception = io.sentry.protocol.u_2()
			val message = throwable.message
			if (pkg != null) {
				name = name.replace(pkg.name + ".", "")
			}
			val module = pkg?.name
			// A stack trace is attached only when frames is non-null and non-empty. The snapshot
			// flag is set on it only when requested.
			if (frames != null && !frames.isEmpty()) {
				val stackTrace = io.sentry.protocol.B_2(frames as List<Nothing>)
				if (snapshot) {
					stackTrace.c = true
				}
				exception.e = stackTrace
			}
			exception.d = threadId
			exception.a = name
			exception.f = mechanism
			exception.c = module
			exception.b = message
			return exception
		}

		@JvmStatic
		fun notificationFlagSet(bundle: Bundle): Boolean {
			return "1" == bundle.getString("gcm.n.e") ||
				"1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
		}
	}
}
