package raldadex.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store (billing stand-in), the store screen and the banner strip of the games. */
@RunWith(RobolectricTestRunner.class)
public class StoreAdsTest {
    static final String PURCHASED = "Purchased: no ads, and every game is open.";

    /** Word Memory's play screen; the colour of the screen's bottom row, where the banner strip lies. */
    static int bottomColour(AppDriver d) throws Exception {
        d.click("Word Memory");
        d.click("Continue");
        android.view.View root = d.current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() - 2);
    }

    /** Unpaid: "Go Ad Free" opens the store screen, whose Buy ends unpaid; a test's purchase bought there is acknowledged and shown. */
    @Test
    public void storeScreenBuyUnpaidThenWithTestPurchase() throws Exception {
        AppDriver d = AppDriver.startAsGuest(() -> { });
        d.click("\uf0ac");
        d.click("Go Ad Free");
        assertEquals(storeactivity.class, d.current().getClass());
        assertTrue(d.texts().toString(), d.texts().contains("Word Games Pro Pack"));
        assertTrue(d.texts().contains("Yearly Subscription\nTap to show local price"));
        d.click("Buy");
        assertFalse(d.texts().contains(PURCHASED));
        BillingClientWrapper.setPurchaseForTest("wgproc", false);
        d.click("Buy");
        assertTrue(d.texts().toString(), d.texts().contains(PURCHASED));
        assertTrue(BillingClientWrapper.getPurchaseForTest().isAcknowledged());
    }

    /** A purchase the store holds at the start: acknowledged, no banner in the game even with an ad there, no upgrade offer after it. */
    @Test
    public void purchaseFoundAtStartTurnsAdsOff() throws Exception {
        AppDriver d = AppDriver.startAsGuest(() -> BillingClientWrapper.setPurchaseForTest("wgproc", false));
        assertTrue(BillingClientWrapper.getPurchaseForTest().isAcknowledged());
        AdViewWrapper.setAdForTest(true);
        assertEquals(Color.WHITE, bottomColour(d));
        d.back();
        assertEquals(main2.class, d.current().getClass());
        assertFalse(d.texts().toString(), d.texts().contains("Not Now"));
    }

    /** Ads on: the game's bottom strip shows autoad's banner once the ad stand-in gives an ad; without one it stays empty. */
    @Test
    public void gameShowsBannerOnlyWhenAnAdArrives() throws Exception {
        AppDriver d = AppDriver.startAsGuest(() -> { });
        assertEquals(Color.WHITE, bottomColour(d));
        d.back();
        d.click("Not Now");
        AdViewWrapper.setAdForTest(true);
        assertEquals(Color.LTGRAY, bottomColour(d));
    }
}
