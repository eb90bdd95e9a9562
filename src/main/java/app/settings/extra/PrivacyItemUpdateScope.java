/*
 * Restart callback that replays one privacyItem call with its modifier, four texts and click
 * handler whenever the Compose runtime invokes it with a Composer.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PrivacyItemUpdateScope implements Function2 {
    public final int changed;
    public final Function0 onClick;
    public final String primaryText;
    public final String secondaryText;
    public final String subtitle;
    public final String title;
    public final Modifier modifier;

    /**
     * The four strings map in order to title, subtitle, primaryText and secondaryText, the same
     * order in which privacyItem receives them.
     */
    public PrivacyItemUpdateScope(Modifier modifier, String str, String str2, String str3, String str4, Function0 function0, int i) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.primaryText = str3;
        this.secondaryText = str4;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The force bit is ORed into the saved mask before updateChangedFlags, and the Integer
        // argument is only null-checked.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsPrivacyKt.privacyItem(this.modifier, this.title, this.subtitle, this.primaryText, this.secondaryText, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
