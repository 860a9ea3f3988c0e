// Stand-in for Coil's Fetcher under its made-up name DataFetcher: fetches the data of a request.
package app.imaging

fun interface DataFetcher {
    fun fetch(): Any?
}
