/*
 * Renders a rounded, themed row that serves as the container for toast content. The row clips to a
 * rounded shape, fills it with a theme background, pads itself, spaces its children evenly and
 * centres them vertically. The caller's content runs inside the row with a medium-weight label
 * text style and a theme content colour supplied as composition locals.
 */
package toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme

/**
 * Allows for creating custom Toasts in the application.
 */
@Composable
fun CustomToast(
   modifier: Modifier,
   content: @Composable RowScope.() -> Unit,
) {
   // Clip comes before background so the fill stays inside the rounded corners, and padding after
   // background keeps the padded area filled.
   Row(
      modifier = modifier
         .clip(RoundedCornerShape(FMXTheme.dimensions.c().e()))
         .background(FMXTheme.colors.j().c().d())
         .padding(
            horizontal = ThemeUtils.spacing,
            vertical = FMXTheme.dimensions.b().e(),
         ),
      horizontalArrangement = Arrangement.spacedBy(ThemeUtils.spacing),
      verticalAlignment = Alignment.CenterVertically,
   ) {
      // Material 3 text and icons in the content read these locals as their defaults, and the
      // lambda wrapper calls content with the row's RowScope as receiver.
      CompositionLocalProvider(
         LocalTextStyle provides FMXTheme.typography.labelMedium.copy(fontWeight = FontWeight.W500),
         LocalContentColor provides FMXTheme.colors.a().c().c(),
         content = { content() })
   }
}
