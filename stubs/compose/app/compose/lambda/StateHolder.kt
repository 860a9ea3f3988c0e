// Stand-in for a Jetpack Compose runtime holder of a state record (a plain renderer) under the made-up name
// app.compose.lambda.StateHolder: state.currentValue is the state (a T0_2) whose value is a StateValue.
package app.compose.lambda

class StateHolder(@JvmField val state: Record) {
    class Record(@JvmField var currentValue: Any?)
}

interface StateValue
