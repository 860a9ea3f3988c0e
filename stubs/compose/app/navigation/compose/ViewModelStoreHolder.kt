// Stand-in for Navigation Compose's BackStackEntryIdViewModel under the name the files use: the view model of one
// back stack entry, keeping the id its saveable state is stored under in the entry's SavedStateHandle.
package app.navigation.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.UUID

class ViewModelStoreHolder(handle: SavedStateHandle) : ViewModel() {
    val id: UUID = handle.get<UUID>(KEY) ?: UUID.randomUUID().also { handle[KEY] = it }

    private companion object {
        const val KEY = "SaveableStateHolder_BackStackEntryKey"
    }
}
