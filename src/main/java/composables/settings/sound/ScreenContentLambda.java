/*
 * Stores all the arguments of a DslSettings.SettingsAdditionalOptions call together with the
 * caller's change flags and defaults mask. The arguments are a modifier, four content functions,
 * the click action, the sound UI state and the enabled flag. Invoking it with a Composer calls
 * SettingsAdditionalOptions again with the same values, so the call can be repeated with its
 * original inputs.
 */
package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function1 $leadingContent;
    public final kotlin.jvm.functions.Function1 $trailingContent;
    public final kotlin.jvm.functions.Function1 $bodyContent;
    public final kotlin.jvm.functions.Function1 $footerContent;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final SoundViewModel.SoundUIState $uiState;
    public final boolean $enabled;
    public final int $$changed;
    public final int $default;

    public ScreenContentLambda(Modifier modifier, kotlin.jvm.functions.Function1 leadingContent, kotlin.jvm.functions.Function1 trailingContent, kotlin.jvm.functions.Function1 bodyContent, kotlin.jvm.functions.Function1 footerContent, kotlin.jvm.functions.Function0 onClick, SoundViewModel.SoundUIState uiState, boolean enabled, int changed, int defaults) {
        $modifier = modifier;
        $leadingContent = leadingContent;
        $trailingContent = trailingContent;
        $bodyContent = bodyContent;
        $footerContent = footerContent;
        $onClick = onClick;
        $uiState = uiState;
        $enabled = enabled;
        $$changed = changed;
        $default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in 1 sets the force bit, so the options recompose instead of skipping; the
        // defaults mask stays as stored because it only marks which arguments the caller left out.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // The arguments follow the order SettingsAdditionalOptions expects: the eight values
        // first, then the composer, the flags and the defaults mask.
        DslSettings.SettingsAdditionalOptions($modifier, $leadingContent, $trailingContent, $bodyContent, $footerContent, $onClick, $uiState, $enabled, composer, updateChangedFlags, $default);
        return kotlin.Unit.INSTANCE;
    }
}
