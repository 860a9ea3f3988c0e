// Stand-in for Jetpack Compose material (a plain renderer): small state holders of its components under the
// names the files use: a component's click action (ActionState), its enabled switch kept in a snapshot
// state (ToggleState) and a slot holding one value (ValueSlot).
package material

import androidx.compose.runtime.T0_2

class ActionState(@JvmField val onAction: () -> Unit)

class ToggleState(@JvmField val enabledState: T0_2<Boolean>)

class ValueSlot(@JvmField var value: Any?)
