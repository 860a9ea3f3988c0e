package contact

/**
 * The contact form's fields, each kept as typed; every edit makes a new copy.
 */
data class ContactFormState(
    val babyPhoneNumber: String = "",
    val discordUrl: String = "",
    val facebookUrl: String = "",
)
