/*
 * Single-method factory that turns a context, a module name and a ModuleVersionSource into a u_2.
 */
package app.ads.ipc;

import android.content.Context;

import com.google.android.gms.internal.ads.u_2;

public interface ModuleLoaderFactory {
    u_2 createModule(
            Context context,
            String moduleName,
            ModuleVersionSource versionSource);
}
