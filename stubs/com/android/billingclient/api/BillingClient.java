// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClient). There is no store
// here, so it answers unpaid: it connects with OK, product queries answer details for each id asked
// (a test product's own, else the id as title at 0.99 USD), purchase queries find none, and
// launchBillingFlow ends in onPurchasesUpdated with USER_CANCELED.
//
// Test hooks (only a test's own call may use them; nothing in the main code calls them):
//   addTestProduct(productId, title, description, priceAmountMicros, currencyCode, formattedPrice)
//       gives queryProductDetailsAsync these details for the product;
//   setNextPurchase(orderId, purchaseToken, signature)
//       lets the next launchBillingFlow end in OK with one Purchase for the flow's product, carrying
//       these values, the flow's obfuscated account/profile ids and an original JSON of them all;
//       the purchase stays owned (queryPurchasesAsync) until consumeAsync removes it;
//   getOwnedPurchases() and resetTestState().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final Map<String, ProductDetails> testProducts = new LinkedHashMap<>();
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static String[] nextPurchase;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        final List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                ProductDetails details = testProducts.get(product.productId);
                found.add(details != null ? details : new ProductDetails(product.productId, product.productId, "",
                        new ProductDetails.OneTimePurchaseOfferDetails("$0.99", 990000, "USD")));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult result;
        final List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            if (nextPurchase != null && !params.productDetailsParamsList.isEmpty()) {
                Purchase purchase = makePurchase(params, nextPurchase);
                ownedPurchases.add(purchase);
                purchases.add(purchase);
                result = new BillingResult(BillingResponseCode.OK, "");
            } else {
                result = new BillingResult(BillingResponseCode.USER_CANCELED, "no payment made on this device");
            }
            nextPurchase = null;
        }
        final PurchasesUpdatedListener target = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPurchasesUpdated(result, result.getResponseCode() == BillingResponseCode.OK ? purchases : null);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        final List<Purchase> owned;
        synchronized (BillingClient.class) {
            owned = new ArrayList<>(ownedPurchases);
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        boolean removed = false;
        synchronized (BillingClient.class) {
            for (Iterator<Purchase> it = ownedPurchases.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(params.purchaseToken)) {
                    it.remove();
                    removed = true;
                }
            }
        }
        final BillingResult result = removed ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "no purchase with this token");
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(result, params.purchaseToken);
            }
        });
    }

    private static Purchase makePurchase(BillingFlowParams params, String[] values) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", values[0]);
            json.put("productId", params.productDetailsParamsList.get(0).productDetails.getProductId());
            json.put("purchaseToken", values[1]);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("quantity", 1);
            json.put("obfuscatedAccountId", params.obfuscatedAccountId);
            json.put("obfuscatedProfileId", params.obfuscatedProfileId);
            return new Purchase(json.toString(), values[2]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Test hook: the details product queries answer for this product. */
    public static synchronized void addTestProduct(String productId, String title, String description,
                                                   long priceAmountMicros, String currencyCode, String formattedPrice) {
        testProducts.put(productId, new ProductDetails(productId, title, description,
                new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, currencyCode)));
    }

    /** Test hook: the next billing flow returns a purchase with these values. */
    public static synchronized void setNextPurchase(String orderId, String purchaseToken, String signature) {
        nextPurchase = new String[]{orderId, purchaseToken, signature};
    }

    /** Test getter: purchases made and not consumed yet. */
    public static synchronized List<Purchase> getOwnedPurchases() {
        return new ArrayList<>(ownedPurchases);
    }

    /** Test hook: forgets the test products, the pending purchase and the owned purchases. */
    public static synchronized void resetTestState() {
        testProducts.clear();
        ownedPurchases.clear();
        nextPurchase = null;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
