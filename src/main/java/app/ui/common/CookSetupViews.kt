/*
 * Builds cook-setup screen pieces as stateless composables: cut cards, doneness rows, a summary of
 * a persisted cook, the probe name field, a protein tile grid and a row of popular cook profiles.
 * Each piece takes its data and selection flags from the caller and reports taps through
 * callbacks, so selection state is held by the caller. The protein grid turns the proteins and two
 * fixed tiles into ProteinTile values and lays them out in rows of three. The profile row draws
 * nothing for an empty list.
 */
package app.ui.common

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles.CaptionText
import app.pelralor.PersistedCook
import app.ui.components.UriImage
import com.landevo.app.R
import com.landevo.app.network.graphql.model.CookCut
import com.landevo.app.network.graphql.model.CookProtein
import com.landevo.app.network.graphql.model.PopularCookProfile
import theme.BodyText
import theme.StyledText

/** A cut in the cut row: its name on a card, outlined in the accent colour when selected. */
@Composable
fun CutCard(cut: CookCut, isSelected: Boolean, onClick: () -> Unit) {
    // One shape is shared by the background and the border, so the outline follows the same 8dp
    // corners.
    val shape = RoundedCornerShape(8.dp)
    // The border is always present and is transparent when the card is not selected, so selection
    // changes only its colour.
    Column(
        Modifier
            .background(AppColors.cardBackground, shape)
            .border(1.dp, if (isSelected) AppColors.primary else Color.Transparent, shape)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        StyledText(cut.name, color = if (isSelected) Color.White else AppColors.secondaryText, style = AppTextStyle.H5)
    }
}

/**
 * One doneness level: its name and temperature range, a "recommended" note for the cut's
 * recommended level, and a check mark when selected.
 */
@Composable
fun DonenessLevelRow(name: String, range: String, modifier: Modifier = Modifier, isSelected: Boolean, isRecommended: Boolean) {
    // The name and the range share one colour: white when selected, the secondary text colour
    // otherwise.
    val textColor = if (isSelected) Color.White else AppColors.secondaryText
    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name column the row's leftover width, which pushes the range and
        // the check mark to the right end.
        Column(Modifier.weight(1f)) {
            CaptionText(name, color = textColor, fontSize = 16)
            // The note appears under the name only for the recommended level.
            if (isRecommended) {
                CaptionText("Recommended", color = AppColors.primary, fontSize = 12)
            }
        }
        CaptionText(range, color = textColor, fontSize = 16)
        // The spacer and the check mark are added only when selected, so an unselected row ends at
        // the range text.
        if (isSelected) {
            Spacer(Modifier.width(8.dp))
            Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.primary)
        }
    }
}

/** The cook already running on the probe: its name, protein and cut, doneness and goal. */
@Composable
fun PersistedCookSummary(cook: PersistedCook) {
    // Joins whichever of protein and cut are non-null and non-empty with " - ". Protein "Beef"
    // with cut "Brisket" gives "Beef - Brisket", "Beef" with an empty cut gives "Beef", and both
    // missing gives an empty string.
    val proteinAndCut = listOfNotNull(cook.protein, cook.cut).filter { it.isNotEmpty() }.joinToString(" - ")
    Column(Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding)) {
        // The heading is the title if there is one, otherwise protein and cut, and the probe name
        // when that is empty too.
        StyledText(cook.cookTitle ?: proteinAndCut.ifEmpty { cook.probeName }, color = Color.White, style = AppTextStyle.H4)
        // Protein and cut get their own line only when a title took the heading, so they are never
        // shown twice.
        if (cook.cookTitle != null && proteinAndCut.isNotEmpty()) {
            BodyText(proteinAndCut, color = AppColors.secondaryText, fontSize = 14)
        }
        if (!cook.doneness.isNullOrEmpty()) {
            BodyText(cook.doneness, color = AppColors.secondaryText, fontSize = 14)
        }
    }
}

