/*
 * Builds the controller picker shown during pairing: a bottom sheet with a horizontal pager, one
 * page per controller type and a final fallback page. groupDalvetroByController turns the fetched
 * grill-model list into ContentController sections, and ControllerDialog pages through them. Each
 * page is a ControllerSection that lists its grills as GrillItem rows. Tapping a row reports that
 * page's controller type name back to the caller. In Compose inspection or preview mode the dialog
 * ignores its input and shows three built-in sample sections.
 */
package app.ui.controller

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.landevo.app.R
import com.landevo.app.network.foundation.model.GrillType
import com.landevo.app.util.Preferences
import com.landevo.app.grill.pairing.model.ControllerType
import kotlinx.coroutines.launch
import app.graphql.ListGrillModelsQuery
import app.pairing.actions.PairingBottomSheet
import app.markdown.AppColors
import app.markdown.AppDimens
import theme.BodyText
import theme.BodyText as DescriptionText
import app.markdown.TypographyStyles.HeadlineText as HeaderText
import app.markdown.TypographyStyles.TitleText

@Composable
fun ControllerSection(
    section: ContentController,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column scrolls vertically on its own, so a long grill list stays reachable inside one
    // pager page while horizontal paging is left to the pager.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppDimens.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(40.dp))

        // The artwork comes from the section's bgRes, and the accessibility text is chosen from
        // its type; any ControllerType not listed falls back to a generic label.
        Image(
            painter = painterResource(section.bgRes),
            contentDescription = when (section.type) {
                ControllerType.GOOEY -> "Ironwood and Pro controller"
                ControllerType.MAJORA -> "Pro Series controller"
                ControllerType.LINK_AC_SAMUS -> "Timberline controller"
                ControllerType.WESTWOOD -> "WiFire controller"
                else -> "Controller"
            },
            modifier = Modifier.fillMaxWidth()
                .height(120.dp),
            contentScale = ContentScale.Fit,
        )

        Spacer(Modifier.height(40.dp))

        HeaderText(
            text = stringResource(R.string.controller_section_title).uppercase(),
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 10.dp),
            color = AppColors.textPrimary,
        )

        HorizontalDivider(
            color = AppColors.outline,
        )

        Spacer(Modifier.height(8.dp))

        // Controller products
        if (section.productList.isEmpty()) {
            // A section can arrive with no grills, because groupDalvetroByController adds every
            // section even when its filter matches nothing. In that case explanatory text is shown
            // instead of an empty list.
            BodyText(
                text = stringResource(R.string.controller_section_description),
                color = Color.Gray,
                textAlign = TextAlign.Center,
            )
        } else {
            // Every row gets the same onDismiss callback. In ControllerDialog that callback
            // reports the page's controller type, not the individual grill, so any grill on a page
            // gives the same result.
            section.productList.forEach { grill ->
                GrillItem(
                    grill = grill,
                    onClick = onDismiss,
                )
                Spacer(Modifier.height(8.dp))
            }
        }

        Spacer(Modifier.height(48.dp))
    }
}

@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(AppDimens.horizontalPadding),
    ) {
        TitleText(
            text = stringResource(R.string.controller_empty_message),
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(40.dp))

        DescriptionText(
            text = stringResource(R.string.controller_empty_title),
            color = AppColors.textSecondary,
        )
    }
}

@Composable
fun GrillItem(
    grill: ControllerGrill,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(grill.imageUrl)
                .crossfade(200)
                .placeholder { null }
                .error { null }
                .build(),
            contentDescription = grill.name,
            imageLoader = SingletonImageLoader.get(LocalContext.current),
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp)),
        )

        Spacer(Modifier.width(24.dp))

        BodyText(
            text = grill.name,
            color = AppColors.textPrimary,
        )
    }
}

