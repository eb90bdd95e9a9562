/*
 * Renders a sound pack's purchase banner, feeding its background, icon, texts, price and button
 * color into the shared banner content.
 */
package elbenia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import banner.SoundPackBannerContent
import nl.talririx.models.enums.SoundPacks

/**
 * The gradient resource pair is resolved into a pair of colors in the same order.
 */
@Composable
fun ElbeNiaBanner(
    modifier: Modifier = Modifier,
    packs: SoundPacks,
    onClick: () -> Unit
) = SoundPackBannerContent(
    modifier,
    packs.getBannerBackground(),
    colorResource(packs.getGradientsRes().first) to colorResource(packs.getGradientsRes().second),
    packs.getBannerIcon(),
    packs.getName(LocalContext.current),
    packs.getBannerText(LocalContext.current),
    packs.getLastKnownPrice(LocalContext.current),
    packs.getButtonColor(),
    onClick
)
