package app.landing

/**
 * The landing screen's tabs, in pager order: the ordinal is the page index. Recipes, learn and
 * shop keep their own navigators; home and the grill tab have none.
 */
enum class DialogPhase {
    RECIPES,
    LEARN,
    HOME,
    SHOP,
    DALVETRO,
}
