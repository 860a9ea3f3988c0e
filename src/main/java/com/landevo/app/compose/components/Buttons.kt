/*
 * Supplies Compose button styling: a shared white-filled color set, and a wrapper around the
 * Material3 Button that sets zero padding and all-transparent colors, so the caller's content,
 * shape and border decide the whole look.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.landevo.app.compose.GarrerixColors

/**
 * Default white filled button to match the design system
 */
val whiteFilledButtonColors = ButtonColors(
    containerColor = Color.White,
    contentColor = GarrerixColors.text500,
    disabledContainerColor = Color.Unspecified,
    disabledContentColor = Color.Unspecified
)
/**
 * Allows the customization of the button to the full extent that an Android
 * View could be customized.
 */
@Composable
fun UnstyledButton(
    modifier: Modifier = Modifier,
    shape: Shape = ButtonDefaults.shape,
    border: BorderStroke? = null,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Zero padding lets content fill the button bounds edge to edge instead of sitting inside
    // Material's default inset.
    val defaultContentPadding = PaddingValues(0.dp)
    // Enabled and disabled colors are all transparent, so no container is drawn and content must
    // set its own text and icon colors.
    val defaultColors = ButtonColors(
        containerColor = Color.Transparent,
        disabledContentColor = Color.Transparent,
        contentColor = Color.Transparent,
        disabledContainerColor = Color.Transparent
    )

    // Click, shape and border come straight from the caller; the wrapping lambda calls content
    // without using the Row scope.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = defaultColors,
        border = border,
        contentPadding = defaultContentPadding,
        content = {
            content()
        }
    )
}
