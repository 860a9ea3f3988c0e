package app.recipe.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landevo.app.network.graphql.model.recipe.RatingSummary

/**
 * The recipe details header in compiled form (app.landing.RecipeDetailsLambda, kind 3): back, the title, and the
 * rating summary (average and count, a tap hands the count to onRatings); a tap on the title runs onIngredients
 * (the ingredients action), and onShare is the header's other action.
 */
object RecipeHeader {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(
        title: String, onBack: wd.a_2, onIngredients: wd.a_2, onShare: wd.a_2, onRatings: wd.c_2,
        ratingSummary: RatingSummary?, composer: Any?, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth()) {
                Row {
                    IconButton(onClick = { onBack.invoke() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    Text(title, Modifier.clickable { onIngredients.invoke() })
                    IconButton(onClick = { onShare.invoke() }) { Text("\u2197") }
                }
                if (ratingSummary != null) {
                    Text("\u2605 ${ratingSummary.average} (${ratingSummary.count})", Modifier.clickable { onRatings.invoke(ratingSummary.count) })
                }
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
