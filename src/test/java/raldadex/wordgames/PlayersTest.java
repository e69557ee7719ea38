package raldadex.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings store and databases of a first start, the players and the language. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /** First start: norms.db copied, gamedb.db created, a fresh install; a new player is asked for and kept. */
    @Test
    public void firstStartSetsUpAndAsksForAPlayer() throws Exception {
        AppDriver d = AppDriver.start();
        File files = d.app().getFilesDir();
        assertTrue(new File(files, "norms.db").length() > 0 && new File(files, "gamedb.db").exists());
        assertEquals(true, AppData.setting("freshinstall"));
        AppData.addPlayer(d, "Ann", "17-18");
        assertEquals(Arrays.asList("Ann|17-18"), AppData.rows("SELECT NAME, AGE FROM GAMERS"));
        assertEquals("Ann", AppData.setting("playername"));
        d = AppDriver.start();
        assertEquals("Word Games - Ann", d.texts().get(0));
    }

    /** The menu adds a second player and switches back to the first, with her own id and age. */
    @Test
    public void menuAddsAndChoosesPlayers() throws Exception {
        AppDriver d = AppDriver.start();
        AppData.addPlayer(d, "Ann", "17-18");
        AppData.menu(d, "Choose Player");
        AppData.addPlayer(d, "Bob", "9-10");
        assertEquals("Word Games - Bob", d.texts().get(0));
        AppData.menu(d, "Choose Player");
        d.click("Ann");
        assertEquals("Word Games - Ann", d.texts().get(0));
        String ann = AppData.rows("SELECT UNIQUEID FROM GAMERS WHERE NAME='Ann'").get(0);
        assertEquals(2, AppData.rows("SELECT NAME FROM GAMERS").size());
        assertEquals(ann, String.valueOf(starter._db._uniqueid));
        assertEquals(Long.valueOf(ann), AppData.setting("uniqueid"));
        assertEquals("17-18", AppData.setting("age"));
    }

    /** A language from the menu: the games screen and the dialogs speak it, also after a new start. */
    @Test
    public void languageChoiceTranslatesTexts() throws Exception {
        AppDriver d = AppDriver.start();
        AppData.addPlayer(d, "Ann", "17-18");
        AppData.menu(d, "Language", "Español");
        assertTrue(d.texts().toString(), d.texts().contains("Memoria de palabras"));
        assertEquals("Juegos de palabras - Ann", d.texts().get(0));
        assertEquals(Arrays.asList("2"), AppData.rows("SELECT langno FROM GAMERS"));
        assertEquals(2, AppData.setting("lang"));
        d = AppDriver.start();
        assertTrue(d.texts().contains("Memoria de palabras"));
        d.click("\uf0ac");
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Elegir jugador", "Idioma",
                "Enviar puntuaciones", "Importar copia de seguridad", "Quitar anuncios", "Valorar", "Más aplicaciones")));
        d.click("Elegir jugador");
        assertTrue(d.texts().contains("Jugar como invitado"));
    }

    /**
     * The guest entry in another language makes a guest, whose skipped age is not asked again; with a
     * Guest row listed, another name loads that player.
     */
    @Test
    public void guestInSpanishAndChoosingAfterAGuestRow() throws Exception {
        AppDriver d = AppDriver.start();
        AppData.addPlayer(d, "Ann", "17-18");
        AppData.menu(d, "Language", "Español");
        d = AppDriver.start();
        AppData.menu(d, "Elegir jugador");
        d.click("Jugar como invitado");
        d.click("Omitir");
        assertEquals(Arrays.asList("Ann", "Guest"), AppData.rows("SELECT NAME FROM GAMERS"));
        assertEquals("Juegos de palabras - Guest", d.texts().get(0));
        d = AppDriver.start();
        assertEquals("Juegos de palabras - Guest", d.texts().get(0));
        AppData.menu(d, "Elegir jugador");
        d.click("Ann");
        assertEquals("Juegos de palabras - Ann", d.texts().get(0));
        assertEquals("17-18", starter._db._age);
    }

    /** A start that finds gamedb.db but no settings is no fresh install; the player is asked for again. */
    @Test
    public void existingDatabaseIsNoFreshInstall() throws Exception {
        AppDriver d = AppDriver.start();
        AppData.addPlayer(d, "Ann", "17-18");
        assertTrue(new File(d.app().getFilesDir(), "wgsettings.txt").delete());
        d = AppDriver.start();
        assertEquals(false, AppData.setting("freshinstall"));
        d.click("Ann");
        assertEquals("Word Games - Ann", d.texts().get(0));
    }

    /** A device language (Portuguese) with a text not translated keeps the English text, apostrophe included. */
    @Test
    public void untranslatedLanguageKeepsEnglishTexts() throws Exception {
        Locale was = Locale.getDefault();
        try {
            AppDriver d = AppDriver.startAsGuest(() -> {
                Locale.setDefault(new Locale("pt", "BR"));
                AppData.norms("UPDATE translationdata SET LANG3=NULL WHERE LANG1='We%re sorry'");
            });
            AppData.menu(d, "Send Scores");
            assertEquals(Arrays.asList("We're sorry", "No scores found to export."), d.texts().subList(0, 2));
        } finally {
            Locale.setDefault(was);
        }
    }
}
