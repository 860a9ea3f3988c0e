// Stand-in for WorkManager's constraint-state callback of a network request under the made-up name
// NetworkRequestListener: told whether the network constraint is met.
package requests

fun interface NetworkRequestListener {
    fun onConstraintState(met: Boolean)
}
