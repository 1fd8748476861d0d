// Stand-in for the API-29 SignalStrength helpers as the code names them
// (compat.SignalStrengthUtils): the real SignalStrength.getCellSignalStrengths per radio type.
package compat;

import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import java.util.List;

public final class SignalStrengthUtils {
    public static List<CellSignalStrengthGsm> gsmStrengths(SignalStrength strength) {
        return strength.getCellSignalStrengths(CellSignalStrengthGsm.class);
    }

    public static List<CellSignalStrengthLte> lteStrengths(SignalStrength strength) {
        return strength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static List<CellSignalStrengthWcdma> wcdmaStrengths(SignalStrength strength) {
        return strength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }
}
