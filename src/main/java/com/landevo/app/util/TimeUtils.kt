/*
 * Formats minute counts and minute ranges into localized duration strings from string resources.
 * The single-value formatters split minutes into hours and a remainder with integer division. The
 * range formatter picks a unit with getTimeMeasurement and rounds both bounds into it. It then
 * shows either one total or a range, with getTimeMeasurementLabel choosing the unit word.
 * Everything sits in the companion object and keeps no state, so calls can come in any order.
 */
package com.landevo.app.util

import android.content.Context
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.model.TimeRange
import kotlin.math.roundToInt

class TimeUtils {

    companion object {

        private const val MINUTES_IN_AN_HOUR = 60
        private const val MINUTES_IN_A_DAY = 1440


        /**
         * Reads its format from the application instance rather than a passed Context. 135 gives
         * hours 2 and minutes 15. Integer division truncates toward zero, so -75 gives -1 and -15.
         */
        fun getRawTimeFromMinutes(time: Int): String {
            val timeString = GarrerixApplication.instance.getString(R.string.time_without_labels)
            val hours = time / MINUTES_IN_AN_HOUR
            val minutes = time % MINUTES_IN_AN_HOUR
            return String.format(timeString, hours, minutes)
        }

        /**
         * 45 uses the less-than-one-hour string with 45. 120 uses the without-minutes string with
         * 2, and 90 uses the with-minutes string with 1 and 30. Any value under 60, including zero
         * and negatives, takes the first branch.
         */
        fun getLabeledTimeFromMinutes(context: Context, time: Int): String {
            val result =
                if (time < MINUTES_IN_AN_HOUR) {
                    String.format(
                        context.getString(R.string.total_duration_less_than_one_hour),
                        time
                    )
                } else {
                    if (time % MINUTES_IN_AN_HOUR == 0) {
                        String.format(
                            context.getString(R.string.total_duration_without_minutes),
                            time / MINUTES_IN_AN_HOUR
                        )
                    } else {
                        String.format(
                            context.getString(R.string.total_duration_with_minutes),
                            time / MINUTES_IN_AN_HOUR,
                            time % MINUTES_IN_AN_HOUR
                        )
                    }
                }

            return result
        }

        /**
         * Takes the same three branches as getLabeledTimeFromMinutes and returns the same text,
         * appending to an empty string instead of assigning.
         */
        fun returnLabeledTimeFromMinutes(context: Context, time: Int): String {
            var result = ""
            if (time < MINUTES_IN_AN_HOUR) {
                result += String.format(
                    context.getString(R.string.total_duration_less_than_one_hour),
                    time
                )
            } else {
                result += if (time % MINUTES_IN_AN_HOUR == 0) {
                    String.format(
                        context.getString(R.string.total_duration_without_minutes),
                        time / MINUTES_IN_AN_HOUR
                    )
                } else {
                    String.format(
                        context.getString(R.string.total_duration_with_minutes),
                        time / MINUTES_IN_AN_HOUR,
                        time % MINUTES_IN_AN_HOUR
                    )
                }
            }
            return result
        }

        /**
         * The unit is picked from the raw minutes, then each bound is rounded to the nearest whole
         * unit, with halves rounding up. For 90 to 150 the unit is HOUR, and 1.5 and 2.5 round to
         * 2 and 3, giving a range with the plural label. For 30 to 60 the unit is HOUR because 60
         * is not under 60, and both bounds round to 1.
         */
        fun getLabeledTimeFromRange(
            context: Context,
            timeRange: TimeRange,
            abbreviatedForm: Boolean = false
        ): String {
            val timeMeasurement = getTimeMeasurement(timeRange)

            var lowerBound = timeRange.lowerBound
            var upperBound = timeRange.upperBound

            // Scale to time measurement
            when (timeMeasurement) {
                TimeMeasurement.MINUTE -> {}
                TimeMeasurement.HOUR -> {
                    lowerBound = (lowerBound / MINUTES_IN_AN_HOUR.toDouble()).roundToInt()
                    upperBound = (upperBound / MINUTES_IN_AN_HOUR.toDouble()).roundToInt()
                }
                TimeMeasurement.DAY -> {
                    lowerBound = (lowerBound / MINUTES_IN_A_DAY.toDouble()).roundToInt()
                    upperBound = (upperBound / MINUTES_IN_A_DAY.toDouble()).roundToInt()
                }

            }

            // Rounding can make the bounds equal or push the lower one to zero, and then only the
            // upper bound is shown. For 20 to 80 minutes the hours are 0 and 1, so the result is a
            // total of 1 hour.
            if (lowerBound == upperBound || lowerBound == 0) {
                return formatTotalTimeString(context, timeMeasurement, upperBound, abbreviatedForm)
            }

            return formatTimeRangeString(
                context,
                timeMeasurement,
                lowerBound,
                upperBound,
                abbreviatedForm
            )
        }

        /**
         * Gives DAY as soon as either bound reaches 1440 and MINUTE only when both bounds are
         * under 60, otherwise HOUR. Neither bound is assumed to be the smaller one.
         */
        private fun getTimeMeasurement(timeRange: TimeRange): TimeMeasurement {
            val minTime = timeRange.lowerBound
            val maxTime = timeRange.upperBound
            return when {
                minTime < MINUTES_IN_A_DAY && maxTime < MINUTES_IN_A_DAY -> {
                    when {
                        minTime < MINUTES_IN_AN_HOUR && maxTime < MINUTES_IN_AN_HOUR -> TimeMeasurement.MINUTE
                        else -> TimeMeasurement.HOUR
                    }
                }
                else -> TimeMeasurement.DAY
            }
        }

        private fun formatTotalTimeString(
            context: Context,
            timeMeasurement: TimeMeasurement,
            time: Int,
            abbreviatedForm: Boolean = false
        ): String {
            // Zero and one both take the singular label, and only values above 1 are plural.
            val requiresPlural = time > 1

            val timeMeasurementLabel =
                getTimeMeasurementLabel(context, timeMeasurement, abbreviatedForm, requiresPlural)
            return String.format(context.getString(R.string.total_duration), time, timeMeasurementLabel)
        }

        private fun formatTimeRangeString(
            context: Context,
            timeMeasurement: TimeMeasurement,
            minTime: Int,
            maxTime: Int,
            abbreviatedForm: Boolean = false
        ): String {
            // A range passes true for plural, so even 1 to 2 gets the plural word.
            val timeMeasurementLabel =
                getTimeMeasurementLabel(context, timeMeasurement, abbreviatedForm, true)
            return String.format(context.getString(R.string.time_range), minTime, maxTime, timeMeasurementLabel)
        }

        private fun getTimeMeasurementLabel(
            context: Context,
            timeMeasurement: TimeMeasurement,
            abbreviatedForm: Boolean = false,
            requiresPlural: Boolean = false
        ): String {
            val resourceId = when (timeMeasurement) {
                TimeMeasurement.MINUTE -> {
                    // Abbreviated minutes use one label whatever the count, while abbreviated
                    // hours still vary with plural. Days ignore abbreviatedForm, so the day words
                    // are the same in both forms.
                    if (abbreviatedForm) R.string.min
                    else if (requiresPlural) R.string.minutes
                    else R.string.minute

                }
                TimeMeasurement.HOUR -> {
                    if (abbreviatedForm) {
                        if (requiresPlural) R.string.hrs
                        else R.string.hr
                    } else {
                        if (requiresPlural) R.string.hours
                        else R.string.hour
                    }
                }
                TimeMeasurement.DAY -> {
                    if (requiresPlural) R.string.days
                    else R.string.day
                }
            }
            return context.getString(resourceId)
        }

        /**
         * Private to the companion, so only these formatters can choose or receive a unit.
         */
        private enum class TimeMeasurement {
            MINUTE, HOUR, DAY
        }
    }
}
