// Stand-in for the Insider SDK's callback types (vendor SDK not served by Maven).
package com.useinsider.insider;

public enum InsiderCallbackType {
    DEEPLINK,
    IN_APP_CLICK,
    IN_APP_BUTTON_CLICK
}
