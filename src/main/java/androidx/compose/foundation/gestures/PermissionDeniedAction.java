/*
 * A one-argument function with two captured values whose types depend on classId. With 0 it passes
 * a BringIntoViewRequestPriorityQueue, a request and the Throwable argument to
 * BringIntoViewRequestPriorityQueue.a. With 1 it passes a String, a Function0 and the semantics
 * receiver to NavigationDrawerKt.m. With any other value it runs ZoneDao_Impl.runQuery with a
 * String, a List and the SQLiteConnection argument.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.parking.data.database.location.zone.ZoneDao_Impl;

public final class PermissionDeniedAction implements Function1 {
    public final int classId;
    /**
     * The type of first and second is known only through classId, so each constructor call must
     * pair the right objects with its number.
     */
    public final Object first;
    public final Object second;

    public PermissionDeniedAction(int n, Object object, Object object2) {
        this.classId = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            default: {
                // The connection comes from the caller on each invocation, while the string and
                // list stay fixed from construction.
                return ZoneDao_Impl.runQuery((String)this.first, (List)this.second, (SQLiteConnection)p1);
            }
            case 1: {
                return NavigationDrawerKt.m((String)this.first, (Function0)this.second, (SemanticsPropertyReceiver)p1);
            }
            case 0: {
                return BringIntoViewRequestPriorityQueue.a((BringIntoViewRequestPriorityQueue)this.first, (ContentInViewNode.Request)this.second, (Throwable)p1);
            }
        }
    }
}
