// Working replacement of the B4X B4XInputTemplate class module (XUI Views, compiled into the app's
// package): a title label over an EditText, shown by b4xdialog._showtemplate. While a RegexPattern is set,
// the positive button is enabled only when the text matches it; Text gets the typed text when the dialog
// closes with the positive button.
package raldadex.wordgames;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.b4xinputtemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    private B4XViewWrapper _mbase = null;
    public B4XViewWrapper _lbltitle = null;
    private B4XViewWrapper _textfield1 = null;
    /** The pattern the whole text must match for the positive button to be enabled; "" = any text. */
    public String _regexpattern = "";
    /** The text: shown when the dialog opens, and the typed text after a positive close. */
    public String _text = "";
    private b4xdialog _xdialog = null;

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        int w = Common.DipToCurrent(300);
        BALayout base = new BALayout(ba.context);
        base.setLayoutParams(new BALayout.LayoutParams(0, 0, w, Common.DipToCurrent(90)));
        TextView title = new TextView(ba.context);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(14);
        title.setGravity(Gravity.CENTER_VERTICAL);
        base.addView(title, new BALayout.LayoutParams(Common.DipToCurrent(10), 0, w - Common.DipToCurrent(20),
                Common.DipToCurrent(40)));
        EditText field = new EditText(ba.context);
        field.setTextColor(0xFFFFFFFF);
        field.setHintTextColor(0xFFAAAAAA);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        base.addView(field, new BALayout.LayoutParams(Common.DipToCurrent(10), Common.DipToCurrent(40),
                w - Common.DipToCurrent(20), Common.DipToCurrent(45)));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validate();
            }
        });
        _mbase = new B4XViewWrapper();
        _mbase.setObject(base);
        _lbltitle = new B4XViewWrapper();
        _lbltitle.setObject(title);
        _textfield1 = new B4XViewWrapper();
        _textfield1.setObject(field);
        return "";
    }

    /** Numbers only; unless a RegexPattern was given, the pattern accepts just such numbers. */
    public String _configurefornumbers(boolean _allowdecimals, boolean _allownegative) throws Exception {
        int type = InputType.TYPE_CLASS_NUMBER;
        if (_allowdecimals)
            type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        if (_allownegative)
            type |= InputType.TYPE_NUMBER_FLAG_SIGNED;
        ((EditText) _textfield1.getObject()).setInputType(type);
        if (_regexpattern == null || _regexpattern.length() == 0) {
            String number = _allowdecimals ? "(\\d+(\\.\\d*)?|\\.\\d+)" : "\\d+";
            _regexpattern = (_allownegative ? "-?" : "") + number;
        }
        return "";
    }

    /** The panel b4xdialog shows. */
    public B4XViewWrapper _getpanel(b4xdialog _dialog) throws Exception {
        return _mbase;
    }

    /** Called by b4xdialog once the dialog is shown. */
    public String _show(b4xdialog _dialog) throws Exception {
        _xdialog = _dialog;
        EditText field = (EditText) _textfield1.getObject();
        field.setText(_text);
        field.requestFocus();
        validate();
        return "";
    }

    /** Called by b4xdialog when the dialog closes. */
    public String _dialogclosed(int _result) throws Exception {
        if (_result == B4XViewWrapper.XUI.DialogResponse_Positive)
            _text = ((EditText) _textfield1.getObject()).getText().toString();
        _xdialog = null;
        return "";
    }

    private void validate() {
        if (_xdialog == null)
            return;
        try {
            B4XViewWrapper btn = _xdialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Positive);
            if (!btn.IsInitialized())
                return;
            String t = ((EditText) _textfield1.getObject()).getText().toString();
            boolean ok = _regexpattern == null || _regexpattern.length() == 0 || t.matches(_regexpattern);
            btn.setEnabled(ok);
            ((android.view.View) btn.getObject()).setAlpha(ok ? 1f : 0.5f);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
