package raldadex.wordgames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): runs main as Android would and shows what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        AppDriver d = AppDriver.start();
        System.out.println("Screen: " + d.current().getClass().getSimpleName());
        for (String t : d.texts())
            System.out.println("  " + t);
        System.out.println("Picture: " + d.screenshot("start"));
    }
}
