/*
 * Acts as a zero-argument factory that builds a MapMarkerLayer named simpleGreyMapOverlay with two
 * grey colours from the fragment's resources. When ReportCache.isReported is true it picks
 * fmx_gray_500 and fmx_gray_400; otherwise it picks fmx_gray_600 and fmx_gray_500.
 */
package map;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.alerts.MapMarkerLayer;
import rge.tech.usuarios.R;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.config2.ReportCache;

public final class SimpleGreyOverlayFactory implements Function0 {
    public final MapFragment fragment;

    public SimpleGreyOverlayFactory(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pair<String, Integer>> list = MapFragment.labeledValues;
        boolean nightMode = ReportCache.isReported;
        Fragment mapFragment = this.fragment;
        // requireContext throws if the fragment is not attached, so invoke must run while it is.
        int color = nightMode ? mapFragment.requireContext().getColor(R.color.fmx_gray_500) : mapFragment.requireContext().getColor(R.color.fmx_gray_600);
        boolean nightMode2 = ReportCache.isReported;
        Context context = mapFragment.requireContext();
        // The flag is read a second time here instead of reusing the first read.
        int secondaryColor = nightMode2 ? context.getColor(R.color.fmx_gray_400) : context.getColor(R.color.fmx_gray_500);
        // The first colour goes in the second constructor slot and the second colour in the last
        // slot.
        return new MapMarkerLayer(null, color, 0, 0, "simpleGreyMapOverlay", secondaryColor);
    }
}
