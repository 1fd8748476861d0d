/*
 * Shows the serving and neighbouring cells on an osmdroid map, with a list of neighbours, the
 * user's last known position and nearby towers read from a local SQLite table. onCreate binds the
 * views, connects the view model's LiveData to observers, opens the tower database and asks for
 * phone-state and fine-location permissions; the view model listens only while both are granted.
 * refreshOverlays clears the map and rebuilds it. Cells that have coordinates become markers
 * through addCellOverlay, and cells without them go to the tower lookup with a callback.
 * updateServingLine then joins the serving marker to the user. userLocation, selectedMarker and
 * servingLine are state shared by these methods, and tower icons are tinted per radio type and
 * cached.
 */
package com.minobex.simple.activities.signal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minobex.simple.R;
import com.minobex.simple.utils.signal.views.SignalGaugeView;
import com.google.android.material.card.MaterialCardView;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.DefaultOverlayManager;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import elvetix.ui.SavedAccountsAdapter;
import app.wifi.ApiSession;
import cell.CellData;
import config.AppConfig;
import app.consumption.ServiceRequest;
import contracts.ResultContract;
import control.MapViewController;
import app.coroutines.DispatchTask;
import app.coroutines.ProgressDialogs;
import app.data.ObjectHolder;
import dialogs.AlertDialogBuilder;
import geo.GeoPosition;
import host.ActivityHost;
import host.DialogParams;
import app.binding.ActivitySignalBinding;
import app.listeners.ListenerHolder;
import lookup.CellLookupCallback;
import util.NetworkTypeUtils;
import overlays.LineOverlay;
import overlays.MarkerOverlay;
import overlays.OverlayIterable;
import overlays.OverlayIterator;
import permissions.SelfPermissions;
import prefs.PrefsNames;
import result.ResultLauncher;
import app.signal.ui.DialogClickListener;
import app.signal.ui.ScrollParentTouchListener;
import app.signal.ui.SignalCallback;
import app.signal.ui.SignalClickListener;
import app.signal.ui.SignalObserver;
import app.signal.ui.SignalViewModel;
import app.signal2.MarkerInfoWindow;
import app.signal2.SignalUtils;
import app.signal2.TowerDatabaseHelper;
import towers.TowerDownloader;
import towers.TowerRecord;
import viewutil.ViewBinder;

/**
 * Activity that owns the map, the neighbour list, the permission and file-import launchers, and
 * the read-only handle on the tower database.
 */
public class SignalActivity extends ActivityHost {

    public SignalViewModel viewModel;
    public SavedAccountsAdapter adapter;
    /**
     * Raw list given to the adapter in onCreate, so the adapter shows whatever is put into this
     * exact list instance.
     */
    public final ArrayList neighbors = new ArrayList<>();

    /**
     * Neighbour cells that refreshOverlays turns into markers; unlike neighbors, this reference
     * may be replaced.
     */
    public List<CellData> neighborCells = new ArrayList<>();

    public ActivitySignalBinding binding;
    /**
     * Registered while the object is constructed, before onCreate runs; checkPermissions launches
     * it with the phone-state and fine-location permissions.
     */
    public final ResultLauncher permissionLauncher = this.registerResult(new ResultContract(1), new SignalCallback(this, 2));
    /** Picks the towers CSV to import (GetContent). */
    public final ResultLauncher importLauncher;

    /**
     * Preference key read in onCreate; while it is false or absent, every creation of the activity
     * shows the download dialog.
     */
    private static final String PREF_TOWER_DOWNLOAD = "tower_download";

    /**
     * Created in onCreate from serviceRequest, so showCell and refreshOverlays must not run before
     * onCreate has finished.
     */
    public ObjectHolder towerLookup;

