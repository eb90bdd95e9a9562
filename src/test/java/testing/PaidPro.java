package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.parse.ParseUser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.account2.AccountManager;
import app.lazy.SingletonHolder;
import app.purchase.InAppPurchaseManager;
import app.settings5.PreferenceKeys;
import nl.talririx.models.data.purchase.Product;
import rge.tech.usuarios.R;
import standin.account.AccountServerListener;
import standin.billing.PlayStoreStandIn;
import standin.parse.ParseServer;

/**
 * A test's own call that the signed-in user (a new one if none is) has paid for the Pro subscription (on a base plan:
 * "p1m" Pro, "plus" Pro Plus) in the Play Store stand-in; the app's own purchases query, run when it connects to the
 * store (as the onboarding and Pro screens do on create), sends the receipt to the account back end and records the
 * subscription.
 */
public final class PaidPro {
    private PaidPro() {
    }

    public static void restore(Context context) {
        restore(context, "p1m");
    }

    public static void restore(Context context, String basePlanId) {
        pay(context, basePlanId);
        InAppPurchaseManager.Companion.getInstance(context).startConnection();
        waitFor(() -> PreferenceKeys.INSTANCE.getProSubscriptionActive().getBoolean(context));
    }

    /** The payment alone: the user's next purchase flow of the Pro subscription succeeds and the store lists it. */
    public static void pay(Context context, String basePlanId) {
        pay(context, Product.TALRIRIX_PRO_SUBSCRIPTION, basePlanId);
    }

    /** The same for any product: a subscription on basePlanId, or a one-time product (a sound pack) without one. */
    public static void pay(Context context, Product product, String basePlanId) {
        try {
            // purchases are verified for an account
            if (ParseUser.getCurrentUser() == null) {
                ParseUser.becomeInBackground(ParseServer.get().signUp("pro" + System.nanoTime() + "@example.com", "Secret-123")).waitForCompletion();
            }
            AccountManager accounts = AccountManager.Companion.getInstance(context);
            if (accounts.getUser() == null) accounts.updateUser(ParseUser.getCurrentUser());
            // the purchase manager of this test's application (a fresh process's)
            Field manager = SingletonHolder.class.getDeclaredField("singletonInstance");
            manager.setAccessible(true);
            manager.set(InAppPurchaseManager.Companion, new InAppPurchaseManager(context));
            AccountServerListener.start(context.getString(R.string.url_login_prod));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        PlayStoreStandIn.purchase(product.getProductId(), basePlanId);
    }

    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // the app's main-thread delays (its purchase flow's) run as the clock advances
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
