/*
 * Activity base that registers a MainContextListener on construction and performs member injection
 * once, through the generated component's configure method.
 */
package nl.talririx.app;

import app.main.MainActivityCallback;

import app.main.MainContextListener;

import nl.talririx.controllers.activities.base.BaseActivity;

public abstract class Hilt_MainComponentActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_MainComponentActivity() {
        super();
        this.addOnContextAvailableListener(new MainContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before injecting, so later calls skip configure.
            injected = true;
            ((MainActivityCallback) generatedComponent()).configure((MainComponentActivity) this);
        }
    }
}
