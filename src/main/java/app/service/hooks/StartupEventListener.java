/*
 * Callback contract that receives the service instance at startup.
 */
package app.service.hooks;

import nl.talririx.services.base.TalririxBaseService;

public interface StartupEventListener {
    public void onServiceStartup(TalririxBaseService service);
}
