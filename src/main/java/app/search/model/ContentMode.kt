package app.search.model

/**
 * What the embedded search looks for. The recipes tab searches recipes; it is the only mode the
 * screens in the build open the search in.
 */
enum class ContentMode {
    RECIPE,

    /** Learning articles (the learn tab's search; its save runs after a pause in typing). */
    LEARN

    ;

    /** Only recipe searches suggest popular terms while typing. */
    val supportsSuggestions: Boolean get() = this == RECIPE
}
