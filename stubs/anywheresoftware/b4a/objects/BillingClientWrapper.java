// Plain stand-in for the B4A BillingClient library (not rebuilt): no Play Store here, so it answers unpaid.
// The connection succeeds; purchase queries find nothing and LaunchBillingFlow ends with a failed result and
// no purchases, unless a test's own call set a purchase (setPurchaseForTest). Each request returns an object
// that is the sender of its result event, raised later on the main thread, so that
// Wait For (billing.X(...)) Billing_Y (...) resumes as in B4A.
package anywheresoftware.b4a.objects;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class BillingClientWrapper {
    static final int OK = 0;
    static final int BILLING_UNAVAILABLE = 3;
    static final int ITEM_UNAVAILABLE = 4;

    private static Purchase testPurchase;
    private String eventName;

    /** Test hook: the store then holds this purchase (state purchased) for the given product id. */
    public static synchronized void setPurchaseForTest(String sku, boolean acknowledged) {
        testPurchase = new Purchase(sku, "test-token-" + sku, System.currentTimeMillis(),
                Purchase.PurchaseState.PURCHASED, acknowledged);
    }

    /** Test hook: the purchase a test set (acknowledged once the app acknowledged it), or null. */
    public static synchronized Purchase getPurchaseForTest() {
        return testPurchase;
    }

    public void Initialize(BA ba, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises "<event>_Connected" (result). */
    public Object ConnectIfNeeded(BA ba) {
        Object sender = new Object();
        post(ba, sender, "_connected", new BillingResultWrapper(OK));
        return sender;
    }

    /** Raises "<event>_PurchasesQueryCompleted" (result, List of Purchase). */
    public Object QueryPurchases(final BA ba, String skuType) {
        final Object sender = new Object();
        afterConnect(new Runnable() {
            @Override
            public void run() {
                post(ba, sender, "_purchasesquerycompleted", new BillingResultWrapper(OK), purchases());
            }
        });
        return sender;
    }

    /** Raises "<event>_SkuQueryCompleted" (result, List of SkuDetails): no product details are known here. */
    public Object QuerySkuDetails(final BA ba, String skuType, List skus) {
        final Object sender = new Object();
        afterConnect(new Runnable() {
            @Override
            public void run() {
                List details = new List();
                details.Initialize();
                post(ba, sender, "_skuquerycompleted", new BillingResultWrapper(OK), details);
            }
        });
        return sender;
    }

    /** Raises "<event>_AcknowledgeCompleted" (result). */
    public Object AcknowledgePurchase(final BA ba, final String purchaseToken, String developerPayload) {
        final Object sender = new Object();
        afterConnect(new Runnable() {
            @Override
            public void run() {
                boolean found = acknowledge(purchaseToken);
                post(ba, sender, "_acknowledgecompleted",
                        new BillingResultWrapper(found ? OK : ITEM_UNAVAILABLE));
            }
        });
        return sender;
    }

    /**
     * Raises "<event>_PurchasesUpdated" (result, List of Purchase): failed with no purchases, unless a
     * test set a purchase.
     */
    public void LaunchBillingFlow(final BA ba, SkuDetailsWrapper sku) {
        afterConnect(new Runnable() {
            @Override
            public void run() {
                List list = purchases();
                if (list.getSize() > 0)
                    post(ba, null, "_purchasesupdated", new BillingResultWrapper(OK), list);
                else
                    post(ba, null, "_purchasesupdated", new BillingResultWrapper(BILLING_UNAVAILABLE), list);
            }
        });
    }

    private static synchronized List purchases() {
        List list = new List();
        list.Initialize();
        if (testPurchase != null)
            list.Add(testPurchase);
        return list;
    }

    private static synchronized boolean acknowledge(String token) {
        if (testPurchase == null || !testPurchase.getPurchaseToken().equals(token))
            return false;
        testPurchase = new Purchase(testPurchase.getSkus().get(0), testPurchase.getPurchaseToken(),
                testPurchase.getPurchaseTime(), testPurchase.getPurchaseState(), true);
        return true;
    }

    /** The connection step comes first, as in the store client: results follow any pending Connected event. */
    private static void afterConnect(final Runnable r) {
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                BA.handler.post(r);
            }
        });
    }

    private void post(final BA ba, final Object sender, String suffix, final Object... params) {
        final String event = eventName + suffix;
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                ba.raiseEvent(sender, event, params);
            }
        });
    }

    /** A request's outcome: a Play Billing response code (0 = OK). */
    public static class BillingResultWrapper {
        private final int responseCode;

        BillingResultWrapper(int responseCode) {
            this.responseCode = responseCode;
        }

        public boolean getIsSuccess() {
            return responseCode == OK;
        }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public boolean getIsAcknowledged() {
            return getObject().isAcknowledged();
        }

        public int getPurchaseState() {
            return getObject().getPurchaseState();
        }

        public long getPurchaseTime() {
            return getObject().getPurchaseTime();
        }

        public String getPurchaseToken() {
            return getObject().getPurchaseToken();
        }

        public String getSku() {
            return getObject().getSkus().get(0);
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<SkuDetails> {
        public String getSku() {
            return getObject().getSku();
        }

        public String getTitle() {
            return getObject().getTitle();
        }

        public String getPrice() {
            return getObject().getPrice();
        }

        public String getDescription() {
            return getObject().getDescription();
        }
    }
}
