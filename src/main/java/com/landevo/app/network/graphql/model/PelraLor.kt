/*
 * Turns a cook-profiles query result into a parcelable holder of protein cuts, a guide ID and
 * popular profiles. When asked, it converts every temperature from Celsius to whole-degree
 * Fahrenheit. The "all" JSON string is first read into a generic map. Its proteins list is then
 * written back to JSON and read as typed objects, and if that whole-array pass throws, each item
 * is parsed on its own. The "popular" string is kept raw and is also parsed into typed objects.
 * Conversion changes the freshly parsed objects in place, so each object is converted once per
 * build.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import com.google.gson.GsonBuilder
import kotlinx.parcelize.Parcelize
import app.graphql.CookProfilesQuery
import timber.log.Timber

/**
 * Every field is a var with an empty default, so the builder below can fill fields one by one, and
 * any field whose parsing fails keeps its default.
 */
@Parcelize
data class PelraLor(
    var proteins: List<CookProtein> = listOf(),

    var probeGuideID: String? = null,

    // Raw popular profiles JSON strings
    var popularProfilesJson: List<String> = listOf(),

    // Parsed from the JSON for easier handling
    var popularProfiles: List<PopularCookProfile> = listOf()
) : Parcelable {

    companion object {
        /**
         * Lenient parsing accepts loosely formed JSON. Pretty printing only affects the in-between
         * JSON that is written and read back inside the builder.
         */
        private val gson = GsonBuilder()
            .setPrettyPrinting()
            .setLenient()
            .serializeNulls()
            .create()

        /**
         * Builds a PelraLor from the query result and never throws: each failure is logged, and
         * whatever was parsed before it is kept. Temperatures arrive in Celsius and are converted
         * only when convertToF is true.
         */
        fun fromCookProfilesData(data: CookProfilesQuery.Data, convertToF: Boolean): PelraLor {
            // Each field below is set in its own step, so a failure in a later step does not undo
            // an earlier one.
            val pelraLor = PelraLor()

            try {
                // 1) Parse all profiles JSON
                Timber.d("CookProfiles raw data: ${data.cookProfiles}")

                // isNullOrEmpty covers a null cookProfiles, a null "all" and an empty string,
                // which is what lets the next line use the non-null assertions.
                if (!data.cookProfiles?.all.isNullOrEmpty()) {
                    val allProfilesJson = data.cookProfiles!!.all!!
                    Timber.d("All profiles JSON: $allProfilesJson")

                    // A syntax error or a top level that is not an object ends this block through
                    // the catch below. Proteins and probeGuideID then keep whatever was already
                    // set.
                    try {
                        // Parse the JSON into a Map first to extract specific fields
                        val mapStringToAny = gson.fromJson(allProfilesJson, Map::class.java)

                        // Extract probeGuideID if present
                        if (mapStringToAny.containsKey("probeGuideID")) {
                            // The safe cast gives null when the value is a number or any other
                            // non-string type.
                            pelraLor.probeGuideID = mapStringToAny["probeGuideID"] as? String
                        }

                        // Extract proteins array if present
                        if (mapStringToAny.containsKey("proteins")) {
                            val proteinsData = mapStringToAny["proteins"]

                            // A generic Gson map holds JSON arrays as lists and objects as maps,
                            // which is the shape this check and the Map check in the fallback
                            // expect. Any other value leaves proteins untouched.
                            if (proteinsData is List<*>) {
                                // Collects results from whichever pass succeeds. It is assigned
                                // only when non-empty, so if both passes fail the default empty
                                // list stays.
                                val parsedProteins = mutableListOf<CookProtein>()

                                // First attempt - try direct array deserialization
                                try {
                                    // 1. Convert the list to JSON
                                    val proteinsJson = gson.toJson(proteinsData)

                                    // 2. Parse the JSON into an array of CookProtein objects
                                    val proteinsArray = gson.fromJson(proteinsJson, Array<CookProtein>::class.java)

                                    // 3. Convert to list and process
                                    if (proteinsArray != null) {
                                        // Process temperatures before adding to list
                                        for (protein in proteinsArray) {
                                            // Numbers in the generic map are untyped doubles.
                                            // Writing them back to JSON and reading them as
                                            // CookProtein gives the typed fields changed here.
                                            for (cut in protein.cuts) {
                                                // Convert temperature values to Fahrenheit if needed
                                                val recommendedValue = if (cut.recommended == 0f) cut.usda else cut.recommended
                                                // A recommended value of 0 is replaced by usda
                                                // before conversion. For example, recommended 0 and
                                                // usda 63 with convertToF gives 63 × 9 / 5 + 32 =
                                                // 145.4, rounded to 145 for both fields.
                                                cut.recommended = convertTemperatures(recommendedValue, convertToF)
                                                cut.usda = convertTemperatures(cut.usda, convertToF)

                                                // Convert doneness levels
                                                for (donenessLevel in cut.donenessLevels) {
                                                    // Overload resolution picks the nullable helper when
                                                    // the field is nullable. A null then stays null and
                                                    // is not converted.
                                                    donenessLevel.target = convertTemperatures(donenessLevel.target, convertToF)
                                                    donenessLevel.min = convertTemperatures(donenessLevel.min, convertToF)
                                                    donenessLevel.max = convertTemperatures(donenessLevel.max, convertToF)
                                                }
                                            }
                                        }

                                        // Proteins are added only after the whole array has been
                                        // converted. If any step above throws, nothing from this
                                        // pass is kept, and the fallback parses fresh copies from
                                        // proteinsData, so no protein is converted twice.
                                        parsedProteins.addAll(proteinsArray)
                                    }
                                } catch (e: Exception) {
                                    Timber.e(e, "Error parsing proteins array: ${e.message}")

                                    // Fallback - parse each item individually
                                    try {
                                        // Items that are not maps are skipped. An exception ends
                                        // the loop, but proteins added before it are kept.
                                        for (item in proteinsData) {
                                            if (item is Map<*, *>) {
                                                // Process each protein individually
                                                val proteinJson = gson.toJson(item)
                                                val protein = gson.fromJson(proteinJson, CookProtein::class.java)

                                                if (protein != null) {
                                                    // Process temperatures
                                                    for (cut in protein.cuts) {
                                                        val recommendedValue = if (cut.recommended == 0f) cut.usda else cut.recommended
                                                        cut.recommended = convertTemperatures(recommendedValue, convertToF)
                                                        cut.usda = convertTemperatures(cut.usda, convertToF)

                                                        for (donenessLevel in cut.donenessLevels) {
                                                            donenessLevel.target = convertTemperatures(donenessLevel.target, convertToF)
                                                            donenessLevel.min = convertTemperatures(donenessLevel.min, convertToF)
                                                            donenessLevel.max = convertTemperatures(donenessLevel.max, convertToF)
                                                        }
                                                    }

                                                    parsedProteins.add(protein)
                                                }
                                            }
                                        }
                                    } catch (e2: Exception) {
                                        // Logged only. parsedProteins may still hold the items
                                        // parsed before the failure.
                                        Timber.e(e2, "Fallback protein parsing also failed: ${e2.message}")
                                    }
                                }

                                if (parsedProteins.isNotEmpty()) {
                                    pelraLor.proteins = parsedProteins
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Error parsing all profiles JSON: ${e.message}")
                    }
                }

                // 2) Parse popular profiles JSON string to array
                if (!data.cookProfiles?.popular.isNullOrEmpty()) {
                    // Store the raw JSON
                    pelraLor.popularProfilesJson = listOf(data.cookProfiles!!.popular!!)

                    // Try to parse the JSON into typed objects
                    try {
                        // popularProfilesJson is set before this parse, so a failure here leaves
                        // the raw string stored while popularProfiles stays empty.
                        val popularProfilesArray = gson.fromJson(
                            data.cookProfiles!!.popular!!,
                            Array<PopularCookProfile>::class.java
                        )

                        // Convert temperature if needed
                        for (profile in popularProfilesArray) {
                            // Only target is converted for popular profiles.
                            profile.target = convertTemperatures(profile.target, convertToF)
                        }

                        pelraLor.popularProfiles = popularProfilesArray.toList()
                    } catch (e: Exception) {
                        Timber.e(e, "Error parsing popular profiles JSON: ${e.message}")
                    }
                }
            } catch (e: Exception) {
                // Catches anything outside the inner try blocks, so the builder never throws.
                Timber.e(e, "Error parsing cookProfiles response: ${e.message}")
            }

            // Never null, though it may hold only defaults.
            return pelraLor
        }

        // Helper function to convert temperature values
        private fun convertTemperatures(value: Float, useFahrenheit: Boolean): Float {
            // With useFahrenheit false, the Celsius value is returned unchanged.
            return if (useFahrenheit) {
                celsiusToFahrenheit(value)
            } else {
                value
            }
        }

        // Helper function to convert temperature values (handling nullable Float)
        private fun convertTemperatures(value: Float?, useFahrenheit: Boolean): Float? {
            // Returns null when value is null; otherwise it behaves like the non-null overload.
            return value?.let {
                if (useFahrenheit) {
                    celsiusToFahrenheit(it)
                } else {
                    it
                }
            }
        }

        private fun celsiusToFahrenheit(celsius: Float): Float {
            // Float times Int stays Float, so 9/5 is not integer division. rint rounds to the
            // nearest whole number and sends ties to the even one: 57.5 °C gives 135.5, which
            // rounds to 136.
            return Math.rint(((celsius * 9/5) + 32).toDouble()).toFloat()
        }
    }
}
