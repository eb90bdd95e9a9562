/*
 * Marks focus targets below a focus-properties node as needing their focus properties recomputed.
 * The walk keeps an explicit stack of subtree roots. It starts from the node's next child in its
 * own modifier chain, or from its layout node's children when the chain ends there. Each branch is
 * followed only until it reaches the first node carrying the kind bit, and delegating nodes are
 * unwrapped so targets hidden behind delegates are still reached. The node must be attached before
 * the call.
 */
package app.compose.focus;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusPropertiesModifierNode;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTargetNodeKt;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.NodeKind;

public final class FocusPropertiesModifierNodeKt {
    public static final void invalidateFocusProperties(final FocusPropertiesModifierNode focusPropertiesModifierNode) {
        // Bit mask that is tested below against each node's kind set and aggregate child kind set.
        int mask = NodeKind.constructor_impl(1024);
        // Walking requires an attached node, and an unattached one is reported through
        // throwIllegalStateException.
        if (!focusPropertiesModifierNode.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitChildren called on an unattached node");
        }
        // Walks the child nodes depth-first and invalidates every focus target found.
        MutableVector mutableVector = new MutableVector(new Modifier.Node[16], 0);
        Modifier.Node child = focusPropertiesModifierNode.getNode().getChild$ui();
        // When the node's own modifier chain has no next node, the walk continues in the layout
        // node's children instead.
        if (child == null) {
            DelegatableNodeKt.addLayoutNodeChildren(mutableVector, focusPropertiesModifierNode.getNode(), false);
        } else {
            mutableVector.add(child);
        }
        while (mutableVector.getSize() != 0) {
            Modifier.Node node = (Modifier.Node) androidx.car.app.model.constraints.a_2.b(mutableVector, 1);
            // When neither this node nor any node after it in its chain has the kind bit, the
            // whole chain is passed over and only the layout node's children are queued.
            if ((node.getAggregateChildKindSet$ui() & mask) == 0) {
                DelegatableNodeKt.addLayoutNodeChildren(mutableVector, node, false);
            } else {
                while (true) {
                    if (node == null) {
                        break;
                    }
                    // The first node in the chain with the kind bit ends the descent along this
                    // branch, and earlier nodes are stepped over through getChild.
                    if ((node.getKindSet$ui() & mask) != 0) {
                        MutableVector pending = null;
                        // Handles this node plus any delegates collected in pending, invalidating
                        // each focus target it reaches.
                        while (node != null) {
                            if (node instanceof FocusTargetNode) {
                                FocusTargetNodeKt.invalidateFocusTarget((FocusTargetNode) node);
                            } else if ((node.getKindSet$ui() & mask) != 0 && (node instanceof DelegatingNode)) {
                                int count = 0;
                                Modifier.Node delegate = ((DelegatingNode) node).getDelegate$ui();
                                while (true) {
                                    if (delegate == null) {
                                        break;
                                    }
                                    // Only delegates with the kind bit count. The first one
                                    // replaces node in place, and from the second on, both the
                                    // held node and each later delegate go to pending so none is
                                    // lost. For example, two matching delegates D1 and D2 end with
                                    // pending = [D1, D2] and node null.
                                    if ((delegate.getKindSet$ui() & mask) != 0) {
                                        count++;
                                        if (count == 1) {
                                            node = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (node != null) {
                                                pending.add(node);
                                                node = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                    delegate = delegate.getChild$ui();
                                }
                                // Exactly one match means node already holds that delegate, so the
                                // loop re-examines it without touching pending.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Otherwise the loop moves on to the next node held in pending.
                            node = DelegatableNodeKt.pop(pending);
                        }
                    } else {
                        // Nodes without the kind bit are stepped over to the next node in the same
                        // chain, and reaching the end of the chain ends this branch.
                        node = node.getChild$ui();
                    }
                }
            }
        }
    }
}
