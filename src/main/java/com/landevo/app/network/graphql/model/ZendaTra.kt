/*
 * Builds a model from a ZendaTraQuery response: one hero section plus a mixed list of Parcelable
 * content items. fromGqlFragment turns each item into ZendaTraResource, ZendaTraFAQ, LinkGroup or
 * ZendaTraCard, based on which variant field is set. isLoading checks the hero title to decide
 * whether real content is present.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ZendaTraQuery

class ZendaTra(
    var hero: ZendaTraHero = ZendaTraHero(),
    var contentItems: List<Parcelable?> = listOf(),
) {

    /**
     * This is also true for a loaded response with no hero title, so that case looks the same as
     * not yet loaded.
     */
    val isLoading get() = this.hero.title.isEmpty()

    companion object {
        // A null response still builds a ZendaTra, with empty hero strings and no content items.
        fun fromGqlFragment(d: ZendaTraQuery.ZendaTraContent?): ZendaTra {
            return ZendaTra(
                ZendaTraHero(
                    d?.hero?.title ?: "",
                    d?.hero?.subtitle ?: "",
                    d?.hero?.description ?: "",
                    Asset.fromGqlFragment(d?.hero?.image?.imageFragment),
                    Asset.fromGqlFragment(d?.hero?.video?.assetsFragment)
                ),
                d?.contentItems?.map {
                    // The first present content variant decides the item type
                    when {
                        // If an item carries more than one variant, these checks decide which one
                        // wins; for example, an item with both zendaTraFAQ and linkGroup becomes a
                        // ZendaTraFAQ.
                        it?.zendaTraResource != null -> ZendaTraResource.fromGqlFragment(it)
                        it?.zendaTraFAQ != null -> ZendaTraFAQ.fromGqlFragment(it)
                        it?.linkGroup != null -> LinkGroup.fromGqlFragment(it)
                        // The card is built here with "" for missing strings. A null item, or one
                        // with no known variant, stays in the list as a null entry, so consumers
                        // must handle nulls.
                        it?.zendaTraCard != null -> ZendaTraCard(
                            it?.zendaTraCard?.title ?: "",
                            it?.zendaTraCard?.description ?: "",
                            Asset.fromGqlFragment(it?.zendaTraCard?.image?.imageFragment),
                            it?.zendaTraCard?.ctaText ?: "",
                            it?.zendaTraCard?.deeplink ?: "",
                        )
                        else -> null
                    }
                } ?: emptyList()
            )
        }
    }
}
