/*
 * Draws a menu header with a round avatar on the left and, beside it, either the account name and
 * caption or, when signed out, a button showing the version text. MenuHeader reads
 * LocalWidgetContext to decide whether a badge appears over the avatar and which colour and image
 * it uses. It packs those choices into AvatarBadgeOptions and passes them to AvatarBadge, which
 * draws a bordered, clickable pill around the badge image. Taps on the avatar and on the badge
 * both go to onAvatarClick, while taps on the caption or the version button go to onCaptionClick.
 */
@file:JvmName("MenuComposables")

package app.compose.lambdas

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.avatar.badge.AvatarBadgeDefaults
import app.avatar.badge.AvatarBadgeOptions
import app.ui2.FMBaseButton
import theme3.appDimensions
import app.ui.compose3.captionFontSize
import app.ui.composables3.CompositionLocals.LocalWidgetContext
import composables.texts.SurfaceContentType
import rge.tech.usuarios.R
import app.ui.compose3.primaryTextColor
import theme3.AppTheme
import app.ui.compose3.titleLineHeight
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Draws two nested boxes: an outer box clipped to options.borderShape and filled with borderColor,
 * then padded by borderStroke so that colour shows as a ring, and an inner box with a fixed corner
 * radius holding the badge image. Because clickable comes after the padding, the touch area and
 * the bounded ripple cover only the region inside the ring. The ripple reads
 * options.mutableInteractionSource, so the caller owns that source.
 */
@Composable
internal fun AvatarBadge(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    options: AvatarBadgeOptions,
) {
    val shape = options.borderShape

    Box(
        modifier = modifier
            .clip(shape)
            .background(SolidColor(options.borderColor))
            .padding(options.borderStroke)
            .then(
                Modifier.clickable(
                    interactionSource = options.mutableInteractionSource,
                    indication = ripple(bounded = true),
                    onClick = onClick,
                ),
            )
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(AppTheme.dimensions.corners.medium))
                .background(options.badgeBackgroundColor)
                .padding(options.innerPadding),
        ) {
            // The width follows from the painter's intrinsic aspect ratio. A 40×16 image gives a
            // ratio of 2.5, so at a 10dp height it is drawn 25dp wide. This needs a painter with a
            // known, non-zero intrinsic size.
            Image(
                painter = options.badgeImagePainter,
                contentDescription = null,
                modifier = Modifier
                    .height(options.badgeImageHeight)
                    .aspectRatio(options.badgeImagePainter.intrinsicSize.width / options.badgeImagePainter.intrinsicSize.height),
            )
        }
    }
}

/**
 * When isLoggedIn is false, accountName and caption are ignored and only currentVersion is shown.
 * When it is true, currentVersion is ignored and a null name or caption simply leaves out that
 * line.
 */
