package app.pairing2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.R
import app.markdown.AppColors
import app.markdown.AppText
import app.markdown.BodyText
import app.markdown.TypographyStyles
import app.ui.thenIf

object ComposeCards {
    @Composable
    fun showText(
        text: String,
        modifier: Modifier = Modifier,
        durationMillis: Int = 300,
        delayMillis: Int = 0,
        label: String = "",
        content: @Composable () -> Unit
    ) {
        Box(modifier) {
            // Transition is rebuilt only when the delay changes
            val transitionSpec = remember<AnimatedContentTransitionScope<String>.() -> ContentTransform>(delayMillis) {
                { fadeIn(tween(durationMillis, delayMillis)) togetherWith fadeOut(tween(durationMillis)) }
            }
            // The new text fades in after delayMillis while the old one fades out at once. With
            // 300 ms and a 200 ms delay, the old fades over 0–300 ms and the new over 200–500 ms.
            AnimatedContent(
                targetState = text,
                transitionSpec = transitionSpec,
                label = label
            ) {
                content()
            }
        }
    }

    @Composable
    fun showForkCard(
        title: String = stringResource(2132019240),
        content: String,
        color: Color = AppColors.accent,
        enabled: Boolean = false
    ) {
        // Disabled cards use gray for the title and icon but the secondary text color for the
        // body.
        val titleColor = if (enabled) AppColors.highlight else Color.Gray
        val contentColor = if (enabled) AppColors.highlight else AppColors.secondaryText
        val iconTint = if (enabled) AppColors.highlight else Color.Gray
        // IntrinsicSize.Max gives the row a bounded height equal to its tallest child, so the
        // accent bar's fillMaxHeight stretches to match the text column.
        Box(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).padding(16.dp)) {
            Row {
                // Vertical accent bar on the left side of the card
                Box(Modifier.width(4.dp).fillMaxHeight().background(color, RectangleShape))
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        AppText(title, color = titleColor, style = TypographyStyles.H5)
                        Spacer(Modifier.width(8.dp))
                        Icon(painterResource(R.drawable.fork), "Fork", tint = iconTint)
                    }
                    Spacer(Modifier.height(8.dp))
                    BodyText(content, color = contentColor)
                }
            }
        }
    }

    @Composable
    fun showOptionalAction(
        modifier: Modifier = Modifier,
        label: String = "",
        color: Color = Color.Black,
        icon: ImageVector = com.google.android.gms.internal.measurement.G1_2.p(),
        onClick: (() -> Unit)? = null,
        content: (@Composable () -> Unit)? = null
    ) {
        // Click feedback handler used to wrap the action
        val feedback = com.bumptech.glide.e_2.w()
        val wrappedClick: (() -> Unit)? = if (onClick != null) {
            // Keyed on both feedback and onClick, so the wrapper is rebuilt only when either one
            // changes. Feedback always runs before the caller's action.
            remember(feedback, onClick) {
                {
                    feedback.perform()
                    onClick()
                }
            }
        } else {
            // A null action is passed on as null, and showActionButton then draws the button
            // dimmed.
            null
        }
        showActionButton(modifier, label, color, icon, wrappedClick, content)
    }

    @Composable
    fun showActionButton(
        modifier: Modifier,
        label: String,
        color: Color,
        icon: ImageVector,
        onClick: (() -> Unit)?,
        content: (@Composable () -> Unit)?
    ) {
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
            val buttonModifier = Modifier
                .semantics(mergeDescendants = false) { role = Role.Button }
                .zIndex(10f)
                .thenIf(onClick == null) { alpha(0.5f) }
            // IconButton needs a non-null handler, so a missing action gets a remembered no-op.
            // The button can still be tapped but does nothing, and it is drawn at half opacity.
            val buttonClick = onClick ?: remember { {} }
            IconButton(onClick = buttonClick, modifier = buttonModifier) {
                Icon(icon, contentDescription = null, tint = color)
            }

            // A blank label, whether empty or whitespace only, draws nothing.
            if (!label.isBlank()) {
                AppText(
                    text = label.uppercase(),
                    modifier = Modifier.align(Alignment.Center),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = TypographyStyles.H4,
                    maxLines = 1,
                    softWrap = false
                )
            }

            if (content != null) {
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    content()
                }
            }
        }
    }
}
