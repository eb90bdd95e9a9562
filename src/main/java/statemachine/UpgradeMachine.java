/*
 * Runs an upgrade as a priority-ordered series of steps. Steps are polled lowest priority first,
 * and each is entered with the queue so it can add transitions and later call advance or fail. The
 * code casts the enclosing machine to UpgradeManager, whose callback hears of state changes,
 * completion and failure; exceptions thrown by that callback are swallowed. Finishing or failing
 * clears the queue and sets the machine's transitions field to null.
 */
package statemachine;

import io.runtime.mcumgr.exception.McuMgrException;

import java.util.PriorityQueue;

import steps.Transition2;

import transport.UpgradeTransport;

import upgrade.UpgradeContract.UpgradeListener;
import upgrade.UpgradeContract.UpgradeState;
import upgrade.UpgradeManager;

public abstract class UpgradeMachine<S, State> {

    public UpgradeMachine<S, State>.TransitionQueue transitions;

    public final class TransitionQueue {

        public final UpgradeTransport host;
        public final UpgradeListener callback;
        /**
         * Raw queue: advance casts whatever it polls to UpgradeStep, so every transition added
         * must also be an UpgradeStep.
         */
        public final PriorityQueue pending = new PriorityQueue<>();
        public UpgradeStep<S, State> current;

        public TransitionQueue(UpgradeTransport host, UpgradeListener callback) {
            this.host = host;
            this.callback = callback;
        }

        public final void addTransition(Transition2 transition) {
            pending.add(transition);
        }

        // Starts the next queued step, or reports completion once the queue is empty.
        public final void advance(UpgradeStep<S, State> previous) {
            UpgradeStep<S, State> next = (UpgradeStep<S, State>) pending.poll();
            current = next;
            // An empty queue means every step has run, so the upgrade is reported complete.
            if (next == null) {
                pending.clear();
                current = null;
                transitions = null;

                try {
                    ((UpgradeManager) UpgradeMachine.this).callback.onUpgradeCompleted();
                } catch (Exception ignored) {
                }
                return;
            }
            try {
                UpgradeManager manager = (UpgradeManager) UpgradeMachine.this;
                // A change is reported only when both steps have states and they differ; the first
                // step, with no previous step, reports none.
                if (previous != null) {
                    UpgradeState from = previous.getState();
                    UpgradeState to = next.getState();
                    if (from != null && to != null && to != from) {
                        UpgradeManager.LOG.trace("Moving from state {} to state {}", from.name(), to.name());
                        manager.callback.onStateChanged(from, to);
                    }
                }
            } catch (Exception ignored) {
            }
            // Called outside the try block, so exceptions from the step's enter propagate to the
            // caller.
            next.enter(this);
        }

        public final void fail(UpgradeStep<S, State> state,
                  McuMgrException error) {
            // Pending steps are dropped so none runs after a failure.
            pending.clear();
            current = null;
            transitions = null;

            try {
                ((UpgradeManager) UpgradeMachine.this).callback.onUpgradeFailed(state.getState(), error);
            } catch (Exception ignored) {
            }
        }
    }
}
