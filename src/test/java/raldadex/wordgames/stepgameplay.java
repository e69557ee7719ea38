/*
 * Hosts a stepgame in an activity, configured by the static fields buttons and sequence that a
 * test sets before starting it. onCreate builds the process BA once, mapping the public "_"
 * methods to subs, then posts a task that waits for the layout to have a width. That task builds
 * the activity BA and raises activity_create and activity_resume. The create sub fills the config
 * and initializes stepgame. Later lifecycle calls and key presses are forwarded to the game.
 * _nexttrial, named by the config's Event, adds a "Pick X" label and marks the right answer.
 */
package raldadex.wordgames;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;

/**
 * Test code: a trial game built on stepgame as a game activity builds it. It fills the config,
 * calls Initialize, forwards its events and draws each trial in NextTrial: "Pick X", where X is the
 * right button (by tag with four buttons, by value with two).
 */
public class stepgameplay extends Activity {
    /**
     * The process BA is static and kept across activity instances, so it is built only once per
     * process.
     */
    public static BA processBA;
    static BA activityBA;
    static stepgameplay mostCurrent;
    public static stepgame _sg;
    /** The game the next start builds: 4 buttons timed (5 s), or 2 untimed (3 trials) with a sequence or errors. */
    static int buttons = 4;
    static boolean sequence;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        mostCurrent = this;
        // Clearing the game first keeps onResume and onPause of the new instance from forwarding
        // to the previous instance's game before activity_create runs.
        _sg = null;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "raldadex.wordgames", "raldadex.wordgames.stepgameplay");
            processBA.loadHtSubs(stepgameplay.class);
        }
        final BALayout layout = new BALayout(this);
        setContentView(layout);
        BA.handler.post(new Runnable() { // Activity_Create and Activity_Resume once the layout has its size
            public void run() {
                // Until the first layout pass the width is 0, so the task reposts itself every 5
                // ms. Create and resume therefore run only with a measured layout.
                if (layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5);
                    return;
                }
                activityBA = new BA(stepgameplay.this, layout, processBA, "raldadex.wordgames", "raldadex.wordgames.stepgameplay");
                // Registering the activity BA lets activityOrThis and runWhenResumed on the
                // process BA find it. The weak reference does not keep the activity alive.
                processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
                processBA.raiseEvent(null, "activity_create", true);
                // The activity is marked as running before the resume event. This also runs any
                // work queued with runWhenResumed.
                processBA.setActivityPaused(false);
                processBA.raiseEvent(null, "activity_resume");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the current instance forwards, and only after create has built the game. During the
        // first start the posted task raises resume itself.
        if (mostCurrent == this && _sg != null) {
            processBA.setActivityPaused(false);
            processBA.raiseEvent(null, "activity_resume");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mostCurrent == this && _sg != null) {
            processBA.setActivityPaused(true);
            // isFinishing() is passed as the userClosed argument.
            processBA.raiseEvent(null, "activity_pause", isFinishing());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // raiseEvent gives null when no sub runs, which Boolean.TRUE.equals treats as not handled.
        // An unconsumed key then goes to the activity's own handling.
        return Boolean.TRUE.equals(processBA.raiseEvent(null, "activity_keypress", keyCode)) || super.onKeyDown(keyCode, event);
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        stepgame._gamedatainfo c = new stepgame._gamedatainfo();
        c.Initialize();
        c.CallingActivity = new ActivityWrapper(activityBA, "activity");
        c.CallingObject = stepgameplay.class;
        // Four buttons make the timed "Step Test". Two make the untimed "Two Step", answered by
        // value.
        c.GameName = buttons == 4 ? "Step Test" : "Two Step";
        c.TopScoresString = buttons == 4 ? "STEPTEST" : "TWOSTEP";
        c.Event = "NextTrial";
        c.Buttons = buttons;
        // GameTime is used only with four buttons, where WithTime is true.
        c.WithTime = buttons == 4;
        c.GameTime = 5;
        c.TrialCount = 3;
        c.AnswerByVal = buttons == 2;
        c.WithSequence = sequence;
        c.StartSequence = 3;
        c.FeedbackMs = 300;
        c.ISIMs = 200;
        c.IncorrectDecrement = -1;
        c.BaseColor = 0xFF1565C0;
        c.BackColor = 0xFFFFFFFF;
        c.TextSize = 18;
        c.HowToText = "Tap the letter <b>asked</b> for.";
        c.Skills = "Speed";
        _sg = new stepgame();
        _sg._initialize(activityBA, c);
        return "";
    }

    public static String _activity_resume() throws Exception {
        return _sg._activityresume();
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return _sg._activitypause(userClosed);
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        return _sg._activitykeypress(keyCode);
    }

    public static String _nexttrial(int trial, boolean resuming) throws Exception {
        // The right letter cycles with the trial. Trial 5 with four buttons gives index 1, "B",
        // and _setcorrect4button(2) marks the second button, which shows "B". With two buttons,
        // trial 5 also gives "B", stored as CurrentAnswer.
        String answer = "ABCD".substring(trial % buttons, trial % buttons + 1);
        LabelWrapper l = new LabelWrapper();
        l.Initialize(activityBA, "");
        l.setText("Pick " + answer);
        _sg._panels.StimuliPanel.AddView(l.getObject(), 0, 0, _sg._panels.StimuliPanel.getWidth(), 100);
        // The label is wrapped in a ConcreteViewWrapper because _settextshadow takes a view
        // wrapper.
        _sg._settextshadow((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), l.getObject()), 0, 2, 4, 0xFF808080);
        if (buttons == 4) {
            _sg._set4buttontext("A", "B", "C", "D");
            _sg._setcorrect4button(trial % 4 + 1);
        } else {
            _sg._set2buttontext("A", "B");
            _sg._ongoinggameinfo.CurrentAnswer = answer;
        }
        if (sequence) // one longer for each right answer
            _sg._set_sequence(resuming ? _sg._ongoinggameinfo.CurrentSequence : 3 + _sg._ongoinggameinfo.CurrentCorrect);
        return "";
    }
}
