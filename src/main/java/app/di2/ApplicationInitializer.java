/*
 * One-method hook that is handed the TalririxApplication instance.
 */
package app.di2;

import nl.talririx.TalririxApplication;

public interface ApplicationInitializer {
    void onApplicationCreated(TalririxApplication application);
}
