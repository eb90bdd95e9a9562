package host;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's NatWiz: the parking customer's personal fields are stored encoded by a native library
 * built for devices only ("wizUl"), so on this host the encoding is plain Base64 of the UTF-8 text
 * (the form the app's decoder expects); there is no cipher here.
 */
@Implements(className = "nl.talririx.nwizutil.NatWizUtil", isInAndroidSdk = false)
public class ShadowNatWizUtil {
    @Implementation
    protected String wizNat(String s, int variant) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    @Implementation
    protected String dWizNat(String s, int variant) {
        return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
    }
}
