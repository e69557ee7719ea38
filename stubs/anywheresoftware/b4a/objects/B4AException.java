// Stand-in for the B4A runtime's exception type (what LastException returns): wraps an Exception.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    /** The exception as text: its class and message (e.g. "java.io.FileNotFoundException: x"). */
    public String getMessage() {
        return getObject().toString();
    }
}
