/*
 * Runs Google Play in-app purchases and keeps their reports until the game server accepts them. A
 * purchase goes from initiatePurchase to queryProduct, through onBillingSetupFinished first when
 * the client was not yet connected. Play's purchase screen then opens, and onPurchasesUpdated
 * saves each result through keepPurchase and hands it to the listener. payOnResume works through
 * the static instance: it reconciles with Play's current purchases, then resendSaved reports every
 * paid entry. The purchase list file is the shared state, and every read or rewrite of it holds
 * the SdkGooglePlayUtil class lock.
 */
package com.example.indofunsdk.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.example.indofunsdk.api.INDORequest;
import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.model.SdkPyResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Google Play purchases of the SDK. Every purchase is saved in the purchase list file
 * (SdkTools.arrayDataFile) as {gpa_id: {url, status, order_id, amount, currency, purchase_token}},
 * where gpa_id is the Play order id and url is "transactions/" + the game order id, and stays there
 * until the server accepts the report; payOnResume resends what is left.
 */
public class SdkGooglePlayUtil implements PurchasesUpdatedListener, BillingClientStateListener {

    private static final String TAG = "SdkGooglePlayUtil";

    /**
     * status values of a transactions/<game order id> report; cancel (4) is sent by
     * INDOPlatformService itself.
     */
    private static final String STATUS_PAID = "1";
    /**
     * Entries with this status are skipped by resendSaved until keepPurchase rewrites them as
     * paid.
     */
    private static final String STATUS_PENDING = "2";

    /**
     * The last one created (by each init); payOnResume works through it.
     */
    private static SdkGooglePlayUtil instance;

    private final BillingClient billingClient;
    /**
     * Every billing outcome calls this without a null check, so it must be set before any result
     * arrives.
     */
    private OnPurchaseListener onPurchaseListener;

    /**
     * Kept for launchBillingFlow, which runs later inside the product query callback.
     */
    private Activity purchaseActivity;
    /**
     * Set by initiatePurchase while the billing connection is still being made.
     */
    private String waitingProductId;
    private String gameOrderId;
    /**
     * Null until a product query succeeds; onPurchasesUpdated takes its price for every purchase
     * it saves.
     */
    private ProductDetails productDetails;

    public interface OnPurchaseListener {
        void onPurchaseSuccess(String url, String gpa_id, String token, HashMap<String, Object> dict, boolean isPending);

        void onPurchaseCancel();

        void onPurchaseError(int responseCode);
    }

    /**
     * startConnection is asynchronous, and its onBillingSetupFinished does nothing unless a
     * purchase is waiting. The static instance is replaced at once.
     */
    public SdkGooglePlayUtil(Activity activity) {
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
        instance = this;
    }

    public void setOnPurchaseListener(OnPurchaseListener onPurchaseListener) {
        this.onPurchaseListener = onPurchaseListener;
    }

