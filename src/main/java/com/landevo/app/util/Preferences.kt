/*
 * Persists app settings and cached user state in a key-value store through MMKVManager, with each
 * entry exposed as a property or a small get/set pair keyed by a private string constant.
 * Structured values are stored as Gson JSON. When the stored string is empty or fails to parse,
 * the reader falls back to an empty or default object. Per-item flags are built by appending a
 * grill thing name, CMS slug or tip id to a prefix constant. Writing the user also updates the
 * current Braze user. Landing-page content is held only in memory and checked against a one-day
 * age.
 */
package com.landevo.app.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import app.grill.cache.GrillCache
import com.braze.Braze
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.garrerix.ContentPageQuery
import com.landevo.app.R
import com.landevo.app.auth.model.AuthSession
import com.landevo.app.auth.model.RememberMe
import com.landevo.app.network.graphql.model.User
import com.landevo.app.recipe.model.MakeNowRecipe
import com.landevo.app.recipe.model.MakeNowRecipes
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.landevo.app.recipe.enums.SystemOfMeasure as MeasurementUnit
import timber.log.Timber
import java.util.Date

object Preferences {

    /**
     * One shared Gson instance serves every JSON entry here; it writes nulls explicitly and uses
     * UriSerializer so Uri fields round-trip as plain strings.
     */
    private val gson: Gson = GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(Uri::class.java, UriSerializer())
        .setPrettyPrinting()
        .create()

    var westwoodEnabled: Boolean
        /**
         * True when either the locally stored flag or the remote config value "WestwoodEnabled" is
         * true, so storing false locally has no effect while the remote value is true.
         */
        @Synchronized get() = MMKVManager.getBoolean(WESTWOOD_ENABLED, false) || Firebase.remoteConfig
            .getBoolean("WestwoodEnabled")
        @Synchronized set(value) {
            // Only the local flag is written; the remote config value is never changed here.
            MMKVManager.putBoolean(WESTWOOD_ENABLED, value)
        }
    var lastSelectedGrillUUID: String
        /**
         * An empty string means no grill has been selected yet.
         */
        @Synchronized get() = MMKVManager.getString(KEY_LAST_SELECTED_GRILL_UUID, "")
        @Synchronized set(uuid) {
            MMKVManager.putString(KEY_LAST_SELECTED_GRILL_UUID, uuid)
        }

    var canceledExactAlarm: Boolean
        @Synchronized get() = MMKVManager.getBoolean(
            KEY_EXACT_ALARM_PERMISSION_CANCELED,
            false
        )
        @Synchronized set(canceledExactAlarm) {
            MMKVManager.putBoolean(
                KEY_EXACT_ALARM_PERMISSION_CANCELED,
                canceledExactAlarm
            )
        }

    /**
     * An empty stored string reads as null, and the setter ignores null, so once set the value can
     * be replaced but not cleared through this property.
     */
    var fcmDeviceVersion: String?
        @Synchronized get() = MMKVManager.getString(FCM_DEVICE_VERSION).ifEmpty { null }
        @Synchronized set(value) {
            if (value != null) MMKVManager.putString(FCM_DEVICE_VERSION, value)
        }

    /**
     * Uses the same empty-to-null mapping as fcmDeviceVersion; assigning null leaves the stored
     * token in place.
     */
    var fcmToken: String?
        @Synchronized get() = MMKVManager.getString(FCM_TOKEN).ifEmpty { null }
        @Synchronized set(value) {
            if (value != null) MMKVManager.putString(FCM_TOKEN, value)
        }

    var pid: Int
        /**
         * -1 is returned when no pid has been stored.
         */
        @Synchronized get() = MMKVManager.getInt(PID, -1)
        @Synchronized set(value) {
            MMKVManager.putInt(PID, value)
        }

    var hideSeasonGrillAlertList: Set<String>
        @Synchronized get() {
            // The set is stored as a JSON array; a missing entry or one that throws while parsing
            // reads as an empty set.
            val json = MMKVManager.getString(HIDE_SEASON_GRILL_ALERT_LIST)
            if (json.isEmpty()) return emptySet()
            return try {
                gson.fromJson(json, object : TypeToken<Set<String>>() {}.type)
            } catch (e: Exception) {
                emptySet()
            }
        }
        @Synchronized set(value) {
            MMKVManager.putString(HIDE_SEASON_GRILL_ALERT_LIST, gson.toJson(value))
        }

