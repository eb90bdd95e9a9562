/*
 * Receives push lifecycle events: registration and unregistration with a device token, errors,
 * messages and actions.
 */
package push.core;

/**
 * Callback interface for push interactions.
 */
public interface PushCallback {

    void onRegistered(final String deviceToken);

    void onError(final String reason);

    void onUnregistered(final String deviceToken);

    void onMessage(final ErrorCode errorCode);

    void onAction(final WarningInfo warningInfo);

}
