/*
 * One class behind two recomposition calls, picked by the id given second to the constructor: 0
 * replays MapTrafficSignAlert, any other value replays aboutAppMenuItem. The two Object fields
 * hold different types depending on that id.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.menu3.MenuItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableWrapper implements Function2<Composer, Integer, Unit> {
    public final int $r8$classId;
    public final Object $alertType;
    public final Object $distanceText;
    public final int $$changed;

    public ComposableWrapper(int changed, int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.$alertType = obj;
        this.$distanceText = obj2;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer2 = composer;
                num.intValue();
                // For id 0 the fields must hold an Integer and a String; other types throw
                // ClassCastException here.
                MapTrafficSignAlertKt.MapTrafficSignAlert((Integer) this.$alertType, (String) this.$distanceText, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                // For other ids the first object is the click callback and the second the
                // Modifier; aboutAppMenuItem takes the flags first and the callback last.
                Function0 onClick = (Function0) this.$alertType;
                Modifier modifier = (Modifier) this.$distanceText;
                Composer composer3 = composer;
                num.intValue();
                MenuItemsKt.aboutAppMenuItem(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer3, modifier, onClick);
                return Unit.INSTANCE;
        }
    }
}
