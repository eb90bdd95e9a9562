package app.bottomsheet;

/**
 * Toggle listener for the settings map-style switch. It runs the callback first, then launches the
 * update in the given scope.
 */
public final class SettingsMapStyleListener implements nc.l_2 {
    public final nc.a_2 onBeforeToggle;
    public final zc.e0_2 scope;
    public final MapStyleViewModel viewModel;

    public SettingsMapStyleListener(nc.a_2 function0, zc.e0_2 coroutineScope, MapStyleViewModel mapStyleViewModel) {
        this.onBeforeToggle = function0;
        this.scope = coroutineScope;
        this.viewModel = mapStyleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = (Boolean) obj;
        // Runs synchronously, so its effect happens before the coroutine starts.
        this.onBeforeToggle.invoke();
        zc.h_2.c(this.scope, null, null, new SettingsMapStyleCoroutine(this.viewModel, z, null), 3);
        return yb.b0_2.a;
    }
}
