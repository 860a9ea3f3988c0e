// Stand-in for Braze (content cards): the cards the SDK holds after an update.
package com.braze.events

import com.braze.models.cards.Card

class ContentCardsUpdatedEvent(
    val allCards: List<Card>,
    val userId: String?,
    val timestampSeconds: Long,
    val isFromOfflineStorage: Boolean,
) {
    val cardCount: Int get() = allCards.size
    val isEmpty: Boolean get() = allCards.isEmpty()
}
