/*
 * Single-method callback that receives the HUD activity to act on.
 */
package app.hud2;

import nl.talririx.features.hud.views.activities.HUDActivity;

public interface HudActionCallback {
    void handle(HUDActivity activity);
}
