// Stands in for the OSS-licences resource lookup: the resources of the named package, else this app's.
package app.resources;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.measurement.k1_2;

public final class PackageResources {
    public static k1_2 forPackage(Context context, String packageName) {
        try {
            return new k1_2(context.getPackageManager().getResourcesForApplication(packageName), packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return new k1_2(context.getResources(), context.getPackageName());
        }
    }
}
