/*
 * Reports the packed offset to the owner's optional callback, skipped when null, then handles
 * selections.
 */
package app.polling

import app.content.ContentPageCarousel1Selections
import blocks.SuspendBlock
import geometry.Offset

suspend fun SuspendBlock.pollingSuspendLambda(
    owner: OffsetCallbackHolder,
    packedOffset: Long,
    selections: ContentPageCarousel1Selections,
) {
    owner.onOffset?.invoke(Offset(packedOffset))
    handle(selections)
}
