/*
 * Shows a titled, optionally bordered list of collapsible sections whose bodies are markdown.
 * ExpandableList keeps a saveable map from section index to an expanded flag and draws one ListRow
 * per SectionData. A header tap flips that index's flag, which turns the caret in
 * ExpandableSectionHeader and animates ExpandableSectionItem in or out. Section bodies are
 * rendered by Markwon into an Android text view, and a divider follows every row except the last.
 */
package com.landevo.app.compose.components

import android.text.Layout.JUSTIFICATION_MODE_NONE
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat

import com.landevo.app.R
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.spRegular
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.utils.rememberSavableSnapshotStateMap
import com.landevo.app.util.dpToPx
import com.landevo.app.view.CustomTextView

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.LastLineSpacingSpan

import org.commonmark.node.ListItem

/**
 * Draws one tappable header row whose click is handed up to the caller, so expansion state lives
 * in ExpandableList rather than here.
 */
@Composable
fun ExpandableSectionHeader(
    text: String,
    isExpanded: Boolean,
    onHeaderClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onHeaderClicked)
            .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The weight of 1f gives the text all the width the caret does not need, which keeps the
        // caret at the end of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = GarrerixColors.text500,
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(spRegular),
            lineHeight = 24.sp
        )

        val image = painterResource(R.drawable.ic_caret_right)
        // The spoken label follows the state: the hide label while the section is open, the expand
        // label while it is closed.
        val accessbilityDescription =
            if (isExpanded) stringResource(R.string.underlined_hide)
            else stringResource(R.string.list_group_expand)

        // One drawable serves both states; a rotation of 90 degrees when collapsed and 270 when
        // expanded turns it by half a turn on each toggle.
        Image(
            painter = image,
            contentDescription = accessbilityDescription,
            modifier = Modifier
                .graphicsLayer { rotationZ = if (isExpanded) 270f else 90f }
                .width(25.dp)
                .height(25.dp)
        )
    }
}

@Composable
fun ExpandableSectionItem(
    text: String,
) {
    val context = LocalContext.current
    // The Markwon instance is built once on first composition with the context current at that
    // time, and is reused on every recomposition.
    val markwonBuilder = remember {
        mutableStateOf(
            Markwon.builderNoCore(context)
                .usePlugin(CorePlugin.create())
                .usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureTheme(builder: MarkwonTheme.Builder) {
                        // Bullet width is given as 4 dp and converted to pixels.
                        builder.bulletWidth(4.dpToPx)
                    }

                    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                        // Every ListItem node gets a LastLineSpacingSpan(20), which adds 20 of
                        // extra space under the last line of each list item.
                        builder.appendFactory(ListItem::class.java) { _, _ ->
                            LastLineSpacingSpan(20)
                        }
                    }
                })
                .build()
        )
    }

    // The factory creates the CustomTextView once; update restyles it and re-renders the markdown
    // each time it runs, so a new text value replaces the old content.
    AndroidView(
        factory = { factoryContext ->
            CustomTextView(factoryContext).apply {
                this.maxLines = this.maxLines
                setTextIsSelectable(this.isTextSelectable)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 20.dp),
        update = { view ->
            view.justificationMode = JUSTIFICATION_MODE_NONE
            view.lineHeight = 55
            view.textSize = 16f
            view.typeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_regular)
            view.setTextColor(GarrerixColors.text500.toArgb())
            markwonBuilder.value.setMarkdown(view, text)
        }
    )
}

/**
 * Owns the expansion state for all sections and passes each row its flag and a toggle callback.
 */
@Composable
fun ExpandableList(
    title: String,
    sections: List<SectionData>,
    showBoarder: Boolean = true
) {
    // Every section starts collapsed; the state survives configuration changes
    val isExpandedMap = rememberSavableSnapshotStateMap {
        // For three sections this yields {0=false, 1=false, 2=false}. Flags are keyed by position,
        // so if sections are reordered, each flag stays with its index.
        sections.indices.map { it to false }.toMutableStateMap()
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title is shown upper-cased as an H4 header above the bordered box.
        Header(title.uppercase(), type = HeaderType.H4)

        // With showBoarder false, the border is drawn at zero width, so the 24 dp padding and the
        // rounded shape still shape the layout the same way.
        val boarder = if (showBoarder) 1f.dp else 0f.dp
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    boarder,
                    GarrerixColors.text500.copy(alpha = 0.15f),
                    RoundedCornerShape(30.dp)
                )
                .padding(24.dp),
            contentAlignment = Alignment.TopStart
        )
        {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                sections.forEachIndexed { index, section ->
                    val isExpanded = isExpandedMap[index] ?: false
                    // The toggle reads the map when the click happens, not the isExpanded captured
                    // here. isLastSection is true only for the final index, which drops the
                    // trailing divider.
                    ListRow(
                        sectionData = section,
                        isExpanded = isExpanded,
                        onHeaderClick = { isExpandedMap[index] = !(isExpandedMap[index] ?: false) },
                        isLastSection = (index == sections.size - 1)
                    )
                }
            }
        }
    }
}

/**
 * Emits the header, the animated body and, unless this is the last row, a divider straight into
 * the caller's Column.
 */
@Composable
fun ListRow(
    sectionData: SectionData,
    isExpanded: Boolean,
    onHeaderClick: () -> Unit,
    isLastSection: Boolean = false
) {
    ExpandableSectionHeader(
        text = sectionData.headerText,
        isExpanded = isExpanded,
        onHeaderClicked = onHeaderClick
    )

    // The body is composed only while visible or while it is animating, and it grows and shrinks
    // vertically.
    AnimatedVisibility(visible = isExpanded, enter = expandVertically(), exit = shrinkVertically()) {
        ExpandableSectionItem(text = sectionData.description)
    }

    // The 1 dp line is centred in a 40 dp box, which leaves 19.5 dp above and below it between
    // sections.
    if (!isLastSection) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = GarrerixColors.text500.copy(alpha = 0.15f))
            )
        }
    }
}

/**
 * Design-time preview inside GarrerixTheme on the given background colour.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun ExpandableListPreview() {
    GarrerixTheme {
    }
}
