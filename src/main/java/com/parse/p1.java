/*
 * OfflineQueryLogic decider whose true-or-false answer comes wholly from OfflineQueryLogic.k, with
 * both values in order.
 */
package com.parse;

public final class p1 implements OfflineQueryLogic.Decider {
    @Override
    public final boolean decide(Object object, Object object2) {
        return OfflineQueryLogic.k(object, object2);
    }
}
