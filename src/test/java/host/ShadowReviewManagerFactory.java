// Test host: Google Play's in-app review, which asks the Play Store app (the host has none). The review library ships
// its own stand-in, FakeReviewManager (a review flow that completes without a dialog); the factory hands it out. The
// review flows the app launches are kept, so a test sees the flow it started complete.
package host;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory {
    /** The review flows launched, as the library's stand-in answered them. */
    public static final List<Task<Void>> LAUNCHED = new CopyOnWriteArrayList<>();

    @Implementation
    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                Task<Void> flow = super.launchReviewFlow(activity, info);
                LAUNCHED.add(flow);
                return flow;
            }
        };
    }
}
