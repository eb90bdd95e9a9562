/*
 * A horizontal pager for Norsavex onboarding: page 0 shows the first onboarding page, and page 1
 * shows the second with the skip options.
 */
package norsavex.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions

@Composable
private fun NorsavexOnboardingContent(
    pagerState: PagerState,
    initialPage: Int,
    skipEnabled: Boolean,
    onSkip: () -> Unit,
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = LocalDimensions.current.spacing.medium)
    ) { page ->
        when (page) {
            0 -> NorsavexOnboardingPage1()
            // pageIndex receives initialPage rather than the pager's current page, so it stays
            // fixed while the user swipes. Page indices other than 0 and 1 render nothing.
            1 -> NorsavexOnboardingPage2(
                skipEnabled = skipEnabled,
                onSkip = onSkip,
                pageIndex = initialPage
            )
        }
    }
}
