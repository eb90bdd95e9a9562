package di.components;

import app.guard.ContextGuard;

/**
 * The pro-status guard, under each name its callers ask for it by.
 */
public interface DataComponentProvider {
    ContextGuard provideDataComponent();

    ContextGuard getProStatus();

    ContextGuard featureGate();

    ContextGuard provideAccountChecker();

    ContextGuard checkIsTalririxPro();

    ContextGuard proStatusProvider();
}
