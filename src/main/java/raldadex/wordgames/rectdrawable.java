/*
 * Builds a 100 by 100 bitmap holding a square gradient that runs from the border inward, wraps it
 * in a BitmapDrawable and hands that drawable out. _initialize must run first. It goes through
 * innerInitialize, which runs _class_globals to create the drawable. It then splits both colours
 * with _getargb, paints one inset rectangle per step with a per-channel linear blend, and loads
 * the bitmap into that drawable. _asobject returns the same object afterwards.
 */
package raldadex.wordgames;

import android.graphics.Rect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class rectdrawable extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance of the class; the first instance to initialize
     * fills it through loadHtSubs, and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * The drawable returned by both _initialize and _asobject. It is created in _class_globals, so
     * it stays null until _initialize has run.
     */
    public BitmapDrawable _dr3 = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public changelog _changelog = null;
    public misc _misc = null;
    public main2 _main2 = null;
    public issues _issues = null;
    public panelhelper _panelhelper = null;
    public memoryflow2 _memoryflow2 = null;
    public similaritiesscramble _similaritiesscramble = null;
    public wordmemory _wordmemory = null;
    public decrypt _decrypt = null;
    public starter _starter = null;
    public storeactivity _storeactivity = null;
    public stringhelper _stringhelper = null;
    public reminder _reminder = null;
    public occasionalreminders _occasionalreminders = null;
    public speedtrivia _speedtrivia = null;
    public scoresync _scoresync = null;
    public unusedstimuli _unusedstimuli = null;
    public labelsextra _labelsextra = null;
    public unscramble _unscramble = null;
    public dbutils _dbutils = null;
    public dbutils2 _dbutils2 = null;
    public vocabularystar _vocabularystar = null;
    public gp_lba _gp_lba = null;
    public wordmemory2 _wordmemory2 = null;
    public triviapower _triviapower = null;
    public wordprefixes _wordprefixes = null;
    public abstraction2 _abstraction2 = null;
    public howto _howto = null;
    public instructionsactivity _instructionsactivity = null;
    public verbalconcepts _verbalconcepts = null;
    public vocabularypower2 _vocabularypower2 = null;
    public store_update_history _store_update_history = null;
    public gamefiles _gamefiles = null;
    public httputils2service _httputils2service = null;

    /**
     * Binds the instance to a BA only once, guarded by the null check, but reruns the globals
     * setup on every call, which replaces _dr3 with a fresh drawable. In shell mode _class_globals
     * is invoked through reflection, otherwise through the event mechanism.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "raldadex.wordgames.rectdrawable");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", rectdrawable.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    // Splits a packed colour into its alpha, red, green and blue components.
    public int[] _getargb(int _c) throws Exception {
        int[] _cc = new int[4];
        // The unsigned shift keeps alpha in 0 to 255: a colour with alpha 128 or above is a
        // negative int, and a signed shift would carry the sign bit down into the result.
        _cc[0] = Bit.UnsignedShiftRight(Bit.And(_c, -16777216), 24);
        _cc[1] = Bit.UnsignedShiftRight(Bit.And(_c, 16711680), 16);
        _cc[2] = Bit.UnsignedShiftRight(Bit.And(_c, 65280), 8);
        _cc[3] = Bit.And(_c, 255);
        return _cc;
    }

    /**
     * Note the argument order: _color1, the second argument, is where the blend starts at the
     * border, and _color2, the first argument, is where it ends. For example, with _corefraction
     * 0.5 there are 25 steps, so rectangle 1 spans 1 to 99 and rectangle 25 spans 25 to 75.
     */
    public BitmapDrawable _initialize(BA ba, int _color2, int _color1, float _corefraction) throws Exception {
        innerInitialize(ba);
        CanvasWrapper.BitmapWrapper _b = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper _c = new CanvasWrapper();
        CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
        // Fixed size of 100 by 100 pixels; the 100 - _i2 inset arithmetic below depends on it.
        _b.InitializeMutable(100, 100);
        _c.Initialize2(_b.getObject());
        int[] _cc1 = _getargb(_color1);
        // The colour reached at the innermost step comes from _color2.
        int[] _cc2 = _getargb(_color2);
        // _corefraction sets how many pixels of inset get drawn: 0 gives 50 steps, 0.2 gives 40,
        // and 1 or more gives 0, so nothing is drawn and the loop never divides by zero.
        int _steps = (int) (50.0f * (1.0f - _corefraction));
        // Draws nested rectangle outlines, blending from the first colour towards the second.
        for (int _i2 = 1; _i2 <= _steps; _i2++) {
            _r.Initialize(_i2, _i2, 100 - _i2, 100 - _i2);
            // Linear blend per channel, truncated toward zero; step _steps lands exactly on the
            // second colour. Alpha 255 to 0 over 50 steps gives 204 at step 10.
            int _color = Colors.ARGB((int) (_cc1[0] + (double) ((_cc2[0] - _cc1[0]) * _i2) / _steps),
                    (int) (_cc1[1] + (double) ((_cc2[1] - _cc1[1]) * _i2) / _steps),
                    (int) (_cc1[2] + (double) ((_cc2[2] - _cc1[2]) * _i2) / _steps),
                    (int) (_cc1[3] + (double) ((_cc2[3] - _cc1[3]) * _i2) / _steps));
            Rect _rect = _r.getObject();
            _c.DrawRect(_rect, _color, true, 2.0f);
        }
        _dr3.Initialize(_b.getObject());
        return _dr3;
    }

    public BitmapDrawable _asobject() throws Exception {
        return _dr3;
    }

    public String _class_globals() throws Exception {
        _dr3 = new BitmapDrawable();
        return "";
    }

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
