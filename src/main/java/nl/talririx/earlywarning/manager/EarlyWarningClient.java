package nl.talririx.earlywarning.manager;

import android.location.Location;

import java.util.List;

import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;

/**
 * What the early warning manager needs from the app: who is asking (name, version, build, session,
 * language), where the user is, and how requests and responses are encrypted.
 */
public interface EarlyWarningClient {
    List<EarlyWarningTypeEnum> getFullScreenExceptionTypes();

    int getClientBuildNumber();

    String getClientName();

    String getClientVersion();

    byte[] encryptRequest(byte[] data, String userAgent);

    byte[] decryptResponse(byte[] data, String userAgent);

    String getCurrentRoad();

    Location getCurrentUserLocation();

    String getLanguageCode();

    String getSessionId();
}
