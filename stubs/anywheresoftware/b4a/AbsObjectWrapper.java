// Stand-in for the B4A runtime's AbsObjectWrapper: holds the wrapped object of a wrapper type.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return (T) object;
    }

    @SuppressWarnings("unchecked")
    public T getObjectOrNull() {
        return (T) object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }

    /** Puts o (unwrapped if it is itself a wrapper) into the given wrapper and returns the wrapper. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static Object ConvertToWrapper(ObjectWrapper wrapper, Object o) {
        if (o instanceof ObjectWrapper && !(o instanceof BA.ResumableSub))
            o = ((ObjectWrapper) o).getObjectOrNull();
        wrapper.setObject(o);
        return wrapper;
    }
}
