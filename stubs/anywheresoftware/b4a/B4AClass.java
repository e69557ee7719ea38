// Stand-in for the B4A runtime's B4AClass: the base of the app's classes.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the running activity of the module that created this instance, else its own. */
        public BA getActivityBA() {
            return ba == null ? null : ba.activityOrThis();
        }
    }
}
