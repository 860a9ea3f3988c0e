// Stand-in for Compose's SaveableStateHolderImpl under the name the files use: the saved states of the
// navigation host's entries, kept per entry key.
package app.navigation

class RecipeSelectionsHolder(
    val savedStates: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()
)
