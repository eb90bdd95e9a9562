package app.bottomsheet;

/**
 * Toggle listener: it runs the callback first, then launches the disable work in the given scope.
 */
public final class MapStyleDisableListener implements nc.l_2 {
    public final nc.a_2 onBeforeToggle;
    public final zc.e0_2 scope;
    public final MapStyleViewModel viewModel;

    public MapStyleDisableListener(nc.a_2 function0, zc.e0_2 coroutineScope, MapStyleViewModel mapStyleViewModel) {
        this.onBeforeToggle = function0;
        this.scope = coroutineScope;
        this.viewModel = mapStyleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = (Boolean) obj;
        // Runs synchronously, before the launched coroutine does any disable work.
        this.onBeforeToggle.invoke();
        zc.h_2.c(this.scope, null, null, new DisableMapStyleCoroutine(this.viewModel, z, null), 3);
        return yb.b0_2.a;
    }
}
