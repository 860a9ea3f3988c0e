package updates

import app.grill.cache.GrillCache
import com.landevo.app.grill.control.settings.GrillSettingsViewModel

/**
 * A grill rename's success callback (kind 3): the settings screen's grill, the one renamed, shows
 * the new name from now on, and the grill cache tells its listeners that the grill changed.
 */
class ThingUpdatedLambda(
    val uuid: String,
    val name: String,
    val viewModel: GrillSettingsViewModel,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.grill?.takeIf { it.thing.uuid == uuid }?.nameOverride = name
        GrillCache.signalUpdates()
    }
}
