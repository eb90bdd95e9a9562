/*
 * Toggle handler for map style. For each boolean it first runs onBeforeToggle, then launches
 * DisableMapStyleCoroutine in the stored scope with the view model and that boolean. It returns at
 * once without waiting for the coroutine.
 */
package app.bottomsheet;

public final class MapStyleDisableListener implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 onBeforeToggle;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MapStyleViewModel viewModel;

    public MapStyleDisableListener(kotlin.jvm.functions.Function0 function0, kotlinx.coroutines.CoroutineScope coroutineScope, MapStyleViewModel mapStyleViewModel) {
        this.onBeforeToggle = function0;
        this.scope = coroutineScope;
        this.viewModel = mapStyleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = (Boolean) obj;
        this.onBeforeToggle.invoke();
        // Mask 3 makes launch$default use its defaults for the two null arguments, the context and
        // the start mode.
        kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new DisableMapStyleCoroutine(this.viewModel, z, null), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
