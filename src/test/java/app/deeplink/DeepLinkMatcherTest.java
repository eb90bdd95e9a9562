/*
 * Checks which MenuItem2 DeepLinkMatcher picks for an intent. An item can be picked by the path of
 * the intent's data URI whatever its scheme, by a link nested after /open/ in a URI on the scheme
 * passed in, or by a "deeplink" extra holding an item's key.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher routes a link to the first item, in declaration order, that DeepLinkMatcher matches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkMatcherTest {

    /**
     * Walks MenuItem2.values() in declaration order and returns the first item the matcher
     * accepts, or null when none does, so an earlier matching item hides any later one.
     */
    private static MenuItem2 firstMatch(Intent intent, String scheme) {
        for (MenuItem2 item : MenuItem2.values()) {
            if (DeepLinkMatcher.INSTANCE.matches(intent, item, scheme)) return item;
        }
        return null;
    }

    @Test
    public void pathMatchesWhateverTheScheme() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("talririx://app/parking/payment"));
        assertEquals(MenuItem2.PARKING_PAYMENT, firstMatch(link, "pelvario"));
    }

    @Test
    public void linkInsideTheUriMatchesOnlyOnTheProviderScheme() {
        Intent nested = new Intent(Intent.ACTION_VIEW, Uri.parse("pelvario://app/open/profile/home?x=1"));
        assertEquals(MenuItem2.PROFILE, firstMatch(nested, "pelvario"));
        // The same nested link gives no item when the scheme argument is another one, so the
        // /open/ path is read only on the scheme passed in.
        assertNull(firstMatch(nested, "other"));
    }

    @Test
    public void pushExtraNamesTheLinkByItsKey() {
        // key() returns a list; its first entry is put in the extra.
        Intent push = new Intent().putExtra("deeplink", MenuItem2.PARKING_REFRESH.key().get(0));
        assertEquals(MenuItem2.PARKING_REFRESH, firstMatch(push, "pelvario"));
        // An ACTION_MAIN intent with neither data nor extra matches no item.
        assertNull(firstMatch(new Intent(Intent.ACTION_MAIN), "pelvario"));
    }
}
