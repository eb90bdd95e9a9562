package nl.talririx.features.talvera.activation;

/**
 * This has no methods, so nothing is injected into TalveRaActivatedFragment through it.
 */
public interface TalveRaActivatedFragmentComponent {
}
