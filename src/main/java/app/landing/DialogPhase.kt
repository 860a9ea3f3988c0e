package app.landing

/**
 * The landing screen's tabs, in pager order: the ordinal is the page index. Home, recipes and
 * learn keep their own navigators; the grill tab and shop have none.
 */
enum class DialogPhase {
    HOME,
    RECIPES,
    DALVETRO,
    LEARN,
    SHOP,
}
