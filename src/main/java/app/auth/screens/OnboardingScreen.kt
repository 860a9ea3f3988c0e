/*
 * Shows a swipeable onboarding carousel of welcome slides with a page indicator above it and
 * sign-in and sign-up buttons laid over its bottom edge. AuthButtons owns one pager state that
 * both the HorizontalPager and PageIndicator read, so swiping and tapping a dot move the same
 * page. The slides list sets the page count and each page's content, so adding an entry extends
 * the pager and the indicator together. The two button taps are passed straight out through the
 * callbacks.
 */
package app.auth.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.AppButton
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.T1
import app.markdown.T2
import app.pager.PageIndicator
import com.landevo.app.R
import kotlinx.coroutines.launch

/**
 * List order is page order: index 0 is the first page shown. Each entry holds a drawable id, a
 * title string id and a message string id.
 */
val slides = listOf(
    WelcomeSlide(R.drawable.slide1, R.string.slide1_title, R.string.slide1_msg),
    WelcomeSlide(R.drawable.slide2, R.string.slide2_title, R.string.slide2_msg),
    WelcomeSlide(R.drawable.slide3, R.string.slide3_title, R.string.slide3_msg),
    WelcomeSlide(R.drawable.slide4, R.string.slide4_title, R.string.slide4_msg)
)

/**
 * Stacks the title and message at the top, then gives the image whatever height the column has
 * left below them.
 */
@Composable
fun OnboardingSlide(slide: WelcomeSlide, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppDimens.horizontalPadding),
    ) {
        T1(
            text = stringResource(slide.titleRes),
            color = Color.White,
            maxLines = 5,
        )
        Spacer(Modifier.height(16.dp))
        T2(
            text = stringResource(slide.messageRes),
            color = Color.White.copy(alpha = 0.9f),
            maxLines = 5,
        )
        // Padding comes before clip, so the rounded top corners are cut on the inset area, not the
        // full slide width. The image's lower part sits under the button gradient drawn in
        // AuthButtons.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 32.dp)
                .padding(horizontal = 15.dp)
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        ) {
            // Crop fills the box without distortion. TopCenter keeps the top of the image in view
            // and trims the sides or bottom. The null description marks the image as decorative.
            Image(
                painter = painterResource(slide.imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
fun AuthButtons(
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The page count is given as a lambda that reads slides.size, so it matches the slides list.
    val pagerState = rememberPagerState(pageCount = { slides.size })
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .padding(top = AppDimens.topPadding),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // animateScrollToPage suspends, so it runs in a scope tied to this composition.
            // currentPage updates as the pager settles, which redraws the indicator.
            PageIndicator(
                pageCount = slides.size,
                currentPage = pagerState.currentPage,
                onPageClick = { page -> scope.launch { pagerState.animateScrollToPage(page) } },
                activeColor = Color.White,
                inactiveColor = Color.White.copy(alpha = 0.72f),
                spacing = 12.dp,
                style = 1,
            )
        }

        Spacer(Modifier.height(24.dp))

        // weight(1f) gives this box all the height left after the indicator row and the 24dp
        // spacer. The pager and the button overlay are stacked inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                OnboardingSlide(slides[page])
            }

            // Buttons sit on a gradient that fades the pager into the background colour
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, AppColors.background, AppColors.background)
                        )
                    ),
            ) {
                // The gradient's three colours are spread evenly, so it goes from transparent at
                // the top to solid background at the midpoint. The 85dp top padding makes the box
                // tall enough for that fade to happen above the buttons. navigationBarsPadding
                // keeps the buttons above the system navigation bar.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.horizontalPadding)
                        .padding(bottom = 10.dp)
                        .padding(top = 85.dp)
                        .navigationBarsPadding(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Both buttons use weight(1f), so they split the row width equally after the
                    // 12dp gap. This one is drawn as an outline.
                    AppButton(
                        text = stringResource(R.string.sign_in),
                        modifier = Modifier.weight(1f),
                        onClick = onSignInClick,
                        outlined = true,
                        borderColor = Color.White.copy(alpha = 0.6f),
                        contentColor = Color.White,
                    )

                    // Filled white with background-coloured text, the reverse of the outlined
                    // sign-in button.
                    AppButton(
                        text = stringResource(R.string.sign_up),
                        modifier = Modifier.weight(1f),
                        onClick = onSignUpClick,
                        containerColor = Color.White,
                        contentColor = AppColors.background,
                    )
                }
            }
        }
    }
}
