package nl.talririx.features.talvera.activation;

/**
 * Holds one shared int value for activation, set to zero.
 */
public final class TalveRaActivationConstants {
   public static final int DEFAULT_VALUE = 0;
}
