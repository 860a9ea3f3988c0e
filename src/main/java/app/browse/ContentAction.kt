package app.browse

/** Which see-all load a content action starts (see contentActionJob). */
enum class ContentAction {
    CAROUSEL,
    SAVED_RECIPES,
    FOLLOWING,
    GRILL_CARE,
}
