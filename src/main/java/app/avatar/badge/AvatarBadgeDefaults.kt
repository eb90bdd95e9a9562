package app.avatar.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R
import theme3.AppTheme

/** The avatar badge's values for plans without a Pro colour or badge image of their own. */
object AvatarBadgeDefaults {
    val borderStroke: Dp = 1.dp

    val badgeBackgroundColor: Color
        @Composable get() = AppTheme.colors.badgeColor

    val badgeImagePainter: Painter
        @Composable get() = painterResource(id = R.drawable.ic_badge_pro)
}
