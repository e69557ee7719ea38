// Working replacement of the B4X B4XComboBox custom view (XUI Views, compiled into the app's package): a
// drop-down list. Layouts hold it as a Spinner (or a panel, which then gets a Spinner filling it);
// LoadLayout puts it in a b4xcombobox field with bindView.
package raldadex.wordgames;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.b4xcombobox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public SpinnerWrapper _cmbbox = null;
    public B4XViewWrapper _mbase = null;

    /**
     * For LoadLayout: makes this the combo box of a layout's view (a Spinner, or a panel that gets a
     * Spinner filling it). The view's tag is this object, as for B4X custom views.
     */
    public void bindView(BA _ba, View _view) throws Exception {
        innerInitialize(_ba);
        _cmbbox = new SpinnerWrapper();
        if (_view instanceof Spinner) {
            _cmbbox.setObject((Spinner) _view);
        } else {
            _cmbbox.Initialize(ba, "cmbbox");
            ((ViewGroup) _view).addView(_cmbbox.getObject(), new BALayout.LayoutParams(0, 0,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        _mbase = new B4XViewWrapper();
        _mbase.setObject(_view);
        _view.setTag(this);
    }

    /** Replaces the items (shown as text). */
    public String _setitems(List _items) throws Exception {
        _cmbbox.Clear();
        for (int i = 0; i < _items.getSize(); i++)
            _cmbbox.Add(BA.ObjectToString(_items.Get(i)));
        return "";
    }

    public String _getitem(int _index) throws Exception {
        return _cmbbox.GetItem(_index);
    }

    public int _getselectedindex() throws Exception {
        return _cmbbox.getSelectedIndex();
    }

    public String _setselectedindex(int _index) throws Exception {
        _cmbbox.setSelectedIndex(_index);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