    var brazeAPIKey: String
        /**
         * Until a key is stored, the getter returns the literal default string shown.
         */
        @Synchronized get() = MMKVManager.getString(BRAZE_API_KEY, "YOUR_BRAZE_API_KEY")
        @Synchronized set(value) {
            MMKVManager.putString(BRAZE_API_KEY, value)
        }

    var segmentWriteKey: String
        @Synchronized get() = MMKVManager.getString(SEGMENT_WRITE_KEY, "YOUR_SEGMENT_WRITE_KEY")
        @Synchronized set(value) {
            MMKVManager.putString(SEGMENT_WRITE_KEY, value)
        }

    var rememberMe: RememberMe
        /**
         * A missing entry, a JSON null or a parse exception all produce a fresh RememberMe(), so
         * callers always get an object.
         */
        @Synchronized get() {
            return try {
                val json = MMKVManager.getString(KEY_REMEMBER_ME)
                if (json.isEmpty()) return RememberMe()
                gson.fromJson(json, RememberMe::class.java) ?: RememberMe()
            } catch (e: Exception) {
                RememberMe()
            }
        }
        @Synchronized set(value) {
            MMKVManager.putString(KEY_REMEMBER_ME, gson.toJson(value))
        }

    var session: AuthSession
        /**
         * An empty stored string or a parse exception yields a default AuthSession().
         */
        @Synchronized get() {
            return try {
                val json = MMKVManager.getString(KEY_SESSION)
                if (json.isEmpty()) return AuthSession()
                gson.fromJson(json, AuthSession::class.java)
            } catch (e: Exception) {
                AuthSession()
            }
        }
        @Synchronized set(value) {
            MMKVManager.putString(KEY_SESSION, gson.toJson(value))
        }

    var tokenTimeStamp: Long
        /**
         * Read without an explicit default, so an unset value is whatever MMKVManager.getLong
         * returns for a missing key.
         */
        @Synchronized get() = MMKVManager.getLong(AUTH_TOKEN_KEY)
        @Synchronized set(value) {
            MMKVManager.putLong(AUTH_TOKEN_KEY, value)
        }

    var user: User
        /**
         * Uses the same fallbacks as rememberMe: empty, JSON null or unparsable JSON gives User().
         */
        @Synchronized get() {
            return try {
                val json = MMKVManager.getString(KEY_USER)
                if (json.isEmpty()) return User()
                gson.fromJson(json, User::class.java) ?: User()
            } catch (e: Exception) {
                User()
            }
        }
        @Synchronized set(user) {
            // Before saving, the current Braze user is switched to guidh when it is present. The
            // email is then set on whichever Braze user is current, which is the previous one when
            // guidh is null.
            user.guidh?.let { guidh ->
                Braze.getInstance(x1_2.q()).changeUser(guidh)
            }
            Braze.getInstance(x1_2.q()).currentUser?.setEmail(user.email)
            // The JSON write comes after the Braze calls, so if either Braze call throws, the user
            // is not stored.
            MMKVManager.putString(KEY_USER, gson.toJson(user))
        }

    /**
     * Only the session, AWS info, user and make-now entries are removed. Settings such as FCM
     * token, remember-me, pellet flavors, per-grill flags and the five-favourites milestone
     * survive logout.
     */
    fun clearPreferencesForLogOut() {
        MMKVManager.remove(KEY_SESSION)
        MMKVManager.remove(KEY_AWS_USER_INFO)
        MMKVManager.remove(KEY_USER)
        MMKVManager.remove(KEY_MAKE_NOW)
    }

    fun clearAllPreferences() {
        // Wipes every key in the store, including those kept across logout.
        MMKVManager.clear()
    }

    /**
     * The key is the prefix plus the slug, for example slug "home" is stored under
     * "cms_screen_last_fetch_home"; 0 means never fetched.
     */
    fun getCmsScreenLastFetch(slug: String): Long {
        return MMKVManager.getLong("${CMS_SCREEN_CACHE_PREFIX}${slug}", 0L)
    }

