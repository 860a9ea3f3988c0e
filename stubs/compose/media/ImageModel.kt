// Stand-in for Jetpack Compose foundation's PagerState under the made-up name media.ImageModel (the image pager's
// state).
package media

open class ImageModel
