/*
 * Shows AvisoCovid notices as markers on a Google map; tapping one centres the camera on it and
 * expands a bottom sheet with its text and a button that opens directions to it. onCreateView
 * inflates the layout, builds a RepositoryCovid, hides the sheet and asks the child map fragment
 * for its map asynchronously. The map is stored only inside that callback, so goTo, show and
 * updateMarkers do nothing until then. A list passed to print before that point is drawn when the
 * callback runs. The markers list pairs each drawn Marker with its notice so clicks can be
 * resolved back to data.
 */
package rge.tech.usuarios.covid;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import rge.tech.usuarios.R;
import rge.tech.usuarios.model.AvisoCovid;

public class CovidMapFragment extends Fragment implements
        GoogleMap.OnMarkerClickListener {

    /**
     * Created in onCreateView; the camera-move listener and showCard both drive it, so neither may
     * run before onCreateView.
     */
    private BottomSheetBehavior bottomSheet;
    private ImageView actionButton;
    private GoogleMap map;
    private RepositoryCovid repository;
    /**
     * Rebuilt by updateMarkers in step with the map's own markers; onMarkerClick searches it.
     */
    private List<MarkerEntry> markers = new ArrayList<>();
    /**
     * Starts empty and is replaced by print with the caller's list reference, not a copy.
     */
    private List<AvisoCovid> avisos = new ArrayList<>();
    private TextView textMessage;

    /**
     * Centres on the given location at zoom 10; ignored when either the location or the map is
     * still null.
     */
    public void goTo(Location location) {
        if (location != null && map != null) {
            CameraPosition position = CameraPosition.builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude()))
                    .zoom(10).build();
            map.animateCamera(CameraUpdateFactory
                    .newCameraPosition(position));
        }
    }

    /**
     * Must run before showCard, which writes to both views without null checks.
     */
    public void inflateCard(View cardView) {
        textMessage = cardView.findViewById(R.id.texto);


        actionButton = (ImageView) cardView.findViewById(R.id.button);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_covid_map, container, false);
        repository = new RepositoryCovid(getActivity());
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The lambda parameter shadows the field; the field is assigned only after all
            // settings below are applied.
            mapFragment.getMapAsync(map -> {
                rootView.findViewById(R.id.map).setVisibility(View.VISIBLE);
                map.setOnMarkerClickListener(this);
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                map.setBuildingsEnabled(true);
                // Requires the host activity to be a CovidActivity, otherwise this cast throws;
                // location layers are enabled only when permission is held.
                if(((CovidActivity) getActivity()).hasLocationPermission())
                    map.setMyLocationEnabled(true);
                map.getUiSettings().setAllGesturesEnabled(true);
                map.getUiSettings().setCompassEnabled(true);
                map.getUiSettings().setZoomControlsEnabled(true);
                if(((CovidActivity) getActivity()).hasLocationPermission())
                    map.getUiSettings().setMyLocationButtonEnabled(true);
                map.getUiSettings().setRotateGesturesEnabled(true);
                // Only user drags hide the card; programmatic animations such as those from show
                // or goTo leave it open.
                map.setOnCameraMoveStartedListener(reason -> {
                    if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                });
                this.map = map;
                // Draws any notices handed to print before the map existed.
                updateMarkers();
            });
        }

        // inflateCard runs before the behavior is attached, and the sheet starts hidden until a
        // marker is chosen.
        LinearLayout bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        inflateCard(bottomSheetLayout);
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        return rootView;

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click so the map skips its default handling; false is
        // returned for markers with no matching entry.
        for (MarkerEntry markerEntry : markers) {
            if (marker.equals(markerEntry.marker)) {
                show(markerEntry.covid);
                return true;
            }
        }
        return false;
    }

    public void print(List<AvisoCovid> avisos) {
        this.avisos = avisos;
        updateMarkers();
    }

    public void show(AvisoCovid covid) {
        if (covid != null && map != null) {
            // Coordinates are "lat/lng", e.g. "40.4/-3.7" becomes LatLng(40.4, -3.7) via float
            // parsing; a string without a slash or with non-numeric parts throws.
            String[] coordenadas = covid.getCoordenadas().split("/");
            LatLng target = new LatLng(Float.parseFloat(coordenadas[0]), Float.parseFloat(coordenadas[1]));
            CameraPosition cameraPosition = CameraPosition.builder()
                    .target(target)
                    .zoom(10).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            showCard(covid);
        }
    }

    public void updateMarkers() {
        if (map != null) {
            // Both lists are cleared together so no entry points at a marker that map.clear
            // removed.
            markers.clear();
            map.clear();
            for (AvisoCovid covid : avisos) {
                String[] coordenadas = covid.getCoordenadas().split("/");
                LatLng coordenada = new LatLng(Float.parseFloat(coordenadas[0]), Float.parseFloat(coordenadas[1]));
                // Icon comes from the notice type; see getIdIconFromType for the 1 to 4 mapping.
                Marker marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(repository.getIdIconFromType(covid.getId_tipo_aviso())))
                        .position(coordenada));
                markers.add(new MarkerEntry(marker, covid));
            }
        }
    }

    private void showCard(AvisoCovid covid) {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

        // When texto is empty, the text view is cleared and hidden.
        if (!TextUtils.isEmpty(covid.getTexto())) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(covid.getTexto());
        } else {
            textMessage.setText("");
            textMessage.setVisibility(View.GONE);
        }

        // The listener is replaced on every showCard call, so the button always targets the notice
        // currently shown.
        actionButton.setOnClickListener(view -> {
            // The slash becomes a comma, e.g. "40.4/-3.7" yields destination=40.4,-3.7.
            Intent navegation = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://www.google.com/maps/dir/?api=1&destination=%s", covid.getCoordenadas().replace("/", ","))));
            startActivity(navegation);
        });
    }

    /**
     * Links a drawn marker to the notice it was built from.
     */
    static class MarkerEntry {
        Marker marker;
        AvisoCovid covid;

        MarkerEntry(Marker marker, AvisoCovid covid) {
            this.marker = marker;
            this.covid = covid;
        }
    }


}
