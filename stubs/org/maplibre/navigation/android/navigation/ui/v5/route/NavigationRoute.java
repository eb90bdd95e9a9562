// Stand-in for MapLibre Navigation Android's NavigationRoute (ui.v5.route, not served by Maven):
// builds a Directions API request and fetches it with Retrofit. The last interceptor of its client
// hands every request to the in-process directions server stand-in, so nothing leaves this machine.
package org.maplibre.navigation.android.navigation.ui.v5.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import org.maplibre.geojson.Point;
import org.maplibre.navigation.android.navigation.v5.models.DirectionsAdapterFactory;
import org.maplibre.navigation.android.navigation.v5.models.DirectionsResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import standin.directions.DirectionsServerInterceptor;

public final class NavigationRoute {
    private final Call<DirectionsResponse> call;

    private NavigationRoute(Call<DirectionsResponse> call) {
        this.call = call;
    }

    /**
     * The context is ignored in this stub.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public void getRoute(Callback<DirectionsResponse> callback) {
        call.enqueue(callback);
    }

    public void cancelCall() {
        call.cancel();
    }

    interface DirectionsService {
        @GET("directions/v5/{user}/{profile}/{coordinates}")
        Call<DirectionsResponse> getCall(@Path("user") String user, @Path("profile") String profile,
                                         @Path(value = "coordinates", encoded = true) String coordinates,
                                         @QueryMap Map<String, String> query);
    }

    public static final class Builder {
        private String baseUrl = "https://api.mapbox.com/";
        private String user = "mapbox";
        private String profile = "driving";
        private String accessToken;
        private Point origin;
        private Double[] originBearing;
        private Point destination;
        private final List<Point> waypoints = new ArrayList<>();
        private final List<Double[]> waypointBearings = new ArrayList<>();
        private String voiceUnits;
        private String language;
        private Boolean alternatives;
        private Interceptor interceptor;

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            return this;
        }

        public Builder user(String user) {
            this.user = user;
            return this;
        }

        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder origin(Point origin) {
            return origin(origin, null, null);
        }

        public Builder origin(Point origin, Double angle, Double tolerance) {
            this.origin = origin;
            this.originBearing = new Double[]{angle, tolerance};
            return this;
        }

        public Builder destination(Point destination) {
            this.destination = destination;
            return this;
        }

        public Builder addWaypoint(Point waypoint, Double angle, Double tolerance) {
            waypoints.add(waypoint);
            waypointBearings.add(new Double[]{angle, tolerance});
            return this;
        }

        public Builder voiceUnits(String voiceUnits) {
            this.voiceUnits = voiceUnits;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder alternatives(Boolean alternatives) {
            this.alternatives = alternatives;
            return this;
        }

        public Builder interceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public NavigationRoute build() {
            if (origin == null || destination == null) throw new IllegalStateException("Origin and destination are required");
            List<Point> points = new ArrayList<>();
            List<Double[]> bearings = new ArrayList<>();
            points.add(origin);
            bearings.add(originBearing);
            points.addAll(waypoints);
            bearings.addAll(waypointBearings);
            points.add(destination);
            bearings.add(new Double[]{null, null});
            StringBuilder coordinates = new StringBuilder();
            StringBuilder bearing = new StringBuilder();
            boolean anyBearing = false;
            for (int i = 0; i < points.size(); i++) {
                if (i > 0) {
                    coordinates.append(';');
                    bearing.append(';');
                }
                coordinates.append(String.format(Locale.US, "%.6f,%.6f", points.get(i).longitude(), points.get(i).latitude()));
                Double[] b = bearings.get(i);
                if (b != null && b[0] != null && b[1] != null) {
                    bearing.append(String.format(Locale.US, "%.0f,%.0f", b[0], b[1]));
                    anyBearing = true;
                }
            }
            Map<String, String> query = new LinkedHashMap<>();
            if (accessToken != null) query.put("access_token", accessToken);
            query.put("geometries", "polyline6");
            query.put("overview", "full");
            query.put("steps", "true");
            query.put("banner_instructions", "true");
            query.put("voice_instructions", "true");
            query.put("roundabout_exits", "true");
            if (alternatives != null) query.put("alternatives", alternatives.toString());
            if (voiceUnits != null) query.put("voice_units", voiceUnits);
            if (language != null) query.put("language", language);
            if (anyBearing) query.put("bearings", bearing.toString());

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (interceptor != null) client.addInterceptor(interceptor);
            client.addInterceptor(new DirectionsServerInterceptor());
            Handler main = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create(
                            new GsonBuilder().registerTypeAdapterFactory(DirectionsAdapterFactory.create()).create()))
                    .build();
            return new NavigationRoute(retrofit.create(DirectionsService.class)
                    .getCall(user, profile, coordinates.toString(), query));
        }
    }
}
