/*
 * Returns a value chosen by the integer kind fixed at construction, reading the same untyped
 * target field in either case and casting it to the type that kind needs.
 */
package nl.talririx.account.data.db;

import nl.talririx.account.data.db.dao.AccountDao_Impl;
import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AccountDatabaseInvoker implements Function0 {

    /**
     * Typed as Object so one class serves both cases; a kind that does not match the target's
     * runtime type makes invoke throw ClassCastException.
     */
    public final Object target;
    public final int kind;

    public AccountDatabaseInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        // kind 0 builds the account DAO; any other kind hides the dialog
        return switch (kind) {
            case 0 -> new AccountDao_Impl((AccountDatabase_Impl) target);

            default -> {
                ((ConfirmationDialogViewModel) target).hideDialog();
                yield Unit.INSTANCE;
            }
        };
    }
}
