/*
 * Holds an optional image and an optional YouTube link; toString labels it HeaderAsset.
 */
package app.graphql2

data class HeaderAssetData(
    val image: ImageAssets?,
    val youtubeLink: YoutubeLink2?
) {
    override fun toString(): String = "HeaderAsset(image=$image, youtubeLink=$youtubeLink)"
}
