// Stand-in for Jetpack Compose runtime-saveable's SaverScope under the made-up package saveable.
package saveable

interface SaverScope {
    fun canBeSaved(value: Any): Boolean
}
