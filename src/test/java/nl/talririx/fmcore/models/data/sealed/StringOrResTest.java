/*
 * Checks that StringOrRes built from plain text returns that text unchanged, and that one built
 * from a resource id returns the string the context resolves, under a bare Application.
 */
package nl.talririx.fmcore.models.data.sealed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rge.tech.usuarios.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringOrResTest {
    @Test
    public void resolvesTextAndResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("plain", StringOrRes.Companion.invoke("plain").asString(context));
        assertEquals(context.getString(R.string.app_name), StringOrRes.Companion.invoke(R.string.app_name).asString(context));
    }
}
