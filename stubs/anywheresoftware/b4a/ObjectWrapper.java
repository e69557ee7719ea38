// Stand-in for the B4A runtime's ObjectWrapper: a wrapper that holds one object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    T getObjectOrNull();

    void setObject(T object);
}
