// Stand-in for AndroidX Navigation's per-entry saved-state view model under its made-up name HandleViewModel.
package app.network.mapping

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

open class HandleViewModel(@JvmField val savedStateHandle: SavedStateHandle) : ViewModel()
