// Stand-in for the billing SDK (mm.purchasesdk.Purchase), which needs the carrier's billing service and
// cannot run here. It answers like the asynchronous SDK, through the main Looper, with its own codes:
// every order is answered UNPAID unless a test has called setPaid(true), then PAID ("1030000").
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {
    public static final String INIT_OK = "standin-init-ok";
    public static final String UNPAID = "standin-unpaid";
    public static final String PAID = "1030000";
    private static Purchase instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean paid;
    private String lastPaycode;
    private String lastCode;
    private int orderCount;

    private Purchase() {
    }

    public static synchronized Purchase getInstance() {
        if (Purchase.instance == null) {
            Purchase.instance = new Purchase();
        }
        return Purchase.instance;
    }

    public static String getReason(final String code) {
        if (UNPAID.equals(code)) {
            return "not paid: billing stand-in, no billing service here";
        }
        if (INIT_OK.equals(code)) {
            return "init ok: billing stand-in";
        }
        if (PAID.equals(code)) {
            return "paid: billing stand-in, set paid by the test";
        }
        return "unknown code " + code + ": billing stand-in";
    }

    /**
     * The app id and key are ignored here, so any values pass; the billing SDK uses them to
     * identify the application before init.
     */
    public void setAppInfo(final String appId, final String appKey) {
    }

    public void init(final Context context, final OnPurchaseListener listener) {
        this.handler.post(() -> listener.onInitFinish(INIT_OK));
    }

    public void order(final Context context, final String paycode, final OnPurchaseListener listener) {
        this.lastPaycode = paycode;
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("Paycode", paycode);
        final String code;
        if (this.paid) {
            code = PAID;
            map.put("OrderId", "standin-order-" + (++this.orderCount));
        }
        else {
            code = UNPAID;
        }
        this.lastCode = code;
        this.handler.post(() -> listener.onBillingFinish(code, map));
    }

    public void setPaid(final boolean paid) {
        this.paid = paid;
    }

    public String getLastPaycode() {
        return this.lastPaycode;
    }

    public String getLastCode() {
        return this.lastCode;
    }
}
