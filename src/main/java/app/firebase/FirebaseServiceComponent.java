/*
 * Implementations take a DefaultFirebaseMessagingService through inject to supply its
 * dependencies.
 */
package app.firebase;

import nl.talririx.services.firebase.DefaultFirebaseMessagingService;

public interface FirebaseServiceComponent {
    void inject(DefaultFirebaseMessagingService service);
}
