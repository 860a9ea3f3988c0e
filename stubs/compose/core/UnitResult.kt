// Stand-in for Kotlin's Unit under the made-up name core.UnitResult that the merged composable lambdas return:
// instance is Unit.
package core

object UnitResult {
    @JvmField val instance: Unit = Unit
}
