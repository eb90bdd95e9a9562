/*
 * Runnable that undoes AddListenerTask. It removes the registrar from the PushEventBus listener
 * set, so it gets no further events, then runs PushRegistrar.unregister for the receiver, server
 * registration and topic.
 */
package app.push;

public final class RemoveListenerTask implements Runnable {
    public final PushRegistrar registrar;

    public RemoveListenerTask(PushRegistrar pushRegistrar) {
        this.registrar = pushRegistrar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PushRegistrar pushRegistrar = this.registrar;
        PushEventBus pushEventBus = PushEventBus.getInstance(pushRegistrar.tokenHelper.context);
        PushRegistrar pushRegistrar2 = pushRegistrar.tokenHelper.registrar;
        pushEventBus.listeners.remove(pushRegistrar2);
        PushRegistrar.unregister(pushRegistrar);
    }
}
