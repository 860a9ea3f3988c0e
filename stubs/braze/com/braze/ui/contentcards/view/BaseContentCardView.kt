// Stand-in for Braze (content cards): the base of the card views; no cards arrive from a server, so none is shown.
package com.braze.ui.contentcards.view

import android.content.Context
import android.view.View
import com.braze.models.cards.Card
import com.braze.ui.actions.UriAction

abstract class BaseContentCardView(val context: Context) {
    companion object {
        /** A card was tapped (short name f): it counts as viewed and its action, if any, runs. */
        @JvmStatic
        fun f(view: BaseContentCardView, card: Card, action: UriAction?, clicked: View?) {
            card.isViewed = true
            action?.execute(view.context)
        }
    }
}
