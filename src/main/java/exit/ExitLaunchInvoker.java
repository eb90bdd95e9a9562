/*
 * No-argument callback that starts the exit permission check coroutine in the given scope each
 * time it is invoked.
 */
package exit;

import app.core.async.AsyncLauncher;
import app.core.async.AsyncScope;
import app.sheet.SheetNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExitLaunchInvoker implements Function0 {

    public final AsyncScope scope;
    public final SheetNavigator navController;

    public ExitLaunchInvoker(AsyncScope scope, SheetNavigator navController) {
        this.scope = scope;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // A fresh coroutine body is built on every call, so two invocations launch two independent
        // checks.
        Function2 function2 = new ExitPermissionCheckCoroutine(navController, null);
        AsyncLauncher.launch(scope, null, null, function2, 3);
        return Unit.INSTANCE;
    }
}