@Composable
fun MenuHeader(
    isLoggedIn: Boolean,
    accountName: String?,
    avatarPhoto: Bitmap?,
    avatarIcon: Painter?,
    onAvatarClick: () -> Unit,
    caption: String?,
    onCaptionClick: () -> Unit,
    currentVersion: String?,
) {
    // The same remembered source is given to the surrounding box and to whichever avatar image is
    // drawn, so the interaction state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The header keys its badge on this composition-local value, and the badge block below reads
    // it again under another name, so both reads see the same value.
    val subscriptionService = LocalWidgetContext.current
    Row(
        modifier = Modifier.fillMaxWidth().roundedClip(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This box is fixed at 72dp tall and as wide as the avatar. Its clickable has no
        // indication and an empty handler, so taps on its empty area do nothing visible. The badge
        // is anchored to the bottom of this box, not to the avatar.
        Box(
            modifier = Modifier
                .width(appDimensions.avatar.size)
                .height(72.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {},
                ),
        ) {
            // A bitmap photo takes priority. Without one, the supplied icon is used, and without
            // that, the bundled default avatar drawable. Both branches share the same circle clip,
            // size and click handling.
            if (avatarPhoto == null) {
                Image(
                    painter = avatarIcon ?: painterResource(id = R.drawable.ic_avatar_menu_header),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(appDimensions.avatar.size)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true),
                            onClick = onAvatarClick,
                        ),
                )
            } else {
                Image(
                    bitmap = avatarPhoto.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(appDimensions.avatar.size)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true),
                            onClick = onAvatarClick,
                        ),
                )
            }
            // The badge is shown only for a paid plan (not Start) and a logged-in user.
            if (subscriptionService !is SurfaceContentType.FourthContentType && isLoggedIn) {
                // The badge is stacked over the avatar because it is drawn after it in the same
                // Box.
                Box(
                    modifier = Modifier.align(Alignment.BottomCenter),
                ) {
                    // Badge colour and image depend on the subscription type
                    val subscriptionType = LocalWidgetContext.current
                    // The plan is the menu's surface content type: Second = Pro, Third = Pro Plus,
                    // First = Dash, Fourth = Start (as MenuScreen maps MenuItemState).
                    val badgeBackgroundColor = when (subscriptionType) {
                        is SurfaceContentType.SecondContentType, is SurfaceContentType.ThirdContentType -> AppTheme.colors.badge.pro
                        else -> AvatarBadgeDefaults.badgeBackgroundColor
                    }
                    // First gets the default background but its own image. Second and Third share
                    // the pro background but get different images. Any other type falls back to
                    // AvatarBadgeDefaults for both.
                    val badgeImagePainter = when (subscriptionType) {
                        is SurfaceContentType.SecondContentType -> painterResource(id = R.drawable.ic_badge_pro)
                        is SurfaceContentType.ThirdContentType -> painterResource(id = R.drawable.ic_badge_pro_plus)
                        is SurfaceContentType.FirstContentType -> painterResource(id = R.drawable.ic_badge_dash)
                        else -> AvatarBadgeDefaults.badgeImagePainter
                    }
                    val badgeImageHeight = 10.dp
                    val shape = RoundedCornerShape(AppTheme.dimensions.corners.medium)
                    val borderColor = AppTheme.colors.background.surface.primary
                    val borderStroke = AvatarBadgeDefaults.borderStroke
                    val badgeInteractionSource = remember { MutableInteractionSource() }
                    // The border follows the inner corners, widened by 1.5dp
                    val borderShape = RoundedCornerShape(1.5.dp + AppTheme.dimensions.corners.medium)
                    // The inner padding is insets.medium minus twice the border stroke. For
                    // example, 8dp minus 2 × 1dp gives 6dp. PaddingValues rejects negative values,
                    // so insets.medium must stay at least twice borderStroke.
                    val innerPadding = PaddingValues(
                        AppTheme.dimensions.insets.medium - AvatarBadgeDefaults.borderStroke * 2,
                    )
                    // The badge reuses onAvatarClick, so tapping it does the same thing as tapping
                    // the avatar. Its own interaction source gives it a ripple separate from the
                    // avatar's.
                    AvatarBadge(
                        onClick = onAvatarClick,
                        options = AvatarBadgeOptions(
                            innerPadding = innerPadding,
                            badgeBackgroundColor = badgeBackgroundColor,
                            badgeImagePainter = badgeImagePainter,
                            badgeImageHeight = badgeImageHeight,
                            borderShape = borderShape,
                            shape = shape,
                            borderColor = borderColor,
                            borderStroke = borderStroke,
                            mutableInteractionSource = badgeInteractionSource,
                        ),
                    )
                }
            }
        }
        // This spacer is the only gap between the avatar column and the text column.
        Spacer(modifier = Modifier.width(appDimensions.spacing.small))
        // Aligning the column to CenterVertically overrides the row's Top alignment for the text
        // only, so the text centres against the 72dp avatar box.
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When signed out, the version text sits inside a button, and a null version becomes
            // an empty label. Pressing it calls onCaptionClick, the same callback the caption uses
            // when signed in.
            if (!isLoggedIn) {
                FMBaseButton(onClick = { onCaptionClick() }) {
                    Text(text = currentVersion.orEmpty())
                }
            } else {
                // The name is limited to one line and ends in an ellipsis. Its end padding keeps
                // it from running to the row's edge.
                accountName?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(end = appDimensions.spacing.medium),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = FMXTheme.typography.titleMedium.fontSize,
                        lineHeight = titleLineHeight(),
                        color = primaryTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // Only the caption text itself is clickable, with the default indication, and it
                // may wrap onto several lines at a fixed 19sp line height.
                caption?.let {
                    Text(
                        text = it,
                        modifier = Modifier.clickable(
                            onClick = onCaptionClick,
                        ),
                        fontWeight = FontWeight.Normal,
                        fontSize = captionFontSize,
                        lineHeight = 19.sp,
                        color = primaryTextColor,
                    )
                }
            }
        }
    }
}
