/*
 * Two unrelated one-argument functions sit behind a selector fixed at construction. Selector 0
 * steps a SQLite statement and boxes the result as a Boolean; any other value returns its Integer
 * argument unchanged.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import map.MapFragment;

public final class FuelSheetSlideInOffsetLambda implements Function1 {

    public final int a;

    public FuelSheetSlideInOffsetLambda(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return Boolean.valueOf(((SQLiteStatement) obj).step());
            default:
                Integer num = (Integer) obj;
                // Unboxing makes a null argument throw NullPointerException; otherwise the same
                // Integer is returned.
                num.intValue();
                List<Pair<String, Integer>> list = MapFragment.labeledValues;
                return num;
        }
    }
}
