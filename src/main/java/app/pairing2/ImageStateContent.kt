/*
 * Supplies content for a SubcomposeAsyncImageScope callback. Type 0 calls ComposeCards.OptionItem
 * with true, and any other type calls it with false. Both calls pass the same eight stored values
 * in constructor order with a trailing 6. The image scope and state arguments decide nothing here.
 * When the change bits allow it, the body is skipped.
 */
package app.pairing2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil3.compose.SubcomposeAsyncImageScope

class ImageStateContent(
    private val contentColor: I.e_2,
    private val textStyle: androidx.compose.ui.layout.ContentScale,
    private val imageSize: Modifier,
    private val imagePadding: Int,
    private val shimmerMode: Boolean,
    private val isActiveState: Boolean,
    private val hideMode: Int,
    private val type: Int
) : (SubcomposeAsyncImageScope, Any, Composer, Int) -> Unit {

    override fun invoke(
        imageScope: SubcomposeAsyncImageScope,
        state: Any,
        composer: Composer,
        changed: Int
    ) {

        // The branches differ only in the leading Boolean, so a new parameter for OptionItem must
        // be added to both calls.
        when (type) {

            0 -> {
                // This test reads bit 7 instead of bit 4: changed = 0x80 gives 0x80 and 0x81 =
                // 0x80, so the body may be skipped, while 0x81 or 0 forces it to run.
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 1)) {

                    // Loading state
                    ComposeCards.OptionItem(
                        true,
                        contentColor,
                        textStyle,
                        imageSize,
                        imagePadding,
                        shimmerMode,
                        isActiveState,
                        hideMode,
                        composer,
                        6
                    )

                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 1)) {

                    // Error state
                    ComposeCards.OptionItem(
                        false,
                        contentColor,
                        textStyle,
                        imageSize,
                        imagePadding,
                        shimmerMode,
                        isActiveState,
                        hideMode,
                        composer,
                        6
                    )

                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
