// Stand-in for the B4A Phone library's PackageManager type: the installed packages' names.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    /** The package names of the installed apps that this app can see. */
    public List GetInstalledPackages() {
        List list = new List();
        list.Initialize();
        for (PackageInfo p : BA.applicationContext.getPackageManager().getInstalledPackages(0))
            list.Add(p.packageName);
        return list;
    }
}
