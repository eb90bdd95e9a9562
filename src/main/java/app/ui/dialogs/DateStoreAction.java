/*
 * Action that stores the Date captured at construction as the view model's birth date.
 */
package app.ui.dialogs;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DateStoreAction implements Function0<Unit> {
    public final Date date;
    public final EditBirthDateViewModel store;

    public DateStoreAction(EditBirthDateViewModel editBirthDateViewModel, Date date) {
        this.store = editBirthDateViewModel;
        this.date = date;
    }

    @Override
    public final Unit invoke() {
        // The value is fixed when the action is built, so invoking it more than once sets the same
        // date again.
        store.setBirthDate(date);
        return Unit.INSTANCE;
    }

}
