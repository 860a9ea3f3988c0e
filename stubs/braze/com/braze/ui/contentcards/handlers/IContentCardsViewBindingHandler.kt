// Stand-in for Braze (content cards UI): says how a card is shown in a list.
package com.braze.ui.contentcards.handlers

import android.content.Context
import android.os.Parcelable
import com.braze.models.cards.Card

interface IContentCardsViewBindingHandler : Parcelable {
    fun getItemViewType(context: Context, cards: List<Card>, adapterPosition: Int): Int
}
