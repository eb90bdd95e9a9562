/*
 * Captures every argument of one stoppedSessionCard call so Compose can repeat that call later
 * with the same values. The constructor stores the modifier, shape, colour, padding, arrangement,
 * alignment, content lambda and change bits. invoke then receives the Composer and a changed int,
 * which is ignored beyond its cast. It calls the card again with the stored values, and the stored
 * bits are adjusted before they are passed on.
 */
package app.parking.notification;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ParkingCardComposable implements Function2 {
    /**
     * Colour packed into a long, passed unchanged to the card.
     */
    public final long backgroundColor;
    public final Arrangement.Vertical verticalArrangement;
    public final Modifier modifier;
    public final Shape shape;
    public final PaddingValues padding;
    public final Alignment.Horizontal horizontalAlignment;
    /**
     * Column-scoped content lambda, forwarded unchanged to the card.
     */
    public final Function3 content;
    /**
     * Change bits from the original call; they are never passed raw, only after the adjustment in
     * invoke.
     */
    public final int changedFlags;

    public ParkingCardComposable(Modifier modifier, Shape shape, long backgroundColor, PaddingValues padding, Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Function3 content, int changedFlags) {
        this.modifier = modifier;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first Function2 argument must be the Composer; a wrong type fails here with a
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets the lowest bit, the force flag in Compose change bits, so the repeated
        // call does not skip; for stored bits 6 the value becomes 7 before updateChangedFlags
        // normalises it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ParkingTopNotificationKt.stoppedSessionCard(this.modifier, this.shape, this.backgroundColor, this.padding, this.verticalArrangement, this.horizontalAlignment, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
