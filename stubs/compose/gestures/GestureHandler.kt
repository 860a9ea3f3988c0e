// Stand-in for Jetpack Compose foundation (a plain renderer): a pointer-input handler under the made-up name
// GestureHandler, which hands each gesture event to onEvent.
package gestures

class GestureHandler(@JvmField val onEvent: (GestureEvent) -> Unit)

class GestureEvent
