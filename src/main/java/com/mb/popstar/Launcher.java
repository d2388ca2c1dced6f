/*
 * Android entry activity that starts the libGDX game and the in-app purchase SDK, and hands
 * purchase requests over to the UI thread. Products are shared as static state: an item index
 * picks a name in productNames and a pay code in payCodes. OrderTask reads these and places the
 * order, and PurchaseListener reports the outcome and calls dismissProgress. onCreate must run
 * before orderItem, because it fills context, instance, purchaseListener and purchase.
 */
package com.mb.popstar;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

public class Launcher extends AndroidApplication {
    /**
     * Pay code of the order in progress, written by OrderTask just before it orders.
     */
    static String currentPayCode;
    public static int selectedIndex;
    public static String[] productNames;
    /**
     * Maps item indexes 0 to 6 to the pay code sent to the SDK; the indexes line up with
     * productNames and with the amounts in PurchaseListener.
     */
    public static Map<Integer, String> payCodes;
    static Context context;
    public static Launcher instance;
    static PurchaseListener purchaseListener;
    public static Purchase purchase;
    private ProgressDialog progressDialog;
    
    static {
        Launcher.selectedIndex = 0;
        Launcher.productNames = new String[] { "newgift", "15diamond", "30diamond", "50diamond", "100diamond", "200diamond", "xianshiyouhui" };
        (Launcher.payCodes = new HashMap<Integer, String>()).put(0, "30000893003801");
        Launcher.payCodes.put(1, "30000893003802");
        Launcher.payCodes.put(2, "30000893003803");
        Launcher.payCodes.put(3, "30000893003804");
        Launcher.payCodes.put(4, "30000893003805");
        Launcher.payCodes.put(5, "30000893003806");
        Launcher.payCodes.put(6, "30000893003807");
    }
    
    public static Launcher getInstance() {
        return Launcher.instance;
    }
    
    public void orderItem(final int itemIndex) {
        try {
            // The SDK order call runs inside OrderTask on the Android UI thread, not on the
            // caller's thread.
            this.runOnUiThread(new OrderTask(this, itemIndex));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void dismissProgress() {
        // Does nothing when no dialog exists or the dialog is already hidden.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
    
    public void onBackPressed() {
        // Back presses never close the activity; they only ask the screen manager to call the
        // screen's onPause at the end of its next frame.
        PopstarGame.handleBack();
    }
    
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Launcher.context = this;
        final AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        cfg.useImmersiveMode = false;
        cfg.useWakelock = true;
        this.initialize(new PopstarGame(), cfg);
        // instance is set only after initialize, so getInstance returns null before this point.
        Launcher.instance = this;
        Launcher.purchaseListener = new PurchaseListener(this);
        Launcher.purchase = Purchase.getInstance();
        try {
            // App info is set before init. Each call has its own try, so a failure in one still
            // lets the other run.
            Launcher.purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Launcher.purchase.init(Launcher.context, Launcher.purchaseListener);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    protected void onPause() {
        super.onPause();
        // screens is null before the game's create runs and after dispose, so this check avoids a
        // crash on an early or late pause.
        if (PopstarGame.screens != null) {
            PopstarGame.screens.pause();
        }
    }
}
