// Working replacement of the B4A Accessibility library: what the app calls of it.
package anywheresoftware.b4a.objects;

import android.view.View;

public class Accessibility {
    public void SetContentDescription(View view, CharSequence description) {
        view.setContentDescription(description);
    }
}
