// Stand-in for the B4A RuntimePermissions library: the app's own external folder (no permission
// needed for it).
package anywheresoftware.b4a.objects;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /**
     * The folder subFolder inside the app's external files folder (created when missing); the
     * internal files folder is used when there is no external storage.
     */
    public String GetSafeDirDefaultExternal(String subFolder) {
        Context c = BA.applicationContext;
        java.io.File base = c.getExternalFilesDir(null);
        if (base == null)
            base = c.getFilesDir();
        java.io.File dir = new java.io.File(base, subFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
