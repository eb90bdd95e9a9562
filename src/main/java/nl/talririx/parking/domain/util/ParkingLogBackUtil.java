/*
 * Writes parking start and stop events to an SLF4J logger named "log". Each event is an info line
 * tagged [PARKING] that lists session, zone, customer and licence plate in brackets. The logger
 * and the single INSTANCE are set up once in the static initialiser, and the logging methods are
 * static, so no instance is needed.
 */
package nl.talririx.parking.domain.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.slf4j.LoggerFactory;

@StabilityInferred(
        parameters = 0
)
public final class ParkingLogBackUtil {
    private static final org.slf4j.Logger logger;
    private static final String PARKING = "[PARKING]";
    public static final int $stable = 8;
    public static final ParkingLogBackUtil INSTANCE;

    private ParkingLogBackUtil() {
    }

    public static final org.slf4j.Logger getLogger() {
        return logger;
    }

    /** Holder for the annotations of the logger property. */
    public static void getLogger$annotations() {
    }

    public static final void logParkingActionStart(Integer sessionId, String zone, String customer, String licensePlate) {
        // String concatenation prints null arguments as "null", so a missing sessionId gives
        // "[session null]".
        logger.info(PARKING + " Parking action started [session " + sessionId + "] [zone " + zone + "] [customer " + customer + "] [licensePlate " + licensePlate + "]");
    }

    public static final void logParkingActionStop(Integer sessionId, String zone, String customer, String licensePlate) {
        logger.info(PARKING + " Parking action stopped [session " + sessionId + "] [zone " + zone + "] [customer " + customer + "] [licensePlate " + licensePlate + "]");
    }

    static {
        ParkingLogBackUtil instance = new ParkingLogBackUtil();
        // Looked up by the fixed name "log", so the logging configuration for that name controls
        // level and output.
        logger = LoggerFactory.getLogger("log");
        INSTANCE = instance;
    }

}
