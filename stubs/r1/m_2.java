// Stand-in for androidx.navigation.NavController.OnDestinationChangedListener (shortened name
// r1.m_2): a(controller, destination, arguments) runs after each navigation.
package r1;

import android.os.Bundle;

public interface m_2 {

    void a(v_2 navController, s_2 destination, Bundle arguments);
}
