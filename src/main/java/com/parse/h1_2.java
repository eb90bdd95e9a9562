/*
 * OfflineQueryLogic decider whose true-or-false answer comes wholly from OfflineQueryLogic.b, with
 * both values in order.
 */
package com.parse;

public final class h1_2 implements OfflineQueryLogic.Decider {
    @Override
    public final boolean decide(Object object, Object object2) {
        return OfflineQueryLogic.b(object, object2);
    }
}
