/*
 * Holds one asset as parsed by AssetsFragmentFields. Every field is nullable, so absent or null
 * JSON keys stay null.
 */
package app.graphql2

import com.apollographql.apollo.api.Fragment

data class AssetsFragment(
    val meta: Meta2?,

    val assetId: String?,

    val assetName: String?,

    val url: String?,

    val defaultHost: String?,

    val endpoint: String?,

    val accessibilityLabel: String?,

    val fullUrl: String?,
) : Fragment.Data {
  /**
   * Labels use the JSON key names, such as id, name and fullURL, rather than the property names.
   */
  override fun toString(): String = buildString {
    append("AssetsFragment(")
    append("_meta=$meta, ")
    append("id=$assetId, ")
    append("name=$assetName, ")
    append("url=$url, ")
    append("defaultHost=$defaultHost, ")
    append("endpoint=$endpoint, ")
    append("accessibilityLabel=$accessibilityLabel, ")
    append("fullURL=$fullUrl")
    append(")")
  }
}
