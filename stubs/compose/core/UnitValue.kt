// Stand-in for Kotlin's Unit under the made-up name core.UnitValue that the merged composable lambdas return:
// INSTANCE is Unit.
package core

object UnitValue {
    @JvmField val INSTANCE: Unit = Unit
}
