/*
 * Builds a Compose grid of round avatar images from a fixed list of drawable resources. PeopleList
 * turns each drawable id that survives its sequence pipeline into a remembered composable lambda
 * (FmPersonItemLambda), collects them in order, and passes them to verticalGrid with the grid
 * spacing read from LocalDimensions. Each lambda calls PersonItem, which emits a 72 dp Box holding
 * one circle-clipped, centered image sized by the avatar dimension. Both functions open and close
 * a restart group and register an update lambda (FmPeopleUpdateLambda or FmPersonItemUpdateLambda)
 * so the runtime can re-invoke either one on its own.
 */
package app.animation;

import androidx.annotation.DrawableRes;
import androidx.compose.animation.core.y;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import app.ui.items.VerticalGridKt;

import collections.CollectionUtils;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lists.ListUtils;

import mapping.IndexedItemMapper;
import mapping.ItemMapper;

import ranges.OptionSet;

import rge.tech.usuarios.R;

import sequences.FilterSequence;
import kotlin.sequences.Sequence;
import sequences.SequenceUtils;

/**
 * Holds the two composables as static methods and keeps no state of its own.
 */
public final class FmPeopleKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void PeopleList(Composer composer, int changed) {
        // Every path must reach endRestartGroup further down, so the skip branch and the execute
        // branch both fall through to it.
        Composer restartComposer = composer.startRestartGroup(1000631619);
        // PeopleList takes no parameters, so changed != 0 is its only change signal; a call from
        // FmPeopleUpdateLambda carries bit 0 set, which makes the body run again.
        if (restartComposer.shouldExecute(changed != 0, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1000631619, changed, -1, "nl.talririx.features.pro.composables.FMPeople (FMPeople.kt:19)");
            }
            // Items are added to the grid in the order they appear in this list, after the
            // filtering below.
            List people = ListUtils.listOf(new Integer[]{Integer.valueOf(R.drawable.arjan), Integer.valueOf(R.drawable.bart), Integer.valueOf(R.drawable.bart2), Integer.valueOf(R.drawable.bram), Integer.valueOf(R.drawable.frank), Integer.valueOf(R.drawable.frans), Integer.valueOf(R.drawable.geralda), Integer.valueOf(R.drawable.gianni), Integer.valueOf(R.drawable.gino), Integer.valueOf(R.drawable.giordano), Integer.valueOf(R.drawable.hendrik), Integer.valueOf(R.drawable.jeff), Integer.valueOf(R.drawable.joey), Integer.valueOf(R.drawable.jorn), Integer.valueOf(R.drawable.kaspar), Integer.valueOf(R.drawable.kevin), Integer.valueOf(R.drawable.kevin2), Integer.valueOf(R.drawable.kim), Integer.valueOf(R.drawable.maarten), Integer.valueOf(R.drawable.marcel), Integer.valueOf(R.drawable.marijn), Integer.valueOf(R.drawable.oasis), Integer.valueOf(R.drawable.robert), Integer.valueOf(R.drawable.roel), Integer.valueOf(R.drawable.ruben), Integer.valueOf(R.drawable.rutger), Integer.valueOf(R.drawable.sjoerd), Integer.valueOf(R.drawable.stan), Integer.valueOf(R.drawable.stefan), Integer.valueOf(R.drawable.alex), Integer.valueOf(R.drawable.samenda)});
            ArrayList items = new ArrayList();
            // The replace group wraps the loop so the number of remembered lambdas may differ
            // between compositions; it is closed before the grid is emitted.
            restartComposer.startReplaceGroup(-465655632);
            int size = people.size();
            // count ends up equal to the list size, 31 here, and becomes the take limit, so the
            // pipeline yields at most 31 ids however long its source is.
            int count = size > people.size() ? people.size() : size;
            Sequence indexed = SequenceUtils.map(CollectionUtils.asSequence(new OptionSet(0, Integer.MAX_VALUE, 1)), new IndexedItemMapper(people));
            // The pipeline below filters the indexed sequence, takes at most count elements, maps
            // them back through ItemMapper and copies the result into a list before iterating.
            y filter = new y(2);
            // Builds one composable item per drawable that passes the filter.
            Iterator iterator = SequenceUtils.toList(SequenceUtils.map(SequenceUtils.take(new FilterSequence<>(indexed, filter), count), new ItemMapper(people))).iterator();
            while (iterator.hasNext()) {
                int drawableRes = ((Number) iterator.next()).intValue();
                // The key matches the trace key inside FmPersonItemLambda; remembering the lambda
                // in this composer lets the same instance be reused at this position across
                // recompositions.
                items.add(ComposableLambdaKt.rememberComposableLambda(-522493099, true, new FmPersonItemLambda(drawableRes), restartComposer, 54));
            }
            restartComposer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // Reading the composition local ties this scope to LocalDimensions, so a new
            // dimensions value recomposes PeopleList.
            Dimensions dimensions = restartComposer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The grid receives the lambdas in list order and uses the theme's grid spacing
            // between cells.
            VerticalGridKt.verticalGrid(items, dimensions.getSpacing().getGridSpacing(), restartComposer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the output from the previous composition unchanged.
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can invalidate it; otherwise the
        // scope stores a lambda that replays this call with the same flags.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FmPeopleUpdateLambda(changed));
        }
    }

    /**
     * Emits one 72 dp avatar cell; the image is drawn from drawableRes, and the modifier argument
     * has no effect on the result.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void PersonItem(Modifier modifier, @DrawableRes int drawableRes, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(42584674);
        // Setting 6 marks the modifier's slot, bits 1 and 2, as settled, since the body replaces
        // the modifier anyway.
        int dirty = changed | 6;
        // Bits 4 and 5 hold drawableRes's state; when the caller supplies none, the composer
        // compares it with the remembered value and records 32 for changed or 16 for same.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(drawableRes) ? 32 : 16;
        }
        // dirty & 0x13 equals 18 only when the drawable is marked unchanged (16), the modifier
        // slot is set (2) and the force bit is off. For example, changed 0 with the same id gives
        // dirty 6|16 = 22, and 22 & 19 = 18, so the body may skip.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Always starts from the default modifier.
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(42584674, dirty, -1, "nl.talririx.features.pro.composables.FMPersonItem (FMPeople.kt:68)");
            }
            // The outer Box is a fixed 72 dp square; the image inside is sized separately.
            Modifier sizedModifier = SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(72));
            Alignment.Companion alignment = Alignment.Companion;
            // Top-start alignment with propagateMinConstraints false matches a default Box.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            // The 64-bit composite key hash is narrowed to an int for the node.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, sizedModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = uiNode.getConstructor();
            // A Box node needs a UI applier; invalidApplier throws when there is none.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The node started here is closed by endNode below; while inserting, a fresh node is
            // created, otherwise the existing node is reused.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructor_impl(restartComposer);
            androidx.compose.animation.f_2.c(uiNode, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materializedModifier,
                    androidx.compose.animation.c_2.b(uiNode, updater, compositeKeyHash, updater));
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // The item reads the dimensions itself, so a new avatar size recomposes this scope.
            Dimensions dimensions = restartComposer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The image modifier starts from the plain modifier, not the 72 dp one, so the image
            // takes the avatar size, is clipped to a circle and is centered in the box.
            Modifier imageModifier = boxScope.align(ClipKt.clip(SizeKt.size_3ABfNKs(modifier, dimensions.getSizes().getAvatarSize()),
                    RoundedCornerShapeKt.getCircleShape()), alignment.getCenter());
            // dirty >> 3 & 14 moves drawableRes's slot into painterResource's first parameter
            // slot: dirty 38 (32|6, changed) gives 38 >> 3 = 4, and 4 & 14 = 4.
            ImageKt.Image(PainterResources_androidKt.painterResource(drawableRes, restartComposer, dirty >> 3 & 14), "fm person",
                    imageModifier, null, null, 0.0f, null, restartComposer, Painter.$stable | 48, 120);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda captures the current modifier variable: Modifier.Companion when the body
            // ran, the caller's value when it skipped.
            endRestartGroup.updateScope(new FmPersonItemUpdateLambda(modifier, drawableRes, changed));
        }
    }
}