@Composable
fun ControllerDialog(
    visible: Boolean,
    controllerPages: List<ContentController>,
    allowEscapeOnLoading: Boolean,
    onDismiss: () -> Unit,
    onControllerSelected: (String) -> Unit,
) {
    // LocalInspectionMode is true when the composable is rendered by tooling such as an IDE
    // preview. That switches the dialog to the sample data below and turns off swiping.
    val isPreviewMode = LocalInspectionMode.current
    val pages = if (isPreviewMode) listOf(
        ContentController(
            type = ControllerType.MAJORA,
            bgRes = R.drawable.ic_controllers_pro,
            productList = listOf(
                ControllerGrill("Pro 575", null),
                ControllerGrill("Pro 780", null),
                ControllerGrill("Pro 22", null),
            ),
        ),
        ContentController(
            type = ControllerType.GOOEY,
            bgRes = R.drawable.ic_controllers_ironwood,
            productList = listOf(
                ControllerGrill("Ironwood 650", null),
                ControllerGrill("Ironwood 885", null),
            ),
        ),
        ContentController(
            type = ControllerType.LINK_AC_SAMUS,
            bgRes = R.drawable.ic_controllers_timberline,
            productList = listOf(
                ControllerGrill("Timberline 850", null),
                ControllerGrill("Timberline 1300", null),
            ),
        ),
    ) else controllerPages

    // Swiping between pages is allowed only when allowEscapeOnLoading is true and the dialog is
    // not in preview. Otherwise the user moves through pages with the back and forward callbacks.
    val scrollEnabled = if (isPreviewMode) false else allowEscapeOnLoading

    // One page per controller plus a trailing page
    val pageCount = pages.size + 1

    // The lambda reads the pageCount captured on this composition. For example, three sections
    // give four pages: indices 0 to 2 are sections and index 3 is the EmptyState page.
    val pagerState = rememberPagerState(
        pageCount = { pageCount },
    )

    val coroutineScope = rememberCoroutineScope()

    // currentPage is passed only when swiping is off, which is when the back and forward buttons
    // drive navigation. When swiping is on, null is passed instead.
    PairingBottomSheet(
        visible = visible,
        title = stringResource(R.string.select_controller_title),
        onDismiss = onDismiss,
        heightFraction = 0.85f,
        currentPage = if (scrollEnabled) null else pagerState.currentPage,
        pageCount = pageCount,
        onBackClick = {
            coroutineScope.launch {
                // On page 0 this gives -1, and the check below skips the scroll, so pressing back
                // on the first page does nothing.
                val previousPage = pagerState.currentPage - 1
                if (previousPage >= 0) {
                    pagerState.animateScrollToPage(previousPage)
                }
            }
        },
        onForwardClick = {
            coroutineScope.launch {
                // This advances one page from whichever page the pager currently shows.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        },
        finishText = stringResource(R.string.select_controller_manual_button),
        onFinish = onDismiss,
        content = {
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = scrollEnabled,
            ) { page ->
                if (page < pages.size) {
                    // The page index maps directly onto pages, so the order of the list decides
                    // the order of the pages. The callback reports the enum name of that page's
                    // type, for example "MAJORA".
                    ControllerSection(
                        section = pages[page],
                        onDismiss = {
                            onControllerSelected(pages[page].type.name)
                        },
                    )
                } else {
                    // Any index at or beyond pages.size shows this page. With pageCount being
                    // pages.size + 1, that is only the last page.
                    EmptyState()
                }
            }
        },
    )
}

/**
 * Builds one ContentController per controller type in a fixed order: WESTWOOD first, and only when
 * Preferences.westwoodEnabled is set, then MAJORA, GOOEY and LINK_AC_SAMUS. Each section keeps the
 * models whose deviceTypeId is among the GrillType values that GrillType.fromControllerType
 * returns for that type. Models keep their input order within a section. A model is tested
 * separately against each type, so it can appear in more than one section, and it is dropped if it
 * matches none. An empty input still yields three or four sections, each with an empty
 * productList.
 */
fun groupDalvetroByController(grillModels: List<ListGrillModelsQuery.ListGrillModel>): ArrayList<ContentController> {
    // Group devices by controller type
    val allSections = ArrayList<ContentController>()

    // WiFire model special case, if feature flag is enabled
    if (Preferences.westwoodEnabled) {
        // A null model name becomes an empty string so ControllerGrill always gets a non-null
        // name. A missing image leaves imageUrl null, and GrillItem then shows an empty image
        // slot.
        val wiFireDevices = grillModels
            .filter { device -> device.deviceTypeId in GrillType.Companion.fromControllerType(ControllerType.WESTWOOD).map { it.value } }
            .map { device ->
                ControllerGrill(
                    name = device.name ?: "",
                    imageUrl = device.image?.url,
                )
            }

        // This section is added even when no model matched, so with the flag on the dialog always
        // has a WESTWOOD page.
        allSections.add(
            ContentController(
                type = ControllerType.WESTWOOD,
                bgRes = R.drawable.ic_controllers_westwood,
                productList = wiFireDevices,
            ),
        )
    }

    // Pro Series models
    val majoraDevices = grillModels
        .filter { device -> device.deviceTypeId in GrillType.Companion.fromControllerType(ControllerType.MAJORA).map { it.value } }
        .map { device ->
            ControllerGrill(
                name = device.name ?: "",
                imageUrl = device.image?.url,
            )
        }

    // The MAJORA, GOOEY and LINK_AC_SAMUS sections are added unconditionally. Each uses the same
    // filter-and-map shape as above, with only the controller type and artwork changing.
    allSections.add(
        ContentController(
            type = ControllerType.MAJORA,
            bgRes = R.drawable.ic_controllers_pro,
            productList = majoraDevices,
        ),
    )

    // Gooey models
    val gooeyDevices = grillModels
        .filter { device -> device.deviceTypeId in GrillType.Companion.fromControllerType(ControllerType.GOOEY).map { it.value } }
        .map { device ->
            ControllerGrill(
                name = device.name ?: "",
                imageUrl = device.image?.url,
            )
        }

    allSections.add(
        ContentController(
            type = ControllerType.GOOEY,
            bgRes = R.drawable.ic_controllers_ironwood,
            productList = gooeyDevices,
        ),
    )

    // Link AC Samus models
    val linkAcDevices = grillModels
        .filter { device -> device.deviceTypeId in GrillType.Companion.fromControllerType(ControllerType.LINK_AC_SAMUS).map { it.value } }
        .map { device ->
            ControllerGrill(
                name = device.name ?: "",
                imageUrl = device.image?.url,
            )
        }

    allSections.add(
        ContentController(
            type = ControllerType.LINK_AC_SAMUS,
            bgRes = R.drawable.ic_controllers_timberline,
            productList = linkAcDevices,
        ),
    )
    // The dialog adds one trailing page to this list. With the flag off that gives 3 sections and
    // 4 pages; with it on, 4 sections and 5 pages.
    return allSections
}
