/*
 * Holds the signal screen's views, mostly passed in ready-made by the caller rather than looked
 * up. The second-name fields point to the very same view objects as the primary ones, so writing
 * through either name changes the same widget. Only four views are found by id, from rootView,
 * inside the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.minobex.simple.R;
import com.minobex.simple.utils.signal.views.SignalGaugeView;

import org.osmdroid.views.MapView;

/**
 * View binding of activity_signal. The screen's observers reach some views under a second name
 * (gaugeView is signalGauge, qualityLabel the quality badge, ...); those names are kept as fields.
 */
public final class ActivitySignalBinding {
    public final LinearLayout rootView;
    public final Button back;
    public final ImageButton btnMap;
    public final MaterialCardView cardServingCell;
    public final Button importFile;
    public final LinearLayout info;
    public final MapView mapView;
    public final RecyclerView recyclerNeighbors;
    public final SignalGaugeView signalGauge;
    public final TextView texCellId;
    public final TextView textDistancia;
    public final TextView textLac;
    public final TextView textLevel;
    public final TextView textMcc;
    public final TextView tvBandwidthPill;
    public final TextView tvConnectionQualityPill;
    public final TextView tvNeighborsLabel;
    public final TextView tvQualityBadge;
    public final TextView tvServingBand;
    public final TextView tvServingType;

    // Second names used by the observers and listeners of the screen.
    public final SignalGaugeView gaugeView;
    public final TextView qualityLabel;
    public final TextView technologyText;
    public final TextView bandText;
    public final TextView distanceText;
    public final TextView channelText;
    public final TextView conditionText;
    public final TextView rssiText;
    public final TextView snrText;
    public final TextView barsText;
    public final TextView cellsText;
    public final Button reportButton;
    public final RecyclerView cellListView;
    public final TextView emptyStateView;
    public final View detailsPanel;
    public final View summaryPanel;

    /**
     * Every argument is stored as given with no null check, so a null view passed in stays null
     * under both of its names.
     */
    public ActivitySignalBinding(LinearLayout rootView, Button back, ImageButton btnMap,
                                 MaterialCardView cardServingCell, Button importFile,
                                 LinearLayout info, MapView mapView, RecyclerView recyclerNeighbors,
                                 SignalGaugeView signalGauge, TextView texCellId,
                                 TextView textDistancia, TextView textLac, TextView textLevel,
                                 TextView textMcc, TextView tvBandwidthPill,
                                 TextView tvConnectionQualityPill, TextView tvNeighborsLabel,
                                 TextView tvQualityBadge, TextView tvServingBand,
                                 TextView tvServingType) {
        this.rootView = rootView;
        this.back = back;
        this.btnMap = btnMap;
        this.cardServingCell = cardServingCell;
        this.importFile = importFile;
        this.info = info;
        this.mapView = mapView;
        this.recyclerNeighbors = recyclerNeighbors;
        this.signalGauge = signalGauge;
        this.texCellId = texCellId;
        this.textDistancia = textDistancia;
        this.textLac = textLac;
        this.textLevel = textLevel;
        this.textMcc = textMcc;
        this.tvBandwidthPill = tvBandwidthPill;
        this.tvConnectionQualityPill = tvConnectionQualityPill;
        this.tvNeighborsLabel = tvNeighborsLabel;
        this.tvQualityBadge = tvQualityBadge;
        this.tvServingBand = tvServingBand;
        this.tvServingType = tvServingType;
        // Aliases copy the reference, not the view: gaugeView and signalGauge are one object.
        gaugeView = signalGauge;
        qualityLabel = tvQualityBadge;
        technologyText = tvServingType;
        bandText = tvServingBand;
        distanceText = textDistancia;
        // channelText is the bandwidth pill, so channel text written here replaces the bandwidth
        // text.
        channelText = tvBandwidthPill;
        conditionText = tvConnectionQualityPill;
        // rssiText and textLevel are one TextView; whichever is set last is what the screen shows.
        rssiText = textLevel;
        cellListView = recyclerNeighbors;
        // emptyStateView is the neighbours label, so setting an empty-state message overwrites
        // that label's text.
        emptyStateView = tvNeighborsLabel;
        // The details panel is the cell information, the summary panel the map; btnMap swaps them.
        detailsPanel = info;
        // summaryPanel exposes the map only as a View, so code using this name can toggle
        // visibility but needs a cast for map calls.
        summaryPanel = mapView;
        // These four are looked up under rootView after it is assigned; each is null if the layout
        // has no view with that id.
        snrText = rootView.findViewById(R.id.textSnr);
        barsText = rootView.findViewById(R.id.textBars);
        cellsText = rootView.findViewById(R.id.textCells);
        // reportButton has no first name among the constructor's arguments and is reachable only
        // through this field.
        reportButton = rootView.findViewById(R.id.btnReport);
    }
}
