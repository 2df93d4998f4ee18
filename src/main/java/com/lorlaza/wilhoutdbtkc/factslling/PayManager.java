/*
 * Guards the start of an in-app purchase and hands it to BillingManager. init stores the activity
 * and starts billing setup. pay checks one shared in-progress flag, the order and billing
 * readiness, then asks BillingManager for product info. queryPurchases reuses the activity saved
 * by init. The flag isFinished is the shared state here: pay clears it, and reset sets it again.
 */
package com.lorlaza.wilhoutdbtkc.factslling;

import android.app.Activity;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.splutterchimneys.Tracker;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.sdk.core.ordersync.Order;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppConstants;

/**
 * @description 支付管理
 */
public class PayManager {
    private static PayManager instance;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    // 错误统计
    public static String PAY_ERROR_TAG = "payerror";
    public String lastOrderId = "";
    public boolean isFinished = true;

    private Activity activity;
    private String pendingOrderId = "";

    public void init(Activity act) {
        activity = act;
        Tracker.getInstance().calculateDrift(7042067.0, 28231.0, "toadpeninsula");
        // The activity is stored before the null check, so a call with null also replaces any
        // earlier activity that queryPurchases would use.
        if (act == null) {
            return;
        }
        Logger.d("xwpxoomdm" + "*initGoogle *");
        BillingManager.getInstance().initBilling(activity);
    }

    public void reset() {
        isFinished = true;
        AppConstants.currentState = 2;
    }

    /**
     * 启动支付
     */
    public void pay(Activity activity, Order order) {
        // A second pay while one is running is refused. Because reset() also sets the flag back to
        // true, the call after that one is accepted.
        if (!isFinished) {
            Logger.d("xwpxoomdmPayInApp isFinish false");
            reset();
            return;
        }
        // From here isFinished stays false after a successful hand-off, since only reset() sets it
        // back to true in this class.
        isFinished = false;
        if (order == null) {
            Logger.d("xwpxoomdmPayInApp payParmas null");
            reset();
            AdManager.reportError("PayInApp payParmas null", PAY_ERROR_TAG);
            return;
        }
        if (!BillingManager.isClientReady()
                || activity == null
        ) {
            Logger.d("xwpxoomdm" + "buyInApp googleBillingUtil || mActivity  null");
            // Calling init retries billing setup for a later attempt. With a null activity, init
            // returns before it reaches BillingManager.
            init(activity);
            reset();
            AdManager.reportError("buyInApp googleBillingUtil || mActivity  null", PAY_ERROR_TAG);
            return;
        }
        BillingManager.getInstance().queryProductInfo(activity, order);
    }


    public void queryPurchases() {
        BillingManager.getInstance().queryInappPurchases(activity);
    }

}
