/*
 * Holds the about screen's fixed composable slot lambdas and the plain actions its rows call:
 * navigating to sub-destinations, flipping flags on AboutHomeState, opening policy, licence and
 * social pages, starting diagnosis, copying a crash id, and counting logo taps. The lambdas are
 * created once when the class loads, with composableLambdaInstance and tracking off. The actions
 * keep no state of their own and take every collaborator as a parameter.
 */
package app.about;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import app.incident.screens.CrashIdCopyActionKt;
import app.parking.ui.SettingsClickAction;
import app.taskscheduler.DispatchLambda;
import rge.tech.usuarios.R;
import composables.texts.PreviewTextOrAboutLambda;

public final class AboutLambdas {
    /**
     * Compose uses each integer key to identify that lambda's group, so change the content behind
     * a lambda without changing its key.
     */
    public static final ComposableLambda aboutLambda1 = ComposableLambdaKt.composableLambdaInstance(748501652, false,
            AboutHomeExternalIconSlotAKt.getAboutHomeExternalIconSlotA());
    public static final ComposableLambda aboutLambda2 = ComposableLambdaKt.composableLambdaInstance(-1128962741, false,
            AboutHomeExternalIconSlotBKt.getAboutHomeExternalIconSlotB());
    public static final ComposableLambda aboutLambda3 = ComposableLambdaKt.composableLambdaInstance(-879684340, false,
            AboutHomeExternalIconSlotCKt.getAboutHomeExternalIconSlotC());
    public static final ComposableLambda aboutLambda4 = ComposableLambdaKt.composableLambdaInstance(-630405939, false,
            AboutHomeExternalIconSlotDKt.getAboutHomeExternalIconSlotD());
    public static final ComposableLambda aboutLambda5 = ComposableLambdaKt.composableLambdaInstance(-1744113852, false,
            AboutHomeExternalIconSlotEKt.getAboutHomeExternalIconSlotE());
    /**
     * These three adapt row content functions to Function3 over RowScope; each passes scope,
     * composer and flags straight through and answers Unit.
     */
    public static final ComposableLambda aboutLambda6 = ComposableLambdaKt.composableLambdaInstance(943150189, false,
            (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { OpenInNewIconItemContentKt.OpenInNewIconItemContent(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda aboutLambda7 = ComposableLambdaKt.composableLambdaInstance(-849494327, false,
            (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ExternalLinkIconItemContentKt.ExternalLinkIconItemContent(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda aboutLambda9 = ComposableLambdaKt.composableLambdaInstance(-816597015, false,
            (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { EmptyRowItemContentKt.EmptyRowItemContent(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda aboutLambda10 = ComposableLambdaKt.composableLambdaInstance(583837749, false,
            new PreviewTextOrAboutLambda(1));
    public static final ComposableLambda aboutLambda11 = ComposableLambdaKt.composableLambdaInstance(-2075952460, false,
            new DispatchLambda(2));

    /** Logo taps that unlock the developer options. */
    public static final int DEVELOPER_OPTIONS_TAPS = 5;

    /**
     * Navigates with the library's default options and extras. It expects a non-null controller,
     * whereas openAndroidAuto ignores a null one.
     */
    public static void openCitsSettings(NavController controller) {
        NavController.navigate$default(controller, AboutDestination.AboutCitsEnvironment.INSTANCE, null, null, 6, null);
    }

    public static void openAndroidAuto(NavController controller) {
        // With a null controller nothing happens.
        if (controller != null) {
            NavController.navigate$default(controller, AboutDestination.AboutAndroidAuto.INSTANCE, null, null, 6, null);
        }
    }

    /**
     * Stores the inverse of the value passed in, so callers pass the switch's current state:
     * enabled true stores false. A null state is ignored.
     */
    public static void toggleTestManager(AboutHomeState state, boolean enabled) {
        if (state != null) {
            state.setTestManager(!enabled);
        }
    }

    /**
     * Uses the same inversion and null handling as toggleTestManager, applied to the GDPR flag.
     */
    public static void toggleGdpr(AboutHomeState state, boolean enabled) {
        if (state != null) {
            state.setGdpr(!enabled);
        }
    }

    /**
     * The language code of the locale that LanguageManager resolves fills the format argument of
     * url_privacy_policy before openUrl receives the URL.
     */
    public static void openPrivacyPolicy(Context context) {
        AboutHomeScreenKt.openUrl(context, context.getString(R.string.url_privacy_policy, language.LanguageManager.INSTANCE.resolveFallbackLocale(context).languageCode()));
    }

    /**
     * The terms URL is built the same way as the privacy URL, with the resolved language code as
     * its format argument.
     */
    public static void openTerms(Context context) {
        AboutHomeScreenKt.openUrl(context, context.getString(R.string.url_terms_and_conditions, language.LanguageManager.INSTANCE.resolveFallbackLocale(context).languageCode()));
    }

    /**
     * Unlike the privacy and terms URLs, the licences URL and the data-source URL below take no
     * format argument and are used as stored.
     */
    public static void openLicenses(Context context) {
        AboutHomeScreenKt.openUrl(context, context.getString(R.string.url_licenses));
    }

    public static void openDataSource(Context context) {
        AboutHomeScreenKt.openUrl(context, context.getString(R.string.url_road_and_max_speed));
    }

    /** The Facebook page in its app, else on the website (the settings' Facebook action). */
    public static void openFacebook(Context context) {
        new SettingsClickAction(context, 1).invoke();
    }

    /** The X profile in its app, else on the website. */
    public static void openX(Context context) {
        // Tries the app URI first. Any Throwable from startActivity, such as no activity being
        // able to handle the URI, makes it open the website URL instead.
        try {
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_twitter_app))));
        } catch (Throwable e) {
            AboutHomeScreenKt.openUrl(context, context.getString(R.string.url_twitter_website));
        }
    }

    public static void openInstagram(Context context, String handle) {
        new OpenInstagramAction(context, handle).invoke();
    }

    public static void startDiagnosis(Context context, MutableState<Boolean> sentState) {
        new ShowDiagnosisDialogAction(context, sentState).invoke();
    }

    public static void copyCrashId(Context context, String crashId) {
        CrashIdCopyActionKt.copyCrashIdToClipboard(context, crashId);
    }

    /** Counts the taps on the logo; the fifth one unlocks the developer options and says so. */
    public static void onLogoClick(boolean isEmployee, AboutHomeState state, String toastText, Context context, MutableIntState clickCount) {
        // The count lives in a MutableIntState owned by the caller, so every tap adds to the same
        // counter.
        clickCount.setIntValue(clickCount.getIntValue() + 1);
        // The test is equality rather than >=, so only the fifth tap acts; from the sixth tap on
        // the count only grows, and nothing is shown.
        if (clickCount.getIntValue() == DEVELOPER_OPTIONS_TAPS) {
            // A null state skips the unlock, but the toast is still shown.
            if (state != null) {
                state.showDeveloperOptions();
            }
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
        }
    }
}
