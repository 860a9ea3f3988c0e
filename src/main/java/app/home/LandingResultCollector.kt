package app.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the home content page flow into the view model's state: a success shows the content, a
 * failure shows the error. Kind 0 is the first load, kind 1 a refresh; a failed refresh keeps the
 * content already shown.
 */
class LandingResultCollector(
    private val state: ContentViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        val current = state.state_.value
        val content = result.getOrNull() as HomeLandingContent?
        val updated = if (result.isSuccess && content != null) {
            current.copy(isLoading = false, isError = false, content = content)
        } else {
            current.copy(isLoading = false, isError = kind == 0 || current.content == null)
        }
        state.state_.value = updated
    }
}
