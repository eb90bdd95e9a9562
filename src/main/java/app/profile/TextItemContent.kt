/*
 * Draws a small ProLabel with end padding inside a row, choosing its content type from the tier in
 * the given profile state. A tier for which isPro or isDash holds uses the third content type, and
 * any other tier uses the second. All three branches share the same padding and font size. Reading
 * profileState.value inside the composable makes the label recompose when the state changes.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels.ProLabel
import composables.texts.SurfaceContentType
import composables.texts.TextFont

class TextItemContent(private val profileState: State<ProfileState>) {
    @Composable
    operator fun RowScope.invoke() {
        val dimensions = LocalDimensions.current

        // isPro is checked before isDash, although both branches draw the same label.
        if (profileState.value.proType.isPro()) {
            ProLabel(
                modifier = Modifier.padding(
                    end = dimensions.spacing().small()
                ),
                font = TextFont.CustomFont(
                    size = TextFont.CustomFont.FontSize.SmallFontSize
                ),
                contentType = SurfaceContentType.ThirdContentType
            )
        } else if (profileState.value.proType.isDash()) {
            ProLabel(
                modifier = Modifier.padding(
                    end = dimensions.spacing().small()
                ),
                font = TextFont.CustomFont(
                    size = TextFont.CustomFont.FontSize.SmallFontSize
                ),
                contentType = SurfaceContentType.ThirdContentType
            )
        } else {
            ProLabel(
                modifier = Modifier.padding(
                    end = dimensions.spacing().small()
                ),
                font = TextFont.CustomFont(
                    size = TextFont.CustomFont.FontSize.SmallFontSize
                ),
                contentType = SurfaceContentType.SecondContentType
            )
        }
    }
}
