package app.model.codes

/**
 * Finds the first [NetworkSecurity] threshold matching a value.
 */
object ThresholdLookup {
    fun fromValue(value: Int): NetworkSecurity {
        // Entries are tried in declaration order, so thresholds must be listed from high to low. A
        // value below every threshold throws NoSuchElementException.
        return NetworkSecurity.entries.first { value >= it.threshold }
    }
}