/** The probe's name field: one line, "done" on the keyboard calls [onDone]. */
@Composable
fun ProbeNameField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = stringResource(R.string.probe_name_placeholder),
    onDone: () -> Unit = {},
) {
    // The field keeps no text of its own: the caller owns it through value and onValueChange, and
    // the keyboard's Done runs onDone.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
        placeholder = { Text(placeholder, color = AppColors.secondaryText) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() })
    )
}

/**
 * The proteins as tiles, three to a row, then the manual and "other protein" tiles. [selectedIndex]
 * is the selected protein's position in [proteins] (-1 for none).
 */
@Composable
fun ProteinSelectionGrid(
    proteins: List<CookProtein>,
    selectedIndex: Int,
    onProteinSelected: (Int) -> Unit,
    onManualClick: () -> Unit,
    onMoreClick: () -> Unit,
    isManualSelected: Boolean,
) {
    // The protein tiles come first, then Manual and Other. A protein tile is marked selected only
    // when its index matches and Manual is not selected, so a protein and Manual are never
    // highlighted together. A selectedIndex of -1 matches no protein, and Other is never marked
    // selected.
    val tiles = proteins.mapIndexed { index, protein -> ProteinTile(protein.name, protein.icon, index == selectedIndex && !isManualSelected) { onProteinSelected(index) } } +
        ProteinTile("Manual", null, isManualSelected, onManualClick) +
        ProteinTile(stringResource(R.string.other), null, false, onMoreClick)
    Column(
        Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // chunked(3) leaves a shorter last row when the count is not a multiple of three: 4
        // proteins make 6 tiles in two full rows, and 5 make 7 tiles in rows of 3, 3 and 1.
        tiles.chunked(3).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { tile ->
                    Column(
                        Modifier
                            .weight(1f)
                            .background(if (tile.selected) AppColors.primary else AppColors.cardBackground, RoundedCornerShape(8.dp))
                            .clickable { tile.onClick() }
                            .padding(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Only protein tiles can carry an icon, which is parsed as a URI; Manual
                        // and Other show just their name.
                        if (tile.icon != null) {
                            UriImage(
                                uri = Uri.parse(tile.icon),
                                contentDescription = tile.name,
                                modifier = Modifier.size(32.dp),
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                            Spacer(Modifier.height(4.dp))
                        }
                        CaptionText(tile.name, color = Color.White, fontSize = 14)
                    }
                }
                // Pads a short last row with weighted spacers so its tiles keep a third of the
                // width instead of stretching: a row of 1 gets 2 spacers, and a full row gets
                // none.
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * A holder that lets the protein tiles and the two fixed tiles share one drawing loop.
 */
private class ProteinTile(val name: String, val icon: String?, val selected: Boolean, val onClick: () -> Unit)

/** The popular cook profiles as a row of cards (cut, doneness and target); nothing when there are none. */
@Composable
fun PopularCookProfilesRow(profiles: List<PopularCookProfile>, onProfileSelected: (PopularCookProfile) -> Unit) {
    /**
     * Returning before the spacer and the title means an empty list leaves no gap on the screen.
     */
    if (profiles.isEmpty()) return
    Spacer(Modifier.height(24.dp))
    StyledText(stringResource(R.string.cook_profiles_popular_title), Modifier.padding(horizontal = AppDimens.horizontalPadding), color = Color.White, style = AppTextStyle.H5)
    Spacer(Modifier.height(8.dp))
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Tapping a card hands the whole profile back to the caller.
        items(profiles) { profile ->
            Column(
                Modifier
                    .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
                    .clickable { onProfileSelected(profile) }
                    .padding(12.dp)
            ) {
                CaptionText(profile.cut, color = Color.White, fontSize = 14)
                CaptionText(profile.donenessLevel, color = AppColors.secondaryText, fontSize = 12)
                // toInt drops the fraction, so a target of 135.9 shows as 135°.
                CaptionText("${profile.target.toInt()}\u00b0", color = AppColors.primary, fontSize = 14)
            }
        }
    }
}
