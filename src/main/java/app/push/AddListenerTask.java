/*
 * Runnable that adds the registrar found through its token helper to the shared PushEventBus so
 * bus events reach it, and then runs a blocking registration through register().
 */
package app.push;

public final class AddListenerTask implements Runnable {
    public final PushRegistrar registrar;

    public AddListenerTask(PushRegistrar pushRegistrar) {
        this.registrar = pushRegistrar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PushRegistrar pushRegistrar = this.registrar;
        PushEventBus pushEventBus = PushEventBus.getInstance(pushRegistrar.tokenHelper.context);
        PushRegistrar pushRegistrar2 = pushRegistrar.tokenHelper.registrar;
        pushEventBus.listeners.add(pushRegistrar2);
        pushRegistrar.register();
    }
}
