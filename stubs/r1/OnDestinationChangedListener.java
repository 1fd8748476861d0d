// Stand-in for androidx.navigation.NavController.OnDestinationChangedListener:
// onDestinationChanged(controller, destination, arguments) runs after each navigation.
package r1;

import android.os.Bundle;

public interface OnDestinationChangedListener {

    void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments);
}
