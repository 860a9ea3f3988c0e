// Stand-in for Play services' Preconditions.checkState under the made-up name StateChecks.
package checks

object StateChecks {
    @JvmStatic fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
