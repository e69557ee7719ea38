// Stand-in for the B4A runtime's List type: wraps a java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    /** Makes this list the same list as the given one (both wrappers then share it). */
    public void Initialize2(List list) {
        setObject(list.getObject());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List list) {
        getObject().addAll(new ArrayList<Object>(list.getObject()));
    }

    public void Clear() {
        getObject().clear();
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public int getSize() {
        return getObject().size();
    }

    /** Index of the first item equal (equals) to item, else -1. */
    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    /** Sorts numbers by value when every item is a number, otherwise by the items' text. */
    public void Sort(boolean ascending) {
        java.util.List<Object> l = getObject();
        boolean numbers = true;
        for (Object o : l)
            if (!(o instanceof Number)) {
                numbers = false;
                break;
            }
        Comparator<Object> c;
        if (numbers)
            c = new Comparator<Object>() {
                public int compare(Object a, Object b) {
                    return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                }
            };
        else
            c = new Comparator<Object>() {
                public int compare(Object a, Object b) {
                    return BA.ObjectToString(a).compareTo(BA.ObjectToString(b));
                }
            };
        Collections.sort(l, ascending ? c : Collections.reverseOrder(c));
    }
}
