/*
 * A concrete activity with no behaviour of its own, set up entirely by Hilt_HiltTestActivity.
 */
package nl.talririx.fmx.activities.testing;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class HiltTestActivity extends Hilt_HiltTestActivity {
    public HiltTestActivity() {}
}
