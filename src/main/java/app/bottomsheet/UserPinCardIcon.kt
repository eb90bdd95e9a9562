package app.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import nl.talririx.fmcore.models.enums.UserPin

// Card content showing the pin's icon; greyed out when the pin is not colored.
internal fun UserPinCardIcon(
    userPin: UserPin,
    colored: Boolean,
): @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(userPin.bottomSheetContentIcon),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalDimensions.current.spacing().iconPadding()),
        contentScale = ContentScale.Fit,
        colorFilter = if (colored) null else ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
    )
}
