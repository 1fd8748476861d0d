package gauge;

import com.minobex.simple.utils.signal.views.SignalGaugeView;

/**
 * The gauge needle update as SignalObserver names it; same behaviour as AnimationListener.
 */
public class GaugeUpdateListener extends AnimationListener {
    /**
     * Adds nothing; mode is passed unchanged to AnimationListener.
     */
    public GaugeUpdateListener(SignalGaugeView gauge, int mode) {
        super(gauge, mode);
    }
}
