/*
 * Supplies the Compose content for an activity, chosen by an integer mode. The menu branch creates
 * a navigation controller and registers a back-press callback with the activity's dispatcher. A
 * DisposableEffect keyed on the current back stack entry re-registers that callback after every
 * destination change. The branch then keeps the screen on and renders the menu content inside the
 * app theme. Remembered slots cache the dispatcher, callback and effect, so they are built on the
 * first composition and reused afterwards.
 */
package app.main.ui;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.theme.AppThemeKt;

import app.menu4.MenuActivityContent;
import app.util3.ContextExtensionsKt;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.menu.presentation.deprecated.MenuActivity;

/**
 * Composable content of an activity; {@code mode} selects between the main
 * activity content and the menu activity content.
 */
public final class NavHostComposable implements Function2 {

    /**
     * Selects the branch; every value other than 0 takes the menu path, which requires owner to be
     * a MenuActivity.
     */
    public final int mode;
    public final ComponentActivity owner;

    public NavHostComposable(ComponentActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (mode) {

            // Main activity content
            case 0: {
                // The first commit's branch; it can't compile: ContentOverlayScreen (MainActivity's content at
                // MainActivity.kt:1853) exists nowhere in the tree; no first-commit caller builds mode 0.
                /*
                MainActivity activity = (MainActivity) owner;
                Composer composer = (Composer) a;
                int flags = ((Integer) b).intValue();

                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2118826082, flags, -1,
                                "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous> (MainActivity.kt:1853)");
                    }

                    Function2 themeContent =
                            (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    351370840,
                                    true,
                                    new ContentOverlayScreen(activity),
                                    composer,
                                    54
                            );

                    // Unlike the menu branch, null is passed for the dark theme flow.
                    AppThemeKt.AppTheme(null, themeContent, composer, 48, 1);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
                */
                return Unit.INSTANCE;
            }

            // Menu activity content with its own navigation and back handling
            default: {
                // The cast throws ClassCastException if a nonzero mode comes with an activity that
                // isn't a MenuActivity.
                MenuActivity activity = (MenuActivity) owner;
                Composer composer = (Composer) a;
                int flags = ((Integer) b).intValue();

                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2017431273, flags, -1,
                                "nl.talririx.menu.presentation.deprecated.MenuActivity.onCreate.<anonymous> (MenuActivity.kt:61)");
                    }

                    // The context is read from the composition, not from owner; it is used to find
                    // the dispatcher and to build the menu content.
                    Context context =
                            composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

                    // The empty array adds no navigators beyond the ones the controller gets by
                    // default.
                    NavHostController navController =
                            NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);

                    // Reading this state below subscribes the group, so every navigation
                    // recomposes it and re-keys the effect.
                    State<NavBackStackEntry> backStackEntry =
                            NavHostControllerKt.currentBackStackEntryAsState(
                                    navController,
                                    composer,
                                    0
                            );

                    // The dispatcher lookup runs only on the first composition. A null result is
                    // cached as well, because null differs from the Empty marker. If the context's
                    // activity isn't a MenuActivity, the callback therefore stays unregistered
                    // from then on.
                    Object rememberedTemp = composer.rememberedValue();
                    OnBackPressedDispatcher dispatcher = null;

                    if (rememberedTemp == Composer.Companion.getEmpty()) {
                        Activity realActivity = ContextExtensionsKt.findActivity(context);
                        ComponentActivity componentActivity =
                                realActivity instanceof MenuActivity
                                        ? (MenuActivity) realActivity
                                        : null;

                        if (componentActivity != null) {
                            dispatcher = componentActivity.getOnBackPressedDispatcher();
                        }
                        rememberedTemp = dispatcher;
                        composer.updateRememberedValue(dispatcher);
                    }

                    OnBackPressedDispatcher backDispatcher =
                            (OnBackPressedDispatcher) rememberedTemp;

                    // Built once with the activity and the controller, so the same callback object
                    // is added and removed each time.
                    Object rememberedBackCallback = composer.rememberedValue();
                    if (rememberedBackCallback == Composer.Companion.getEmpty()) {
                        rememberedBackCallback =
                                new MenuActivity.MenuBackPressCallback(activity, navController);
                        composer.updateRememberedValue(rememberedBackCallback);
                    }

                    MenuActivity.MenuBackPressCallback callback =
                            (MenuActivity.MenuBackPressCallback) rememberedBackCallback;

                    NavBackStackEntry current = backStackEntry.getValue();

                    // The non-short-circuit | makes both changedInstance calls run on every pass,
                    // so the composer records both values. With ||, the second call would be
                    // skipped whenever the first reported a change.
                    boolean invalidate =
                            composer.changedInstance(backDispatcher) | composer.changedInstance(callback);

                    Object rememberedEffect = composer.rememberedValue();
                    // The block adds the callback only when a dispatcher exists and returns
                    // callback::remove as the dispose action. That action runs when the key
                    // changes or the group leaves composition.
                    if (invalidate || rememberedEffect == Composer.Companion.getEmpty()) {
                        rememberedEffect =
                                (Function1<androidx.compose.runtime.DisposableEffectScope, DisposableEffectResult>) effectScope -> { if (backDispatcher != null) backDispatcher.addCallback(callback); return (DisposableEffectResult) callback::remove; };
                        composer.updateRememberedValue(rememberedEffect);
                    }

                    // Keyed on the current back stack entry. After each navigation the old effect
                    // is disposed, which removes the callback, and the new one adds it again. This
                    // puts it after any callbacks added in the meantime, and the dispatcher tries
                    // the most recently added enabled callback first.
                    EffectsKt.DisposableEffect(
                            current,
                            (Function1) rememberedEffect,
                            composer,
                            0
                    );

                    // Called on every run of this branch, before the themed content.
                    activity.keepScreenOn(composer, 0);

                    // Remembered so the menu content lambda survives recomposition; the true flag
                    // lets it track its own reads.
                    Function2 menuContent =
                            (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    866080239,
                                    true,
                                    new MenuActivityContent(context, navController, activity),
                                    composer,
                                    54
                            );

                    AppThemeKt.AppTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), menuContent, composer, 48, 0);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When Compose skips this group, none of the remembered setup above runs and
                    // the previous output stays.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
