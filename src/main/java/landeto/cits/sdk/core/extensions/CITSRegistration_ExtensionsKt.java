/*
 * Builds a User-Agent from a registration's client info, or returns an empty string for a null
 * registration.
 */
package landeto.cits.sdk.core.extensions;

import landeto.cits.sdk.core.model.data.CITSRegistration;

public final class CITSRegistration_ExtensionsKt {
   public static final String generateUserAgent(CITSRegistration registration) {
      String userAgent;
      if (registration != null) {
         // Name App, version 1.2 and code 7 give "App/1.2 (7) android GMPSDK/15.0.4 (100)".
         userAgent = registration.getClientInfo().getName() + '/' + registration.getClientInfo().getVersionName() + " (" + registration.getClientInfo().getVersionCode() + ") android GMPSDK/" + "15.0.4" + " (" + 100 + ')';
         if (userAgent != null) {
            return userAgent;
         }
      }

      userAgent = "";
      return userAgent;
   }
}
