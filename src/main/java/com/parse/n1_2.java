/*
 * OfflineQueryLogic decider whose true-or-false answer comes wholly from OfflineQueryLogic.i, with
 * both values in order.
 */
package com.parse;

public final class n1_2 implements OfflineQueryLogic.Decider {
    @Override
    public final boolean decide(Object object, Object object2) {
        return OfflineQueryLogic.i(object, object2);
    }
}
