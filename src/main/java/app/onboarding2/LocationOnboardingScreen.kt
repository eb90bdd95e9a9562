package app.onboarding2

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.staggeredgrid.s
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.q0
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import animation.withOrientation
import app.ui.compose3.ThemeUtils
import app.ui.composables.FilledButton
import app.ui.composables.TextButton
import app.ui2.FloatOrLocationAction
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

// =============================================================================================
// LocationOnboardingScreen: content of the location onboarding step
//
// - Shows the location illustration, a title and a description
// - First button: remembered action built from the activity and onResult
// - Second button: calls onContinue
// =============================================================================================
class LocationOnboardingScreen(
    private val modifier: Modifier,
    private val activity: Activity,
    private val onResult: (Boolean) -> Unit,
    private val onContinue: () -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // Bit flags from the caller say whether innerPadding changed. The body below may widen
        // them.
        @Suppress("NAME_SHADOWING") var changed = changed
        // When the caller left the innerPadding bits unset, they are filled by comparing with the
        // last value: 0x4 means changed, 0x2 means the same.
        if ((changed and 0x6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 0x4 else 0x2
        }
        // The body runs unless (changed and 0x13) equals 0x12. The lowest bit is passed as the
        // force flag. Skipped runs end at skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x13) != 0x12, changed and 0x1)) {
            if (isTraceInProgress()) {
                // The key and name are used only for tracing and do not affect layout.
                traceEventStart(-206515550, changed, -1, "nl.talririx.onboarding.presentation.location.OnboardingLocationScreen.<anonymous> (OnboardingLocationScreen.kt:58)")
            }
            // Order matters: innerPadding comes first, then screen padding is added on the sides
            // and the bottom.
            val columnModifier = modifier.padding(innerPadding)
                .padding(horizontal = ThemeUtils.screenPadding(composer, 0))
                .padding(bottom = ThemeUtils.screenPadding(composer, 0))
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val compositeKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(columnModifier)
            val constructor = ComposeUiNode.Constructor
            // Node creation needs an applier. invalidApplier is called when there is none.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The first composition inserts a new layout node. Recomposition reuses the existing
            // one.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            // Attaches the measure policy and composition locals to the node before the modifier
            // is set.
            androidx.compose.animation.f_2.c(ComposeUiNode.Companion, updater, measurePolicy, updater, currentCompositionLocalMap)
            Updater.set_impl(
                updater,
                materializedModifier,
                androidx.compose.animation.c_2.b(ComposeUiNode.Companion, updater, compositeKeyHash, updater)
            )

            // The content column takes 66% of the available height, for example 594px of 900px.
            // The buttons share the rest.
            val contentModifier = Modifier.fillMaxWidth().fillMaxHeight(fraction = 0.66f)
                .withOrientation()
            // Children are spaced by a themed gap and centred vertically inside the 66% area.
            val columnMeasurePolicy = columnMeasurePolicy(
                Arrangement.spacedBy(
                    FMXTheme.dimensions.radius.medium,
                    Alignment.CenterVertically
                ), Alignment.CenterHorizontally, composer, 48
            )
            val contentKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val contentLocalMap = composer.currentCompositionLocalMap
            val materializedContentModifier = composer.materializeModifier(contentModifier)
            val contentConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(contentConstructor)
            } else {
                composer.useNode()
            }
            val contentUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(ComposeUiNode.Companion, contentUpdater, columnMeasurePolicy, contentUpdater, contentLocalMap)
            Updater.set_impl(
                contentUpdater,
                materializedContentModifier,
                androidx.compose.animation.c_2.b(ComposeUiNode.Companion, contentUpdater, contentKeyHash, contentUpdater)
            )
            // A null contentDescription keeps the illustration out of accessibility reading.
            Image(
                painterResource(R.drawable.onboarding_location, composer, 0),
                contentDescription = null
            )
            Text(
                text = stringResourceLocale(R.string.access_to_your_location, composer, 0),
                color = FMXTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = FMXTheme.getTypography(composer, 0).headlineLarge
            )
            Text(
                text = stringResourceLocale(
                    R.string.access_to_your_location_description,
                    composer,
                    0
                ),
                color = FMXTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = FMXTheme.getTypography(composer, 0).bodyLarge
            )
            // Closes the inner content column. The spacer and buttons below belong to the outer
            // column.
            composer.endNode()
            // A weight of 1f takes the leftover height, which pushes both buttons to the bottom.
            Spacer(with(ColumnScopeInstance) { Modifier.weight(1f) }, composer, 0)

            // The semantics block is created once on first composition and then reused from the
            // slot.
            var allowSemantics = composer.rememberedValue()
            if (allowSemantics === Composer.Empty) {
                allowSemantics = q0(2)
                composer.updateRememberedValue(allowSemantics)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier4 = Modifier.semantics(false, allowSemantics as SemanticsPropertyReceiver.() -> Unit)
            val primary = ButtonRole.Primary
            val medium = ButtonColors2.Medium
            // The action is rebuilt only when activity or onResult changes. Otherwise the
            // remembered instance is passed again.
            val invalid = composer.changedInstance(activity) or composer.changed(onResult)
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue === Composer.Empty) {
                rememberedValue = FloatOrLocationAction(
                    this@LocationOnboardingScreen.activity,
                    this@LocationOnboardingScreen.onResult
                )
                composer.updateRememberedValue(rememberedValue)
            }
            // The remembered FloatOrLocationAction is used directly as the button's click handler.
            @Suppress("UNCHECKED_CAST")
            FilledButton(
                modifier4,
                primary,
                medium,
                false,
                rememberedValue as () -> Unit,
                null,
                PreviewLambdas.filledButtonContent,
                composer,
                1572864,
                40
            )
            // The text button keeps a fixed 60dp height and is never narrower than 240dp.
            val modifier5 = Modifier
                .padding(top = FMXTheme.dimensions.spacing.small)
                .requiredHeight(60.dp)
                .widthIn(min = 240.dp)
            // Same pattern as above: the semantics block is created once and then taken from the
            // slot.
            var skipSemantics = composer.rememberedValue()
            if (skipSemantics === Composer.Empty) {
                skipSemantics = s(3)
                composer.updateRememberedValue(skipSemantics)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier2 = modifier5.semantics(false, skipSemantics as SemanticsPropertyReceiver.() -> Unit)
            TextButton(
                modifier2,
                primary,
                medium,
                false,
                this@LocationOnboardingScreen.onContinue,
                PreviewLambdas.textButtonContent,
                composer,
                196608,
                8
            )
            // Closes the outer column node opened by the first startReusableNode.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Inputs are unchanged, so the previous UI is kept without rerunning the body.
            composer.skipToGroupEnd()
        }
    }
}
