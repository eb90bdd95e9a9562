package nl.talririx.features.talvera.activation;

/**
 * Holds one shared int flag for activation, zero by default.
 */
public final class TalveRaActivationFlags {
   public static final int DEFAULT_FLAG = 0;
}
