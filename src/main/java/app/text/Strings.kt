package app.text

/** String joining helpers. */
object Strings {
    /** Joins the three parts in order; a null part is written as "null". */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third
}
