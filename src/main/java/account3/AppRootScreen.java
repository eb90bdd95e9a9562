/*
 * Root composable: it obtains AppRootViewModel through a Hilt factory from the current
 * ViewModelStoreOwner and creates a saved back stack whose first key depends on the session's
 * login state. It then provides that stack through NavBackStackLocals while composing
 * AppRootContent. After the group ends, it registers a restart scope carrying the modifier and the
 * original changed mask, so Compose can run this group again.
 */
package account3;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavKey;
import androidx.navigation3.runtime.RememberNavBackStackKt;

import app.navigation.routes.Landing;
import app.navigation.routes.MainNavigationRoute;
import app.settings.extra.PrivacyHeaderUpdateScope;

import kotlin.jvm.functions.Function2;

import navigation.NavBackStackLocals;

public final class AppRootScreen {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void Content(Modifier modifier, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1470869333);
        // Setting bits 1 and 2 makes the skip check depend only on bit 0: changed = 0 gives dirty
        // = 6, low pair 2, so the body may be skipped; changed = 1 gives dirty = 7, low pair 3, so
        // it runs.
        int dirty = changed | 6;
        if (!startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // A null modifier is replaced by the empty Modifier.Companion, so AppRootContent and
            // NavDisplay never receive null.
            modifier = modifier == null ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1470869333, dirty, -1, "nl.talririx.app.presentation.AppRoot (AppRoot.kt:19)");
            }
            startRestartGroup.startReplaceableGroup(1890788296);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup,
                    LocalViewModelStoreOwner.$stable);
            // With no owner in the composition there is nowhere to store the view model, so
            // composition stops with IllegalStateException.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(1729797275);
            // Owners that supply default creation extras have them passed on; any other owner gets
            // empty extras.
            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            // viewModel returns the owner's existing AppRootViewModel when one is stored, so
            // recomposition reuses the same instance and its userSession.
            ViewModel model = ViewModelKt.viewModel(AppRootViewModel.class, current, null, factory, extras, startRestartGroup, 36936, 0);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // Start on the landing screen unless a user is already logged in
            NavBackStack<NavKey> navBackStack = RememberNavBackStackKt.rememberNavBackStack(new NavKey[]{!((AppRootViewModel) model).userSession
                    .isUserLoggedIn() ? Landing.INSTANCE : MainNavigationRoute.Home.INSTANCE}, startRestartGroup, 0);
            // LocalNavBackStack makes this stack visible to everything composed under
            // AppRootContent; the lambda is remembered under the same key that AppRootContent uses
            // for tracing.
            CompositionLocalKt.CompositionLocalProvider(NavBackStackLocals.LocalNavBackStack.provides(navBackStack),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1056320533, true, new AppRootContent(modifier), startRestartGroup, 54),
                    startRestartGroup, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A non-null scope means this group can be restarted; it is given a
        // PrivacyHeaderUpdateScope holding the modifier, the caller's original changed mask and 1.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PrivacyHeaderUpdateScope(modifier, changed, 1));
        }
    }
}
