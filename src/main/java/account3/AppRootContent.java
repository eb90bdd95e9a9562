/*
 * Renders the app's navigation host inside the back-stack scope that AppRootScreen provides. Each
 * run mounts the deep-link handler, reads the back stack from NavBackStackLocals, and builds two
 * decorators that keep saveable state and a view-model store for each entry. It then builds an
 * entry provider from NavigationEntries, with UnknownScreenHandler as the fallback, and hands it
 * to NavDisplay with the stored modifier.
 */
package account3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecoratorKt;
import androidx.navigation3.runtime.EntryProviderScope;
import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavEntryDecorator;
import androidx.navigation3.runtime.SaveableStateHolderNavEntryDecoratorKt;
import androidx.navigation3.ui.NavDisplayKt;

import java.util.List;

import app.components2.DeepLinkBackStackHandlerKt;
import app.navigation.routes.NavigationEntries;

import kotlin.Unit;

import datastore.ListUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.NavBackStackLocals;

public final class AppRootContent implements Function2 {
    public AppRootContent(Modifier modifier1) {
        this.modifier = modifier1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int num = (Integer) changedArg;
        // The low two bits of the changed mask decide skipping: when they equal 2 and bit 0 does
        // not force execution, the previous output is kept and nothing below runs.
        if (!composer.shouldExecute((num & 3) != 2, num & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1056320533, num, -1, "nl.talririx.app.presentation.AppRoot.<anonymous> (AppRoot.kt:25)");
        }
        DeepLinkBackStackHandlerKt.DeepLinkBackStackHandler(composer, 0);
        // The back stack is read from the local that AppRootScreen provides around this lambda, so
        // the same stack instance is shared with any other reader of that local.
        NavBackStack backStack = composer.consume(NavBackStackLocals.LocalNavBackStack);
        List decorators = ListUtils.asList(new NavEntryDecorator[]{SaveableStateHolderNavEntryDecoratorKt.rememberSaveableStateHolderNavEntryDecorator(null, composer, 0, 1), ViewModelStoreNavEntryDecoratorKt.rememberViewModelStoreNavEntryDecorator(null, null, composer, 0, 3)});
        // The entry provider is built inside its own replace group, so the composable calls made
        // by addEntries are grouped together in the composition.
        composer.startReplaceGroup(-1511734842);
        // Screens without a registered entry fall back to UnknownScreenHandler
        EntryProviderScope scope = new EntryProviderScope<>(UnknownScreenHandler.INSTANCE);
        NavigationEntries.addEntries(scope, composer, EntryProviderScope.$stable);
        Function1 entryProvider = scope.build();
        composer.endReplaceGroup();
        // The trailing integers are the changed and default masks for NavDisplay; the null
        // arguments leave its other parameters at their defaults.
        NavDisplayKt.NavDisplay(backStack, this.modifier, null, null, decorators, null, null, null, null, null, null, null, entryProvider, composer, NavBackStack.$stable, 0, 4076);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Set once by AppRootScreen and forwarded unchanged to NavDisplay.
     */
    public final Modifier modifier;
}
