/*
 * The activity's component is cast to this to inject a TelveMexActivity's members.
 */
package telvemex;

import nl.talririx.pro.presentation.TelveMexActivity;

public interface TelveMexActivity_GeneratedInjector {
    void injectTelveMexActivity(TelveMexActivity activity);
}
