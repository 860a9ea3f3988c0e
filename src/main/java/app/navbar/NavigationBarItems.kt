package app.navbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.landing.NavigationItem
import app.markdown.AppColors

/** The landing screen's bottom-bar item in compiled form: the item's label, in the accent colour while selected. */
object NavigationBarItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Item(scope: y0_2, item: NavigationItem, selected: Boolean, onClick: wd.a_2, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(item.label, Modifier.clickable { onClick.invoke() }, color = if (selected) AppColors.accent else Color.White)
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
