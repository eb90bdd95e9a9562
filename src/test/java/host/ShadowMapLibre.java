package host;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Image;
import org.maplibre.android.maps.renderer.MapRenderer;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.CannotAddLayerException;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.CannotAddSourceException;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.Point;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's stand-in for MapLibre's native map and renderer, built for devices only (its native methods do nothing
 * here). It draws nothing; it lets the project's map code run as on a device: the renderer's surface comes (so
 * getMapAsync calls back), a style set by URI (asset:// read from the app's assets) or JSON finishes loading, the
 * sources, layers and images added to it are kept and read back, the camera keeps its position (a north-up flat Web
 * Mercator of the view's size, animations ending at once), rendered features are those of the GeoJSON sources behind
 * the visible layers at the queried place, and a TextureView's frame is a blank bitmap of its size.
 */
public final class ShadowMapLibre {

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The renderer: its surface is created as soon as the renderer is (a device's comes when the view shows). */
    @Implements(value = MapRenderer.class, isInAndroidSdk = false)
    public static class Renderer {
        @RealObject MapRenderer renderer;

        @Implementation
        protected void nativeInitialize(MapRenderer self, float pixelRatio, String localIdeographFontFamily) {
            post(() -> ReflectionHelpers.callInstanceMethod(renderer, "onSurfaceCreated", ClassParameter.from(Surface.class, null)));
        }
    }

    /** The native map: style, layers, sources, images, camera and rendered features. Sizes are in logical pixels. */
    @Implements(className = "org.maplibre.android.maps.NativeMapView", isInAndroidSdk = false)
    public static class NativeMap {
        @RealObject Object map;
        private String styleUri;
        private String styleJson;
        private final List<Layer> layers = new ArrayList<>();
        private final Map<String, Source> sources = new LinkedHashMap<>();
        private final Map<String, Bitmap> images = new HashMap<>();
        private double latitude, longitude, zoom, bearing, tilt;
        private int width, height, loads;

        @Implementation
        public void setStyleUri(String uri) {
            String json = null;
            if (uri != null && uri.startsWith("asset://")) {
                try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(uri.substring("asset://".length()))) {
                    json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    load(uri, null, "Failed to load style " + uri + ": " + e);
                    return;
                }
            }
            load(uri, json, null);
        }

        @Implementation
        public void setStyleJson(String json) {
            load(null, json, null);
        }

        /** A new style replaces the old one's layers, sources and images; it finishes (or fails) loading later. */
        private void load(String uri, String json, String error) {
            styleUri = uri;
            styleJson = json;
            layers.clear();
            sources.clear();
            images.clear();
            if (error == null) {
                // The native map adds its annotations' source and point layer to every style it loads.
                layers.add(new SymbolLayer("org.maplibre.annotations.points", "org.maplibre.annotations"));
            }
            int load = ++loads;
            post(() -> {
                if (load != loads) return; // a newer style replaced this one before it loaded
                if (error != null) {
                    ReflectionHelpers.callInstanceMethod(map, "onDidFailLoadingMap", ClassParameter.from(String.class, error));
                } else {
                    ReflectionHelpers.callInstanceMethod(map, "onDidFinishLoadingStyle");
                }
            });
        }

        @Implementation
        public String getStyleUri() {
            return styleUri;
        }

        @Implementation
        public String getStyleJson() {
            return styleJson;
        }

        @Implementation
        public List<Layer> getLayers() {
            return new ArrayList<>(layers);
        }

        @Implementation
        public Layer getLayer(String id) {
            int index = indexOf(id);
            return index < 0 ? null : layers.get(index);
        }

        private int indexOf(String id) {
            for (int i = 0; i < layers.size(); i++) {
                if (layers.get(i).getId().equals(id)) return i;
            }
            return -1;
        }

        @Implementation
        public void addLayer(Layer layer) {
            addLayerAt(layer, layers.size());
        }

        /** A layer placed below an id the style doesn't hold goes on top, as the native map places it. */
        @Implementation
        public void addLayerBelow(Layer layer, String below) {
            int index = indexOf(below);
            addLayerAt(layer, index < 0 ? layers.size() : index);
        }

        @Implementation
        public void addLayerAbove(Layer layer, String above) {
            int index = indexOf(above);
            if (index < 0) throw new CannotAddLayerException("Could not find layer: " + above);
            addLayerAt(layer, index + 1);
        }

        @Implementation
        public void addLayerAt(Layer layer, int index) {
            if (index < 0 || index > layers.size()) throw new CannotAddLayerException("Invalid index: " + index);
            if (indexOf(layer.getId()) >= 0) throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
            layers.add(index, layer);
        }

        @Implementation
        public boolean removeLayer(String id) {
            int index = indexOf(id);
            return index >= 0 && layers.remove(index) != null;
        }

        @Implementation
        public boolean removeLayer(Layer layer) {
            return removeLayer(layer.getId());
        }

        @Implementation
        public List<Source> getSources() {
            return new ArrayList<>(sources.values());
        }

        @Implementation
        public Source getSource(String id) {
            return sources.get(id);
        }

        @Implementation
        public void addSource(Source source) {
            if (sources.containsKey(source.getId())) throw new CannotAddSourceException("Source " + source.getId() + " already exists");
            sources.put(source.getId(), source);
        }

        @Implementation
        public boolean removeSource(String id) {
            return sources.remove(id) != null;
        }

        @Implementation
        public boolean removeSource(Source source) {
            return removeSource(source.getId());
        }

        @Implementation
        public void addImages(Image[] added) {
            for (Image image : added) {
                int width = ReflectionHelpers.getField(image, "width");
                int height = ReflectionHelpers.getField(image, "height");
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(ReflectionHelpers.<byte[]>getField(image, "buffer")));
                images.put(ReflectionHelpers.getField(image, "name"), bitmap);
            }
        }

        @Implementation
        public void removeImage(String name) {
            images.remove(name);
        }

        @Implementation
        public Bitmap getImage(String name) {
            return images.get(name);
        }

        // The camera: an unset value (-1) keeps the current one; an animation ends as it starts.

        @Implementation
        protected void nativeResizeView(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Implementation
        protected void nativeJumpTo(double bearing, double latitude, double longitude, double tilt, double zoom, double[] padding) {
            this.latitude = latitude;
            this.longitude = longitude;
            if (bearing != -1) this.bearing = bearing;
            if (tilt != -1) this.tilt = tilt;
            if (zoom != -1) this.zoom = zoom;
        }

        @Implementation
        protected void nativeEaseTo(double bearing, double latitude, double longitude, long duration, double tilt, double zoom,
                                    double[] padding, boolean easing) {
            nativeFlyTo(bearing, latitude, longitude, duration, tilt, zoom, padding);
        }

        @Implementation
        protected void nativeFlyTo(double bearing, double latitude, double longitude, long duration, double tilt, double zoom,
                                   double[] padding) {
            nativeJumpTo(bearing, latitude, longitude, tilt, zoom, padding);
            post(() -> ReflectionHelpers.callInstanceMethod(map, "onCameraDidChange", ClassParameter.from(boolean.class, true)));
        }

        @Implementation
        protected CameraPosition nativeGetCameraPosition() {
            return new CameraPosition(new LatLng(latitude, longitude), zoom, tilt, bearing, new double[4]);
        }

        private double scale() {
            return 512 * Math.pow(2, zoom);
        }

        private static double worldX(double longitude) {
            return (longitude + 180) / 360;
        }

        private static double worldY(double latitude) {
            double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        @Implementation
        protected PointF nativePixelForLatLng(double latitude, double longitude) {
            return new PointF((float) (width / 2.0 + (worldX(longitude) - worldX(this.longitude)) * scale()),
                (float) (height / 2.0 + (worldY(latitude) - worldY(this.latitude)) * scale()));
        }

        @Implementation
        protected LatLng nativeLatLngForPixel(float x, float y) {
            double worldX = worldX(longitude) + (x - width / 2.0) / scale();
            double worldY = worldY(latitude) + (y - height / 2.0) / scale();
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY)))), worldX * 360 - 180);
        }

        // Rendered features: the points of the GeoJSON sources behind the visible layers, topmost layer first.

        @Implementation
        protected Feature[] nativeQueryRenderedFeaturesForPoint(float x, float y, String[] layerIds, Object[] filter) {
            // a symbol is hit within about its icon's size
            return nativeQueryRenderedFeaturesForBox(x - 20, y - 20, x + 20, y + 20, layerIds, filter);
        }

        @Implementation
        protected Feature[] nativeQueryRenderedFeaturesForBox(float left, float top, float right, float bottom, String[] layerIds,
                                                             Object[] filter) {
            List<Feature> found = new ArrayList<>();
            RectF box = new RectF(left, top, right, bottom);
            for (int i = layers.size() - 1; i >= 0; i--) {
                Layer layer = layers.get(i);
                Source source = sources.get(Shadow.<LayerShadow>extract(layer).sourceId);
                if (layerIds != null && layerIds.length > 0 && !Arrays.asList(layerIds).contains(layer.getId())) continue;
                if ("none".equals(layer.getVisibility().value) || !(source instanceof GeoJsonSource)) continue;
                for (Feature feature : Shadow.<GeoJsonSourceShadow>extract(source).features) {
                    if (!(feature.geometry() instanceof Point)) continue;
                    Point point = (Point) feature.geometry();
                    PointF pixel = nativePixelForLatLng(point.latitude(), point.longitude());
                    if (box.contains(pixel.x, pixel.y)) found.add(feature);
                }
            }
            return found.toArray(new Feature[0]);
        }
    }

    /** A layer's id, source and visibility, which the native layer holds. */
    @Implements(value = Layer.class, isInAndroidSdk = false)
    public static class LayerShadow {
        String id;
        String sourceId;
        Object visibility = "visible";

        @Implementation
        protected String nativeGetId() {
            return id;
        }

        @Implementation
        protected String nativeGetSourceId() {
            return sourceId;
        }

        @Implementation
        protected void nativeSetLayoutProperty(String name, Object value) {
            if (name.equals("visibility")) visibility = value;
        }

        @Implementation
        protected Object nativeGetVisibility() {
            return visibility;
        }
    }

    @Implements(value = SymbolLayer.class, isInAndroidSdk = false)
    public static class SymbolLayerShadow extends LayerShadow {
        @Implementation
        protected void initialize(String id, String sourceId) {
            this.id = id;
            this.sourceId = sourceId;
        }
    }

    @Implements(value = LineLayer.class, isInAndroidSdk = false)
    public static class LineLayerShadow extends LayerShadow {
        @Implementation
        protected void initialize(String id, String sourceId) {
            this.id = id;
            this.sourceId = sourceId;
        }
    }

    @Implements(value = FillLayer.class, isInAndroidSdk = false)
    public static class FillLayerShadow extends LayerShadow {
        @Implementation
        protected void initialize(String id, String sourceId) {
            this.id = id;
            this.sourceId = sourceId;
        }
    }

    @Implements(value = Source.class, isInAndroidSdk = false)
    public static class SourceShadow {
        String id;

        @Implementation
        protected String nativeGetId() {
            return id;
        }
    }

    /** A GeoJSON source's id and its features as last set. */
    @Implements(value = GeoJsonSource.class, isInAndroidSdk = false)
    public static class GeoJsonSourceShadow extends SourceShadow {
        List<Feature> features = new ArrayList<>();

        @Implementation
        protected void initialize(String id, Object options) {
            this.id = id;
        }

        @Implementation
        protected void nativeSetFeatureCollection(FeatureCollection collection) {
            features = collection == null || collection.features() == null ? new ArrayList<>() : new ArrayList<>(collection.features());
        }

        @Implementation
        protected void nativeSetFeature(Feature feature) {
            features = new ArrayList<>(List.of(feature));
        }

        @Implementation
        protected void nativeSetGeometry(Geometry geometry) {
            nativeSetFeature(Feature.fromGeometry(geometry));
        }
    }

    /** A TextureView's frame: the host composes no hardware layers, so it is blank, of the size asked. */
    @Implements(TextureView.class)
    public static class Texture extends ShadowTextureView {
        @Implementation
        protected Bitmap getBitmap(int width, int height) {
            return width > 0 && height > 0 ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;
        }
    }
}
