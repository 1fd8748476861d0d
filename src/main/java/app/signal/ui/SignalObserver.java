/*
 * Keeps the signal screen in step with two LiveData streams. For the current cell, null resets the
 * main readouts and the gauge to a no-data state. A reading fills the text fields and sets the
 * gauge's dBm range from the network generation. It derives a band label from the ARFCN, animates
 * the gauge and labels the quality, and for network type 3 adds bandwidth and interference
 * indicators. It then rebinds the report button, stores the selected cell and refreshes the map
 * overlays. The neighbour stream feeds the list adapter.
 */
package app.signal.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import elvetix.ui.ActionClickListener;
import cell.CellData;
import com.minobex.simple.activities.signal.SignalActivity;
import com.minobex.simple.utils.signal.views.SignalGaugeView;
import app.wifi.ApiSession;
import app.consumption.ActionHandler;
import gauge.GaugeUpdateListener;
import gauge.QualityListener;
import gauge.SignalQuality;
import radio.NetworkTypeUtils;
import app.signal2.SignalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 receives the current CellData, and any other mode receives the list of visible cells.
 */
public final class SignalObserver implements Observer {
    public final int mode;
    public final SignalActivity activity;

    public SignalObserver(SignalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SignalActivity signalActivity = this.activity;
        switch (mode) {
            case 0:
                CellData cell = (CellData) value;
                // Shown as the distance when the activity has no distance text.
                String placeholder = "--";
                if (cell == null) {
                    // The null case resets only technology, RSSI, SNR and cells and hides the
                    // band. Bars, distance, channel and condition keep their last values, and
                    // selectedCell and the overlays are not touched.
                    signalActivity.binding.technologyText.setText("--");
                    signalActivity.binding.rssiText.setText("--");
                    signalActivity.binding.snrText.setText("--");
                    signalActivity.binding.cellsText.setText("--");
                    signalActivity.binding.bandText.setVisibility(View.GONE);
                    SignalGaugeView gauge = signalActivity.binding.gaugeView;
                    gauge.showValue = false;
                    // Stops any running animation so it cannot overwrite the zeroed progress.
                    if (gauge.animator != null) gauge.animator.cancel();
                    gauge.progress = 0.0f;
                    gauge.signalDbm = 0;
                    gauge.invalidate();
                    QualityListener qualityListener = gauge.qualityListener;
                    if (qualityListener != null) {
                        qualityListener.updateQualityLabel(SignalGaugeView.NO_DATA_COLOR, "Sin datos de señal");
                    }
                } else {
                    int networkType = cell.networkType;
                    TextView technologyView = signalActivity.binding.technologyText;
                    // The text is the network name, a space, then the label, or the name a second
                    // time when the label is null.
                    StringBuilder technology = new StringBuilder().append(cell.networkName()).append(" ");
                    String networkLabel = cell.networkLabel;
                    if (networkLabel == null) {
                        networkLabel = cell.networkName();
                    }
                    technologyView.setText(technology.append(networkLabel).toString());
                    signalActivity.binding.barsText.setText(cell.bars + "/4");
                    signalActivity.binding.rssiText.setText(String.valueOf(cell.rssi));
                    signalActivity.binding.snrText.setText(String.valueOf(cell.rsrp));
                    signalActivity.binding.cellsText.setText(String.valueOf(cell.usedCells + "/" + cell.totalCells));
                    TextView distanceView = signalActivity.binding.distanceText;
                    String distance;
                    if (signalActivity.distanceText != null) {
                        distance = "≈" + signalActivity.distanceText;
                    } else {
                        distance = placeholder;
                    }
                    distanceView.setText(distance);
                    // Gauge range by generation: 1 uses -120 to -24 dBm, 2 and 3 use -140 to -44,
                    // and every other value, including 0, uses -113 to -48.
                    int generation = NetworkTypeUtils.generation(networkType);
                    if (generation != 1) {
                        if (generation != 2 && generation != 3) {
                            SignalGaugeView gauge = signalActivity.binding.gaugeView;
                            gauge.minDbm = -113;
                            gauge.maxDbm = -48;
                            gauge.invalidate();
                        } else {
                            SignalGaugeView gauge = signalActivity.binding.gaugeView;
                            gauge.minDbm = -140;
                            gauge.maxDbm = -44;
                            gauge.invalidate();
                        }
                    } else {
                        SignalGaugeView gauge = signalActivity.binding.gaugeView;
                        gauge.minDbm = -120;
                        gauge.maxDbm = -24;
                        gauge.invalidate();
                    }
                    // Band lookup: generation 0 checks the GSM channel ranges 1–124 and 975–1023;
                    // generation 1 scans the first 2 rows of altBandThresholds; generation 2 scans
                    // the first 4 rows of bandThresholds. Each row is read as band number, first
                    // channel, last channel, frequency. The first matching row wins, and a
                    // negative channel or any other generation gives no band.
                    int bandGeneration = NetworkTypeUtils.generation(networkType);
                    ApiSession altBand = null;
                    if (bandGeneration != 0) {
                        if (bandGeneration != 1) {
                            if (bandGeneration == 2) {
                                int channel = cell.arfcn;
                                if (channel >= 0) {
                                    for (int row = 0; row < 4; row++) {
                                        int[] band = SignalUtils.bandThresholds[row];
                                        if (channel >= band[1] && channel <= band[2]) {
                                            altBand = new ApiSession(
                                                    "B" + band[0],
                                                    band[3] + " MHz");
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            int channel = cell.arfcn;
                            if (channel >= 0) {
                                for (int row = 0; row < 2; row++) {
                                    int[] band = SignalUtils.altBandThresholds[row];
                                    if (channel >= band[1] && channel <= band[2]) {
                                        altBand = new ApiSession(
                                                "B" + band[0],
                                                band[3] + " MHz");
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        int arfcn = cell.arfcn;
                        if (arfcn >= 0 && ((arfcn >= 1 && arfcn <= 124) || (arfcn >= 975 && arfcn <= 1023))) {
                            altBand = new ApiSession("GSM 900", "900 MHz");
                        }
                    }
                    // For example, a GSM ARFCN of 50 shows "GSM 900, 900 MHz". When nothing
                    // matches, the band text is hidden.
                    if (altBand != null) {
                        signalActivity.binding.bandText.setVisibility(View.VISIBLE);
                        signalActivity.binding.bandText.setText((String) altBand.target + ", " + ((String) altBand.delegate));
                    } else {
                        signalActivity.binding.bandText.setVisibility(View.GONE);
                    }
                    // Integer.MIN_VALUE marks a missing dBm, which leads to the same no-data gauge
                    // state as a null cell.
                    if (cell.dbm != Integer.MIN_VALUE) {
                        SignalQuality quality = SignalUtils.qualityFor(networkType, cell.dbm);
                        SignalGaugeView gauge = signalActivity.binding.gaugeView;
                        int dbm = cell.dbm;
                        // The value is clamped to the gauge range before the fraction is computed,
                        // while signalDbm keeps the raw value. With the -120 to -24 range, -72 dBm
                        // gives (−72 + 120) / 96 = 0.5, and -130 dBm clamps to -120 and gives 0.
                        int clampedDbm = Math.max(gauge.minDbm, Math.min(gauge.maxDbm, dbm));
                        gauge.signalDbm = dbm;
                        gauge.showValue = true;
                        int minDbm = gauge.minDbm;
                        float fraction = (float) (clampedDbm - minDbm) / (gauge.maxDbm - minDbm);
                        // The previous animation is cancelled. The new one starts from the current
                        // progress, so consecutive readings glide over 600 ms instead of jumping.
                        if (gauge.animator != null) gauge.animator.cancel();
                        ValueAnimator animator = ValueAnimator.ofFloat(gauge.progress, fraction);
                        gauge.animator = animator;
                        animator.setDuration(600L);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.addUpdateListener(new GaugeUpdateListener(gauge, 1));
                        animator.start();
                        QualityListener qualityListener = gauge.qualityListener;
                        if (qualityListener != null) {
                            String label;
                            // Ordinal 1 is "Regular", 2 "Buena", 3 "Excelente", and every other
                            // ordinal "Mala". The color comes from the target fraction, not from
                            // the animated position.
                            int ordinal = quality.ordinal();
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        label = "Mala";
                                    } else {
                                        label = "Excelente";
                                    }
                                } else {
                                    label = "Buena";
                                }
                            } else {
                                label = "Regular";
                            }
                            qualityListener.updateQualityLabel(gauge.colorForProgress(fraction), label);
                        }
                    } else {
                        SignalGaugeView gauge = signalActivity.binding.gaugeView;
                        gauge.showValue = false;
                        if (gauge.animator != null) gauge.animator.cancel();
                        gauge.progress = 0.0f;
                        gauge.signalDbm = 0;
                        gauge.invalidate();
                        QualityListener qualityListener = gauge.qualityListener;
                        if (qualityListener != null) {
                            qualityListener.updateQualityLabel(SignalGaugeView.NO_DATA_COLOR, "Sin datos de señal");
                        }
                    }
                    // Channel and condition indicators are built only for network type 3 and are
                    // hidden for every other type.
                    if (networkType == 3) {
                        ActionHandler channelInfo = null;
                        int bandwidth = cell.bandwidth;
                        if (bandwidth > 0 && bandwidth != Integer.MAX_VALUE) {
                            // Bandwidth is divided by 1000 and rounded, then accepted if it is
                            // within 1 of a standard width. For example, 10000 gives "10 MHz ·
                            // Canal moderado". 7 matches nothing, so the indicator is hidden. 2
                            // matches 1 and shows "2 MHz · Canal angosto", because the text keeps
                            // the rounded width rather than the standard one.
                            int widthMhz = Math.round(bandwidth / 1000.0f);
                            int[] standardWidths = {1, 3, 5, 10, 15, 20};
                            for (int index = 0; index < 6; index++) {
                                if (Math.abs(widthMhz - standardWidths[index]) <= 1) {
                                    String widthText = widthMhz + " MHz";
                                    String channelLabel;
                                    if (widthMhz >= 20) {
                                        channelLabel = "Canal ancho";
                                    } else if (widthMhz >= 10) {
                                        channelLabel = "Canal moderado";
                                    } else {
                                        channelLabel = "Canal angosto";
                                    }
                                    channelInfo = new ActionHandler(widthText, channelLabel, 10, false);
                                    break;
                                }
                            }
                        }
                        if (channelInfo != null) {
                            signalActivity.binding.channelText.setVisibility(View.VISIBLE);
                            signalActivity.binding.channelText.setText((String) channelInfo.first + " · " + ((String) channelInfo.second));
                        } else {
                            signalActivity.binding.channelText.setVisibility(View.GONE);
                        }
                        int rsrq = cell.rsrq;
                        int rssnr = cell.rssnr;
                        // SNR is preferred, and RSRQ is used only when SNR is invalid; with
                        // neither valid the indicator is hidden. SNR: 20 or more is EXCELLENT,
                        // 13–19 GOOD, 0–12 FAIR, below 0 POOR. RSRQ: -10 or more is EXCELLENT, -15
                        // to -11 GOOD, -20 to -16 FAIR, below -20 POOR.
                        boolean snrValid = rssnr != Integer.MAX_VALUE && rssnr > -32768;
                        boolean rsrqValid = rsrq != Integer.MAX_VALUE && rsrq < 0;
                        SignalQuality condition = SignalQuality.POOR;
                        if (snrValid) {
                            if (rssnr < 20) {
                                if (rssnr >= 13) {
                                    condition = SignalQuality.GOOD;
                                } else if (rssnr >= 0) {
                                    condition = SignalQuality.FAIR;
                                }
                            } else {
                                condition = SignalQuality.EXCELLENT;
                            }
                        } else if (!rsrqValid) {
                            condition = null;
                        } else if (rsrq < -10) {
                            if (rsrq >= -15) {
                                condition = SignalQuality.GOOD;
                            } else if (rsrq >= -20) {
                                condition = SignalQuality.FAIR;
                            }
                        } else {
                            condition = SignalQuality.EXCELLENT;
                        }
                        if (condition != null) {
                            signalActivity.binding.conditionText.setVisibility(View.VISIBLE);
                            String label;
                            // Label and tint both follow the enum ordinal: 1, 2 and 3 each have
                            // their own text and color, and any other ordinal uses the "saturada"
                            // text and its color. The tint is applied at alpha 50 on a mutated
                            // background.
                            int ordinal = condition.ordinal();
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        label = "Conexión saturada";
                                    } else {
                                        label = "Conexión muy limpia";
                                    }
                                } else {
                                    label = "Conexión estable";
                                }
                            } else {
                                label = "Conexión con interferencia";
                            }
                            signalActivity.binding.conditionText.setText(label);
                            TextView conditionView = signalActivity.binding.conditionText;
                            int colorOrdinal = condition.ordinal();
                            int color;
                            if (colorOrdinal != 1) {
                                if (colorOrdinal != 2) {
                                    if (colorOrdinal != 3) {
                                        color = Color.parseColor("#E5484D");
                                    } else {
                                        color = Color.parseColor("#00C896");
                                    }
                                } else {
                                    color = Color.parseColor("#049D75");
                                }
                            } else {
                                color = Color.parseColor("#F06331");
                            }
                            ((GradientDrawable) conditionView.getBackground().mutate())
                                    .setColor(Color.argb(50, Color.red(color), Color.green(color), Color.blue(color)));
                        } else {
                            signalActivity.binding.conditionText.setVisibility(View.GONE);
                        }
                    } else {
                        signalActivity.binding.channelText.setVisibility(View.GONE);
                        signalActivity.binding.conditionText.setVisibility(View.GONE);
                    }
                    // Rebound on every reading, so the report button acts on the latest cell.
                    signalActivity.binding.reportButton.setOnClickListener(new ActionClickListener(signalActivity, 1, cell));
                    signalActivity.selectedCell = cell;
                    signalActivity.refreshOverlays();
                }
                return;
            default:
                // The list is copied into the adapter's backing list before the adapter is
                // notified. The list view and the neighbours label are shown only while the list
                // holds a cell.
                List cells = (List) value;
                ArrayList<CellData> neighbors = signalActivity.neighbors;
                neighbors.clear();
                neighbors.addAll(cells);
                signalActivity.adapter.notifyDataSetChanged();
                boolean isEmpty = cells.isEmpty();
                int visibility = View.GONE;
                signalActivity.binding.cellListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (!isEmpty) {
                    visibility = View.VISIBLE;
                }
                signalActivity.binding.emptyStateView.setVisibility(visibility);
                // neighbors holds a copy for the adapter, while neighborCells keeps the list
                // object that was received.
                signalActivity.neighborCells = cells;
                signalActivity.refreshOverlays();
                return;
        }
    }
}