    /**
     * Null until refreshOverlays obtains a last known location; while null, markers get no
     * distance and no serving line is drawn.
     */
    public GeoPosition userLocation;
    public CellData selectedCell;
    /**
     * Marker of the serving cell; refreshOverlays resets it to null and addCellOverlay sets it
     * again when it adds a serving cell.
     */
    public MarkerOverlay selectedMarker;
    /**
     * The one line from the user to the serving marker; updateServingLine removes the previous
     * line before it adds a new one.
     */
    public LineOverlay servingLine;
    /**
     * A single info window shared by every cell, tower and user marker.
     */
    public MarkerInfoWindow infoWindow;
    /**
     * Formatted distance of the last cell marker built while a user location was known; each such
     * marker overwrites it.
     */
    public String distanceText;
    public ServiceRequest serviceRequest;

    /**
     * Cache keyed by radio type string, holding the tinted icon built for that type.
     */
    public final HashMap drawableCache = new HashMap<>();
    /**
     * User-location icon, created and tinted once on the first refresh that finds a location, then
     * reused.
     */
    public Drawable userIcon;

    public SignalActivity() {
        // The import launcher is registered here, during construction, and its result goes to
        // SignalCallback mode 3.
        importLauncher = registerResult(new ResultContract(0), new SignalCallback(this, 3));
    }

    /**
     * Returns a cached tinted tower icon for a radio type. A cache miss picks a tint, mutates the
     * drawable so that the tint does not change other users of the same resource, and stores it.
     * The type must be non-null because its hashCode is taken. If the resource gives null, null is
     * returned and nothing is cached, so the next call tries again.
     */
    public final Drawable drawableForType(String type) {
        HashMap map = drawableCache;
        int tint;
        if (map.containsKey(type)) {
            return (Drawable) map.get(type);
        }
        // A string switch: the hash code selects a case and equals confirms the match, so a
        // colliding string that is not the type falls back to the default tint. LTE and NR share
        // one tint, UMTS has its own, and GSM gets the same tint as any unknown type.
        switch (type.hashCode()) {
            case 70881:
                if (!type.equals("GSM")) {
                    tint = Color.parseColor("#7C7C7C");
                    break;
                } else {
                    tint = Color.parseColor("#7C7C7C");
                    break;
                }
            case 75709:
                if (!type.equals("LTE")) {
                    tint = Color.parseColor("#7C7C7C");
                    break;
                } else {
                    tint = Color.parseColor("#049D75");
                    break;
                }
            case 2500:
                if (!type.equals("NR")) {
                    tint = Color.parseColor("#7C7C7C");
                    break;
                } else {
                    tint = Color.parseColor("#049D75");
                    break;
                }
            case 2608919:
                if (!type.equals("UMTS")) {
                    tint = Color.parseColor("#7C7C7C");
                    break;
                } else {
                    tint = Color.parseColor("#F06331");
                    break;
                }
            default:
                tint = Color.parseColor("#7C7C7C");
                break;
        }
        Drawable icon = getDrawable(R.drawable.ic_tower_24);
        if (icon == null) {
            return null;
        }
        Drawable tinted = icon.mutate();
        tinted.setTint(tint);
        // Caching the mutated copy means later calls for the same type return this exact instance,
        // shared by every marker of that type.
        map.put(type, tinted);
        return tinted;
    }

    /**
     * Shows the progress dialog and then runs the tower download on a new thread, so the network
     * work stays off the UI thread; the TowerDownloader listener gets the request's results.
     */
    public final void loadTowers() {
        ProgressDialogs.show(this);
        TowerDownloader towerListener = new TowerDownloader(this);
        ServiceRequest downloadRequest = new ServiceRequest(this, towerListener, 6, false);
        new Thread(new DispatchTask(towerListener, 19, downloadRequest)).start();
    }

    /**
     * Opens an external map at the cell when both coordinates are known. Otherwise it asks the
     * tower lookup to resolve the cell, with an ApiSession bound to this activity and cell as the
     * callback.
     */
    public final void showCell(CellData cell) {
        Double latitude = cell.latitude;
        if (latitude != null && cell.longitude != null) {
            openMap(latitude, cell.longitude, cell.label());
            return;
        }
        towerLookup.lookupTowerLocation(cell, new ApiSession(this, cell));
    }

