// Stand-in for Compose Material3's checkbox drawing cache (CheckDrawingCache) under the made-up name
// CheckboxPaths: the check mark's path, a measure over it, and the part of it drawn so far.
package checkbox

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

class CheckboxPaths(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val drawnPath: Path = Path(),
)
