/*
 * Dispatches on kind and reads its two untyped fields to match. For kind 0, first is the SQL text,
 * second the row id list and the argument the open connection; for any other kind, first is a
 * callback, second a MutableState and the argument a Boolean.
 */
package nl.talririx.parking.data.database.session.dao;

import androidx.compose.runtime.MutableState;
import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import nl.talririx.features.talvera.model.TripHistoryDeviceType;

// Shared function object: kind 0 runs a norsavex session query, any other kind selects the phone as trip history device.
public final class SessionDaoAction implements Function1 {
	public final int kind;
	public final Object first;
	public final Object second;

	public SessionDaoAction(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override // functions2.Function1
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				return NorsavexSessionDao_Impl.queryByRowIds((String) this.first, (List) this.second, (SQLiteConnection) obj);
			default:
				Function1 function1 = (Function1) this.first;
				MutableState mutableState = (MutableState) this.second;
				// A false flag leaves the state unchanged and skips the callback; Unit is returned
				// either way.
				if (((Boolean) obj).booleanValue()) {
					mutableState.setValue(TripHistoryDeviceType.Phone.INSTANCE);
					function1.invoke(mutableState.getValue());
				}
				return Unit.INSTANCE;
		}
	}
}
