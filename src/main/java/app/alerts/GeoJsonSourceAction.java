/*
 * Function0 that runs one of four actions on target, chosen by kind. kind 0 returns a MapLibre
 * GeoJsonSource for a MarkerOverlay's main source id. kind 1 starts a test route between two fixed
 * coordinates. kind 2 returns the AppAudioManager instance for a SoundManager's context. Any other
 * kind resets a WarningsSettingsViewModel's uiState.
 */
package app.alerts;

import actions.TestRouteViewModel;

import androidx.media3.exoplayer.source.mediaparser.e_2;

import app.audio.SoundManager;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.gms.maps.model.LatLng;

import app.device2.AppAudioManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.sources.GeoJsonSource;

import settings.warnings.WarningsSettingsViewModel;

// Shared lambda body; kind selects which action runs on target.
public final class GeoJsonSourceAction implements Function0 {
    /**
     * Decides both the action and the type target is cast to; a target of the wrong type throws
     * ClassCastException when invoke runs.
     */
    public final int kind;
    public final Object target;

    public GeoJsonSourceAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MarkerOverlay overlay = (MarkerOverlay) target;
                return new GeoJsonSource(overlay.sourceId, e_2.a());
            }
            case 1: {
                TestRouteViewModel viewModel = (TestRouteViewModel) target;
                LatLng start = new LatLng(51.927140212540806, 4.428516042494674);
                LatLng end = new LatLng(51.93456269708597, 4.4477146758845425);
                // Skips startRoute while a route is active, so invoking again leaves the current
                // route running.
                if (!viewModel.isRouteActive()) {
                    viewModel.startRoute(start, end);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SoundManager soundManager = (SoundManager) target;
                // Gets the companion's instance for soundManager.context and does not construct a
                // new one here.
                return (AppAudioManager) AppAudioManager.Companion.getInstance(soundManager.context);
            }
            default: {
                MutableStateFlow uiState = ((WarningsSettingsViewModel) target).uiState;
                // Replaces the whole state with a new UiState built from false; collectors of
                // uiState see the new value.
                uiState.setValue(new WarningsSettingsViewModel.UiState(false));
                return Unit.INSTANCE;
            }
        }
    }
}
