/*
 * Sorts objects in one of two ways, chosen by the mode fixed at construction: mode 0 orders
 * SubscriptionInfo entries by ascending SIM slot index, and any other mode orders byte arrays.
 */
package app.sim;

import android.telephony.SubscriptionInfo;

import java.util.Comparator;

public final class SubscriptionOrderComparator implements Comparator {
    public final int mode;

    public SubscriptionOrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (mode) {
            case 0: {
                SubscriptionInfo leftInfo = (SubscriptionInfo) left;
                SubscriptionInfo rightInfo = (SubscriptionInfo) right;
                // Integer.compare cannot overflow, and a negative slot index sorts before slot 0.
                return Integer.compare(leftInfo.getSimSlotIndex(), rightInfo.getSimSlotIndex());
            }
            default: {
                // Ordena por longitud y, a igual longitud, byte a byte (con signo)
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                if (leftBytes.length == rightBytes.length) {
                    for (int i = 0; i < leftBytes.length; i++) {
                        byte leftByte = leftBytes[i];
                        byte rightByte = rightBytes[i];
                        if (leftByte != rightByte) {
                            // This is a signed difference: 127 against (byte)0x80, which is -128,
                            // gives 255, so the -128 array sorts first.
                            return leftByte - rightByte;
                        }
                    }
                    return 0;
                }
                // Lengths are never negative, so this subtraction cannot overflow, and a shorter
                // array always sorts first.
                return leftBytes.length - rightBytes.length;
            }
        }
    }
}
