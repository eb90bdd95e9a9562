/*
 * Base for an upgrade step; steps compare by priority, so a PriorityQueue yields the smallest
 * priority first.
 */
package statemachine;

import upgrade.UpgradeContract.UpgradeState;

public abstract class UpgradeStep<S, State> implements Comparable {

    public abstract UpgradeState getState();

    public abstract void enter(UpgradeMachine<S, State>.TransitionQueue queue);

    public abstract int priority();

    @Override
    public final int compareTo(Object o) {
        UpgradeStep other = (UpgradeStep) o;
        return this.priority() - other.priority();
    }
}
