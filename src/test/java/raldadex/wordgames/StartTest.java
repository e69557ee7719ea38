package raldadex.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: main opens the games menu, whose Word Memory tile opens the game's how-to screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainOpensMenuAndTileOpensWordMemory() {
        AppDriver d = AppDriver.start();
        assertEquals(main2.class, d.current().getClass());
        d.click("Play as guest");
        d.click("9-10");
        assertTrue(d.texts().contains("Word Memory"));
        d.click("Word Memory");
        assertEquals(wordmemory.class, d.current().getClass());
        assertTrue(d.texts().toString(), d.texts().contains("Continue"));
    }
}
