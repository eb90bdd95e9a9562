/*
 * Composable row content that shows one country as a flag image followed by its name, invoked with
 * a RowScope, the composer and change flags. The country's stored id is turned into a code, and
 * that code is looked up as a Country. If a flag resource is found, that flag is drawn next to the
 * country's display name. If not, a generic flag is drawn with the shared "other" text. Both
 * branches use the same icon height, end spacing, text colour and weight, so rows with and without
 * a known flag line up when listed together.
 */
package app.composables2

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import brivino.db.BriviNo
import theme3.AppTheme
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmcore.data.enums.UserCountries
import resources.TextResources
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * Holds the country record whose id drives both the flag lookup and the displayed name.
 */
class CountryFlagItem(val country: BriviNo) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
        val countryCode = country.countryId
        // The body runs only when the composer reports that this group cannot be skipped for the
        // given change flags. Otherwise the else branch skips to the group end and keeps what was
        // emitted before.
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            // This trace start is matched by the trace end after endNode, and both are guarded by
            // the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    346544115,
                    i,
                    -1,
                    "nl.talririx.fmx.composables.settings.warnings.other.DisabledCountries.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DisabledCountries.kt:62)"
                )
            }
            val rowModifier = Modifier.Companion
            val arrangementStart = Arrangement.INSTANCE.getStart()
            val centerVertically = Alignment.Companion.getCenterVertically()
            // Children are laid out from the start edge and centred vertically in the row.
            val measurePolicy = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48)
            val compositeKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
            val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val nodeConstructor = nodeCompanion.getConstructor()
            // Emitting a layout node needs an applier. Without one, invalidApplier fails before
            // any node work begins.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // Node order: startReusableNode, then createNode on first insertion or useNode to
            // reuse the existing node, then property updates, then children, and finally endNode.
            // Changing this order or dropping endNode leaves the composer's groups unbalanced.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(nodeCompanion, updater, measurePolicy, updater, currentCompositionLocalMap)
            Updater.set_impl_2(
                updater,
                materializedModifier,
                androidx.compose.animation.c_2.b(nodeCompanion, updater, compositeKeyHash, updater)
            )
            val rowScopeInstance = RowScopeInstance.INSTANCE
            // A null Country, or a Country without flagRes, sends composition to the fallback
            // branch.
            val flagCountry = Country.fromCode(UserCountries.getCountryCode(countryCode))
            val flagResId: Int? = flagCountry?.flagRes
            if (flagResId != null) {
                // Each branch has its own replace-group key so the composer can tell them apart.
                // When a country switches between having and lacking a flag, the old branch's
                // content is replaced rather than reused.
                composer.startReplaceGroup(-2101012180)
                // The chain starts from the bare Modifier, not from a row modifier. Its height
                // comes from the theme's icon size, and the end padding separates the flag from
                // the text.
                val modifierWithDp = rowModifier.height(AppTheme.current(composer, 0).sizes().iconHeight())
                val spacing = FMXTheme.dimensions.spacing.medium
                val modifierWithPadding = modifierWithDp.padding(end = spacing)
                ImageKt.Image(
                    PainterResources_androidKt.painterResource(
                        flagResId,
                        composer,
                        0
                    ),
                    "",
                    modifierWithPadding,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    Painter.`$stable` or 48,
                    120
                )
                // The name is resolved from the stored id rather than from the Country record, so
                // name and flag come from separate lookups.
                val countryDisplayName: String = UserCountries.getCountryDisplayName(countryCode)
                val fontSize = FMXTheme.dimensions.fontSizes.regular
                val w500 = FontWeight.Companion.getW500()
                val sp = TextUnitKt.getSp(21.78)
                TextKt.Text_Nvy7gAk(
                    countryDisplayName,
                    null,
                    FMXTheme.colors.textPrimary,
                    null,
                    fontSize,
                    null,
                    w500,
                    null,
                    0L,
                    null,
                    null,
                    sp,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1572864,
                    48,
                    260010
                )
                composer.endReplaceGroup()
            } else {
                // No flag known for this country: generic flag with an "other" label
                composer.startReplaceGroup(-2100110173)
                val modifierWithDp2 = rowModifier.height(AppTheme.current(composer, 0).sizes().iconHeight())
                val spacing2 = FMXTheme.dimensions.spacing.medium
                val modifierWithPadding2 = modifierWithDp2.padding(end = spacing2)
                ImageKt.Image(
                    PainterResources_androidKt.painterResource(
                        R.drawable.ic_flag_other,
                        composer,
                        0
                    ),
                    "",
                    modifierWithPadding2,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    Painter.`$stable` or 48,
                    120
                )
                // The fallback text comes from the string resources rather than from the country
                // data.
                val mnsgstr = TextResources.string(R.string.common_other, composer, 0)
                val a5 = FMXTheme.dimensions.fontSizes.regular
                val companion2 = FontWeight.Companion
                val w500 = companion2.getW500()
                val sp = TextUnitKt.getSp(21.78)
                // This styling matches the flag branch: primary text colour, regular font size,
                // W500 and the same sp value.
                TextKt.Text_Nvy7gAk(
                    mnsgstr,
                    null,
                    FMXTheme.colors.textPrimary,
                    null,
                    a5,
                    null,
                    w500,
                    null,
                    0L,
                    null,
                    null,
                    sp,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1572864,
                    48,
                    260010
                )
                composer.endReplaceGroup()
            }
            // Closes the row node opened above. It runs after either branch because both replace
            // groups sit inside the node.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipped composition: the row and its children stay as previously emitted.
            composer.skipToGroupEnd()
        }
    }
}
