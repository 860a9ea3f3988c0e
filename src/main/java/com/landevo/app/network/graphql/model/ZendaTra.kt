package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ZendaTraQuery

class ZendaTra(
    var hero: ZendaTraHero = ZendaTraHero(),
    var contentItems: List<Parcelable?> = listOf(),
) {

    /**
     * Loading is inferred from an empty hero title, so loaded content with a blank title also
     * reads as loading.
     */
    val isLoading get() = this.hero.title.isEmpty()

    companion object {
        // A null response still builds a ZendaTra, with empty hero strings and no content items.
        fun fromGqlFragment(d: ZendaTraQuery.ZendaTraContent?): ZendaTra {
            return ZendaTra(
                ZendaTraHero(
                    d?.heroValue?.titleValue ?: "",
                    d?.heroValue?.subtitleValue ?: "",
                    d?.heroValue?.descriptionValue ?: "",
                    Asset.fromGqlFragment(d?.heroValue?.imageValue?.imageFragmentValue),
                    Asset.fromGqlFragment(d?.heroValue?.videoValue?.assetsFragmentValue)
                ),
                d?.contentItemsValue?.map {
                    // The first present content variant decides the item type
                    when {
                        // Items matching none of the variants map to null and stay in the list, so
                        // contentItems can hold null entries.
                        it?.zendaTraResourceValue != null -> ZendaTraResource.fromGqlFragment(it)
                        it?.zendaTraFAQValue != null -> ZendaTraFAQ.fromGqlFragment(it)
                        it?.linkGroupValue != null -> LinkGroup.fromGqlFragment(it)
                        it?.zendaTraCardValue != null -> ZendaTraCard(
                            it?.zendaTraCardValue?.title ?: "",
                            it?.zendaTraCardValue?.description ?: "",
                            Asset.fromGqlFragment(it?.zendaTraCardValue?.image?.imageFragment),
                            it?.zendaTraCardValue?.ctaText ?: "",
                            it?.zendaTraCardValue?.deeplink ?: "",
                        )
                        else -> null
                    }
                } ?: emptyList()
            )
        }
    }
}
