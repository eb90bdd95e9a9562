/*
 * Receives each message string that PushRegistrar.onMessage forwards to its listeners.
 */
package app.push;

public interface MessageListener {
    void onMessage(String str);
}