    /**
     * Buys productId for the order of INDOPlatformService.orDerData. The outcome reaches the
     * listener later, so it may be set after this call.
     */
    public void initiatePurchase(Activity activity, String productId) {
        purchaseActivity = activity;
        // Precondition: INDOPlatformService.orDerData and its data are set, or this throws before
        // anything starts.
        gameOrderId = String.valueOf(INDOPlatformService.orDerData.getData().getGame_order_id());
        if (billingClient.isReady()) {
            queryProduct(productId);
        } else {
            // Only one product can wait; a second call before setup completes replaces the first.
            waitingProductId = productId;
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Taken and cleared first, so a later setup callback, such as the constructor's own
        // connection finishing, cannot start the same purchase twice.
        String productId = waitingProductId;
        waitingProductId = null;
        if (productId == null) {
            return;
        }
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryProduct(productId);
        } else {
            Log.e(TAG, "billing setup failed: " + billingResult.getResponseCode());
            onPurchaseListener.onPurchaseError(billingResult.getResponseCode());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // No reconnect happens here. initiatePurchase reconnects when isReady is false, and
        // payOnResume falls back to resendSaved.
        Log.d(TAG, "billing service disconnected");
    }

    private void queryProduct(String productId) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, list) -> {
                    // Example: OK with an empty list reports ITEM_UNAVAILABLE, while
                    // SERVICE_UNAVAILABLE is passed through unchanged.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
                        // An unknown product is reported like Play reports it at purchase time.
                        int code = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                ? BillingClient.BillingResponseCode.ITEM_UNAVAILABLE : billingResult.getResponseCode();
                        Log.e(TAG, "product " + productId + " not available: " + code);
                        onPurchaseListener.onPurchaseError(code);
                        return;
                    }
                    // One product was asked for, so the first detail is that product; it is kept
                    // for onPurchasesUpdated.
                    productDetails = list.get(0);
                    BillingFlowParams params = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(
                                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
                            .setObfuscatedProfileId(gameOrderId)
                            .build();
                    // This result only says whether the purchase screen opened; the purchase
                    // outcome comes later in onPurchasesUpdated.
                    BillingResult launch = billingClient.launchBillingFlow(purchaseActivity, params);
                    if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        onPurchaseListener.onPurchaseError(launch.getResponseCode());
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // Without a purchase started here (a pending one finishing later), payOnResume picks it up.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null && productDetails != null) {
            // Every purchase in the list gets the price and currency of the product last queried.
            for (Purchase purchase : purchases) {
                ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
                // Example: 15990000 micros gives 15.990000, which strips to 15.99 and is written
                // "15.99". 1000000000 micros strips to 1E+3, which toPlainString writes as "1000".
                String amount = BigDecimal.valueOf(offer.getPriceAmountMicros(), 6).stripTrailingZeros().toPlainString();
                // Saved before the listener is called, so the entry stays on file whatever the
                // listener does next.
                HashMap<String, Object> entry = keepPurchase(INDOPlatformService.mActivity, purchase, "transactions/" + gameOrderId, amount, offer.getPriceCurrencyCode());
                boolean isPending = purchase.getPurchaseState() == Purchase.PurchaseState.PENDING;
                onPurchaseListener.onPurchaseSuccess((String) entry.get("url"), gpaId(purchase), purchase.getPurchaseToken(), entry, isPending);
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            onPurchaseListener.onPurchaseCancel();
        } else {
            // This branch also takes an OK code with null purchases or with no product queried, so
            // onPurchaseError can receive OK.
            Log.e(TAG, "purchase failed: " + code + " " + billingResult.getDebugMessage());
            onPurchaseListener.onPurchaseError(code);
        }
    }

    private static String gpaId(Purchase purchase) {
        // A pending purchase may have no order id yet; its token names it until then.
        return TextUtils.isEmpty(purchase.getOrderId()) ? purchase.getPurchaseToken() : purchase.getOrderId();
    }

