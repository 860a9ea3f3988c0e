// Stand-in for Braze (content cards UI): turns an update into the list of cards to show.
package com.braze.ui.contentcards.handlers

import android.os.Parcelable
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card

interface IContentCardsUpdateHandler : Parcelable {
    fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card>
}
