package motion

/** The steps screen's ingredient click (kind 19: the ingredient's details, IngredientClickCoroutine): ItemsList's role. */
typealias PairCallback = app.ui.actions.ItemsList
