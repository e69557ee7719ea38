// Working replacement of the B4X B4XFloatTextField custom view (XUI Views, compiled into the app's
// package): a text field. Layouts hold it as an EditText (or a panel, which then gets an EditText filling
// it); LoadLayout puts it in a b4xfloattextfield field with bindView.
package raldadex.wordgames;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xfloattextfield extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.b4xfloattextfield");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    private B4XViewWrapper _mbase = null;
    private B4XViewWrapper _textfield = null;

    /**
     * For LoadLayout: makes this the text field of a layout's view (an EditText, or a panel that gets an
     * EditText filling it). The view's tag is this object, as for B4X custom views.
     */
    public void bindView(BA _ba, View _view) throws Exception {
        innerInitialize(_ba);
        EditText field;
        if (_view instanceof EditText) {
            field = (EditText) _view;
        } else {
            field = new EditText(_view.getContext());
            field.setSingleLine(true);
            ((ViewGroup) _view).addView(field, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        _mbase = new B4XViewWrapper();
        _mbase.setObject(_view);
        _textfield = new B4XViewWrapper();
        _textfield.setObject(field);
        _view.setTag(this);
    }

    public String _gettext() throws Exception {
        return ((EditText) _textfield.getObject()).getText().toString();
    }

    public String _settext(String _value) throws Exception {
        ((EditText) _textfield.getObject()).setText(_value);
        return "";
    }

    /** The EditText. */
    public B4XViewWrapper _gettextfield() throws Exception {
        return _textfield;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
