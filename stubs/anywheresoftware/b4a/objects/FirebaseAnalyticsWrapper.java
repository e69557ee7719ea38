// Plain stand-in for the Firebase Analytics library wrapper: no analytics service here;
// Initialize does nothing.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
    public void Initialize() {
    }
}
