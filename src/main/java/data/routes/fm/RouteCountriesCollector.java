/*
 * Coroutine body that analyses a route's GPS path in three passes. It splits the path into parts
 * and gathers their geohashes, maps those geohashes to country ids, and adds the countries found
 * at sampled path points. Sets remove duplicate geohashes and countries across parts and samples.
 * invoke builds a fresh copy through create and runs it at once.
 */
package data.routes.fm;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import app.geohash.countries.CountryGeoHashManager;
import app.location3.GeoUtils;
import app.log2.AppLog;
import app.settings4.CountryDetectorService;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.data.model.geohash.GeoHash;
import nl.talririx.fmcore.data.routes.BaseRoute;

import org.json.JSONException;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

/**
 * Fills the TalririxRoute with geohashes, route parts and countries from its GPS path. All results
 * are written back only at the end.
 */
@DebugMetadata(c = "nl.talririx.fmcore.data.routes.fm.TalririxRoute$1", f = "TalririxRoute.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RouteCountriesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TalririxRoute analyzedRoute;

    public RouteCountriesCollector(TalririxRoute analyzedRoute, kotlin.coroutines.Continuation<? super RouteCountriesCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.analyzedRoute = analyzedRoute;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RouteCountriesCollector(this.analyzedRoute, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke gets its own instance from create, so separate runs share only the route
        // object.
        return ((RouteCountriesCollector) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here before any work is done.
        ResultKt.throwOnFailure(result);
        TalririxRoute analyzedRoute = this.analyzedRoute;
        Context context = analyzedRoute.getContext();
        HashSet<GeoHash> geoHashes = new HashSet<>();
        HashSet<GeoHash> geoHashes7 = new HashSet<>();
        ArrayList<RoutePart> routeParts = new ArrayList<>();
        HashSet countries = new HashSet();
        BaseRoute baseRoute = analyzedRoute.getRoute();
        List<LatLng> path = baseRoute.getGpsPath();
        int pathSize = path.size();
        int index = 0;
        // Pair every point with the one after it
        while (index < pathSize) {
            LatLng start = path.get(index);
            index++;
            // At the last point getOrNull returns null and the loop stops; an empty or one-point
            // path yields no parts.
            LatLng end = CollectionsKt.getOrNull(path, index);
            if (end == null) {
                break;
            } else if (start.latitude != end.latitude || start.longitude != end.longitude) {
                RoutePart routePart = new RoutePart(start, end);
                geoHashes.addAll((Collection) routePart.getGeoHashes());
                geoHashes7.addAll((Collection) routePart.getGeoHashes7());
                routeParts.add(routePart);
            }
        }
        try {
            // Lets the checked JSONException of the lookup be caught here
            if (false) {
                throw (JSONException) null;
            }
            CountryGeoHashManager manager = CountryGeoHashManager.Companion.getInstance(context);
            AbstractCollection found = new HashSet<>();
            // If any lookup throws, found is dropped whole, so no geohash countries are kept, but
            // the sampled lookup below still runs.
            for (GeoHash hash : geoHashes) {
                found.addAll(manager.findCountryIds(hash));
            }
            countries.addAll(found);
        } catch (JSONException e) {
            AppLog.logError("Exception getting countries from geohashes");
        }
        ArrayList samples = new ArrayList();
        // Paths of up to five points are checked point by point; longer paths use the samples list
        // filled below.
        Iterable gpsPath = baseRoute.getGpsPath().size() <= 5 ? baseRoute.getGpsPath() : samples;
        // Longer routes are sampled at about every quarter plus the last point
        if (baseRoute.getGpsPath().size() > 5) {
            int size = baseRoute.getGpsPath().size();
            // The step is size / 4. For 10 points, indices 0, 2, 4, 6 and 8 plus the last index,
            // 9, give six samples. For 6 points the step is 1, so every point is taken and the
            // last one twice, which the set absorbs.
            for (int i = 0; i < size; i += baseRoute.getGpsPath().size() / 4) {
                samples.add(baseRoute.getGpsPath().get(i));
            }
            samples.add(baseRoute.getGpsPath().get(baseRoute.getGpsPath().size() - 1));
        }
        Iterator iterator = gpsPath.iterator();
        while (iterator.hasNext()) {
            // The detector instance is fetched for each point, and its result joins the same set
            // as the geohash country ids.
            countries.add(CountryDetectorService.Companion.getInstance(context).findCountry(GeoUtils.toLocation((LatLng) iterator.next())));
        }
        analyzedRoute.setGeoHashes(geoHashes);
        analyzedRoute.setGeoHashes7(geoHashes7);
        analyzedRoute.setCountries(countries);
        analyzedRoute.setAllRouteParts(routeParts);
        return Unit.INSTANCE;
    }
}
