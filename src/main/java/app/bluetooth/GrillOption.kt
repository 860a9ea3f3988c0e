package app.bluetooth

/** One controller of the controller-type sheet: its name, photo, features line and the photo's description. */
data class GrillOption(
    val title: String,
    val imageRes: Int,
    val description: String,
    val contentDescription: String
)
