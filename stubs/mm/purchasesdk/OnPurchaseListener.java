// Stand-in for the billing SDK's listener interface (mm.purchasesdk), which cannot run here:
// the callbacks the Purchase stand-in makes.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onInitFinish(String code);

    void onBillingFinish(String code, HashMap map);
}
