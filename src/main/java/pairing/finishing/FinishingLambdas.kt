package pairing.finishing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.markdown.AppColors

/** The finishing-up step's fixed composable lambdas. */
object FinishingLambdas {
    /** Shown for a moment once the grill is connected: the success check. */
    val visibleContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(Icons.Filled.Check, contentDescription = null, tint = AppColors.success)
    }
}
