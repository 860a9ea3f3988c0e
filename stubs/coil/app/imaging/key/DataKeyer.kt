// Stand-in for Coil's keyers, R8-merged under the made-up name DataKeyer: kind 0 keys android.resource URIs,
// kind 1 file URIs, any other kind the URI string.
package app.imaging.key

open class DataKeyer(@JvmField val kind: Int)