    fun setCmsScreenLastFetch(slug: String, value: Long) {
        MMKVManager.putLong("${CMS_SCREEN_CACHE_PREFIX}${slug}", value)
    }

    /**
     * The dirty flag is kept per slug and reads false until it is set.
     */
    fun isCmsScreenDirty(slug: String): Boolean {
        return MMKVManager.getBoolean("${CMS_SCREEN_DIRTY_PREFIX}${slug}", false)
    }

    fun setCmsScreenDirty(slug: String, value: Boolean) {
        MMKVManager.putBoolean("${CMS_SCREEN_DIRTY_PREFIX}${slug}", value)
    }

    var savedRecipesLastFetch: Long
        get() = MMKVManager.getLong(SAVED_RECIPES_LAST_FETCH, 0L)
        set(value) = MMKVManager.putLong(SAVED_RECIPES_LAST_FETCH, value)

    var savedContentDirty: Boolean
        get() = MMKVManager.getBoolean(SAVED_CONTENT_DIRTY, false)
        set(dirty) = MMKVManager.putBoolean(SAVED_CONTENT_DIRTY, dirty)

    /**
     * The units are read from the store returned by z1_2.E(context), not from MMKV. The default
     * "US" maps to US, and every other stored value maps to METRIC.
     */
    fun getCurrentMeasurement(context: Context): MeasurementUnit {
        val storedValue = z1_2.E(context)
            .getString("com.landevo.app.recipe_units", "US")
        return when (storedValue) {
            "US" -> MeasurementUnit.US
            else -> MeasurementUnit.METRIC
        }
    }

    fun cleanGrillAlertIsHidden(thingName: String): Boolean {
        // The stored value is an epoch-millisecond deadline written by snoozeCleanGrillAlert, and
        // the alert stays hidden while the current time is before it.
        val thresholdDate = Date(MMKVManager.getLong(HIDE_CLEAN_GRILL_ALERT_LIST + thingName))
        val currentTime = Date()
        return currentTime < thresholdDate
    }

    fun snoozeCleanGrillAlert(thingName: String) {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. The product is computed as Int and fits well below
        // Int.MAX_VALUE.
        val oneDayMilliseconds: Long = 24 * 60 * 60 * 1000
        // The deadline is now plus one day. For example, snoozing at t = 1,000 ms stores
        // 86,401,000, and cleanGrillAlertIsHidden returns true until then.
        MMKVManager.putLong(HIDE_CLEAN_GRILL_ALERT_LIST + thingName, (Date().time + oneDayMilliseconds))
        // The signal is sent after the deadline is written, so anything reacting to GrillCache
        // updates reads the new value.
        GrillCache.signalUpdates()
    }

    /**
     * Reads the stored user, drops every device whose uuid equals thingName ignoring case, and
     * writes the result back through the user setter, which also repeats the Braze calls.
     */
    fun removeGrillFromPreferencesStore(thingName: String) {
        val currentUser = user
        if (currentUser.devices.isNotEmpty()) {
            currentUser.devices = currentUser.devices.filter { !it.uuid.equals(thingName, true) }
            user = currentUser
        } else {
            // With no devices stored, nothing is written; only this log line with the localized
            // error string is emitted.
            Timber.a(x1_2.q().getString(R.string.error_removing_grill_locally))
        }
    }