    /**
     * Tries a geo: intent first, then a web map search URL, and only shows a toast when no
     * installed app can handle either one.
     */
    public final void openMap(double latitude, double longitude, String label) {
        // For latitude 10.5, longitude -20.25 and label "Cell A", this gives
        // geo:10.5,-20.25?q=10.5,-20.25(Cell%20A). Uri.encode keeps spaces and parentheses in the
        // label from breaking the query.
        String geoUri = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(label) + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
        // resolveActivity returning null means no activity can handle the intent; calling
        // startActivity then would throw, so the code falls through to the web URL.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            return;
        }
        String webUrl = "https://www.google.com/maps/search/?api=1&query=" + latitude + "," + longitude;
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        if (webIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(webIntent);
        } else {
            Toast.makeText(this, "No hay ninguna app para abrir mapas", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one marker for a cell that must already have non-null latitude and longitude, since
     * both are unboxed here. When isServing is true, the marker becomes selectedMarker, the map
     * animates to it and the serving line is redrawn.
     */
    public final void addCellOverlay(CellData cell, boolean isServing) {
        MarkerOverlay marker = new MarkerOverlay(binding.mapView);
        double latitude = cell.latitude;
        double longitude = cell.longitude;
        GeoPosition position = new GeoPosition();
        position.latitude = latitude;
        position.longitude = longitude;
        position.altitude = 0.0;
        marker.position = position;
        // Reopen an open info window so it follows the new position.
        if (marker.isInfoWindowOpen()) {
            InfoWindow infoWindowView = marker.infoWindow;
            if (infoWindowView != null) {
                infoWindowView.close();
            }
            marker.showInfoWindow();
        }
        AppConfig.getInstance().getClass();
        // Ordinal 1 maps to UMTS, 2 to LTE and 3 to NR; any other value, including 0, is shown
        // with the GSM icon.
        int generation = NetworkTypeUtils.ordinal(cell.networkType);
        String type = "GSM";
        if (generation == 1) {
            type = "UMTS";
        } else if (generation == 2) {
            type = "LTE";
        } else if (generation == 3) {
            type = "NR";
        }
        Drawable typeIcon = drawableForType(type);
        if (typeIcon != null) {
            marker.icon = typeIcon;
        } else {
            marker.setDefaultIcon();
        }
        marker.anchorU = 0.5f;
        marker.anchorV = 0.5f;
        String operator = cell.operator;
        // The title falls back to the cell's label when no operator name is known.
        if (operator == null) {
            operator = cell.label();
        }
        marker.title = operator;
        String subDescription = "Cell ID: " + cell.cellId;
        // Integer.MIN_VALUE marks an unknown signal level, so the dBm part is left out; a cell
        // 1234 at -85 dBm reads "Cell ID: 1234 · -85 dBm".
        if (cell.dbm != Integer.MIN_VALUE) {
            subDescription = subDescription + " · " + cell.dbm + " dBm";
        }
        // Distance uses whatever userLocation holds at this moment. During refreshOverlays, that
        // is the location from the previous refresh, because the new one is read only after the
        // cell markers are added.
        if (userLocation != null) {
            double distance = SignalUtils.haversineMeters(userLocation.latitude, userLocation.longitude, cell.latitude, cell.longitude);
            subDescription = subDescription + " · A " + SignalUtils.formatDistance(distance);
            distanceText = SignalUtils.formatDistance(distance);
        }
        marker.snippet = subDescription;
        marker.infoWindow = infoWindow;
        binding.mapView.getOverlays().add(marker);
        if (isServing) {
            selectedMarker = marker;
            ((MapViewController) binding.mapView.getController()).animateTo(marker.position);
            // When the serving marker arrives after the location, for example through an
            // asynchronous lookup, this call is the one that draws the line; it returns early
            // while userLocation is null.
            updateServingLine();
        }
        // Redraws the map so the new marker shows without waiting for another layout pass.
        binding.mapView.invalidate();
    }

    /**
     * Rebuilds every overlay from scratch. Clearing first drops the old markers and the old line,
     * though servingLine still refers to the removed line until updateServingLine replaces
     * it. Cells without coordinates get their markers later, through the lookup callback.
     */
    public final void refreshOverlays() {
        // Clearing and nulling selectedMarker first means a stale serving marker is never joined
        // by a new line.
        binding.mapView.getOverlays().clear();
        selectedMarker = null;
        if (selectedCell != null) {
            CellData servingCell = selectedCell;
            if (servingCell.latitude == null || servingCell.longitude == null) {
                towerLookup.lookupTowerLocation(servingCell, new CellLookupCallback(this, servingCell, true));
            } else {
                addCellOverlay(servingCell, true);
            }
        }
        Iterator it = neighborCells.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            CellData cell = (CellData) it.next();
            if (cell.latitude == null || cell.longitude == null) {
                towerLookup.lookupTowerLocation(cell, new CellLookupCallback(this, cell, false));
            } else {
                addCellOverlay(cell, false);
            }
        }
        // The last known location is taken from GPS first and from the network provider only when
        // GPS has none; a SecurityException leaves it null.
        Location location = null;
        if (SelfPermissions.check(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            try {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (SecurityException ignored) {
            }
        }
        if (location != null) {
            // Only the first location the activity gets zooms and centres the map, so later
            // refreshes keep the user's own pan and zoom.
            boolean isFirst = userLocation == null;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            userLocation = new GeoPosition(latitude, longitude);
            MarkerOverlay userMarker = new MarkerOverlay(binding.mapView);
            userMarker.infoWindow = infoWindow;
            GeoPosition userPosition = new GeoPosition();
            userPosition.latitude = userLocation.latitude;
            userPosition.longitude = userLocation.longitude;
            userPosition.altitude = userLocation.altitude;
            userMarker.position = userPosition;
            if (userMarker.isInfoWindowOpen()) {
                InfoWindow openWindow = userMarker.infoWindow;
                if (openWindow != null) {
                    openWindow.close();
                }
                userMarker.showInfoWindow();
            }
            AppConfig.getInstance().getClass();
            userMarker.title = "Tu ubicación";
            Drawable drawable = userIcon;
            if (drawable == null) {
                Drawable icon = getDrawable(R.drawable.ic_user_location_24);
                if (icon != null) {
                    drawable = icon.mutate();
                    drawable.setTint(Color.parseColor("#2962FF"));
                    userIcon = drawable;
                } else {
                    drawable = null;
                }
            }
            if (drawable != null) {
                userMarker.icon = drawable;
            } else {
                userMarker.setDefaultIcon();
            }
            userMarker.anchorU = 0.5f;
            userMarker.anchorV = 0.5f;
            binding.mapView.getOverlays().add(userMarker);
            if (isFirst) {
                ((MapViewController) binding.mapView.getController()).setZoom(15.0);
                ((MapViewController) binding.mapView.getController()).animateTo(userLocation);
            }
            // Redraws the serving line now that userLocation is fresh; this covers the case where
            // the serving marker was added before any location existed.
            updateServingLine();
            ServiceRequest serviceRequest = this.serviceRequest;
            serviceRequest.getClass();
            ArrayList<TowerRecord> localTowers = new ArrayList<>();
            // Nearby towers are read only when the database handle from onCreate exists; otherwise
            // the tower list stays empty.
            if (((SQLiteDatabase) serviceRequest.database) != null) {
                // Bounding box of about 8 km around the current location.
                double radiansLat = Math.toRadians(latitude);
                // One degree of latitude is taken as 111 km, and a degree of longitude shrinks by
                // cos(latitude). At 60° latitude, cos is 0.5, so the margin is 8 / 55.5 ≈ 0.144°
                // of longitude, against 8 / 111 ≈ 0.072° of latitude.
                double lonMargin = 8.0d / (Math.cos(radiansLat) * 111.0d);
                try {
                    SQLiteDatabase db = (SQLiteDatabase) serviceRequest.database;
                    String[] columns = new String[]{"radio", "mcc", "mnc", "lac", "cell_id", "lat", "lon"};
                    String selection = "lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?";
                    double latMargin = 8.0d / 111.0d;
                    String[] args = new String[]{
                            String.valueOf(latitude - latMargin),
                            String.valueOf(latitude + latMargin),
                            String.valueOf(longitude - lonMargin),
                            String.valueOf(longitude + lonMargin)
                    };
                    // The box is a rectangle rather than a circle, and it returns at most 150 rows
                    // in no stated order. The mcc and mnc columns are read but not passed to
                    // TowerRecord: indexes 0 and 3 to 6 are used.
                    try (Cursor cursor = db.query("towers", columns, selection, args, null, null, null, "150")) {
                        while (cursor.moveToNext()) {
                            localTowers.add(new TowerRecord(
                                    cursor.getString(0),
                                    cursor.getInt(3),
                                    cursor.getLong(4),
                                    cursor.getDouble(5),
                                    cursor.getDouble(6)
                            ));
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // Each tower in the box gets a marker titled with its radio type and cell ID, plus its
            // distance from the freshly read location. These markers are added in addition to any
            // cell markers for the same tower.
            Iterator<TowerRecord> towerIterator = localTowers.iterator();
            while (towerIterator.hasNext()) {
                TowerRecord tower = towerIterator.next();
                double distance = SignalUtils.haversineMeters(latitude, longitude, tower.latitude, tower.longitude);
                MarkerOverlay towerMarker = new MarkerOverlay(binding.mapView);
                GeoPosition towerPosition = new GeoPosition();
                towerPosition.latitude = tower.latitude;
                towerPosition.longitude = tower.longitude;
                towerPosition.altitude = 0.0;
                towerMarker.position = towerPosition;
                if (towerMarker.isInfoWindowOpen()) {
                    InfoWindow towerWindow = towerMarker.infoWindow;
                    if (towerWindow != null) {
                        towerWindow.close();
                    }
                    towerMarker.showInfoWindow();
                }
                AppConfig.getInstance().getClass();
                towerMarker.anchorU = 0.5f;
                towerMarker.anchorV = 0.5f;
                // The radio column is used directly as the icon key, so values other than GSM,
                // UMTS, LTE and NR get the fallback tint.
                Drawable towerIcon = drawableForType(tower.radio);
                if (towerIcon != null) {
                    towerMarker.icon = towerIcon;
                } else {
                    towerMarker.setDefaultIcon();
                }
                towerMarker.title = tower.radio + " — Cell ID: " + tower.cellId;
                towerMarker.snippet = "LAC/TAC: " + tower.lac + " · A " + SignalUtils.formatDistance(distance);
                towerMarker.infoWindow = infoWindow;
                binding.mapView.getOverlays().add(towerMarker);
            }
            binding.mapView.invalidate();
        }
        binding.mapView.invalidate();
    }

    /**
     * Builds the view binding by hand, then wires the listeners, the view model, the database, the
     * map and the permission check in a fixed order. A missing view ends in the
     * NullPointerException after the nested checks.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the package name in the shared AppConfig singleton before anything else uses it.
        AppConfig.getInstance().packageName = getPackageName();

        // Each required view is looked up in turn, and missingId records the ID being checked. If any view
        // is missing, the exception names that ID.
        View rootView = getLayoutInflater().inflate(R.layout.activity_signal, null, false);
        int missingId = R.id.back;
        Button backButton = (Button) ViewBinder.findChildViewById(rootView, R.id.back);
        if (backButton != null) {
            missingId = R.id.btnMap;
            ImageButton mapButton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.btnMap);
            if (mapButton != null) {
                missingId = R.id.cardServingCell;
                MaterialCardView cardServingCell = (MaterialCardView) ViewBinder.findChildViewById(rootView, R.id.cardServingCell);
                if (cardServingCell != null) {
                    missingId = R.id.importFile;
                    Button importFileButton = (Button) ViewBinder.findChildViewById(rootView, R.id.importFile);
                    if (importFileButton != null) {
                        missingId = R.id.info;
                        LinearLayout infoLayout = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.info);
                        if (infoLayout != null) {
                            missingId = R.id.mapView;
                            MapView mapView = (MapView) ViewBinder.findChildViewById(rootView, R.id.mapView);
                            if (mapView != null) {
                                missingId = R.id.recyclerNeighbors;
                                RecyclerView recyclerNeighbors = (RecyclerView) ViewBinder.findChildViewById(rootView, R.id.recyclerNeighbors);
                                if (recyclerNeighbors != null) {
                                    missingId = R.id.signalGauge;
                                    SignalGaugeView signalGauge = (SignalGaugeView) ViewBinder.findChildViewById(rootView, R.id.signalGauge);
                                    if (signalGauge != null) {
                                        missingId = R.id.texCellI;
                                        // texCellI and textLc are only checked for presence; the
                                        // binding below does not receive them.
                                        if ((TextView) ViewBinder.findChildViewById(rootView, R.id.texCellI) != null) {
                                            missingId = R.id.texCellId;
                                            TextView texCellId = (TextView) ViewBinder.findChildViewById(rootView, R.id.texCellId);
                                            if (texCellId != null) {
                                                missingId = R.id.textDistancia;
                                                TextView textDistancia = (TextView) ViewBinder.findChildViewById(rootView, R.id.textDistancia);
                                                if (textDistancia != null) {
                                                    missingId = R.id.textLac;
                                                    TextView textLac = (TextView) ViewBinder.findChildViewById(rootView, R.id.textLac);
                                                    if (textLac != null) {
                                                        missingId = R.id.textLc;
                                                        if ((TextView) ViewBinder.findChildViewById(rootView, R.id.textLc) != null) {
                                                            missingId = R.id.textLevel;
                                                            TextView textLevel = (TextView) ViewBinder.findChildViewById(rootView, R.id.textLevel);
                                                            if (textLevel != null) {
                                                                missingId = R.id.textMcc;
                                                                TextView textMcc = (TextView) ViewBinder.findChildViewById(rootView, R.id.textMcc);
                                                                if (textMcc != null) {
                                                                    missingId = R.id.tvBandwidthPill;
                                                                    TextView tvBandwidthPill = (TextView) ViewBinder.findChildViewById(rootView, R.id.tvBandwidthPill);
                                                                    if (tvBandwidthPill != null) {
                                                                        missingId = R.id.tvConnectionQualityPill;
                                                                        TextView tvConnectionQualityPill = (TextView) ViewBinder.findChildViewById(rootView, R.id.tvConnectionQualityPill);
                                                                        if (tvConnectionQualityPill != null) {
                                                                            missingId = R.id.tvNeighborsLabel;
                                                                            TextView tvNeighborsLabel = (TextView) ViewBinder.findChildViewById(rootView, R.id.tvNeighborsLabel);
                                                                            if (tvNeighborsLabel != null) {
                                                                                missingId = R.id.tvQualityBadge;
                                                                                TextView tvQualityBadge = (TextView) ViewBinder.findChildViewById(rootView, R.id.tvQualityBadge);
                                                                                if (tvQualityBadge != null) {
                                                                                    missingId = R.id.tvServingBand;
                                                                                    TextView tvServingBand = (TextView) ViewBinder.findChildViewById(rootView, R.id.tvServingBand);
                                                                                    if (tvServingBand != null) {
                                                                                        missingId = R.id.tvServingType;
                                                                                        TextView tvServingType = (TextView) ViewBinder.findChildViewById(rootView, R.id.tvServingType);
                                                                                        if (tvServingType != null) {
                                                                                            LinearLayout rootLayout = (LinearLayout) rootView;
                                                                                            binding = new ActivitySignalBinding(rootLayout, backButton, mapButton, cardServingCell, importFileButton, infoLayout, mapView, recyclerNeighbors, signalGauge, texCellId, textDistancia, textLac, textLevel, textMcc, tvBandwidthPill, tvConnectionQualityPill, tvNeighborsLabel, tvQualityBadge, tvServingBand, tvServingType);
                                                                                            // The binding is assigned before any listener or
                                                                                            // observer is set, because all of them reach views
                                                                                            // through it.
                                                                                            setContentView(rootLayout);

                                                                                            // Back presses go to ListenerHolder mode 7,
                                                                                            // registered with this activity as the lifecycle
                                                                                            // owner.
                                                                                            backPressedDispatcher().addCallback(this, new ListenerHolder(this, 7));

                                                                                            binding.back.setOnClickListener(new SignalClickListener(this, 0));

                                                                                            // The view model must exist before the observers are
                                                                                            // attached and before checkPermissions, which calls
                                                                                            // startListening on it.
                                                                                            viewModel = new ViewModelProvider(this).get(SignalViewModel.class);

                                                                                            // Configurar RecyclerView
                                                                                            adapter = new SavedAccountsAdapter(neighbors, new SignalCallback(this, 0));
                                                                                            binding.recyclerNeighbors.setLayoutManager(new LinearLayoutManager(this));
                                                                                            binding.recyclerNeighbors.setAdapter(adapter);

                                                                                            // Configurar Gauge y Callbacks
                                                                                            binding.signalGauge.setOnQualityChangeListener(new SignalCallback(this, 1));

                                                                                            // Signal updates and cell-list updates are observed
                                                                                            // separately; LiveData delivers them only while this
                                                                                            // activity is at least started.
                                                                                            viewModel.signalLiveData.observe(this, new SignalObserver(this, 0));

                                                                                            viewModel.cellsLiveData.observe(this, new SignalObserver(this, 1));

                                                                                            serviceRequest = new ServiceRequest(this);
                                                                                            // The readable database is stored on serviceRequest,
                                                                                            // so refreshOverlays can query it and onDestroy can
                                                                                            // close it.
                                                                                            SQLiteDatabase readableDatabase = ((TowerDatabaseHelper) serviceRequest.helper).getReadableDatabase();
                                                                                            serviceRequest.database = readableDatabase;
                                                                                            try {
                                                                                                // The lat/lon index serves the BETWEEN query in
                                                                                                // refreshOverlays; any failure, such as a missing
                                                                                                // table, is swallowed and the screen goes on without
                                                                                                // the index.
                                                                                                readableDatabase.execSQL("CREATE INDEX IF NOT EXISTS idx_latlon ON towers (lat, lon)");
                                                                                            } catch (Exception ignored) {
                                                                                            }
                                                                                            // The lookup shares serviceRequest and its database,
                                                                                            // so it must be created after the handle is stored.
                                                                                            towerLookup = new ObjectHolder(10, serviceRequest);

                                                                                            binding.importFile.setOnClickListener(new SignalClickListener(this, 1));
                                                                                            binding.btnMap.setOnClickListener(new SignalClickListener(this, 2));

                                                                                            // The map starts at a fixed centre with zoom 14; the
                                                                                            // first refresh that finds a location replaces this
                                                                                            // with zoom 15 at the user.
                                                                                            binding.mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
                                                                                            binding.mapView.setMultiTouchControls(true);
                                                                                            // One info window using the tower_info_window layout
                                                                                            // is shared by all markers.
                                                                                            infoWindow = new MarkerInfoWindow(R.layout.tower_info_window, binding.mapView);
                                                                                            GeoPosition startPoint = new GeoPosition(21.521757, -77.781167);
                                                                                            ((MapViewController) binding.mapView.getController()).setZoom(14.0);
                                                                                            ((MapViewController) binding.mapView.getController()).setCenter(startPoint);

                                                                                            binding.mapView.setOnTouchListener(new ScrollParentTouchListener());

                                                                                            // Runs after the view model exists; it starts
                                                                                            // listening, or requests the two permissions through
                                                                                            // permissionLauncher.
                                                                                            checkPermissions();

                                                                                            SharedPreferences prefs = getSharedPreferences(PrefsNames.defaultName(this), MODE_PRIVATE);
                                                                                            // The download offer is shown on each creation until
                                                                                            // the preference is true. "Descargar" goes to
                                                                                            // DialogClickListener mode 0, and "Cancelar" only
                                                                                            // closes the dialog.
                                                                                            if (!prefs.getBoolean(PREF_TOWER_DOWNLOAD, false)) {
                                                                                                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
                                                                                                DialogParams params = (DialogParams) dialogBuilder.params;
                                                                                                params.title = "Radiobases";
                                                                                                params.message = "Para una mejor experiencia descargue las coordenadas de las radiobases, así podrán ser mostradas en el mapa.";
                                                                                                dialogBuilder.setPositiveButton("Descargar", new DialogClickListener(this, 0));
                                                                                                dialogBuilder.setNegativeButton("Cancelar");
                                                                                                dialogBuilder.show();
                                                                                            }
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; missingId holds the ID of the
        // last view checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the database that onCreate opened; serviceRequest.database still refers to it
        // after closing.
        SQLiteDatabase db = (SQLiteDatabase) this.serviceRequest.database;
        if (db != null) {
            db.close();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the view model's listening while the screen is not in the foreground; onResume
        // starts it again through checkPermissions.
        viewModel.stopListening();
        MapView mapView = binding.mapView;
        if (mapView != null) {
            DefaultOverlayManager overlayManager = (DefaultOverlayManager) mapView.getOverlayManager();
            // Visit every overlay currently on the map.
            OverlayIterator iterator = (OverlayIterator) new OverlayIterable(overlayManager, 0).iterator();
            while (iterator.hasNext()) {
                iterator.next().getClass();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts listening after a pause, or asks again if a permission was revoked. A fresh
        // start runs this right after onCreate's own call, so the check happens twice.
        checkPermissions();
        MapView mapView = binding.mapView;
        if (mapView != null) {
            DefaultOverlayManager overlayManager = (DefaultOverlayManager) mapView.getOverlayManager();
            // Visit every overlay currently on the map.
            OverlayIterator iterator = (OverlayIterator) new OverlayIterable(overlayManager, 0).iterator();
            while (iterator.hasNext()) {
                iterator.next().getClass();
            }
        }
    }

    /**
     * Both permissions must be granted before startListening; if either is missing, both are
     * requested again.
     */
    public final void checkPermissions() {
        boolean phoneGranted = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        boolean locationGranted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (phoneGranted && locationGranted) {
            viewModel.startListening();
        } else {
            permissionLauncher.launch(new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION
            });
        }
    }

    /**
     * Draws one black line, 5 px wide, from the user to the serving marker. It does nothing until
     * both exist, which is why it is called from addCellOverlay and from refreshOverlays.
     */
    public final void updateServingLine() {
        if (userLocation == null || selectedMarker == null) {
            return;
        }
        // Removing the previous line keeps a single serving line on the map; after refreshOverlays
        // has cleared the overlays, this removal finds nothing.
        if (servingLine != null) {
            binding.mapView.getOverlays().remove(servingLine);
        }
        servingLine = new LineOverlay();
        // The line uses selectedMarker's position, so it follows whichever serving marker was
        // added last.
        servingLine.setPoints(Arrays.asList(userLocation, selectedMarker.position));
        servingLine.paint.setColor(Color.parseColor("#000000"));
        servingLine.paint.setStrokeWidth(5.0f);
        binding.mapView.getOverlays().add(servingLine);
        binding.mapView.invalidate();
    }

}
