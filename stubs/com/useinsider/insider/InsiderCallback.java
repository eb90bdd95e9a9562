// Stand-in for the Insider SDK's callback interface (vendor SDK not served by Maven).
package com.useinsider.insider;

import org.json.JSONObject;

public interface InsiderCallback {
    void doAction(JSONObject json, InsiderCallbackType type);
}
