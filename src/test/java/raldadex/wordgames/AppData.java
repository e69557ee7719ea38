package raldadex.wordgames;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** What the tests of players, scores and score upload share: the user's steps and a look at the data. */
final class AppData {
    /** The rows of a query on the app's gamedb.db, each as "col1|col2|...". */
    static List<String> rows(String sql, String... args) {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gamedb.db");
        ArrayList<String> out = new ArrayList<>();
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                Cursor c = d.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++)
                    sb.append(i == 0 ? "" : "|").append(c.getString(i));
                out.add(sb.toString());
            }
        }
        return out;
    }


    static void exec(String sql, Object... args) {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gamedb.db");
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            d.execSQL(sql, args);
        }
    }

    /** norms.db (the shipped one, changed by the statements) put in place before the first start. */
    static void norms(String... sql) {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "norms.db");
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("norms.db")) {
            Files.copy(in, f.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try (SQLiteDatabase n = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            for (String s : sql)
                n.execSQL(s);
        }
    }

    /** A value of the app's settings store (null when not set). */
    static Object setting(String key) {
        try {
            return starter._globalkvs._getdefault(key, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the floating menu of the games screen and taps the item; then taps the answers in the dialogs it opens. */
    static void menu(AppDriver d, String item, String... answers) {
        d.click("\uf0ac");
        d.answer(answers);
        d.click(item);
    }

    /** "Add player name" in the player list: the nickname, then the age group. */
    static void addPlayer(AppDriver d, String name, String age) {
        d.click(d.texts().contains("Add player name") ? "Add player name" : "Añadir nombre de jugador");
        edit(d.top()).setText(name);
        d.click("Continue");
        d.click(age);
    }

    private static EditText edit(View v) {
        if (v instanceof EditText)
            return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null)
                    return e;
            }
        return null;
    }

    /** A score of the current player, saved as a game saves it at its end; the upload starts. */
    static void play(AppDriver d, String game, int score) {
        try {
            starter._db._save_top_score(game, String.valueOf(score), "90", "1", starter._db._version);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        d.settle();
    }
}
