package app.ads.ipc2;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Base of the set helpers; finds a view's NavController through androidx.navigation.Navigation.
 */
public abstract class NavHelper {
    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
    }
}
