/*
 * Exposes one accessor, purchaseState, which returns a ContextGuard.
 */
package app.avatar.badge;

import app.guard.ContextGuard;

public interface PurchaseStateEntryPoint {
    ContextGuard purchaseState();
}
