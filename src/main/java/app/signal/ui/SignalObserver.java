package app.signal.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.h0_2;

import elvetix.ui.ActionClickListener;
import cell.CellInfo2;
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
 * Mode 0 receives the current CellInfo2, and any other mode receives the list of visible cells.
 */
public final class SignalObserver implements h0_2 {
    public final int mode;
    public final SignalActivity activity;

    public SignalObserver(SignalActivity signalActivity, int i) {
        this.mode = i;
        this.activity = signalActivity;
    }

    @Override // androidx.lifecycle.h0_2
    public final void b(Object obj) {
        int i = this.mode;
        SignalActivity signalActivity = this.activity;
        switch (i) {
            case 0:
                CellInfo2 cellInfo2 = (CellInfo2) obj;
                String str3 = "--";
                // A null cell resets every readout to "--" and puts the gauge into its no-data
                // state.
                if (cellInfo2 == null) {
                    signalActivity.binding.technologyText.setText("--");
                    signalActivity.binding.rssiText.setText("--");
                    signalActivity.binding.snrText.setText("--");
                    signalActivity.binding.cellsText.setText("--");
                    signalActivity.binding.bandText.setVisibility(View.GONE);
                    SignalGaugeView signalGaugeView = signalActivity.binding.gaugeView;
                    signalGaugeView.showValue = false;
                    if (signalGaugeView.animator != null) signalGaugeView.animator.cancel();
                    signalGaugeView.progress = 0.0f;
                    signalGaugeView.signalDbm = 0;
                    signalGaugeView.invalidate();
                    QualityListener qualityListener = signalGaugeView.qualityListener;
                    if (qualityListener != null) {
                        qualityListener.updateQualityLabel(SignalGaugeView.NO_DATA_COLOR, "Sin datos de señal");
                    }
                } else {
                    int i3 = cellInfo2.networkType;
                    TextView textView = signalActivity.binding.technologyText;
                    StringBuilder append = new StringBuilder().append(cellInfo2.networkName()).append(" ");
                    String str4 = cellInfo2.networkLabel;
                    if (str4 == null) {
                        str4 = cellInfo2.networkName();
                    }
                    textView.setText(append.append(str4).toString());
                    signalActivity.binding.barsText.setText(cellInfo2.bars + "/4");
                    signalActivity.binding.rssiText.setText(String.valueOf(cellInfo2.rssi));
                    signalActivity.binding.snrText.setText(String.valueOf(cellInfo2.rsrp));
                    signalActivity.binding.cellsText.setText(String.valueOf(cellInfo2.usedCells + "/" + cellInfo2.totalCells));
                    TextView textView2 = signalActivity.binding.distanceText;
                    String format;
                    if (signalActivity.distanceText != null) {
                        format = "≈" + signalActivity.distanceText;
                    } else {
                        format = str3;
                    }
                    textView2.setText(format);
                    // The gauge range depends on the generation. Generation 1 uses −120..−24 dBm,
                    // generations 2 and 3 use −140..−44 dBm, and every other value uses −113..−48
                    // dBm.
                    int generation = NetworkTypeUtils.generation(i3);
                    if (generation != 1) {
                        if (generation != 2 && generation != 3) {
                            SignalGaugeView signalGaugeView2 = signalActivity.binding.gaugeView;
                            signalGaugeView2.minDbm = -113;
                            signalGaugeView2.maxDbm = -48;
                            signalGaugeView2.invalidate();
                        } else {
                            SignalGaugeView signalGaugeView3 = signalActivity.binding.gaugeView;
                            signalGaugeView3.minDbm = -140;
                            signalGaugeView3.maxDbm = -44;
                            signalGaugeView3.invalidate();
                        }
                    } else {
                        SignalGaugeView signalGaugeView4 = signalActivity.binding.gaugeView;
                        signalGaugeView4.minDbm = -120;
                        signalGaugeView4.maxDbm = -24;
                        signalGaugeView4.invalidate();
                    }
                    int generation2 = NetworkTypeUtils.generation(i3);
                    ApiSession altBand = null;
                    // A negative arfcn means no usable channel, and the band label is hidden.
                    if (generation2 != 0) {
                        if (generation2 != 1) {
                            if (generation2 == 2) {
                                int i4 = cellInfo2.arfcn;
                                if (i4 >= 0) {
                                    // Each table row reads as [band, first channel, last channel,
                                    // MHz]. The first row whose range contains the channel wins.
                                    for (int i5 = 0; i5 < 4; i5++) {
                                        int[] iArr2 = SignalUtils.bandThresholds[i5];
                                        if (i4 >= iArr2[1] && i4 <= iArr2[2]) {
                                            altBand = new ApiSession(
                                                    "B" + iArr2[0],
                                                    iArr2[3] + " MHz");
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            int i6 = cellInfo2.arfcn;
                            if (i6 >= 0) {
                                for (int i7 = 0; i7 < 2; i7++) {
                                    int[] iArr4 = SignalUtils.altBandThresholds[i7];
                                    if (i6 >= iArr4[1] && i6 <= iArr4[2]) {
                                        altBand = new ApiSession(
                                                "B" + iArr4[0],
                                                iArr4[3] + " MHz");
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        int arfcn = cellInfo2.arfcn;
                        // Only channels 1–124 and 975–1023 are labelled GSM 900. Any other channel
                        // hides the band text.
                        if (arfcn >= 0 && ((arfcn >= 1 && arfcn <= 124) || (arfcn >= 975 && arfcn <= 1023))) {
                            altBand = new ApiSession("GSM 900", "900 MHz");
                        }
                    }
                    if (altBand != null) {
                        signalActivity.binding.bandText.setVisibility(View.VISIBLE);
                        signalActivity.binding.bandText.setText((String) altBand.target + ", " + ((String) altBand.delegate));
                    } else {
                        signalActivity.binding.bandText.setVisibility(View.GONE);
                    }
                    // Integer.MIN_VALUE marks a missing dBm reading, which leads to the no-data
                    // branch below.
                    if (cellInfo2.dbm != Integer.MIN_VALUE) {
                        SignalQuality qualityFor = SignalUtils.qualityFor(i3, cellInfo2.dbm);
                        SignalGaugeView signalGaugeView5 = signalActivity.binding.gaugeView;
                        int i8 = cellInfo2.dbm;
                        // The reading is clamped into the gauge range before being turned into a
                        // fraction. Example: with a range of −140..−44 and −92 dBm, the fraction
                        // is (−92 + 140) / 96 = 0.5. signalDbm still stores the unclamped value.
                        int max = Math.max(signalGaugeView5.minDbm, Math.min(signalGaugeView5.maxDbm, i8));
                        signalGaugeView5.signalDbm = i8;
                        signalGaugeView5.showValue = true;
                        int minDbm = signalGaugeView5.minDbm;
                        float f = (float) (max - minDbm) / (signalGaugeView5.maxDbm - minDbm);
                        // The needle animates from its current progress to the new fraction over
                        // 600 ms.
                        if (signalGaugeView5.animator != null) signalGaugeView5.animator.cancel();
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(signalGaugeView5.progress, f);
                        signalGaugeView5.animator = ofFloat;
                        ofFloat.setDuration(600L);
                        ofFloat.setInterpolator(new DecelerateInterpolator());
                        ofFloat.addUpdateListener(new GaugeUpdateListener(signalGaugeView5, 1));
                        ofFloat.start();
                        QualityListener qualityListener2 = signalGaugeView5.qualityListener;
                        if (qualityListener2 != null) {
                            String str2;
                            // This label mapping depends on the declaration order of
                            // SignalQuality: 1 is Regular, 2 is Buena, 3 is Excelente, and any
                            // other value is Mala.
                            int ordinal = qualityFor.ordinal();
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        str2 = "Mala";
                                    } else {
                                        str2 = "Excelente";
                                    }
                                } else {
                                    str2 = "Buena";
                                }
                            } else {
                                str2 = "Regular";
                            }
                            qualityListener2.updateQualityLabel(signalGaugeView5.colorForProgress(f), str2);
                        }
                    } else {
                        SignalGaugeView signalGaugeView6 = signalActivity.binding.gaugeView;
                        signalGaugeView6.showValue = false;
                        if (signalGaugeView6.animator != null) signalGaugeView6.animator.cancel();
                        signalGaugeView6.progress = 0.0f;
                        signalGaugeView6.signalDbm = 0;
                        signalGaugeView6.invalidate();
                        QualityListener qualityListener3 = signalGaugeView6.qualityListener;
                        if (qualityListener3 != null) {
                            qualityListener3.updateQualityLabel(SignalGaugeView.NO_DATA_COLOR, "Sin datos de señal");
                        }
                    }
                    // Channel width and condition are shown only for network type 3. Other types
                    // hide both rows.
                    if (i3 == 3) {
                        ActionHandler actionHandler = null;
                        int i9 = cellInfo2.bandwidth;
                        // Bandwidth is divided by 1000 and rounded. It is shown only within 1 of a
                        // standard width (1, 3, 5, 10, 15 or 20). Example: 15000 gives 15 and is
                        // shown, while 12000 gives 12, which is 2 away from 10, so the row is
                        // hidden.
                        if (i9 > 0 && i9 != Integer.MAX_VALUE) {
                            int round = Math.round(i9 / 1000.0f);
                            int[] iArr5 = {1, 3, 5, 10, 15, 20};
                            for (int i10 = 0; i10 < 6; i10++) {
                                if (Math.abs(round - iArr5[i10]) <= 1) {
                                    String str5 = round + " MHz";
                                    String str;
                                    if (round >= 20) {
                                        str = "Canal ancho";
                                    } else if (round >= 10) {
                                        str = "Canal moderado";
                                    } else {
                                        str = "Canal angosto";
                                    }
                                    actionHandler = new ActionHandler(str5, str, 10, false);
                                    break;
                                }
                            }
                        }
                        if (actionHandler != null) {
                            signalActivity.binding.channelText.setVisibility(View.VISIBLE);
                            signalActivity.binding.channelText.setText((String) actionHandler.first + " · " + ((String) actionHandler.second));
                        } else {
                            signalActivity.binding.channelText.setVisibility(View.GONE);
                        }
                        int i11 = cellInfo2.rsrq;
                        int i12 = cellInfo2.rssnr;
                        // SNR is used in preference to RSRQ. SNR ≥ 20 is excellent, ≥ 13 good, ≥ 0
                        // fair, and anything lower poor. For RSRQ, ≥ −10 is excellent, ≥ −15 good,
                        // ≥ −20 fair, and anything lower poor. If neither value is valid, the
                        // condition row is hidden.
                        boolean snrValid = i12 != Integer.MAX_VALUE && i12 > -32768;
                        boolean z = i11 != Integer.MAX_VALUE && i11 < 0;
                        SignalQuality signalQuality = SignalQuality.POOR;
                        SignalQuality signalQuality2 = SignalQuality.FAIR;
                        SignalQuality signalQuality3 = SignalQuality.GOOD;
                        SignalQuality signalQuality4 = SignalQuality.EXCELLENT;
                        if (snrValid) {
                            if (i12 < 20) {
                                if (i12 >= 13) {
                                    signalQuality = signalQuality3;
                                } else if (i12 >= 0) {
                                    signalQuality = signalQuality2;
                                }
                            } else {
                                signalQuality = signalQuality4;
                            }
                        } else if (!z) {
                            signalQuality = null;
                        } else if (i11 < -10) {
                            if (i11 >= -15) {
                                signalQuality = signalQuality3;
                            } else if (i11 >= -20) {
                                signalQuality = signalQuality2;
                            }
                        } else {
                            signalQuality = signalQuality4;
                        }
                        if (signalQuality != null) {
                            signalActivity.binding.conditionText.setVisibility(View.VISIBLE);
                            TextView textView3 = signalActivity.binding.conditionText;
                            String str2;
                            int ordinal2 = signalQuality.ordinal();
                            if (ordinal2 != 1) {
                                if (ordinal2 != 2) {
                                    if (ordinal2 != 3) {
                                        str2 = "Conexión saturada";
                                    } else {
                                        str2 = "Conexión muy limpia";
                                    }
                                } else {
                                    str2 = "Conexión estable";
                                }
                            } else {
                                str2 = "Conexión con interferencia";
                            }
                            textView3.setText(str2);
                            TextView conditionView = signalActivity.binding.conditionText;
                            int ordinal3 = signalQuality.ordinal();
                            int parseColor;
                            if (ordinal3 != 1) {
                                if (ordinal3 != 2) {
                                    if (ordinal3 != 3) {
                                        parseColor = Color.parseColor("#E5484D");
                                    } else {
                                        parseColor = Color.parseColor("#00C896");
                                    }
                                } else {
                                    parseColor = Color.parseColor("#049D75");
                                }
                            } else {
                                parseColor = Color.parseColor("#F06331");
                            }
                            ((GradientDrawable) conditionView.getBackground().mutate())
                                    .setColor(Color.argb(50, Color.red(parseColor), Color.green(parseColor), Color.blue(parseColor)));
                        } else {
                            signalActivity.binding.conditionText.setVisibility(View.GONE);
                        }
                    } else {
                        signalActivity.binding.channelText.setVisibility(View.GONE);
                        signalActivity.binding.conditionText.setVisibility(View.GONE);
                    }
                    // The report button is rebound on every update, so it always reports the
                    // latest cell.
                    signalActivity.binding.reportButton.setOnClickListener(new ActionClickListener(signalActivity, 1, cellInfo2));
                    signalActivity.selectedCell = cellInfo2;
                    signalActivity.refreshOverlays();
                }
                return;
            default:
                // The list is copied into the adapter's backing list before the adapter is
                // notified. The list view and the neighbours label are shown only while the list
                // holds a cell.
                List list2 = (List) obj;
                ArrayList<CellInfo2> arrayList = signalActivity.neighbors;
                arrayList.clear();
                arrayList.addAll(list2);
                signalActivity.adapter.notifyDataSetChanged();
                boolean isEmpty = list2.isEmpty();
                int visibility = View.GONE;
                signalActivity.binding.cellListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (!isEmpty) {
                    visibility = View.VISIBLE;
                }
                signalActivity.binding.emptyStateView.setVisibility(visibility);
                signalActivity.neighborCells = list2;
                signalActivity.refreshOverlays();
                return;
        }
    }
}
