// Working replacement of the B4X CallSubUtils class module (compiled into the app's package): calls a sub of
// a module after a delay.
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class callsubutils extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.callsubutils");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /** Calls sub (no arguments) of module after delayMs, as CallSubDelayed does. */
    public String _callsubplus(final Object _module, final String _subname, int _delay) throws Exception {
        final BA caller = ba;
        BA.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Common.CallSubDelayed(caller, _module, _subname);
            }
        }, Math.max(0, _delay));
        return "";
    }

    /** Calls sub of module after delayMs with one argument: the whole array. */
    public String _callsubplus2(final Object _module, final String _subname, int _delay, final Object[] _arg)
            throws Exception {
        final BA caller = ba;
        BA.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Common.CallSubDelayed2(caller, _module, _subname, _arg);
            }
        }, Math.max(0, _delay));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
