package nl.talririx.features.talvera.activation;

/**
 * Hilt_TalveRaActivateActivity casts its generated component to this type to inject itself.
 */
public interface TalveRaActivateActivityInjector {
   void inject(TalveRaActivateActivity activity);
}
