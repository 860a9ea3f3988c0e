/*
 * Holds card details entered as text and derives the brand, a masked number and validity checks
 * from them. The brand is matched once at construction by testing the number against each Type
 * regex. The mask, the CVV rule and the validity results are lazy: each is computed on first read
 * and then cached, which holds because every input is a val. isValid combines a Luhn checksum on
 * the number, an expiry window on the date and a brand-specific CVV length. Parse failures inside
 * the checks are caught and become false instead of throwing.
 */
package com.landevo.app.model

import com.landevo.app.R
import java.util.Calendar
import java.util.TimeZone

class CreditCard(val number: String,
                 private val expirationDate: String, val cvv: String) {

    val type: Type = typeFromNumber(number)

    /**
     * Keeps the last four characters and puts the brand mask in place of everything before them.
     * For example, VISA 4111111111111111 becomes **** **** **** 1111.
     */
    val maskedNumber: String by lazy {  number.replaceRange(0 until number.length - 4, this.type.mask) }

    val isValid: Boolean by lazy { hasValidNumber && hasValidDate && hasValidCvv }

    /**
     * AMEX needs four digits; every other type, INVALID included, needs three.
     */
    val hasValidCvv: Boolean by lazy { cvv.length == if (type == Type.AMEX) AMEX_CVV_LENGTH else DEFAULT_CVV_LENGTH }

    /**
     * Luhn check starting from the rightmost digit: every second digit is doubled, and if the
     * result is above 9 it becomes next % 10 + 1 (14 becomes 5, the same as subtracting 9). For
     * example, 18 gives 8 + 1*2 = 10, which divides by 10, so it is valid. Any non-digit makes
     * parseInt throw, so the result is false.
     */
    val hasValidNumber: Boolean by lazy { try {
            var sum = 0
            var alternate = false
            for (i in number.length - 1 downTo 0) {
                val substr = number.substring(i, i + 1)
                var next = Integer.parseInt(substr)
                if (alternate) {
                    next *= 2
                    if (next > 9) {
                        next = next % 10 + 1
                    }
                }
                sum += next
                alternate = !alternate
            }
            sum % 10 == 0
        } catch (ex: Exception) {
            false
        }
    }

    val hasValidDate: Boolean by lazy {
        try {
            // Accepts MM?YY (5 chars, with any separator, year at indexes 3-4) or MMYY (4 chars,
            // year at 2-3). Any other length gives an empty array, whose indexing throws, so the
            // result is false.
            val splitDate = when (expirationDate.length) {
                5 -> arrayOf(expirationDate.substring(DATE_SPLIT_MONTH_INDEX, EXPIRATION_DATE_MONTH_END_INDEX),
                        expirationDate.substring(LONG_EXPIRATION_DATE__YEAR_START_INDEX, LONG_EXPIRATION_DATE_YEAR_END_INDEX))
                4 -> arrayOf(expirationDate.substring(DATE_SPLIT_MONTH_INDEX, EXPIRATION_DATE_MONTH_END_INDEX),
                        expirationDate.substring(SHORT_EXPIRATION_DATE__YEAR_START_INDEX, SHORT_EXPIRATION_DATE_YEAR_END_INDEX))
                else -> arrayOf()
            }
            val month = splitDate[DATE_SPLIT_MONTH_INDEX].toInt() - 1 // calendar month starts from 0
            // Prefixes the century, so 07/27 gives zero-based month 6 and year 2027.
            val year = (CURRENT_CENTURY.toString() + splitDate[DATE_SPLIT_YEAR_INDEX]).toInt()

            val expiryDate = Calendar.getInstance(TimeZone.getDefault())
            expiryDate.set(Calendar.DAY_OF_MONTH, DEFAULT_DAY_OF_MONTH)
            expiryDate.set(Calendar.MONTH, month)
            expiryDate.set(Calendar.YEAR, year)
            val expiryDateInMillis = expiryDate.timeInMillis

            val currentDate = Calendar.getInstance(TimeZone.getDefault())
            currentDate.set(Calendar.DAY_OF_MONTH, DEFAULT_DAY_OF_MONTH)
            val currentDateInMillis = currentDate.timeInMillis

            val currentLatestYearToAllow = Calendar.getInstance(TimeZone.getDefault())
            // The upper bound is this moment plus EXPIRATION_YEAR_MAX years.
            currentLatestYearToAllow.set(Calendar.YEAR, currentLatestYearToAllow.get(Calendar.YEAR) + EXPIRATION_YEAR_MAX)
            val currentLatestYearToAllowInMillis = currentLatestYearToAllow.timeInMillis

            // Passes only if the first day of the expiry month lies between the first day of the
            // current month and the upper bound.
            currentDateInMillis <= expiryDateInMillis && currentLatestYearToAllowInMillis >= expiryDateInMillis
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * value is a display name, and regex must match the whole number. mask is the prefix that
     * maskedNumber puts before the last four digits, and drawableResId is the brand icon.
     */
    enum class Type(val value: String, val regex: Regex, val mask: String, val drawableResId: Int) {
        VISA("Visa", Regex("^4[0-9]{12}(?:[0-9]{3})?$"), "**** **** **** ", R.drawable.visa),
        AMEX("Amex", Regex("^3[47][0-9]{13}$"), "**** ****** *", R.drawable.amex),
        MASTER("Master", Regex("(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}"), "**** **** **** ", R.drawable.mastercard),
        DISCOVER("Discover", Regex("^65[4-9][0-9]{13}|64[4-9][0-9]{13}|6011[0-9]{12}|(622(?:12[6-9]|1[3-9][0-9]|[2-8][0-9][0-9]|9[01][0-9]|92[0-5])[0-9]{10})$"), "**** **** **** ", R.drawable.discover),
        DINERS("Diners Club", Regex("^3(?:0[0-5]|[68][0-9])[0-9]{11}$"), "**** ****** ", R.drawable.diners),
        JCB("JCB", Regex("^(?:2131|1800|35\\d{3})\\d{11}$"), "**** **** **** ", R.drawable.jcb),
        MAESTRO("Maestro", Regex("^(5018|5020|5038|6304|6759|6761|6763)[0-9]{8,15}\$"), "**** **** **** ", R.drawable.maestro),
        INVALID("invalid", Regex(""), "", R.drawable.invalid_credit_card_white)
    }

    companion object {

        private const val AMEX_CVV_LENGTH = 4
        private const val DEFAULT_CVV_LENGTH = 3
        private const val EXPIRATION_DATE_MONTH_END_INDEX = 2
        private const val EXPIRATION_DATE_MONTH_START_INDEX = 0
        private const val DATE_SPLIT_MONTH_INDEX = 0
        private const val LONG_EXPIRATION_DATE_YEAR_END_INDEX = 5
        private const val LONG_EXPIRATION_DATE__YEAR_START_INDEX = 3
        private const val SHORT_EXPIRATION_DATE_YEAR_END_INDEX = 4
        private const val SHORT_EXPIRATION_DATE__YEAR_START_INDEX = 2
        private const val DATE_SPLIT_YEAR_INDEX = 1
        private const val CURRENT_CENTURY = 20
        private const val DEFAULT_DAY_OF_MONTH = 1
        private const val EXPIRATION_YEAR_MAX = 15

        /**
         * Returns the first Type in declaration order whose regex matches the entire string.
         * Because matches() requires a full match, patterns without ^ and $, such as MASTER, still
         * cannot match a substring. INVALID, whose empty regex matches only an empty string, is
         * also the fallback.
         */
        fun typeFromNumber(number: String) = Type.values().firstOrNull { it.regex.matches(number) } ?: Type.INVALID
    }


}
