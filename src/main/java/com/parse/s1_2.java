/*
 * OfflineQueryLogic decider whose true-or-false answer comes wholly from OfflineQueryLogic.d, with
 * both values in order.
 */
package com.parse;

public final class s1_2 implements OfflineQueryLogic.Decider {
    @Override
    public final boolean decide(Object object, Object object2) {
        return OfflineQueryLogic.d(object, object2);
    }
}
