package app.ads.ipc;

import android.content.Context;

/**
 * Supplies the local and remote version numbers of a module.
 */
public interface ModuleVersionSource {
    /**
     * Takes the same context and module name as getLocalVersion, plus a cache flag.
     */
    int getRemoteVersion(Context context, String moduleName, boolean fromCache);
    int getLocalVersion(Context context, String moduleName);
}
