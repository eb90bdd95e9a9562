/*
 * Stores the modifier, three long values and a FontWeight of one timerText call, and replays that
 * call when Compose restarts the scope.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

public final class TextStyleComposable  implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;
    /**
     * first, second and third are passed only by position, so their order in the constructor and
     * in the call must stay the same.
     */
    public final long first;
    public final long second;
    public final long third;
    public final FontWeight fontWeight;
    public final int changed;

    public TextStyleComposable(Modifier modifier,long first,long second,long third,FontWeight fontWeight,int changed) {
        this.modifier = modifier;
        this.first=first;
        this.second=second;
        this.third=third;
        this.fontWeight=fontWeight;
        this.changed=changed;
    }

    @Override
    public Object invoke(Object p1,Object p2) {
        Composer composer=(Composer) p1;
        ((Integer) p2).intValue();
        // The composer and a forced flags value follow fontWeight, matching timerText's parameter
        // order.
        MenuItemBase.timerText(this.modifier,this.first,second,third,this.fontWeight,composer,RecomposeScopeImplKt.updateChangedFlags(this.changed|1));
        return kotlin.Unit.INSTANCE;
    }
}
