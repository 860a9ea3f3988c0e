package androidx.compose.runtime

import app.ui.content2.ErrorBanner
import com.landevo.app.grill.model.GrillErrors
import errors.ErrorActionHandler

/**
 * An R8-merged composable lambda of the app under a runtime short name. Role 1 is the grill dashboard's alert
 * section (GrillDashboardContent): one error banner per grill error in list; a banner's action opens the error's
 * learn-more link. owner is the screen's landing view model, which the section keeps.
 */
class s_2(@JvmField val role: Int, @JvmField val list: Any?, @JvmField val owner: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val context = androidx.compose.ui.platform.LocalContext.current
            val handler = ErrorActionHandler { error ->
                error.learnMoreLink?.let {
                    context.startActivity(
                        android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it))
                            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            for (error in list as List<*>) ErrorBanner(error as GrillErrors, handler)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
