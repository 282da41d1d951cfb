package preferences;

import android.content.Context;

/**
 * The name of the default shared preferences, the file that the preference screens write.
 */
public abstract class PreferenceController {

    public static String getDefaultPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
