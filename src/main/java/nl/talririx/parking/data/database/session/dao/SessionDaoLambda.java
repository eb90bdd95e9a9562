package nl.talririx.parking.data.database.session.dao;

import androidx.compose.animation.core.e_2;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Shared function object: kind 0 runs a norsavex session query, any other kind reports an index out of range.
public final class SessionDaoLambda implements Function1 {
	public final int kind;
	public final int value;

	public SessionDaoLambda(int value, int kind) {
		this.kind = kind;
		this.value = value;
	}

	@Override // functions2.Function1
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				// Value is the rowId passed to the query; obj must be the open connection.
				return NorsavexSessionDao_Impl.queryByRowId(this.value, (SQLiteConnection) obj);
			default:
				((Integer) obj).intValue();
				throw new IndexOutOfBoundsException(e_2.a("Collection doesn't contain element at index ", this.value, '.'));
		}
	}
}