    fun onFirstAppRun(doThis: () -> Unit) {
        try {
            // doThis runs whenever the stored "lastRunVersionCode" is below 1730.
            val lastRunVersionCode = MMKVManager.getInt("lastRunVersionCode")
            val currentAppVersionCode = 1730
            if (lastRunVersionCode < currentAppVersionCode) {
                doThis()
                // The marker is written only after doThis returns, so if doThis throws, the marker
                // is not written and doThis runs again on the next call.
                MMKVManager.putInt("lastRunVersionCode", currentAppVersionCode)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Ignore
        }
    }

    // pellet flavor selection
    private var pelletFlavorSelection: MutableMap<String, String> = mutableMapOf()

    /**
     * Maps grill UUID to flavor name as JSON; a missing or unparsable entry gives an empty map.
     */
    fun getPelletFlavorSelection(): Map<String, String> {
        return try {
            val json = MMKVManager.getString(GRILL_PELLET_FLAVORS)
            if (json.isEmpty()) return mutableMapOf()
            gson.fromJson(json, object : TypeToken<MutableMap<String, String>>() {}.type)
        } catch (e: Exception) {
            mutableMapOf()
        }
    }

    fun setPelletFlavorSelection(value: Map<String, String>) {
        // The stored map is read and compared first, and the write is skipped when the maps are
        // equal.
        if (getPelletFlavorSelection() != value) {
            MMKVManager.putString(GRILL_PELLET_FLAVORS, gson.toJson(value))
        }
    }

    /**
     * Read-modify-write of the whole map: it replaces any previous flavor for grillUUID and then
     * rewrites the full JSON.
     */
    fun updatePelletFlavorSelection(grillUUID: String, flavor: String) {
        val selected = getPelletFlavorSelection().toMutableMap()
        selected[grillUUID] = flavor
        setPelletFlavorSelection(selected)
    }

    fun getRecentSearches(): List<String> {
        val json = MMKVManager.getString(KEY_RECENT_SEARCHES)
        // A missing entry, JSON null or parse exception each yield an empty list.
        if (json.isEmpty()) return emptyList()
        return try {
            gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * The list is saved exactly as given; no length limit or de-duplication is applied here.
     */
    fun saveRecentSearches(searches: List<String>) {
        MMKVManager.putString(KEY_RECENT_SEARCHES, gson.toJson(searches))
    }

    var pendingFeatureUnlockedDialog: Boolean
        get() = MMKVManager.getBoolean(PENDING_FEATURE_UNLOCKED_DIALOG, false)
        set(v) = MMKVManager.putBoolean(PENDING_FEATURE_UNLOCKED_DIALOG, v)

    /**
     * Writes a Uri as its toString() text and rebuilds it with Uri.parse. A JSON element that is
     * not a primitive makes asString throw.
     */
    class UriSerializer : JsonSerializer<Uri>, JsonDeserializer<Uri> {
        override fun serialize(src: Uri, typeOfSrc: java.lang.reflect.Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(src.toString())
        }

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext): Uri {
            val value = json.asString
            return Uri.parse(value)
        }
    }

    /**
     * These strings are the stored key names; renaming one leaves values already saved under the
     * old name unreachable.
     */
    private const val KEY_USER = "user"
    private const val KEY_MAKE_NOW = "make_now"
    private const val KEY_AWS_USER_INFO = "aws_info"
    private const val KEY_SIGN_IN_STATS = "signin_stats"
    private const val HIDE_CLEAN_GRILL_ALERT_LIST = "HIDE_GRILL_CLEAN_ALERT_LIST"
    private const val FCM_DEVICE_VERSION = "FCM_DEVICE_VERSION"
    private const val FCM_TOKEN = "FCM_TOKEN"
    private const val BRAZE_API_KEY = "braze_api_key"
    private const val SEGMENT_WRITE_KEY = "segment_write_key"
    private const val PENDING_FEATURE_UNLOCKED_DIALOG = "pending_feature_unlocked_dialog"
    private const val KEY_SESSION = "session"
    /**
     * The auth token timestamp is stored under the key "timestamp".
     */
    private const val AUTH_TOKEN_KEY = "timestamp"
    private const val KEY_REMEMBER_ME = "remember_me"
    private const val KEY_EXACT_ALARM_PERMISSION_CANCELED = "key_exact_alarm_permission_canceled"
    private const val KEY_LAST_SELECTED_GRILL_UUID = "last_selected_grill_uuid"
    private const val HIDE_SEASON_GRILL_ALERT_LIST = "HIDE_SEASON_GRILL_ALERT"
    private const val PID = "pid"
    private const val WESTWOOD_ENABLED = "westwood_enabled"
    private const val GRILL_PELLET_FLAVORS: String = "GRILL_PELLET_FLAVORS"
    private const val KEY_RECENT_SEARCHES = "recent_searches"
    private const val SAVED_RECIPES_LAST_FETCH = "saved_recipes_last_fetch"
    private const val SAVED_CONTENT_DIRTY = "saved_content_dirty"
    private const val CMS_SCREEN_CACHE_PREFIX = "cms_screen_last_fetch_"
    private const val CMS_SCREEN_DIRTY_PREFIX = "cms_screen_dirty_"
    private const val PROBE_GUIDE_HIDDEN_PREFIX = "probe_guide_hidden_"
    /**
     * A null or empty thing name is never hidden. This keeps a bare prefix key from being shared
     * across dalvetro.
     */
    fun isProbeGuideHidden(thingName: String?): Boolean {
        if (thingName.isNullOrEmpty()) return false
        return MMKVManager.getBoolean("$PROBE_GUIDE_HIDDEN_PREFIX$thingName", false)
    }

    /**
     * Null or empty names are ignored, matching isProbeGuideHidden, and nothing here clears the
     * flag again.
     */
    fun hideProbeGuide(thingName: String?) {
        if (thingName.isNullOrEmpty()) return
        MMKVManager.putBoolean("$PROBE_GUIDE_HIDDEN_PREFIX$thingName", true)
    }

    private const val PRO_TIP_DISMISSED_PREFIX = "pro_tip_dismissed_"
    private const val PRO_TIP_LAST_SHOWN_PREFIX = "pro_tip_last_shown_"

    /**
     * Dismissal is a permanent per-id flag; only clearAllPreferences removes it.
     */
    private fun isProTipDismissed(id: String): Boolean {
        return MMKVManager.getBoolean("$PRO_TIP_DISMISSED_PREFIX$id", false)
    }

    fun dismissProTip(id: String) {
        MMKVManager.putBoolean("$PRO_TIP_DISMISSED_PREFIX$id", true)
    }

    private fun isProTipInCooldown(id: String, cooldownMs: Long): Boolean {
        val lastShown = MMKVManager.getLong("$PRO_TIP_LAST_SHOWN_PREFIX$id", 0L)
        // 0 means the tip was never shown, so no cooldown applies.
        if (lastShown == 0L) return false
        // For example, if the tip was shown at 10,000 ms with cooldownMs 5,000, it is still in
        // cooldown at 14,000 (gap 4,000) but not at 15,000.
        return (Date().time - lastShown) < cooldownMs
    }

    fun markProTipShown(id: String) {
        MMKVManager.putLong("$PRO_TIP_LAST_SHOWN_PREFIX$id", Date().time)
    }

    /**
     * Both checks must pass. The cooldown starts only once markProTipShown records a time.
     */
    fun canShowProTip(id: String, cooldownMs: Long): Boolean {
        return !isProTipDismissed(id) && !isProTipInCooldown(id, cooldownMs)
    }


    fun clearSigninStats() {
        MMKVManager.remove(KEY_SIGN_IN_STATS)
    }

    fun getMakeNowRecipe(grillId: String): MakeNowRecipe? {
        // addMakeNowRecipe keeps one entry per grill, so the first match is the only one written
        // by it.
        return getMakeNowRecipes().makeNowRecipes.firstOrNull { it.grillId == grillId }
    }

    fun removeMakeNowRecipe(grillId: String) {
        val recipes = getMakeNowRecipes()

        // Every entry with that grillId is removed, and the list is rewritten even when nothing
        // matched.
        recipes.makeNowRecipes = recipes.makeNowRecipes.filter { it.grillId != grillId }.toMutableList()

        putMakeNowRecipes(recipes)
    }

    // Remove any make now recipes that have not been started
    fun removeUnstartedMakeNowRecipes() {
        // Any exception is logged and swallowed, so callers are not interrupted by a bad stored
        // value.
        try {
            val recipes = getMakeNowRecipes()
            val startedRecipes = recipes.makeNowRecipes.filter {
                it.isStarted
            }

            // The list is rewritten only when something was dropped. For example, with 3 stored
            // and 1 started, removedCount is 2.
            if (startedRecipes.size != recipes.makeNowRecipes.size) {
                val removedCount = recipes.makeNowRecipes.size - startedRecipes.size
                recipes.makeNowRecipes = startedRecipes.toMutableList()
                putMakeNowRecipes(recipes)
                Timber.a("Removed $removedCount unstarted make now recipes")
            }
        } catch (e: Exception) {
            Timber.f(e, "Error removing unstarted make now recipes")
        }
    }

    fun getMakeNowRecipes(): MakeNowRecipes {
        return try {
            val raw = MMKVManager.getString(KEY_MAKE_NOW)
            if (raw.isEmpty()) {
                MakeNowRecipes()
            } else {
                // A JSON null or a parse exception falls back to an empty MakeNowRecipes().
                val parsed: MakeNowRecipes? = gson.fromJson(raw, MakeNowRecipes::class.java)
                parsed ?: MakeNowRecipes()
            }
        } catch (e: Exception) {
            MakeNowRecipes()
        }
    }

    fun clearMakeNow() {
        MMKVManager.remove(KEY_MAKE_NOW)
    }

    /**
     * The stored user JSON is read and parsed on every call, and any exception gives false.
     */
    fun isRecipeSaved(recipeId: String): Boolean {
        return try {
            user.savedContentIds.contains(recipeId)
        } catch (e: Exception) {
            false
        }
    }

    fun addMakeNowRecipe(makeNowRecipe: MakeNowRecipe) {
        // Any existing entry for the same grillId is replaced, and the new recipe is appended at
        // the end of the list.
        val makeNowRecipes = getMakeNowRecipes()

        // Remove any existing recipe for this grill
        val filteredRecipes = makeNowRecipes.makeNowRecipes.filter { recipe ->
            recipe.grillId != makeNowRecipe.grillId
        }

        // Convert to mutable list and add the new recipe
        val mutableRecipesList = filteredRecipes.toMutableList()
        mutableRecipesList.add(makeNowRecipe)

        // Update the recipes list
        makeNowRecipes.makeNowRecipes = mutableRecipesList

        // Save the updated make now recipes
        putMakeNowRecipes(makeNowRecipes)
    }

    /**
     * Stores the user; the first time the user has five or more saved recipes, marks the
     * five-favourites milestone.
     */
    fun putUserAndCheckForFiveFaveRecipes(user: User) {
        // The user setter runs first, including the Braze calls and the save, before the milestone
        // check.
        this.user = user
        // Once written, the flag is cleared only by clearAllPreferences, since
        // clearPreferencesForLogOut leaves it.
        if (user.savedContentIds.size >= 5 && !hasFiveFaveRecipes) {
            MMKVManager.putBoolean(KEY_FIVE_FAVE_RECIPES, true)
        }
    }

    /** Whether the user has once had five saved recipes. */
    val hasFiveFaveRecipes: Boolean
        get() = MMKVManager.getBoolean(KEY_FIVE_FAVE_RECIPES, false)

    private const val KEY_FIVE_FAVE_RECIPES = "five_fave_recipes"

    /**
     * This is the only writer of KEY_MAKE_NOW; clearMakeNow and clearPreferencesForLogOut remove
     * it.
     */
    private fun putMakeNowRecipes(value: MakeNowRecipes) {
        MMKVManager.putString(KEY_MAKE_NOW, gson.toJson(value))
    }

    /** A landing tab's CMS page (ContentPageQuery) as the Recipes and Learn tabs cache it. */
    class LandingContent(val header: ContentPageQuery.Header?, val modules: List<ContentPageQuery.Module>)

    /** The landing pages are kept for this run; one expires a day after it was set, and is expired before any. */
    private const val LANDING_CONTENT_TTL_MS = 86400000L
    /**
     * These times are set by the content setters, including when null is assigned.
     */
    private var recipeLandingFetchedAt = 0L
    private var learnLandingFetchedAt = 0L

    /**
     * Assigning null still resets the timestamp, so the expiry check then reports false while the
     * content is null.
     */
    var recipeLandingContent: LandingContent? = null
        set(value) { field = value; recipeLandingFetchedAt = System.currentTimeMillis() }

    var learnLandingContent: LandingContent? = null
        set(value) { field = value; learnLandingFetchedAt = System.currentTimeMillis() }

    /**
     * The age must be strictly greater than 86,400,000 ms. Content set at time T reports expired
     * from T + 86,400,001.
     */
    fun hasRecipeLandingContentExpired() = System.currentTimeMillis() - recipeLandingFetchedAt > LANDING_CONTENT_TTL_MS

    fun hasLearnLandingContentExpired() = System.currentTimeMillis() - learnLandingFetchedAt > LANDING_CONTENT_TTL_MS
}
