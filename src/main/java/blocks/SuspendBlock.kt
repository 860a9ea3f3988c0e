package blocks

import app.content.ContentPageCarousel1Selections

/** A suspending block that handles carousel selections (app.polling.pollingSuspendLambda). */
interface SuspendBlock {
    suspend fun handle(selections: ContentPageCarousel1Selections)
}
