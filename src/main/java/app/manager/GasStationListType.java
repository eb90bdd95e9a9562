/*
 * Gson type token that keeps the generic type List of GasStation at runtime, so JSON can be read
 * into a typed list despite erasure.
 */
package app.manager;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nl.talririx.fmcore.models.data.GasStation;

public final class GasStationListType extends TypeToken<List<? extends GasStation>> {
}