    /**
     * Saves (or replaces) the purchase's entry in the purchase list and consumes a paid purchase,
     * so it can be bought again; the entry then waits for the server.
     */
    private HashMap<String, Object> keepPurchase(Context context, Purchase purchase, String url, String amount, String currency) {
        boolean isPending = purchase.getPurchaseState() == Purchase.PurchaseState.PENDING;
        HashMap<String, Object> entry = new HashMap<>();
        entry.put("url", url);
        entry.put("status", isPending ? STATUS_PENDING : STATUS_PAID);
        // A pending purchase may have no order id yet, and then an empty string is stored.
        entry.put("order_id", purchase.getOrderId() == null ? "" : purchase.getOrderId());
        entry.put("amount", amount);
        entry.put("currency", currency);
        entry.put("purchase_token", purchase.getPurchaseToken());
        // Same lock as the static synchronized savedEntry and the rewrite in resendSaved, so two
        // writers cannot lose each other's changes to the file.
        synchronized (SdkGooglePlayUtil.class) {
            ArrayList<HashMap<String, Object>> arr = SdkTools.arrayDataFile(context);
            // Removing first keeps one entry per purchase. A pending purchase saved under its
            // token T is found by T once it turns paid, then re-added under its order id.
            removeEntry(arr, gpaId(purchase), purchase.getPurchaseToken());
            HashMap<String, Object> item = new HashMap<>();
            item.put(gpaId(purchase), entry);
            arr.add(item);
            SdkTools.saveArrayDataToFile(arr, context);
        }
        // Only paid purchases are consumed; a pending one stays unconsumed until a later
        // payOnResume sees it paid. The consume result is only logged and never touches the saved
        // entry.
        if (!isPending) {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    (result, token) -> Log.d(TAG, "consume " + token + ": " + result.getResponseCode()));
        }
        return entry;
    }

    /**
     * Removes the entries of one purchase (by gpa_id key, or by token for one saved while pending).
     */
    private static void removeEntry(ArrayList<HashMap<String, Object>> arr, String gpaId, String token) {
        // Walks backwards so that removing index i leaves the indices still to visit unchanged.
        // More than one matching entry can be removed.
        for (int i = arr.size() - 1; i >= 0; i--) {
            for (Map.Entry<String, Object> item : arr.get(i).entrySet()) {
                if (Objects.equals(item.getKey(), gpaId)
                        || (item.getValue() instanceof Map && Objects.equals(((Map<?, ?>) item.getValue()).get("purchase_token"), token))) {
                    arr.remove(i);
                    // Stops scanning a map that was just removed, so index i is not removed twice.
                    break;
                }
            }
        }
    }

    /**
     * Called by INDOPlatformService.SdkOnResume: purchases that Play now reports paid but that were
     * pending are saved as paid and consumed, then every paid entry of the purchase list is
     * reported again; an entry leaves the list when the server accepts it.
     */
    public static void payOnResume() {
        Activity activity = INDOPlatformService.mActivity;
        SdkGooglePlayUtil util = instance;
        // Without a connected client, Play is not asked and only the saved entries are resent.
        if (util == null || !util.billingClient.isReady()) {
            resendSaved(activity);
            return;
        }
        util.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            // Pending purchases are left untouched, so they stay pending in the
                            // file.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                Map<?, ?> saved = savedEntry(activity, purchase.getPurchaseToken());
                                // Without a saved entry, the url comes from the game order id set
                                // at launch, and amount and currency are sent empty.
                                String url = saved != null ? String.valueOf(saved.get("url"))
                                        : "transactions/" + purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                String amount = saved != null ? String.valueOf(saved.get("amount")) : "";
                                String currency = saved != null ? String.valueOf(saved.get("currency")) : "";
                                // Rewrites the entry as paid and consumes the purchase, so an
                                // entry that was pending is now included in the resend.
                                util.keepPurchase(activity, purchase, url, amount, currency);
                            }
                        }
                    }
                    // Runs even when the Play query fails, and after the keepPurchase writes, so
                    // the newly paid entries are included.
                    resendSaved(activity);
                });
    }

    /**
     * Reads the file fresh and returns the first nested map whose purchase_token matches, or null.
     */
    private static synchronized Map<?, ?> savedEntry(Context context, String token) {
        for (HashMap<String, Object> item : SdkTools.arrayDataFile(context)) {
            for (Object value : item.values()) {
                if (value instanceof Map && Objects.equals(((Map<?, ?>) value).get("purchase_token"), token)) {
                    return (Map<?, ?>) value;
                }
            }
        }
        return null;
    }

    private static void resendSaved(Context context) {
        ArrayList<HashMap<String, Object>> arr;
        // Only the read holds the lock and sending happens outside it. Each accepted answer
        // rereads the file, so entries added in the meantime are kept.
        synchronized (SdkGooglePlayUtil.class) {
            arr = SdkTools.arrayDataFile(context);
        }
        for (HashMap<String, Object> item : arr) {
            for (Map.Entry<String, Object> saved : item.entrySet()) {
                if (!(saved.getValue() instanceof Map)) {
                    continue;
                }
                // Copied into a String-keyed map, since the nested map read from the file is typed
                // only as Map.
                HashMap<String, Object> dict = new HashMap<>();
                for (Map.Entry<?, ?> field : ((Map<?, ?>) saved.getValue()).entrySet()) {
                    dict.put(String.valueOf(field.getKey()), field.getValue());
                }
                // A pending purchase was reported as pending already; it is sent again once paid.
                if (!STATUS_PAID.equals(dict.get("status"))) {
                    continue;
                }
                String gpaId = saved.getKey();
                INDORequest.purchaseNotificationWithURL(String.valueOf(dict.get("url")), dict, new INDORequest.ResultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!SdkTools.isJson(response)) {
                            Log.e(TAG, "invalid response: " + response);
                            return;
                        }
                        try {
                            // Only a status of 1 removes the entry. Any other status, an invalid
                            // answer or a failure leaves it for the next payOnResume.
                            if (new Gson().fromJson(response, SdkPyResult.class).getStatus() == 1) {
                                synchronized (SdkGooglePlayUtil.class) {
                                    ArrayList<HashMap<String, Object>> current = SdkTools.arrayDataFile(context);
                                    removeEntry(current, gpaId, String.valueOf(dict.get("purchase_token")));
                                    SdkTools.saveArrayDataToFile(current, context);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            Log.e(TAG, "unparsable response: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The entry stays in the file and is sent again on the next resume.
                        Log.d(TAG, "resend " + gpaId + " failed: " + e.getMessage());
                    }
                });
            }
        }
    }
}
