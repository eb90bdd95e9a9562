/*
 * Draws the current-speed settings page inside a box as a vertically scrolling column that fills
 * the available space on the section background colour. The column holds a 160 dp rounded banner,
 * a switch row and a subtitle in the secondary text colour. Its layout node is created on first
 * insertion and reused on later compositions. The measure policy, composition locals, modifier and
 * key hash are handed to the node's updater before the children are emitted. The switch reflects
 * speedState, and its change handler is cached against the enabled flag, the view model and
 * onClick.
 */
package settings

import accessibility.SemanticsConfigurer
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.ui.composables3.DefaultItem
import app.ui.typography.TextSizes
import app.ui.compose3.ThemeUtils
import rge.tech.usuarios.R
import language.LanguageStrings
import ui.listitem.SwitchItem
import theme3.FMXTheme
import app.ui.compose3.roundedClip

class CurrentSpeedContent(
    val modifier: Modifier,
    val scrollState: ScrollState,
    val enabled: Boolean,
    val viewModel: AppViewModel,
    val onClick: () -> Unit,
    val speedState: State<Boolean>
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // A flags value of 16 means no input changed, which lets the composer skip the whole page.
        // With the low bit set, as in 17, the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(211510102, changed, -1, "com.example.fmx.composables.settings.general.SettingsCurrentSpeed.<anonymous> (SettingsCurrentSpeed.kt:64)")
            }
            // The scroll modifier comes last in the chain, so the background and horizontal
            // padding apply to the outer viewport while the content inside scrolls.
            val scrollModifier = this.modifier.fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing(composer, 0))
                .verticalScroll(this.scrollState)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(scrollModifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            // A layout node needs an applier, and without one the composition cannot build UI
            // nodes, so this stops with an error right away.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new node is built from the constructor. On recomposition the
            // existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            androidx.compose.animation.f_2.c(companion, updater, measurePolicy, updater, compositionLocalMap)
            updater.set(materializedModifier, androidx.compose.animation.c_2.b(companion, updater, compositeKeyHash, updater))
            val companion1 = Modifier
            // The banner row has medium top spacing, a fixed 160 dp height and a rounded clip,
            // with its two content slots filled from shared singleton lambdas.
            val bannerModifier = companion1.padding(top = ThemeUtils.getSpacing(composer, 0)).height(Dp(160f)).roundedClip()
            val f = 0f
            DefaultItem.contentItem(bannerModifier, null, null, Dp(f), Dp(f), null, null, null, CurrentSpeedSingletons.lambdaFirst, CurrentSpeedSingletons.lambdaSecond, null, null, false, false, false, false, false, false, 0L, composer, 905997312, 0, 523494)
            val titleModifier = companion1.padding(top = ThemeUtils.getSpacing(composer, 0)).roundedClip()
            // The semantics configurer has no inputs, so it is stored once on first composition
            // and reused for the lifetime of this slot.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock == Composer.Empty) {
                semanticsBlock = SemanticsConfigurer(1)
                composer.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier2 = titleModifier.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
            val title = LanguageStrings.stringResourceLocale(R.string.settings_current_speed, composer, 0)
            // Reading the State value here ties this composition scope to it, so a change to
            // speedState recomposes the page with the new checked value.
            val checked = this.speedState.value
            val enabled = this.enabled
            val enabledChanged = composer.changed(enabled)
            val viewModel = this.viewModel
            // The handler is rebuilt when enabled changes by value, when the view model is a
            // different instance, or when onClick differs. Any one of these forces a new
            // FlickSpeedCalculationProvider.
            val inputsChanged = enabledChanged or composer.changedInstance(viewModel)
            val onClick = this.onClick
            val anyChanged = inputsChanged or composer.changed(onClick)
            var onCheckedChange = composer.rememberedValue()
            if (anyChanged || onCheckedChange == Composer.Empty) {
                onCheckedChange = FlickSpeedCalculationProvider(enabled, viewModel, onClick)
                composer.updateRememberedValue(onCheckedChange)
            }
            @Suppress("UNCHECKED_CAST")
            SwitchItem.proSwitchItem(modifier2, onCheckedChange as (Boolean) -> Unit, null, title, checked, false, false, 0, enabled, composer, 0, 0, 980)
            val subtitle = LanguageStrings.stringResourceLocale(R.string.settings_current_speed_subtitle, composer, 0)
            val subtitleModifier = companion1.padding(top = FMXTheme.dimensions.spacing.medium)
            val color = FMXTheme.colors.textSecondary
            val lineHeight = 21.sp
            // The subtitle uses the secondary text colour, regular weight and a fixed 21 sp line
            // height.
            Text(subtitle, subtitleModifier, color, null, TextSizes.body(composer, 0), null, FontWeight.W400, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1572864, 48, 260008)
            // Closes the column node opened above. Every child emitted since startReusableNode
            // belongs to it.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
