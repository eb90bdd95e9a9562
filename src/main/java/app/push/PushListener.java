/*
 * Receives the two events PushEventBus dispatches on the main thread: a message string and a token
 * refresh.
 */
package app.push;

public interface PushListener {
    void onMessage(String str);

    void onRefresh();
}
