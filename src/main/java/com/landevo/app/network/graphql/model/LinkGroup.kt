/*
 * Builds a LinkGroup from a ZendaTraQuery content item by turning each link in its linkGroup into
 * a LinkWithIcon, with a missing group, list or text field giving an empty list or empty string.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ZendaTraQuery
import kotlinx.parcelize.Parcelize

/**
 * Details of link group item.
 *
 * @property items List of [LinkWithIcon] object.
 * @property title Group title text.
 */
@Parcelize
data class LinkGroup(
  var items: List<LinkWithIcon>,
  var title: String,
) : Parcelable {
  companion object {
    fun fromGqlFragment(
      fragment: ZendaTraQuery.ContentItem,
    ): LinkGroup {
      return LinkGroup(
        (fragment.linkGroup?.links as List<app.graphql2.Link2?>?).orEmpty().map {
          // A null entry in the link list still produces a LinkWithIcon whose text fields are
          // empty strings.
          LinkWithIcon(
            displayName = it?.displayName.orEmpty(),
            externalLink = it?.externalLink.orEmpty(),
            imageContent = Asset.fromGqlFragment(it?.imageContent?.imageFragment),
            link = it?.link.orEmpty(),
          )
        },
        title = fragment.linkGroup?.title.orEmpty(),
      )
    }
  }
}
