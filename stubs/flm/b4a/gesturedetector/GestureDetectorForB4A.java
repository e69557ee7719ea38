// Working replacement of the GestureDetector library (flm.b4a.gesturedetector): only the touch event the
// app uses. Each touch raises "<event>_onTouch" (action, x, y, MotionEvent); the sub's Boolean result
// says whether the touch was consumed.
package flm.b4a.gesturedetector;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class GestureDetectorForB4A {
    @SuppressLint("ClickableViewAccessibility")
    public void SetOnGestureListener(final BA ba, View view, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_ontouch";
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                Object r = ba.raiseEvent(v, event, e.getActionMasked(), e.getX(), e.getY(), e);
                return r instanceof Boolean && (Boolean) r;
            }
        });
    }
}
