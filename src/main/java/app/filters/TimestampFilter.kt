package app.filters

/** Tests a timestamp against [now]: true for one more than 15 seconds old, which is dropped. */
class TimestampFilter(val now: Long, val kind: Int) : (Long) -> Boolean {
    override fun invoke(timestamp: Long): Boolean = now - timestamp > 15000L
}
