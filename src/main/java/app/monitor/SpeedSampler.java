/*
 * Timer task that samples the device's total network byte counters and turns them into download
 * and upload rates in bytes per second. Every fifth run it redraws the status icon and reposts the
 * notification. Rate state lives in the service's TrafficState and is touched only inside blocks
 * synchronized on it. The icon shows only the download rate, and both rates go into the
 * notification text.
 */
package app.monitor;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.TrafficStats;

import app.util.TextHelpers;

import com.minobex.simple.utils.monitor.SpeedMonitorService;

import java.util.TimerTask;

public final class SpeedSampler extends TimerTask {
    public final SpeedMonitorService service;

    public SpeedSampler(SpeedMonitorService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        double[] rateRxTx;
        long[] totalRxTx;

        {
            // TrafficStats totals count since boot, so a rate needs a baseline kept from an
            // earlier run. This block keeps that baseline and the last rates.
            TrafficState state = this.service.trafficState;

            synchronized (state) {
                long rx = TrafficStats.getTotalRxBytes();
                long tx = TrafficStats.getTotalTxBytes();
                long now = System.nanoTime();
                // -1 is TrafficStats' unsupported value, so the rates read zero and no state
                // changes.
                if (rx == -1L || tx == -1L) {
                    rateRxTx = new double[]{0.0, 0.0};
                } else {
                    // lastRx and lastTx are set only on the first valid sample and serve as the
                    // session start for the totals block below.
                    if (!state.hasLast) {
                        state.lastRx = rx;
                        state.lastTx = tx;
                        state.hasLast = true;
                    }

                    // The first valid run has nothing to compare against, so it only records the
                    // baseline and reports zero.
                    if (!state.hasBaseline) {
                        state.rxBaseline = rx;
                        state.txBaseline = tx;
                        state.lastSampleTime = now;
                        state.hasBaseline = true;
                        rateRxTx = new double[]{0.0, 0.0};
                    } else {
                        long dtNanos = now - state.lastSampleTime;
                        // Rates are recomputed only after at least one second has passed, and
                        // sooner runs return the cached rates. For example, 3,000,000 new bytes
                        // over 1.5 s gives 2,000,000 B/s.
                        if (dtNanos >= 1_000_000_000L) {
                            double elapsed = (double) dtNanos / (double) 1_000_000_000L;
                            long rxDiff = rx - state.rxBaseline;
                            long txDiff = tx - state.txBaseline;
                            // A counter that went backwards is clamped so the rate can't turn
                            // negative.
                            if (rxDiff < 0L) {
                                rxDiff = 0L;
                            }

                            if (txDiff < 0L) {
                                txDiff = 0L;
                            }

                            state.rxRate = rxDiff / elapsed;
                            state.txRate = txDiff / elapsed;
                            state.rxBaseline = rx;
                            state.txBaseline = tx;
                            state.lastSampleTime = now;
                        }

                        rateRxTx = new double[]{state.rxRate, state.txRate};
                    }
                }
            }
        }

        {
            TrafficState totals = this.service.trafficState;

            // Re-reads the counters under the same lock and reports the bytes since the session
            // start, clamped at zero.
            synchronized (totals) {
                long rxTotal = TrafficStats.getTotalRxBytes();
                long txTotal = TrafficStats.getTotalTxBytes();
                if (rxTotal == -1L || txTotal == -1L) {
                    totalRxTx = new long[]{0L, 0L};
                } else {
                    if (!totals.hasLast) {
                        totals.lastRx = rxTotal;
                        totals.lastTx = txTotal;
                        totals.hasLast = true;
                    }
                    long rxSinceStart = Math.max(rxTotal - totals.lastRx, 0L);
                    long txSinceStart = Math.max(txTotal - totals.lastTx, 0L);
                    totalRxTx = new long[]{rxSinceStart, txSinceStart};
                }
            }
        }

        double rxRate = rateRxTx[0];
        double txRate = rateRxTx[1];
        long rxSession = totalRxTx[0];
        long txSession = totalRxTx[1];
        SpeedMonitorService monitor = this.service;
        // Runs one to four only sample, and the fifth draws and resets the count.
        ++monitor.updateTicks;
        if (monitor.updateTicks >= 5) {
            monitor.updateTicks = 0;
            String descripcion = TextHelpers.formatSpeed(rxRate);

            String descripcionSubida = TextHelpers.formatSpeed(txRate);

            // The bitmap is created once and reused. ALPHA_8 keeps only alpha, so the white paint
            // acts as opacity and the icon is a mask.
            if (SpeedIconCanvas.bitmap == null) {
                SpeedIconCanvas.bitmap = Bitmap.createBitmap(130, 130, Bitmap.Config.ALPHA_8);

                SpeedIconCanvas.canvas = new Canvas(SpeedIconCanvas.bitmap);
            }

            // The bitmap is reused, so the previous frame must be cleared first.
            SpeedIconCanvas.bitmap.eraseColor(Color.TRANSPARENT);

            String value;
            String unitText;
            String[] partes;
            // Units step by 1024, with one decimal only below 100 of a unit. For example,
            // 2,000,000 B/s is drawn as 1.9 MB/s and 150,000 B/s as 146 KB/s. The default locale
            // may make the decimal mark a comma.
            if (rxRate >= 1024.0 * 1024.0 * 1024.0) {
                String gbValue = String.format("%.0f", rxRate / (1024.0 * 1024.0 * 1024.0));
                String gbUnit = "GB/s";
                partes = new String[]{gbValue, gbUnit};
            } else if (rxRate >= 100.0 * 1024.0 * 1024.0) {
                String value1 = String.format("%.0f", rxRate / (1024.0 * 1024.0));
                unitText = "MB/s";
                partes = new String[]{value1, unitText};
            } else if (rxRate >= 1024.0 * 1024.0) {
                value = String.format("%.1f", rxRate / (1024.0 * 1024.0));
                unitText = "MB/s";
                partes = new String[]{value, unitText};
            } else if (rxRate >= 100.0 * 1024.0) {
                value = String.format("%.0f", rxRate / 1024.0);
                unitText = "KB/s";
                partes = new String[]{value, unitText};
            } else if (rxRate >= 1024.0) {
                value = String.format("%.1f", rxRate / 1024.0);
                unitText = "KB/s";
                partes = new String[]{value, unitText};
            } else if (rxRate > 0.0) {
                value = String.format("%.0f", rxRate);
                unitText = "B/s";
                partes = new String[]{value, unitText};
            } else {
                partes = new String[]{"0", "B/s"};
            }

            value = partes[0];
            unitText = partes[1];
            SpeedIconCanvas.largePaint.getTextBounds(value, 0, value.length(), SpeedIconCanvas.largeBounds);
            SpeedIconCanvas.smallPaint.getTextBounds(unitText, 0, unitText.length(), SpeedIconCanvas.smallBounds);
            float spacing = 2.0F;
            // The number and unit form a block with a 2 px gap, centered vertically in 130 px, and
            // startY is the number's baseline. For example, heights 66 and 38 make a 106 px block,
            // so the baselines fall at 12 + 66 = 78 and 78 + 2 + 38 = 118.
            float totalTextHeight = (float) SpeedIconCanvas.largeBounds.height() + spacing + (float) SpeedIconCanvas.smallBounds.height();
            float bitmapHeight = (float) 130;
            float startY = (bitmapHeight - totalTextHeight) / (float) 2 + (float) SpeedIconCanvas.largeBounds.height();
            float centerX = 65.0F;
            SpeedIconCanvas.canvas.drawText(value, centerX, startY, SpeedIconCanvas.largePaint);
            startY += spacing + (float) SpeedIconCanvas.smallBounds.height();
            SpeedIconCanvas.canvas.drawText(unitText, centerX, startY, SpeedIconCanvas.smallPaint);
            Icon smallIcon = Icon.createWithBitmap(SpeedIconCanvas.bitmap);

            Notification notification = this.service.buildNotification(descripcion, descripcionSubida, smallIcon);

            // A fixed id makes each post replace the previous notification rather than add
            // another.
            this.service.notificationManager.notify(1001, notification);
        }

        // This is posted on every run, not only the fifth.
        this.service.handler.post(new ServiceCheckTask());
    }
}
