package probe

import app.grill.cache.GrillCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What a probe's dashboard card shows about its cook: title (the probe's label), details (current and target
 * temperature while a target is set, else null) and whether they are being read. reload reads the probe from the
 * main grill in GrillCache; openDetails opens the probe help page through openWebView.
 */
class ProbeDetailState(private val probeUUID: String, private val openWebView: (String) -> Unit) {
    private val _details = MutableStateFlow<String?>(null)
    val details: StateFlow<String?> = _details.asStateFlow()

    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun reload() {
        _isLoading.value = true
        val probe = GrillCache.mainGrill?.getWiredProbes()?.firstOrNull { it.uuid == probeUUID }
        _title.value = probe?.label ?: ""
        _details.value = probe?.takeIf { it.targetTemp > 0 }?.let { "${it.currentTemp}° / ${it.targetTemp}°" }
        _isLoading.value = false
    }

    fun openDetails() {
        openWebView(PROBE_HELP_URL)
    }

    companion object {
        const val PROBE_HELP_URL = "https://support.grillmaker.example/hc/en-us/articles/20209727856155"

        /** The states whose cards are on screen (ProbeDetailEffects adds and removes them). */
        internal val live = mutableSetOf<ProbeDetailState>()

        /** Reads every on-screen probe card's details again. */
        fun refreshAll() {
            live.toList().forEach { it.reload() }
        }
    }
}
