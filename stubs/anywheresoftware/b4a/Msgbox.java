// Stand-in for the B4A runtime's Msgbox: keeps track of the open dialogs so that a pause closes them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void opened(Dialog d) {
        open.add(d);
    }

    public static void closed(Dialog d) {
        open.remove(d);
    }

    public static void dismiss(boolean onlyCancelable) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            if (d.isShowing())
                d.dismiss();
        open.clear();
        isDismissing = false;
    }
}
