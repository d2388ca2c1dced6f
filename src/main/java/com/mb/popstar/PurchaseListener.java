/*
 * Receives purchase SDK callbacks and, when an order succeeds, credits diamonds to the saved
 * balance. The item index given at construction decides the amount, which is why OrderTask creates
 * a new listener for each order. Only onBillingFinish and onInitFinish do any work: the first
 * credits the balance, builds a result text and closes the progress dialog, and the second only
 * logs.
 */
package com.mb.popstar;

import android.content.Context;
import android.util.Log;

import com.popstar.game.core.Statistics;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class PurchaseListener implements OnPurchaseListener
{
    /**
     * Index of the ordered item, 0 to 6; the single-argument constructor leaves it at 0.
     */
    private int itemIndex;
    private Launcher launcher;
    private final String TAG;
    
    public PurchaseListener(final Context context, final int itemIndex) {
        this.TAG = "IAPListener";
        // The context must be a Launcher, or this cast throws ClassCastException.
        this.launcher = (Launcher)context;
        this.itemIndex = itemIndex;
    }
    
    public PurchaseListener(final Launcher launcer) {
        this.TAG = "IAPListener";
        this.launcher = launcer;
    }
    
    public void onAfterApply() {
    }
    
    public void onAfterDownload() {
    }
    
    public void onBeforeApply() {
    }
    
    public void onBeforeDownload() {
    }
    
    public void onBillingFinish(final String code, final HashMap map) {
        Log.d("IAPListener", "billing finish, status code = " + code);
        String result = "\u8ba2\u8d2d\u7ed3\u679c\uff1a\u8ba2\u8d2d\u6210\u529f";
        Log.i("test", "code===" + code);
        // These three status codes count as success; every other code goes to the failure text
        // below. code must not be null, because the third test calls equals on it.
        if ("1030000".equalsIgnoreCase(code) || "1090003".equalsIgnoreCase(code) || code.equals("810")) {
            int addAmount = 0;
            // Amounts by index: 0 gives 10 and also retires the new-player gift, 1 to 6 give 15,
            // 30, 50, 100, 200 and 300, and any other index gives 0.
            switch (this.itemIndex) {
                default:
                    break;
                case 0:
                    addAmount = 10;
                    PopstarGame.settings.markPresentFaded();
                    Statistics.present.removeHint();
                    break;
                case 1:
                    addAmount = 15;
                    break;
                case 2:
                    addAmount = 30;
                    break;
                case 3:
                    addAmount = 50;
                    break;
                case 4:
                    addAmount = 100;
                    break;
                case 5:
                    addAmount = 200;
                    break;
                case 6:
                    addAmount = 300;
                    break;
            }
            // Read, add and write on the saved balance. For example, a balance of 20 plus a
            // purchase of index 2 stores 50.
            final long cst = PopstarGame.settings.getDiamondAmount();
            PopstarGame.settings.setDiamondAmount(cst + addAmount);
            // Each non-empty entry from the SDK result map is appended to the text as a name and
            // value pair, in a fixed order.
            if (map != null) {
                final String LeftDay = (String)map.get("LeftDay");
                if (LeftDay != null && LeftDay.trim().length() != 0) {
                    result = String.valueOf(result) + ",\u5269\u4f59\u65f6\u95f4 =" + LeftDay;
                }
                final String OrderId = (String)map.get("OrderId");
                if (OrderId != null && OrderId.trim().length() != 0) {
                    result = String.valueOf(result) + ",OrderID=" + OrderId;
                }
                final String Paycode = (String)map.get("Paycode");
                if (Paycode != null && Paycode.trim().length() != 0) {
                    result = String.valueOf(result) + ",Paycode:" + Paycode;
                }
                final String TradeID = (String)map.get("TradeID");
                if (TradeID != null && TradeID.trim().length() != 0) {
                    result = String.valueOf(result) + ",tradeID:" + TradeID;
                }
                final String ORDERTYPE = (String)map.get("OrderType");
                if (ORDERTYPE != null && ORDERTYPE.trim().length() != 0) {
                    result = String.valueOf(result) + ",ORDERTYPE:" + ORDERTYPE;
                }
            }
            else {
                result = "\u8ba2\u8d2d\u7ed3\u679c\uff1a\u8ba2\u8d2d\u6210\u529f";
            }
        }
        else {
            result = "\u8ba2\u8d2d\u7ed3\u679c\u003d" + Purchase.getReason(code);
        }
        // The progress dialog is closed on both success and failure, and the result text is only
        // printed to standard output.
        this.launcher.dismissProgress();
        System.out.println(result);
    }
    
    public void onInitFinish(final String code) {
        Log.d("IAPListener", "Init finish, status code = " + code);
    }
    
    public void onQueryFinish(final String code, final HashMap map) {
    }
    
    public void onUnsubscribeFinish(final String code) {
    }
}
