/*
 * Holds four optional version strings, any of which may be null. toString labels them Versions.
 */
package app.graphql2

data class VersionInfo(
    val config: String?,
    val firmware: String?,
    val firmwareBuildNumber: String?,
    val uiFirmware: String?,
) {
    override fun toString(): String {
        return "Versions(config=$config, firmware=$firmware, firmwareBuildNumber=$firmwareBuildNumber, uiFirmware=$uiFirmware)"
    }
}
