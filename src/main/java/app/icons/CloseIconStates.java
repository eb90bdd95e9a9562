/*
 * Holds five snapshot-backed int states, each starting with a drawable resource id for one close
 * icon style. Compose readers of a state are recomposed when it is set to another id.
 */
package app.icons;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class CloseIconStates {
    /**
     * Each instance creates its own states, so changing one instance's ids does not affect
     * another.
     */
    public final MutableIntState strong = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_close_strong);
    public final MutableIntState weak = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_close_weak);
    public final MutableIntState regular = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_close_default);
    public final MutableIntState stroke = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_close_stroke);
    public final MutableIntState pin = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_close_pin);
}
