/*
 * Replays NavigationViewKt.navigationRoadSign with the captured modifier, title, item list and
 * country. The composer comes from the caller of invoke.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import nl.talririx.fmx.models.data.country.Country;

public final class CountryComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String title;
    public final List items;
    public final Country country;
    /**
     * Changed-mask of the first call, reused to build the replay mask.
     */
    public final int flags;

    public CountryComposable(
            Modifier modifier,
            String str,
            List list,
            Country country,
            int i
    ) {
        this.modifier = modifier;
        this.title = str;
        this.items = list;
        this.country = country;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR 1 forces the call; stored 2 becomes 3 before the update.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NavigationViewKt.navigationRoadSign(this.modifier, this.title, this.items, this.country, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
