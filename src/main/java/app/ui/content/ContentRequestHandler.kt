package app.ui.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cms.RecipeSaveHelper
import app.content.ContentNotFoundException
import app.graphql.AddRecipeNoteMutation
import app.graphql.GetLearnContentByIdQuery
import app.graphql.ScreenQuery
import app.graphql.UpdateRecipeNoteMutation
import com.apollographql.apollo.api.ApolloResponse
import com.landevo.app.network.graphql.model.LearningContentDetail
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import com.landevo.app.util.Preferences
import io.sentry.Sentry
import timber.log.Timber

/**
 * Shared function body for several callbacks that all capture one string; [classId] selects the callback.
 */
class ContentRequestHandler : (Any?) -> Any? {
    @JvmField
    val classId: Int

    @JvmField
    val key: String?

    constructor(recipeSaveHelper: RecipeSaveHelper, key: String?, classId: Int) {
        this.classId = classId
        this.key = key
    }

    constructor(key: String?, classId: Int) {
        this.classId = classId
        this.key = key
    }

    /** The learn details view model whose load failed (classId 29). */
    private var target: Any? = null

    constructor(key: String?, viewModel: app.learn2.LearnDetailsViewModel) : this(key, 29) {
        target = viewModel
    }

    override fun invoke(input: Any?): Any? {
        // The key is read into a local once, so every branch uses that one value.
        val key = this.key
        // A classId without its own case, negative ones included, runs the else branch. That
        // branch requires an ApolloResponse input.
        when (classId) {
            0 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Cases 0, 1 and 3 are identical, and call g before e.
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, key!!)
                return Unit
            }
            1 -> {
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, key!!)
                return Unit
            }
            2 -> {
                val text = input as String
                var result = key
                // The result always starts from the unchanged key, so nothing builds up across
                // calls. If Ed.o_2.n0 accepts the text, the longer of key and text is kept, and a
                // tie goes to text. Otherwise the text is appended. Example: key "ab", text "xyz"
                // gives "xyz" if accepted, else "abxyz".
                if (Ed.o_2.n0(text)) {
                    if (text.length >= result!!.length) {
                        result = text
                    }
                } else {
                    result = result + text
                }
                return result
            }
            3 -> {
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, key!!)
                return Unit
            }
            4 -> {
                // Every SQLiteConnection branch passes key!!, so a handler built with a null key
                // throws NullPointerException there before any row is read.
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                // close() in finally releases the statement even when binding, stepping or reading
                // throws.
                try {
                    statement.bindText(1, key!!)
                    val list = ArrayList<String>()
                    while (statement.step()) {
                        list.add(statement.getText(0))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            5 -> {
                val connection = input as SQLiteConnection
                // COUNT(*)=0 yields 1 or 0, so the result is true only when no prerequisite of
                // this spec has a state other than 2. A spec with no prerequisites gives true.
                val statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
                try {
                    statement.bindText(1, key!!)
                    return if (statement.step()) statement.getLong(0).toInt() != 0 else false
                } finally {
                    statement.close()
                }
            }
            6 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT long_value FROM Preference where `key`=?")
                try {
                    statement.bindText(1, key!!)
                    // Null both when no row has this key and when long_value is NULL, so callers
                    // cannot tell the two apart.
                    return if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    statement.close()
                }
            }
            7 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?")
                try {
                    statement.bindText(1, key!!)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            8 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT name FROM workname WHERE work_spec_id=?")
                try {
                    statement.bindText(1, key!!)
                    val list = ArrayList<String>()
                    while (statement.step()) {
                        list.add(statement.getText(0))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            9 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE from WorkProgress where work_spec_id=?")
                try {
                    statement.bindText(1, key!!)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            10 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, key!!)
                    // Every column index is looked up before the first step(), so a schema without
                    // one of these columns throws even when no row matches.
                    val columnIndexOrThrow = getColumnIndexOrThrow(statement, "id")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(statement, "state")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(statement, "worker_class_name")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(statement, "input_merger_class_name")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(statement, "input")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(statement, "output")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(statement, "initial_delay")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(statement, "interval_duration")
                    val columnIndexOrThrow9 = getColumnIndexOrThrow(statement, "flex_duration")
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(statement, "run_attempt_count")
                    val columnIndexOrThrow11 = getColumnIndexOrThrow(statement, "backoff_policy")
                    val columnIndexOrThrow12 = getColumnIndexOrThrow(statement, "backoff_delay_duration")
                    val columnIndexOrThrow13 = getColumnIndexOrThrow(statement, "last_enqueue_time")
                    val columnIndexOrThrow14 = getColumnIndexOrThrow(statement, "minimum_retention_duration")
                    val columnIndexOrThrow15 = getColumnIndexOrThrow(statement, "schedule_requested_at")
                    val columnIndexOrThrow16 = getColumnIndexOrThrow(statement, "run_in_foreground")
                    val columnIndexOrThrow17 = getColumnIndexOrThrow(statement, "out_of_quota_policy")
                    val columnIndexOrThrow18 = getColumnIndexOrThrow(statement, "period_count")
                    val columnIndexOrThrow19 = getColumnIndexOrThrow(statement, "generation")
                    val columnIndexOrThrow20 = getColumnIndexOrThrow(statement, "next_schedule_time_override")
                    val columnIndexOrThrow21 = getColumnIndexOrThrow(statement, "next_schedule_time_override_generation")
                    val columnIndexOrThrow22 = getColumnIndexOrThrow(statement, "stop_reason")
                    val columnIndexOrThrow23 = getColumnIndexOrThrow(statement, "trace_tag")
                    val columnIndexOrThrow24 = getColumnIndexOrThrow(statement, "backoff_on_system_interruptions")
                    val columnIndexOrThrow25 = getColumnIndexOrThrow(statement, "required_network_type")
                    val columnIndexOrThrow26 = getColumnIndexOrThrow(statement, "required_network_request")
                    val columnIndexOrThrow27 = getColumnIndexOrThrow(statement, "requires_charging")
                    val columnIndexOrThrow28 = getColumnIndexOrThrow(statement, "requires_device_idle")
                    val columnIndexOrThrow29 = getColumnIndexOrThrow(statement, "requires_battery_not_low")
                    val columnIndexOrThrow30 = getColumnIndexOrThrow(statement, "requires_storage_not_low")
                    val columnIndexOrThrow31 = getColumnIndexOrThrow(statement, "trigger_content_update_delay")
                    val columnIndexOrThrow32 = getColumnIndexOrThrow(statement, "trigger_max_content_delay")
                    val columnIndexOrThrow33 = getColumnIndexOrThrow(statement, "content_uri_triggers")
                    val workSpec: WorkSpec?
                    if (statement.step()) {
                        val id = statement.getText(columnIndexOrThrow)
                        val state = WorkTypeConverters.intToState(statement.getLong(columnIndexOrThrow2).toInt())
                        val workerClassName = statement.getText(columnIndexOrThrow3)
                        val inputMergerClassName = statement.getText(columnIndexOrThrow4)
                        val inputData = Data.fromByteArray(statement.getBlob(columnIndexOrThrow5))
                        val outputData = Data.fromByteArray(statement.getBlob(columnIndexOrThrow6))
                        val initialDelay = statement.getLong(columnIndexOrThrow7)
                        val intervalDuration = statement.getLong(columnIndexOrThrow8)
                        val flexDuration = statement.getLong(columnIndexOrThrow9)
                        val runAttemptCount = statement.getLong(columnIndexOrThrow10).toInt()
                        val backoffPolicy = WorkTypeConverters.intToBackoffPolicy(statement.getLong(columnIndexOrThrow11).toInt())
                        val backoffDelayDuration = statement.getLong(columnIndexOrThrow12)
                        val lastEnqueueTime = statement.getLong(columnIndexOrThrow13)
                        val minimumRetentionDuration = statement.getLong(columnIndexOrThrow14)
                        val scheduleRequestedAt = statement.getLong(columnIndexOrThrow15)
                        val runInForeground = statement.getLong(columnIndexOrThrow16).toInt() != 0
                        val outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(statement.getLong(columnIndexOrThrow17).toInt())
                        val periodCount = statement.getLong(columnIndexOrThrow18).toInt()
                        val generation = statement.getLong(columnIndexOrThrow19).toInt()
                        val nextScheduleTimeOverride = statement.getLong(columnIndexOrThrow20)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(columnIndexOrThrow21).toInt()
                        val stopReason = statement.getLong(columnIndexOrThrow22).toInt()
                        // Only trace_tag and backoff_on_system_interruptions are read with a null
                        // check. Null in backoff_on_system_interruptions stays null rather than
                        // becoming false.
                        val traceTag = if (statement.isNull(columnIndexOrThrow23)) null else statement.getText(columnIndexOrThrow23)
                        val backoffOnSystemInterruptionsValue: Int? =
                            if (statement.isNull(columnIndexOrThrow24)) null else statement.getLong(columnIndexOrThrow24).toInt()
                        val backoffOnSystemInterruptions =
                            if (backoffOnSystemInterruptionsValue != null) backoffOnSystemInterruptionsValue != 0 else null
                        val requiredNetworkType = WorkTypeConverters.intToNetworkType(statement.getLong(columnIndexOrThrow25).toInt())
                        val requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(columnIndexOrThrow26))
                        val requiresCharging = statement.getLong(columnIndexOrThrow27).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(columnIndexOrThrow28).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(columnIndexOrThrow29).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(columnIndexOrThrow30).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(columnIndexOrThrow31)
                        val triggerMaxContentDelay = statement.getLong(columnIndexOrThrow32)
                        val contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(columnIndexOrThrow33))
                        val constraints = Constraints(
                            requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                            requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay,
                            contentUriTriggers
                        )
                        workSpec = WorkSpec(
                            id, state, workerClassName, inputMergerClassName, inputData, outputData, initialDelay,
                            intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                            lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                            periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason,
                            traceTag, backoffOnSystemInterruptions
                        )
                    } else {
                        // No row for this id gives null rather than an exception.
                        workSpec = null
                    }
                    return workSpec
                } finally {
                    statement.close()
                }
            }
            11 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT state FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, key!!)
                    if (statement.step()) {
                        // Both a missing row and a NULL state give null.
                        val state: Int? = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                        if (state != null) {
                            return WorkTypeConverters.intToState(state)
                        }
                    }
                    return null
                } finally {
                    statement.close()
                }
            }
            12 -> {
                val connection = input as SQLiteConnection
                // Both SET expressions read the row as it was before this UPDATE, so the CASE
                // tests the old state even though state is assigned in the same statement. Returns
                // the changed-row count, which is 0 when no row has this id.
                val statement = connection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?")
                try {
                    statement.bindText(1, key!!)
                    statement.step()
                    // The count comes from the connection, so it must be read before anything else
                    // runs on it.
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            13 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?")
                try {
                    statement.bindText(1, key!!)
                    statement.step()
                    // 0 means no row had this id.
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            14 -> {
                val connection = input as SQLiteConnection
                // No matching row leaves the table unchanged, and no count is returned.
                val statement = connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?")
                try {
                    statement.bindText(1, key!!)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            15 -> {
                val connection = input as SQLiteConnection
                // Returns the output data of each prerequisite of this spec. No ORDER BY is given,
                // so the order is whatever SQLite yields.
                val statement = connection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)")
                try {
                    statement.bindText(1, key!!)
                    val list = ArrayList<Data>()
                    while (statement.step()) {
                        list.add(Data.fromByteArray(statement.getBlob(0)))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            16 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?")
                try {
                    statement.bindText(1, key!!)
                    statement.step()
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            17 -> {
                val connection = input as SQLiteConnection
                // DISTINCT collapses a tag stored more than once to a single entry.
                val statement = connection.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
                try {
                    statement.bindText(1, key!!)
                    val list = ArrayList<String>()
                    while (statement.step()) {
                        list.add(statement.getText(0))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            18 -> {
                val statement = input as SqlPreparedStatement
                // Unlike the SQLite branches, a null key is not rejected here; it is handed to
                // bindString as is. Index 0 is the first parameter in this statement API.
                statement.bindString(0, key)
                return Unit
            }
            19 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Cases 19, 20 and 21 are identical, and call e before b, the reverse of cases 0,
                // 1 and 3.
                a1.y_2.e(receiver, key!!)
                a1.y_2.b(receiver)
                return Unit
            }
            20 -> {
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.e(receiver, key!!)
                a1.y_2.b(receiver)
                return Unit
            }
            21 -> {
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.e(receiver, key!!)
                a1.y_2.b(receiver)
                return Unit
            }
            22 -> {
                // The fetch time and dirty flag change only when data arrived. A response without
                // data leaves both as they were.
                if ((input as ApolloResponse<*>).data != null) {
                    Preferences.setCmsScreenLastFetch(key!!, System.currentTimeMillis())
                    Preferences.setCmsScreenDirty(key!!, false)
                    Timber.a.a("Updated CMS screen cache timestamp for: $key")
                }
                return Unit
            }
            23 -> {
                val response = input as ApolloResponse<*>
                val errors = response.errors
                val data = response.data
                val screenData: ScreenQuery.Data
                // Data is used as is only when there are no errors. Errors with data go through
                // the code checks below.
                if (data != null && errors.isNullOrEmpty()) {
                    screenData = data as ScreenQuery.Data
                } else {
                    val message = errors?.firstOrNull()?.message ?: "Unknown GraphQL error"
                    val firstError = errors?.firstOrNull()
                    // The error code may sit in either of the error's two maps.
                    val code = firstError?.customAttributes?.get("code")?.toString()
                        ?: (firstError?.customAttributes?.get("extensions") as Map<*, *>?)?.get("code")?.toString()
                    // The null-data test comes before the USER_ERROR test, so the cast at the end
                    // of this branch never receives null. Null data means not found whatever the
                    // code says, and so does NOT_FOUND even when data is present.
                    if (code == "NOT_FOUND" || data == null) {
                        Timber.a.j("Content not found for: $key, will fallback to web")
                        throw ContentNotFoundException(key, "Recipe or LearningContent", "NOT_FOUND")
                    }
                    // Any other code, or no code, with data present is a hard failure. Only
                    // USER_ERROR lets partial data through.
                    if (code != "USER_ERROR") {
                        throw Exception("GraphQL error: $message")
                    }
                    // Errors are known to be non-empty here, since empty errors with data never
                    // reach this branch.
                    val errorCount = errors?.size ?: 0
                    Timber.a.j("USER_ERROR for $key: $errorCount error(s) - $message. Likely missing localized content. Continuing with partial data.")
                    screenData = data as ScreenQuery.Data
                }
                return screenData
            }
            24 -> {
                val response = input as ApolloResponse<*>
                // A null data, learnContent or fragment is not rejected here. Any null from the
                // conversion becomes an IllegalStateException naming the content id.
                val data = response.data as GetLearnContentByIdQuery.Data?
                val fragment = data?.getLearningContentById?.learningContentFragment
                val detail = LearningContentDetail.fromGraphQLFragment(fragment)
                if (detail == null) {
                    throw IllegalStateException("Failed to load learning content for ContentID: $key")
                }
                return detail
            }
            25 -> {
                val screenData = input as ScreenQuery.Data
                val screen = screenData.screen
                // The typename is checked before conversion. A null screen reports a null typename
                // in the exception.
                if (screen == null || screen.__typename != "LearningContent") {
                    Timber.a.j("Expected LearningContent but got ${screen?.__typename} for: $key")
                    throw ContentNotFoundException(key, "LearningContent", screen?.__typename)
                }
                val detail = LearningContentDetail.fromScreenQuery(screen)
                if (detail == null) {
                    throw IllegalStateException("Failed to transform learning content for: $key")
                }
                return detail
            }
            26 -> {
                val response = input as ApolloResponse<*>
                val exception = response.exception
                // A transport-level exception is rethrown first, before data is read.
                if (exception != null) {
                    throw exception
                }
                val data = response.data as UpdateRecipeNoteMutation.Data?
                val note = RecipeNote.fromGraphQL(data?.updateNote?.noteFragment)
                // Here key is the note id. A null result is reported to Sentry, logged, and then
                // thrown, so the caller still sees the failure.
                if (note == null) {
                    val error = IllegalStateException("Failed to update recipe note: GraphQL returned null for noteId=$key")
                    Sentry.captureException(error)
                    Timber.a.f(error, "Recipe note update failed - null response")
                    throw error
                }
                return note
            }
            27 -> {
                val screenData = input as ScreenQuery.Data
                val screen = screenData.screen
                // Same guard as the LearningContent branch, but here the conversion result is
                // returned without a null check.
                if (screen == null || screen.__typename != "Recipe") {
                    Timber.a.j("Expected Recipe but got ${screen?.__typename} for: $key")
                    throw ContentNotFoundException(key, "Recipe", screen?.__typename)
                }
                return Recipe.fromScreenQuery(screen)
            }
            28 -> {
                val response = input as ApolloResponse<*>
                val exception = response.exception
                if (exception != null) {
                    throw exception
                }
                val data = response.data as AddRecipeNoteMutation.Data?
                val fragment = data?.createNote?.noteFragment
                // A null fragment and a null conversion result end in the same failure below. Here
                // key is the recipe id.
                if (fragment != null) {
                    val note = RecipeNote.fromGraphQL(fragment)
                    if (note != null) {
                        return note
                    }
                }
                val error = IllegalStateException("Failed to create recipe note: GraphQL returned null for recipeId=$key")
                Sentry.captureException(error)
                Timber.a.f(error, "Recipe note creation failed - null response")
                throw error
            }
            29 -> {
                // A content type mismatch falls back to the web page; any other failure shows the error.
                val error = input as Throwable
                val state = (target as app.learn2.LearnDetailsViewModel).stateFlow
                Timber.a.f(error, "Error loading learn details for: $key")
                state.value = if (error is ContentNotFoundException) {
                    state.value.copy(isLoading = false, error = null, shouldFallbackToWeb = true, fallbackUrl = "https://www.grillco.example/${error.key}")
                } else {
                    state.value.copy(isLoading = false, error = error.message ?: "Failed to load learn details")
                }
                return Unit
            }
            else -> {
                // The cast fails with ClassCastException on any other input type, even though the
                // response content is not read.
                input as ApolloResponse<*>
                // The saved-content dirty flag is cleared only for a null or empty key. Any other
                // key leaves it as it was.
                if (key.isNullOrEmpty()) {
                    Preferences.savedContentDirty = false
                    Timber.a.a("Saved content dirty flag cleared - will use cache on next request")
                }
                return Unit
            }
        }
    }
}
