// Working replacement of the B4X B4XDialog class module (XUI Views, compiled into the app's package): a
// dialog drawn as a panel over the parent view, with a title, the content and up to three buttons (a button
// whose text is empty is not shown). ShowCustom / ShowTemplate return a resumable sub that completes with
// the button's response (XUI DialogResponse_Positive, _Negative or _Cancel) when a button is clicked.
package raldadex.wordgames;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

@SuppressWarnings("deprecation")
public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.b4xdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    /** The dialog's background colour. */
    public int _backgroundcolor = 0xFF555555;
    /** The buttons' background colour. */
    public int _buttonscolor = 0xFF555555;
    /** Shows the dialog near the top of the parent instead of in its middle. */
    public boolean _putattop = false;
    /** The title; empty = no title bar. */
    public String _title = "";
    private B4XViewWrapper _mparent = null;
    private BALayout _background = null;
    private BALayout _base = null;
    private View _content = null;
    private b4xinputtemplate _template = null;
    private ResumableSub_Show _current = null;
    private final LinkedHashMap<Integer, TextView> _buttons = new LinkedHashMap<Integer, TextView>();

    /** The dialogs are shown over parent (a panel). */
    public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
        innerInitialize(_ba);
        _mparent = _parent;
        return "";
    }

    /** The parent's new size: the shown dialog is laid out again. */
    public String _resize(int _width, int _height) throws Exception {
        if (_background != null) {
            setLayout(_background, 0, 0, _width, _height);
            placeBase(_width, _height);
        }
        return "";
    }

    /** Shows content (sized by its layout width and height) with the buttons yes / no / cancel. */
    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper _contentview, Object _yes, Object _no,
            Object _cancel) throws Exception {
        close(B4XViewWrapper.XUI.DialogResponse_Cancel);
        View content = (View) _contentview.getObject();
        int w = _contentview.getWidth();
        int h = _contentview.getHeight();
        if (content.getParent() instanceof ViewGroup)
            ((ViewGroup) content.getParent()).removeView(content);

        int pw = _mparent.getWidth();
        int ph = _mparent.getHeight();
        _background = new BALayout(ba.context);
        _background.setBackgroundColor(0x80000000);
        _background.setClickable(true); // the views below get no touches while the dialog is shown
        ((ViewGroup) _mparent.getObject()).addView(_background, new BALayout.LayoutParams(0, 0,
                pw > 0 ? pw : ViewGroup.LayoutParams.MATCH_PARENT, ph > 0 ? ph : ViewGroup.LayoutParams.MATCH_PARENT));

        _base = new BALayout(ba.context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(_backgroundcolor);
        bg.setCornerRadius(Common.DipToCurrent(5));
        _base.setBackground(bg);
        _base.setClickable(true);
        int top = 0;
        if (_title != null && _title.length() > 0) {
            TextView title = new TextView(ba.context);
            title.setText(_title);
            title.setTextColor(0xFFFFFFFF);
            title.setTextSize(18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            int th = Common.DipToCurrent(40);
            _base.addView(title, new BALayout.LayoutParams(0, 0, w, th));
            top = th;
        }
        _base.addView(content, new BALayout.LayoutParams(0, top, w, h));
        _content = content;
        top += h;

        _buttons.clear();
        int bh = Common.DipToCurrent(40);
        int gap = Common.DipToCurrent(5);
        int right = w - gap;
        Object[] texts = { _yes, _no, _cancel };
        int[] codes = { B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative,
                B4XViewWrapper.XUI.DialogResponse_Cancel };
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : BA.ObjectToString(texts[i]);
            if (text.length() == 0)
                continue;
            TextView b = newButton(text, codes[i]);
            Paint p = new Paint();
            p.setTextSize(b.getTextSize());
            int bw = Math.max(Common.DipToCurrent(80), Math.round(p.measureText(text)) + Common.DipToCurrent(20));
            right -= bw;
            _base.addView(b, new BALayout.LayoutParams(right, top + gap, bw, bh - 2 * gap));
            right -= gap;
            _buttons.put(codes[i], b);
        }
        if (!_buttons.isEmpty())
            top += bh;
        _base.setLayoutParams(new BALayout.LayoutParams(0, 0, w, top));
        _background.addView(_base);
        placeBase(pw, ph);

        _current = new ResumableSub_Show(this);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                _current);
    }

    /** Shows the template's panel; the template is told when the dialog closes. */
    public Object _showtemplate(b4xinputtemplate _dialogtemplate, Object _yes, Object _no, Object _cancel)
            throws Exception {
        Common.ResumableSubWrapper rs = _showcustom(_dialogtemplate._getpanel(this), _yes, _no, _cancel);
        _template = _dialogtemplate;
        _dialogtemplate._show(this);
        return rs;
    }

    /** The shown button of that response code (uninitialized when it is not shown). */
    public B4XViewWrapper _getbutton(int _resultcode) throws Exception {
        B4XViewWrapper w = new B4XViewWrapper();
        TextView b = _buttons.get(_resultcode);
        if (b != null)
            w.setObject(b);
        return w;
    }

    private TextView newButton(String text, final int code) {
        TextView b = new TextView(ba.context);
        b.setText(text);
        b.setTextColor(0xFFFFFFFF);
        b.setTextSize(16);
        b.setGravity(Gravity.CENTER);
        b.setSingleLine(true);
        GradientDrawable d = new GradientDrawable();
        d.setColor(_buttonscolor);
        d.setCornerRadius(Common.DipToCurrent(3));
        b.setBackground(d);
        b.setTag(code);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled())
                    close(code);
            }
        });
        return b;
    }

    private void placeBase(int pw, int ph) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) _base.getLayoutParams();
        lp.x = Math.max(0, (pw - lp.width) / 2);
        lp.y = _putattop ? Common.DipToCurrent(20) : Math.max(0, (ph - lp.height) / 2);
        _base.setLayoutParams(lp);
    }

    private static void setLayout(View v, int left, int top, int width, int height) {
        v.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
    }

    /** Removes the shown dialog and completes its resumable sub with the response. */
    private void close(int response) {
        ResumableSub_Show rs = _current;
        if (rs == null)
            return;
        _current = null;
        b4xinputtemplate template = _template;
        _template = null;
        if (_content != null && _content.getParent() == _base)
            _base.removeView(_content);
        _content = null;
        if (_background.getParent() instanceof ViewGroup)
            ((ViewGroup) _background.getParent()).removeView(_background);
        _background = null;
        _base = null;
        _buttons.clear();
        try {
            if (template != null)
                template._dialogclosed(response);
            rs.resume(ba, new Object[] { response });
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The shown dialog: resumed once with the response, it returns it to the sub waiting for it. */
    public static class ResumableSub_Show extends BA.ResumableSub {
        final b4xdialog parent;

        public ResumableSub_Show(b4xdialog parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            if (state == 0) {
                state = -1;
                Common.ReturnFromResumableSub(this, result[0]);
            }
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
