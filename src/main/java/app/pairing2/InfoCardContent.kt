package app.pairing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.actions.ActionHolder

/**
 * The content of the info card's Card (CardContentLambda's kind 1): the InfoCard composable with these values, the
 * card's texts in the order InfoCard takes them. Invoked as a card's content in compiled form (scope, composer, changed).
 */
class InfoCard(
    val enabled: Boolean,
    val title: String,
    val onClick: (() -> Any?)?,
    val actionHolder: ActionHolder,
    val icon: E0.a_2?,
    val label: String,
    val labelValue: Int,
    val detail: String?,
    val detailValue: Int,
    val content: n0.d_2,
    val onDismiss: (() -> Any?)?,
    val buttonText: String,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val card: @Composable () -> Unit = {
            InfoCard(
                title, actionHolder, icon, label, labelValue, detail, detailValue,
                { @Suppress("UNCHECKED_CAST") (content as (Any?, Any?) -> Any?).invoke(currentComposer, 0) },
                enabled, onDismiss?.let { { it(); Unit } }, buttonText, onClick?.let { { it(); Unit } },
            )
        }
        (card as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
