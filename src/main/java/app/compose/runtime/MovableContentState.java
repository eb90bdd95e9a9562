/*
 * Wraps a slot table of movable content and can split nested movable content out of it.
 * extractNestedStates$runtime keeps only references whose anchors this table owns and sorts them
 * by anchor index. It then opens a single writer and walks the table in that order, opening each
 * reference's parent group, advancing to the reference and extracting it into its own state. Two
 * helpers keep the writer's open groups in step with the walk. The writer is closed whether the
 * walk succeeds or fails.
 */
package app.compose.runtime;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.collection.ObjectList;
import androidx.collection.ScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.foundation.layout.a1_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.InternalComposeApi;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.collection.ExtensionsKt;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;

@InternalComposeApi
@StabilityInferred(parameters = 0)
public final class MovableContentState {
    private final SlotTable slotTable;
    public static final int $stable = 8;

    public MovableContentState(SlotTable slotTable) {
        this.slotTable = slotTable;
    }

    public final SlotTable getSlotTable$runtime() {
        return this.slotTable;
    }

    /**
     * Exposes the anchor-index lookup of a reference in this table as a static function.
     */
    public static Integer a(MovableContentState state, MovableContentStateReference reference) {
        return extractNestedStates$lambda$1(state, reference);
    }

    private static final Integer extractNestedStates$lambda$1(MovableContentState state, MovableContentStateReference reference) {
        return state.slotTable.anchorIndex(reference.getAnchor$runtime());
    }

    /**
     * Ends every open group whose end is at or before index, stopping at the root, where the
     * parent is below 0. With Integer.MAX_VALUE every end qualifies, so all groups get closed.
     */
    private static final void extractNestedStates$lambda$2$closeToGroupContaining(SlotWriter writer, int index) {
        while (writer.getParent() >= 0 && writer.getCurrentGroupEnd() <= index) {
            writer.skipToGroupEnd();
            writer.endGroup();
        }
    }

    /**
     * Descends to the group at index. Groups whose next sibling starts at or before index are
     * skipped whole, and a group that still contains index is entered. If the walk stops
     * elsewhere, the table has an unexpected shape and a runtime error is raised. Otherwise the
     * target group itself is started so its children can be reached.
     */
    private static final void extractNestedStates$lambda$2$openParent(SlotWriter writer, int index) {
        extractNestedStates$lambda$2$closeToGroupContaining(writer, index);
        while (writer.getCurrentGroup() != index && !writer.isGroupEnd()) {
            if (index >= ComposerKt.getNextGroup(writer)) {
                writer.skipGroup();
            } else {
                writer.startGroup();
            }
        }
        if (writer.getCurrentGroup() != index) {
            ComposerKt.composeImmediateRuntimeError("Unexpected slot table structure");
        }
        writer.startGroup();
    }

    /**
     * Returns an empty map when no reference is owned by this table, and the passed list is never
     * modified.
     */
    public final ScatterMap<MovableContentStateReference, MovableContentState> extractNestedStates$runtime(Applier<?> applier, ObjectList<MovableContentStateReference> references) {
        int i;
        Object[] content = references.content;
        int _size = references._size;
        // First pass checks whether every anchor is owned. If so, the original list is used
        // directly and no copy is made.
        int i2 = 0;
        while (true) {
            if (i2 >= _size) {
                i = 1;
                break;
            } else if (!this.slotTable.ownsAnchor(((MovableContentStateReference) content[i2]).getAnchor$runtime())) {
                i = 0;
                break;
            } else {
                i2++;
            }
        }
        ObjectList<MovableContentStateReference> nested = references;
        if (i == 0) {
            // Keep only the references whose anchors belong to this slot table.
            MutableObjectList nestedAnchors = new MutableObjectList<>(0, 1, null);
            for (int i3 = 0; i3 < _size; i3++) {
                MovableContentStateReference it = (MovableContentStateReference) content[i3];
                if (this.slotTable.ownsAnchor(it.getAnchor$runtime())) {
                    nestedAnchors.add(it);
                }
            }
            nested = nestedAnchors;
        }
        // Sorting by anchor index lets one writer visit the references in table order.
        ObjectList states = ExtensionsKt.sortedBy(nested, new a1_2(this, 2));
        if (states.isEmpty()) {
            return ScatterMapKt.emptyScatterMap();
        }
        MutableScatterMap<MovableContentStateReference, MovableContentState> result = ScatterMapKt.mutableScatterMapOf();
        SlotWriter writer = this.slotTable.openWriter();
        try {
            Object[] content3 = states.content;
            int _size3 = states._size;
            for (int i5 = 0; i5 < _size3; i5++) {
                MovableContentStateReference reference2 = (MovableContentStateReference) content3[i5];
                int anchorIndex = writer.anchorIndex(reference2.getAnchor$runtime());
                // Groups ending before the parent are closed and the parent is opened, so the
                // writer sits inside the right group when it reaches the reference.
                int parent = writer.parent(anchorIndex);
                extractNestedStates$lambda$2$closeToGroupContaining(writer, parent);
                extractNestedStates$lambda$2$openParent(writer, parent);
                // Moves from the parent's first child to the reference's group. For example, with
                // the current group at 11 and the anchor at 14, it advances by 3.
                writer.advanceBy(anchorIndex - writer.getCurrentGroup());
                // Each reference is extracted with its own composition and the given applier, and
                // the resulting state is stored under that reference.
                result.set(reference2, ComposerKt.extractMovableContentAtCurrent(reference2.getComposition$runtime(), reference2, writer, applier));
            }
            // Closes every group still open so the writer is back at the root before it is closed.
            extractNestedStates$lambda$2$closeToGroupContaining(writer, Integer.MAX_VALUE);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            writer.close(false);
            throw th;
        }
        writer.close(true);
        return result;
    }
}
