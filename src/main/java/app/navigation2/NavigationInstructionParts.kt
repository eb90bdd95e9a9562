package app.navigation2

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.models.data.report.RoadType
import theme2.LocalFmxColors

/**
 * The navigation instruction's content: small, large and arrival layouts share their icon and
 * text through one shared-transition layout (the Kotlin form of SharedTransitionLayoutContent.java,
 * which stays out of the build).
 */
@Composable
fun SharedTransitionLayoutContent(
    uiState: ActivityEvents.NavigationState,
    trailingImage: Int?,
    roadTypes: List<RoadType>,
    mainUiState: MainViewModel.MainScreenParams,
) {
    SharedTransitionLayout {
        NavigationSharedTransitionContent(uiState, trailingImage, roadTypes, mainUiState).invoke(this)
    }
}

/**
 * The exit number on its card: one line of 22 sp bold text that ends in an ellipsis (the Kotlin
 * form of ExitNumberSignText.java, which stays out of the build).
 */
@Composable
fun ExitNumberSignText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = LocalDimensions.current.padding.horizontal, vertical = 2.5.dp),
        color = LocalFmxColors.current.text.primary.color,
        fontSize = 22.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 27.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}
