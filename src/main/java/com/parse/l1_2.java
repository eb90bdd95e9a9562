/*
 * OfflineQueryLogic decider that is true when the first value equals the second; a null first
 * value throws NullPointerException.
 */
package com.parse;

public final class l1_2 implements OfflineQueryLogic.Decider {
    @Override
    public final boolean decide(Object object, Object object2) {
        return object.equals(object2);
    }
}
