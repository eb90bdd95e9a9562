/*
 * OfflineQueryLogic decider whose true-or-false answer comes wholly from OfflineQueryLogic.c, with
 * both values in order.
 */
package com.parse;

public final class q1 implements OfflineQueryLogic.Decider {
    @Override
    public final boolean decide(Object object, Object object2) {
        return OfflineQueryLogic.c(object, object2);
    }
}
