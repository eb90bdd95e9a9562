/*
 * Supplier that returns the IAppDatabase from IAppDatabase.creator for the captured application on
 * each invocation, so the database is obtained only when the caller asks for it.
 */
package smiley;

import android.app.Application;

import database.IAppDatabase;

import kotlin.jvm.functions.Function0;

public final class AppDatabaseProvider implements Function0 {
    public final Application $application;

    public AppDatabaseProvider(Application application) {
        this.$application = application;
    }

    @Override
    public final Object invoke() {
        Application application = this.$application;
        return (IAppDatabase) IAppDatabase.creator.getInstance(application);
    }
}
