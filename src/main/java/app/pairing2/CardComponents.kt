@file:JvmMultifileClass
@file:JvmName("ComponentsKt")

package app.pairing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.markdown.AppTextStyle

/*
 * More components the decompiled lambdas call in compiled form (arguments, then the composer and changed flags);
 * colors arrive as the color's long value, 0 keeping the theme's.
 */

/** A card's texts: the title over the subtitle in [titleColor], then the description in [descriptionColor], up to [maxLines] lines. */
fun SubtitleLine(
    title: String?, subtitle: String?, description: String?, maxLines: Int, titleColor: Long, descriptionColor: Long,
    modifier: Modifier?, composer: m_2?, changed: Int,
) {
    val texts: @Composable () -> Unit = {
        Column(modifier ?: Modifier) {
            val titleShade = if (titleColor == 0L) Color.Unspecified else Color(titleColor)
            val descriptionShade = if (descriptionColor == 0L) Color.Unspecified else Color(descriptionColor)
            if (!title.isNullOrEmpty()) Text(title, color = titleShade, maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (!subtitle.isNullOrEmpty()) Text(subtitle, color = titleShade, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (!description.isNullOrEmpty()) Text(description, color = descriptionShade, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        }
    }
    (texts as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/** A title in [style] (and [color], 0 keeping the theme's) that runs [onAction] when tapped. */
fun TitleWithAction(
    text: String?, onAction: (() -> Any?)?, color: Long, style: AppTextStyle?, modifier: Any?, composer: m_2?, changed: Int,
) {
    val title: @Composable () -> Unit = {
        theme.StyledText(
            text ?: "", ((modifier as? Modifier) ?: Modifier).clickable(enabled = onAction != null) { onAction?.invoke() },
            if (color == 0L) Color.Unspecified else Color(color), style,
        )
    }
    (title as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/**
 * A picker of one of [options] under [label], the one equal to [initialValue] marked selected: a tap on an option
 * runs [onFocus], then hands the option to [onValueChange] and to [onDone]. [textStyle] and [maxLines] style the
 * option texts; [focusRequester] is the picker's focus.
 */
fun ListPicker(
    modifier: Any?, onValueChange: ((Any?) -> Any?)?, initialValue: Int?, onDone: ((Any?) -> Any?)?, options: List<*>?,
    label: String?, textStyle: Any?, maxLines: Int, onFocus: (() -> Any?)?, focusRequester: androidx.compose.ui.focus.FocusRequester?,
    composer: m_2?, changed: Int, defaults: Int,
) {
    val picker: @Composable () -> Unit = {
        Column((modifier as? Modifier) ?: Modifier) {
            if (!label.isNullOrEmpty()) Text(label)
            options?.forEach { option ->
                Text(
                    option.toString(),
                    Modifier.clickable {
                        onFocus?.invoke()
                        onValueChange?.invoke(option)
                        onDone?.invoke(option)
                    }.semantics { selected = option == initialValue }.padding(8.dp),
                    maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                )
            }
        }
    }
    (picker as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/** The app's theme around [content] (compiled form); the app has one scheme, so darkTheme and dynamicColor change nothing. */
fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean, typography: Any?, content: Any?, composer: m_2?, changed: Int, defaults: Int) {
    val themed: @Composable () -> Unit = {
        com.landevo.app.compose.GarrerixTheme {
            @Suppress("UNCHECKED_CAST")
            (content as (Any?, Any?) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
    (themed as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
