// Stand-in for the B4A runtime's PanelWrapper: a panel is a BALayout (absolute positions).
// Also holds the layout loading (LoadLayout) that B4XViewWrapper shares: res/layout/<name>.xml,
// its views bound to the module's fields "_<view name>" and hooked to their events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected View newView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public View Get(int index) {
        return getObject().getChildAt(index);
    }

    public int getSize() {
        return getObject().getChildCount();
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** All the views inside this panel, at any depth, each before its own children. */
    public BA.IterableList GetAllViewsRecursive() {
        ArrayList<View> all = new ArrayList<View>();
        addDescendants(getObject(), all);
        return new ViewList(all);
    }

    public void LoadLayout(String layoutName, BA ba) {
        loadLayout(getObject(), layoutName, ba);
    }

    static void addDescendants(ViewGroup g, ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            out.add(v);
            if (v instanceof ViewGroup && !(v instanceof AdapterView))
                addDescendants((ViewGroup) v, out);
        }
    }

    /** A fixed list of views, as B4A's loops read it (getSize, Get). */
    static class ViewList implements BA.IterableList {
        private final ArrayList<View> views;

        ViewList(ArrayList<View> views) {
            this.views = views;
        }

        public int getSize() {
            return views.size();
        }

        public Object Get(int index) {
            return views.get(index);
        }
    }

    // ---- LoadLayout ----

    private static final String TAG = "B4A";

    /**
     * Inflates res/layout/<name lower-cased>.xml into the panel (a <merge> root adds its children
     * straight into it). Every view with an id "@+id/Name" is put, in a new wrapper of the field's
     * type, into the module's field "_name" (lower case) when there is one: the instance field of
     * the class (ba.eventsTarget) or of the activity (ba.activity), or a static field. Its events
     * are hooked with the prefix of its attribute app:eventName, else its name. Top-level views
     * whose size is match_parent get the panel's size (less their position).
     */
    public static void loadLayout(ViewGroup panel, String layoutName, BA ba) {
        Context ctx = panel.getContext();
        Resources res = ctx.getResources();
        int layoutId = res.getIdentifier(layoutName.toLowerCase(BA.cul), "layout", ctx.getPackageName());
        if (layoutId == 0 && BA.applicationContext != null)
            layoutId = res.getIdentifier(layoutName.toLowerCase(BA.cul), "layout",
                    BA.applicationContext.getPackageName());
        if (layoutId == 0)
            throw new RuntimeException("Layout file not found: " + layoutName);
        HashMap<Integer, String> eventNames = readEventNames(res, layoutId);
        int first = panel.getChildCount();
        LayoutInflater.from(ctx).inflate(layoutId, panel, true);
        int pw = widthOf(panel), ph = heightOf(panel);
        ArrayList<View> added = new ArrayList<View>();
        for (int i = first; i < panel.getChildCount(); i++) {
            View v = panel.getChildAt(i);
            added.add(v);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            boolean changed = false;
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT && pw > 0) {
                lp.width = Math.max(0, pw - leftOf(v));
                changed = true;
            }
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT && ph > 0) {
                lp.height = Math.max(0, ph - topOf(v));
                changed = true;
            }
            if (changed)
                v.setLayoutParams(lp);
        }
        for (View v : added)
            bindViews(v, ba, res, eventNames);
    }

    /** id -> app:eventName of the views of a layout file. */
    private static HashMap<Integer, String> readEventNames(Resources res, int layoutId) {
        HashMap<Integer, String> map = new HashMap<Integer, String>();
        XmlResourceParser p = res.getLayout(layoutId);
        try {
            for (int t = p.getEventType(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
                if (t != XmlPullParser.START_TAG)
                    continue;
                int id = 0;
                String ev = null;
                for (int i = 0; i < p.getAttributeCount(); i++) {
                    String n = p.getAttributeName(i);
                    if ("id".equals(n))
                        id = p.getAttributeResourceValue(i, 0);
                    else if ("eventName".equals(n))
                        ev = p.getAttributeValue(i);
                }
                if (id != 0 && ev != null)
                    map.put(id, ev);
            }
        } catch (Exception e) {
            throw new RuntimeException("Can't read layout " + res.getResourceEntryName(layoutId), e);
        } finally {
            p.close();
        }
        return map;
    }

    private static void bindViews(View v, BA ba, Resources res, HashMap<Integer, String> eventNames) {
        int id = v.getId();
        if (id != View.NO_ID && (id >>> 24) != 0) {
            String name = null;
            try {
                name = res.getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                // not a resource id: the view is not bound
            }
            if (name != null) {
                setModuleField(ba, "_" + name.toLowerCase(BA.cul), v);
                String prefix = eventNames.containsKey(id) ? eventNames.get(id) : name;
                hookEvents(v, ba, prefix.toLowerCase(BA.cul));
            }
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bindViews(g.getChildAt(i), ba, res, eventNames);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void setModuleField(BA ba, String fieldName, View v) {
        Object target;
        Class<?> cls;
        if (ba.eventsTarget != null) {
            target = ba.eventsTarget;
            cls = target.getClass();
        } else if (ba.activity != null && ba.activity.getClass().getName().equals(ba.className)) {
            target = ba.activity;
            cls = target.getClass();
        } else {
            target = null;
            try {
                cls = Class.forName(ba.className);
            } catch (ClassNotFoundException e) {
                return;
            }
        }
        Field f = null;
        for (Class<?> c = cls; c != null && f == null; c = c.getSuperclass()) {
            try {
                f = c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        if (f == null)
            return;
        boolean isStatic = Modifier.isStatic(f.getModifiers());
        if (!isStatic && target == null)
            return;
        Class<?> type = f.getType();
        if (!ObjectWrapper.class.isAssignableFrom(type)) {
            // a custom view (b4xfloattextfield, b4xcombobox, swiftbutton) binds itself to the view
            try {
                Method bind = type.getMethod("bindView", BA.class, View.class);
                Object o = type.getDeclaredConstructor().newInstance();
                bind.invoke(o, ba, v);
                f.setAccessible(true);
                f.set(isStatic ? null : target, o);
                return;
            } catch (NoSuchMethodException e) {
                // not a custom view
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("LoadLayout: cannot bind " + fieldName, e);
            }
            Log.w(TAG, "LoadLayout: field " + fieldName + " of " + cls.getName() + " is not a view wrapper; not bound.");
            return;
        }
        try {
            ObjectWrapper w = (ObjectWrapper) type.getDeclaredConstructor().newInstance();
            Class<?> viewType = wrappedType(type);
            if (viewType != null && !viewType.isInstance(v))
                Log.w(TAG, "LoadLayout: " + fieldName + " of " + cls.getName() + " is a " + type.getSimpleName()
                        + " but the layout's view is a " + v.getClass().getName());
            w.setObject(v);
            f.setAccessible(true);
            f.set(isStatic ? null : target, w);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("LoadLayout: can't set " + fieldName, e);
        }
    }

    /** The view class T of a ViewWrapper<T> subclass (e.g. TextView for LabelWrapper), else null. */
    private static Class<?> wrappedType(Class<?> wrapperType) {
        for (Class<?> c = wrapperType; c != null && c != Object.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type a = ((ParameterizedType) s).getActualTypeArguments()[0];
                return a instanceof Class ? (Class<?>) a : null;
            }
        }
        return null;
    }
}
