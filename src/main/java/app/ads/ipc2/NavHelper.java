package app.ads.ipc2;

/**
 * Base of the set helpers. Navigation itself goes through androidx.navigation.Navigation.
 */
public abstract class NavHelper {
}
