/*
 * A Function0 that acts on a captured object chosen by type. Type 0 makes a card style's
 * background transparent, type 1 creates a DAO from the parking database, and any other value
 * triggers the report's secondary action. The object must match the cast for its type, or invoke
 * throws ClassCastException.
 */
package content.presentation;

import androidx.compose.ui.graphics.Color;
import app.reports.actions.ReportActionsViewModel;
import cards.CardStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.parking.data.database.ParkingDatabase_Impl;

public final class ParkingActionHandler implements Function0 {
    // Selects which action runs on the captured object.
    public final int type;
    public final Object self;

    public ParkingActionHandler(Object self, int type) {
        this.type = type;
        this.self = self;
    }

    @Override
    public Object invoke() {
        switch (this.type) {
            case 0:
                CardStyle.applyBackground((CardStyle) this.self, Color.Companion.getTransparent_0d7_KjU(), false);
                return Unit.INSTANCE;
            case 1:
                // The only branch that returns a value; the others return Unit.
                return ParkingDatabase_Impl.createDao((ParkingDatabase_Impl) this.self);
            default:
                ((ReportActionsViewModel) this.self).onSecondaryAction();
                return Unit.INSTANCE;
        }
    }
}
