// Stand-in for Jetpack Compose UI layout (a plain renderer): the content scales the learn screens use, under the name
// scaling.ContentScales (background and hero images crop, others fit).
package scaling

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val background: ContentScale = ContentScale.Crop
    @JvmField val hero: ContentScale = ContentScale.Crop
    @JvmField val standard: ContentScale = ContentScale.Fit
    @JvmField val crop: ContentScale = ContentScale.Crop
}
