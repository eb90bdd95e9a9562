package app.settings4;

import flow.transform.y1_2;
import flow.transform.z1_2;

import zb.y;

/**
 * Process-wide state flow that starts out empty, together with an alias to it.
 */
public final class SharedFlows {
    public static final y1_2 sharedState = z1_2.a(y.a);
    /**
     * Same object as sharedState, not a copy, so both names share state.
     */
    public static final y1_2 sharedStateAlias = SharedFlows.sharedState;

}
