/*
 * A Function0 whose type picks the job. Type 0 invokes the target as a Function0 and returns Unit.
 * Any other type treats the target as the POIs database and returns a new PointOfInterestDaoImpl
 * built over it.
 */
package app.profile;

import app.poi.PointOfInterestDaoImpl;

import kotlin.jvm.functions.Function0;

import nl.talririx.managers.database.POIsDatabase_Impl;

import kotlin.Unit;

public final class PoiDatabaseProvider implements Function0 {
    public final int type;
    public final Object target;

    public PoiDatabaseProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // functions2.Function0
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                POIsDatabase_Impl database = (POIsDatabase_Impl) target;
                int initFlag = POIsDatabase_Impl.INIT_FLAG;
                // Each call returns a new DAO; nothing is cached in this class.
                return new PointOfInterestDaoImpl(database);
        }
    }
}
