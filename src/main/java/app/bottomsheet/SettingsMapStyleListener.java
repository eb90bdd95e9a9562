/*
 * Map style toggle used by the settings sheet. For each boolean it first runs onBeforeToggle, then
 * launches SettingsMapStyleCoroutine in the stored scope with the view model and that boolean. It
 * returns before the coroutine completes.
 */
package app.bottomsheet;

public final class SettingsMapStyleListener implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 onBeforeToggle;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MapStyleViewModel viewModel;

    public SettingsMapStyleListener(kotlin.jvm.functions.Function0 function0, kotlinx.coroutines.CoroutineScope coroutineScope, MapStyleViewModel mapStyleViewModel) {
        this.onBeforeToggle = function0;
        this.scope = coroutineScope;
        this.viewModel = mapStyleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = (Boolean) obj;
        this.onBeforeToggle.invoke();
        // Mask 3 tells launch$default to use the default context and start mode for the two null
        // arguments.
        kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new SettingsMapStyleCoroutine(this.viewModel, z, null), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
