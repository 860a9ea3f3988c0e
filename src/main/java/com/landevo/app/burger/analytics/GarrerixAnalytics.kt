/*
 * Sends Google Analytics hits through the application's default tracker and builds the "name:
 * value" label strings that the analytics objects attach to events. trackScreenView sets the
 * tracker's screen name and then sends a screen-view hit, skipping both when the tracker is null.
 * LabelBuilder collects attributes into a map through chained add calls and renders them all in
 * one build call.
 */
package com.landevo.app.burger.analytics

import com.google.android.gms.analytics.HitBuilders
import com.landevo.app.GarrerixApplication
import java.util.Arrays

open class GarrerixAnalytics {
    open fun trackScreenView(screenName: String?) {
        val tracker = GarrerixApplication.instance.defaultTracker
        tracker?.setScreenName(screenName)
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    class LabelBuilder {
        /**
         * Keyed by attribute name, so adding the same name twice keeps only the last value, and a
         * null name is kept and rendered as "null". Entries come out in HashMap iteration order,
         * not in the order of the add calls.
         */
        private val mAttributes = HashMap<String?, String?>()

        companion object {
            const val VALUE_LABEL_TRUE = "Yes"
            const val VALUE_LABEL_FALSE = "No"
        }

        fun add(name: String?, value: String?): LabelBuilder {
            mAttributes[name] = value
            return this
        }

        fun add(name: String?, value: Int): LabelBuilder {
            mAttributes[name] = value.toString()
            return this
        }

        fun add(name: String?, value: Boolean): LabelBuilder {
            mAttributes[name] = (if (value) VALUE_LABEL_TRUE else VALUE_LABEL_FALSE)
            return this
        }

        /**
         * A null map adds nothing. Otherwise a fresh builder renders the entries and the result is
         * wrapped, so {a=1} under "Opts" gives "Opts: (a: 1)".
         */
        fun add(name: String?, values: HashMap<String, String>?): LabelBuilder {
            if (values == null)
                return this

            // nested attributes are rendered in parentheses
            val labelBuilder = LabelBuilder()
            for ((key, value) in values) {
                labelBuilder.add(key, value)
            }

            mAttributes[name] = "(" + labelBuilder.build() + ")"

            return this
        }

        /**
         * With no values the attribute becomes an empty string; otherwise Arrays.toString renders
         * it, so "x" and "y" give "[x, y]".
         */
        fun add(name: String?, vararg values: String): LabelBuilder {
            if (values.isEmpty()) {
                mAttributes[name] = ""
            } else {
                mAttributes[name] = Arrays.toString(values)
            }
            return this
        }

        /**
         * Joins the entries as "key: value" with ", " between them; a builder with no entries
         * yields an empty string.
         */
        fun build(): String {
            val labelBuilder = StringBuilder()
            var isFirst = true
            for ((key, value) in mAttributes) {
                if (!isFirst) {
                    labelBuilder.append(", ")
                }
                isFirst = false

                labelBuilder.append(key).append(": ").append(value)
            }

            return labelBuilder.toString()
        }
    }

    val labelKey = "event_label"
    val actionKey = "event_action"
    val categoryKey = "event_category"
}
