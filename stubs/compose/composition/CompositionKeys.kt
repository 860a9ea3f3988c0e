// Stand-in for Jetpack Compose runtime group keys under the made-up name CompositionKeys: key wraps a group's
// source key as the key object values are stored under.
package composition

object CompositionKeys {
    @JvmStatic fun key(sourceKey: Int): Any = Integer.valueOf(sourceKey)
}
