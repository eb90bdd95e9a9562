/*
 * Reconnect step for the billing client: each run grows the manager's reconnect delay tenfold and
 * then starts a new connection attempt.
 */
package app.purchase;

public final class ScaleAndRefreshTask implements Runnable {

    public final InAppPurchaseManager manager;

    public ScaleAndRefreshTask(InAppPurchaseManager inAppPurchaseManager) {
        this.manager = inAppPurchaseManager;
    }

    @Override
    public final void run() {
        InAppPurchaseManager inAppPurchaseManager = this.manager;
        // The delay grows on every run, for example 1000 ms becomes 10000 ms, then 100000 ms.
        inAppPurchaseManager.reconnectDelayMs = inAppPurchaseManager.reconnectDelayMs * 10;
        inAppPurchaseManager.startConnection();
    }
}
