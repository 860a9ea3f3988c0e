// Stand-in for Compose text's fixed emoji-load state under the made-up name FixedState: a State that never changes.
package app.fontstate

import androidx.compose.runtime.State

class FixedState<T>(override val value: T) : State<T>
