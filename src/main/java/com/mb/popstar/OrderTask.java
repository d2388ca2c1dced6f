/*
 * Runnable that places one purchase order: it picks the pay code for its item index, installs a
 * new PurchaseListener bound to that index, and passes both to the SDK.
 */
package com.mb.popstar;

import android.util.Log;

class OrderTask implements Runnable
{
    private final int itemIndex;
    final Launcher launcher;
    
    OrderTask(final Launcher launcher, final int itemIndex) {
        this.launcher = launcher;
        this.itemIndex = itemIndex;
    }
    
    @Override
    public void run() {
        Launcher.currentPayCode = Launcher.payCodes.get(this.itemIndex);
        // A fresh listener for each order makes the billing callback credit the item just ordered;
        // the listener made in onCreate holds index 0.
        Launcher.purchaseListener = new PurchaseListener(Launcher.context, this.itemIndex);
        Log.i("TEST", "id ==" + this.itemIndex);
        try {
            Log.i("TEST", "mpaycode" + Launcher.currentPayCode);
            Launcher.purchase.order(Launcher.getInstance(), Launcher.currentPayCode, Launcher.purchaseListener);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("TEST", "\u05a7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05b4\ufffd\u043a\ufffd");
    }
}
