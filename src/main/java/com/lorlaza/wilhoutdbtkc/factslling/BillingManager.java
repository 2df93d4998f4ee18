package com.lorlaza.wilhoutdbtkc.factslling;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.AccountIdUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.JsonUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.splutterchimneys.AnalysisConfig;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.ItemCatalog;
import com.lorlaza.splutterchimneys.LifebuoyTool;
import com.lorlaza.splutterchimneys.Metrics2;
import com.lorlaza.splutterchimneys.ParticleParam;
import com.lorlaza.splutterchimneys.SpellChecker;
import com.lorlaza.splutterchimneys.TokenCache;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.DataSubmitter;
import com.sdk.core.ordersync.Order;
import com.sdk.core.ordersync.OrderManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.studentialog.DialogManager;
import com.lorlaza.wilhoutdbtkc.untientity.ProductStore;
import com.lorlaza.wilhoutdbtkc.untientity.ProductItem;
import com.lorlaza.wilhoutdbtkc.untientity.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the purchase-update listener and the connection-state listener, so the billing
 * library calls back into this one instance for purchase results and for connection setup.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    private static String logTag = "Servicinging";
    private byte mode = 21;
    /**
     * Created lazily by getInstance on its first call and then returned for every later call.
     */
    private static BillingManager instance;
    /**
     * Kept after the client is built so that initBilling and detachListener can change the
     * listener set on it later.
     */
    private static BillingClient.Builder clientBuilder;
    /**
     * Static, so it is one client for the whole process. It stays null until the first initBilling
     * call.
     */
    private static BillingClient billingClient;

    /**
     * Set to true in onPurchasesUpdated when a result is OK with a non-null list. Nothing in this
     * class sets it back to false.
     */
    private boolean purchaseSucceeded = false;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    // check if the library is ready to handle purchases
    private boolean ensureConnected() {
        if (billingClient == null) {
            Log.i(logTag, "hfgwnStartConnection  mBillingClient null");
            return false;
        }
        if (!billingClient.isReady()) {
            Log.i(logTag, "hfgwnStartConnection !mBillingClient.isReady()");
            billingClient.startConnection(this);
            return false;
        }
        return true;
    }

    /**
     * Unlike ensureConnected, this only reports readiness and never starts a connection, so
     * callers such as consumePurchase just stop when it is false.
     */
    public static boolean isClientReady() {
        if (billingClient != null && billingClient.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Fills ProductStore in three stages. First, values maps each product id to its raw price
     * label. Next, an entry is created for each id and its value becomes "$" plus the label. Last,
     * an async query replaces the value with the store's formatted price. For a label "0.99", the
     * value goes "0.99", then "$0.99", then whatever formatted price the store returns.
     */
    public void loadProductList() {
        List<ProductInfo.ProductListItem> productList = AppManager.getInstance().getProductList();
        // A null or empty list returns before ProductStore is touched, so nothing is shown for any
        // product.
        if (productList == null || productList.size() <= 0) {
            Log.i(logTag, "xwpxoomdmgetProductIdListInfo Product_list= null");
            return;
        }

        // This first pass runs even when the client is null, so the plain labels are available
        // without a billing connection.
        for (int i = 0; i < productList.size(); i++) {
            ProductInfo.ProductListItem item = productList.get(i);
            if (item != null) {
                String pid = item.getProductId();
                ProductStore.getInstance().getValues().put(pid, item.getPriceLabel());
            }
        }

        // With no client, only the plain labels from the first pass remain and no store prices are
        // fetched.
        if (billingClient == null) {
            Log.i(logTag, "xwpxoomdmgetProductIdListInfo mBillingClient null");
            return;
        }

        // A product id that appears twice in the list is queried twice, and the later item
        // replaces the earlier one in both maps.
        final List<String> skuList = new ArrayList<String>();
        for (int i = 0; i < productList.size(); i++) {
            ProductInfo.ProductListItem item = productList.get(i);
            if (item != null) {
                String pid = item.getProductId();
                Log.i(logTag, "xwpxoomdmgetProductIdListInfo productId =" + pid);
                skuList.add(pid);
                ProductStore.ProductEntry data = new ProductStore.ProductEntry();
                data.setProductId(pid);
                data.setPriceLabel(item.getPriceLabel());
                data.setValue(item.getIcon());
                ProductStore.getInstance().getEntries().put(pid, data);
                ProductStore.getInstance().getValues().put(pid, "$" + item.getPriceLabel());
            }
        }

        List<QueryProductDetailsParams.Product> queryProducts = new ArrayList<QueryProductDetailsParams.Product>();
        // The list is empty when every product list item was null. In that case only a log line is
        // written.
        if (skuList.size() > 0) {
            for (String sku : skuList) {
                queryProducts.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
            }
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(queryProducts)
                    .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult,
                                                             List<ProductDetails> productDetails) {
                            // Only an OK code with a non-null list updates the entries. Any other
                            // result leaves the "$"-prefixed labels in place.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetails != null) {
                                Log.i(logTag, "xwpxoomdmgetProductIdListInfo onSkuDetailsResponse size=" + productDetails.size());
                                ItemCatalog.getInstance().getDisplayLabel();
                                // Any exception stops the loop. Products not yet reached keep the
                                // "$"-prefixed label, and productListState is left unchanged.
                                try {
                                    if (productDetails.size() > 0) {
                                        for (ProductDetails skuDetails : productDetails) {
                                            String pid = skuDetails.getProductId();
                                            // For a product without a one-time offer this is null,
                                            // and the next line then throws into the catch below.
                                            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = skuDetails.getOneTimePurchaseOfferDetails();
                                            // Play reports prices in micros, millionths of the
                                            // currency unit, so a price of 0.99 arrives as 990000.
                                            long priceAmount = oneTimePurchaseOfferDetails.getPriceAmountMicros();
                                            String priceCurrencyCode = "" + oneTimePurchaseOfferDetails.getPriceCurrencyCode();
                                            String price = oneTimePurchaseOfferDetails.getFormattedPrice();
                                            // This assumes each returned id already has an entry
                                            // from the second pass. An id missing from the map
                                            // makes get return null and throws into the catch.
                                            ProductStore.getInstance().getEntries().get(pid).setFormattedPrice(price);
                                            ProductStore.getInstance().getEntries().get(pid).setCurrencyCode(priceCurrencyCode);
                                            ProductStore.getInstance().getEntries().get(pid).setProductTitle(skuDetails.getTitle());
                                            ProductStore.getInstance().getEntries().get(pid).setProductDescription(skuDetails.getDescription());
                                            ProductStore.getInstance().getEntries().get(pid).setPriceAmountMicros(priceAmount);
                                            // With no formatted price, the entry's price label is used,
                                            // which is the one set when the entry was created.
                                            if (TextUtils.isEmpty(price)) {
                                                ProductStore.getInstance().getValues().put(pid, ProductStore.getInstance().getEntries().get(pid).getPriceLabel());
                                            } else {
                                                ProductStore.getInstance().getValues().put(pid, price);
                                            }
                                        }
                                        Log.i(logTag, "xwpxoomdmgetProductIdListInfo setinfomap fin");
                                        // Reached only when the details list was non-empty and
                                        // every returned product was written without an exception.
                                        AppManager.getInstance().productListState = 2;
                                    } else {
                                        // An OK response with an empty list only logs, and
                                        // productListState stays as it was.
                                        Log.v(logTag, "xwpxoomdmgetProductIdListInfo code=" + billingResult.getResponseCode() + "msg=" + billingResult.getDebugMessage());
                                    }
                                } catch (Throwable e) {
                                    Log.e(logTag, "xwpxoomdmgetProductIdListInfo onSkuDetailsResponse e=" + e.toString());
                                }
                            } else {
                                Log.v(logTag, "xwpxoomdmgetProductIdListInfo onSkuDetailsResponse 查下失败" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                            }
                        }
                    });
        } else {
            Log.i(logTag, "xwpxoomdmskuList = null");
        }
    }

    public boolean getPurchaseSucceeded() {
        return purchaseSucceeded;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        PayManager.getInstance().reset();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            // The flag is set before the loop, so an OK result with an empty list still counts as
            // success.
            setPurchaseSucceeded(true);
            for (Purchase purchase : list) {
                String data = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                String purchaseToken = purchase.getPurchaseToken();
                String temp_order_id = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                Order baseInfo = OrderManager.getInstance().findByProductId(temp_order_id);
                // A known order gets the signed JSON, signature and token, is saved through
                // updateOrder, and is then sent for verification.
                if (baseInfo != null) {
                    Log.v(logTag, "xwpxoomdmonPurchasesUpdated orderBaseInfo != null");
                    baseInfo.setSignedData(data);
                    baseInfo.setSignature(signature);
                    baseInfo.setPurchaseToken(purchaseToken);
                    OrderManager.getInstance().updateOrder(baseInfo);
                    AdManager.verifyOrder(AppManager.getInstance().getCurrentActivity(), baseInfo);
                } else {
                    Log.v(logTag, "xwpxoomdmonPurchasesUpdated orderBaseInfo == null");
                    Order orderBaseInfo = new Order();
                    orderBaseInfo.setPlatformOrder(temp_order_id);
                    orderBaseInfo.setSignedData(data);
                    orderBaseInfo.setSignature(signature);
                    orderBaseInfo.setPurchaseToken(purchaseToken);
                    OrderManager.getInstance().addOrderOrLog(orderBaseInfo);
                    AdManager.verifyOrder(AppManager.getInstance().getCurrentActivity(), orderBaseInfo);
                    // The report below reads the new order, whose product id was not set in this
                    // branch.
                    baseInfo = orderBaseInfo;
                }

                // The hint text is looked up by resource name in the current activity. One toast
                // and one report map are produced for each purchase in the list.
                String hint = AppManager.getInstance().getCurrentActivity().getString(DeviceUtils.getResourceId(AppManager.getInstance().getCurrentActivity(), "string", "vdjkrmaihlwtbsocxfuqg"));
                ToastUtil.show(AppManager.getInstance().getCurrentActivity(), hint);
                Map<String,Object> params = new HashMap<>();
                params.put("billing_callback", "0");
                params.put("productid", baseInfo.getProductId());
                params.put("order_id", baseInfo.getPlatformOrder());
                DataSubmitter.logUnusedMap(params);
            }
        } else {
            // A non-OK result removes the pending order, found by PayManager.lastOrderId. An OK
            // result with a null list keeps the order and only logs at the end.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                OrderManager.getInstance().removeOrder(OrderManager.getInstance().findByProductId(PayManager.getInstance().lastOrderId));
            }
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                // A user cancellation shows a resource-based hint and is not reported as an error.
                // Every other error code is toasted and reported below.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    String hint = AppManager.getInstance().getCurrentActivity().getString(DeviceUtils.getResourceId(AppManager.getInstance().getCurrentActivity(), "string", "izfdgpkbcynlhoutmjvs"));
                    ToastUtil.show(AppManager.getInstance().getCurrentActivity(), hint);
                } else {
                    Log.v(logTag, "xwpxoomdmonPurchasesUpdated responseCode:" + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage());
                    String hintError = "";
                    // With an empty debug message only the code is toasted, and no DataSubmitter
                    // map is sent. With a message, a "-1" map carrying the reason is sent first.
                    if (TextUtils.isEmpty(billingResult.getDebugMessage())) {
                        hintError = "responseCode:" + billingResult.getResponseCode();
                        ToastUtil.show(AppManager.getInstance().getCurrentActivity(), hintError);
                    } else {
                        Map<String,Object> params = new HashMap<>();
                        params.put("billing_callback", "-1");
                        params.put("reason", billingResult.getDebugMessage());
                        DataSubmitter.logUnusedMap(params);

                        hintError = "responseCode:" + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage();
                        ToastUtil.show(AppManager.getInstance().getCurrentActivity(), hintError);
                    }
                    AdManager.reportError("onPurchasesUpdated responseCode:" + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage(), PayManager.PAY_ERROR_TAG);
                }
            }
            Log.i(logTag, "xwpxoomdm0购买失败,responseCode:" + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage());
        }
    }

    /**
     * The first call builds the client with this instance as its listener. Later calls keep the
     * existing client and only set the listener on the stored builder again. Either way it ends by
     * trying to connect.
     */
    public void initBilling(Activity activity) {
        Log.i(logTag, "xwpxoomdmInitBilling");
        if (billingClient == null) {
            clientBuilder = BillingClient.newBuilder(activity);
            TokenCache.getInstance().computeDelay(Integer.valueOf(6678144));
            billingClient = clientBuilder.setListener(this).enablePendingPurchases().build();
            Inventory.getInstance().groupEntries(2.31053E06, "pacekindness", new ArrayList<String>(), 4468257L);
        } else {
            clientBuilder.setListener(this);
        }
        // Starts the connection if the client is not ready yet. The outcome arrives in
        // onBillingSetupFinished, not through a return value.
        ensureConnected();
    }

    //移除billingclient的监听
    public void detachListener(Activity activity) {
        if (clientBuilder != null) {
            clientBuilder.setListener(null);
        }
    }

    // query product information
    public void queryProductInfo(final Activity activity, final Order order) {
        if (order == null || TextUtils.isEmpty(order.getProductId())) {
            Log.i(logTag, "xwpxoomdmqueryInventory mParamsTemp or productid null");
            return;
        }
        Log.i(logTag, "xwpxoomdmqueryInventory productId=" + order.getProductId());
        if (billingClient == null) {
            Log.i(logTag, "xwpxoomdmqueryInventory mBillingClient null");
            // Reset so the payment state does not stay in progress when billing was never
            // initialised.
            PayManager.getInstance().reset();
            return;
        }
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<QueryProductDetailsParams.Product>();
        skuList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(order.getProductId())
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(skuList)
                .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                        // The loading dialog is dismissed on every response, before the result
                        // code is checked.
                        DialogManager.getInstance().removeLoadingDialog();
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            Log.i(logTag, "xwpxoomdmqueryInventory onSkuDetailsResponse size=" + list.size());
                            if (list.size() > 0) {
                                // Only one product id was queried, so this normally runs once.
                                // Each returned product still triggers its own launch and its own
                                // report.
                                for (ProductDetails skuDetails : list) {
                                    String productId = skuDetails.getProductId();
                                    ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = skuDetails.getOneTimePurchaseOfferDetails();
                                    String price = oneTimePurchaseOfferDetails.getFormattedPrice();
                                    String title = skuDetails.getTitle();
                                    // Micros are stored as text, so 990000 becomes "990000".
                                    String priceAmountMicros =oneTimePurchaseOfferDetails.getPriceAmountMicros() + "";
                                    String priceCurrencyCode = "" + oneTimePurchaseOfferDetails.getPriceCurrencyCode();
                                    ProductItem product = new ProductItem();
                                    product.setId(productId);
                                    product.setPrice(price);
                                    product.setTitle(title);
                                    product.setPrice_amount(priceAmountMicros);
                                    product.setPrice_currency_code(priceCurrencyCode);
                                    // The product JSON is saved on the order before the flow is
                                    // launched, so the stored order is complete by the time
                                    // onPurchasesUpdated looks it up.
                                    order.setProductData(JsonUtils.toJson(product).toString());
                                    OrderManager.getInstance().updateOrder(order);
                                    BillingManager.getInstance().launchBillingFlow(activity, order, skuDetails);

                                    Map<String,Object> param = new HashMap<>();
                                    param.put("get_iap_product_info", "0");
                                    param.put("productid", productId);
                                    param.put("order_id", order.getPlatformOrder());
                                    DataSubmitter.logUnusedMap(param);
                                }
                            } else {
                                // An OK result with no products, as when the id is unknown to the
                                // store, shows the code and message, sends a "-1" map and reports
                                // an error.
                                PayManager.getInstance().reset();
                                ToastUtil.show(activity, "code=" + billingResult.getResponseCode() + "msg=" + billingResult.getDebugMessage());

                                Map<String,Object> param = new HashMap<>();
                                param.put("get_iap_product_info", "-1");
                                param.put("productid", order.getProductId());
                                param.put("order_id", order.getPlatformOrder());
                                DataSubmitter.logUnusedMap(param);

                                AdManager.reportError("code=" + billingResult.getResponseCode() + "msg=" + billingResult.getDebugMessage(), PayManager.PAY_ERROR_TAG);
                            }
                        } else {
                            // A failed query resets the payment state and sends a "-2" map whose
                            // reason is the library's debug message.
                            Log.v(logTag, "xwpxoomdmonSkuDetailsResponse 查询失败+" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());

                            PayManager.getInstance().reset();

                            Map<String, Object> params = new HashMap<>();
                            params.put("get_iap_product_info", "-2");
                            params.put("productid", order.getProductId());
                            params.put("order_id", order.getPlatformOrder());
                            params.put("reason", billingResult.getDebugMessage());

                            DataSubmitter.logUnusedMap(params);
                            AdManager.reportError("onSkuDetailsResponse 查询失败+" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage(), PayManager.PAY_ERROR_TAG);
                        }
                    }
                });
    }

    /**
     * The account id comes from AccountIdUtils, and the profile id is the platform order id that
     * onPurchasesUpdated and queryPurchases read back. The returned result is not checked here, so
     * the outcome only arrives through onPurchasesUpdated.
     */
    private void launchBillingFlow(Activity activity, Order order, ProductDetails skuDetails) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        ParticleParam.getInstance().evaluatePriority(new HashMap(), new ArrayList<String>(), new HashMap(), "encasedcompetent");
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(skuDetails)
                .build());
        String obfuscatedAccountId = AccountIdUtils.getAccountId(AppManager.getInstance().getApplication());
        String obfuscatedProfileId = order.getPlatformOrder();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(obfuscatedAccountId)
                .setObfuscatedProfileId(obfuscatedProfileId)
                .build();
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Re-checks one-time products the user already owns, so purchases whose result was not handled
     * earlier can be verified.
     */
    public void queryInappPurchases(Activity activity) {
        queryPurchases(activity, BillingClient.ProductType.INAPP);
    }

    private void queryPurchases(Activity activity, String productType) {
        // Any throwable raised while setting up the query is caught at the end and dropped without
        // a log.
        try {
            if (billingClient == null) {
                Log.v(logTag, "xwpxoomdmqueryPurchases mBillingClient null");
                return;
            }
            // When the client is not ready, a connection is started and the method returns at
            // once. Nothing is queried until it is called again.
            if (!billingClient.isReady()) {
                ensureConnected();
                Log.v(logTag, "xwpxoomdmqueryPurchases !mBillingClient.isReady()");
                return;
            }
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (list != null && list.size() > 0) {
                                    for (Purchase purchase : list) {
                                        String data = purchase.getOriginalJson();
                                        String signature = purchase.getSignature();
                                        String purchaseToken = purchase.getPurchaseToken();
                                        String orderId = purchase.getOrderId();
                                        String productId = purchase.getSkus().get(0);
                                        // A purchase without an order id goes to verifyPurchase as
                                        // the raw Purchase. Otherwise it is matched to a local
                                        // order by its profile id, as in onPurchasesUpdated.
                                        if (TextUtils.isEmpty(orderId)) {
                                            AdManager.verifyPurchase(AppManager.getInstance().getCurrentActivity(), purchase);
                                        } else {
                                            // 更新本地缓存
                                            String temp_order_id = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                            Log.i(logTag, "xwpxoomdmqueryPurchases temporderid =" + temp_order_id + " " + purchase.getSkus().get(0));
                                            Order orderBaseInfo = OrderManager.getInstance().findByProductId(temp_order_id);
                                            // A matched order gets the purchase data and is
                                            // verified. Unlike onPurchasesUpdated, updateOrder is
                                            // not called here.
                                            if (orderBaseInfo != null) {
                                                orderBaseInfo.setSignedData(data);
                                                orderBaseInfo.setSignature(signature);
                                                orderBaseInfo.setPurchaseToken(purchaseToken);
                                                AdManager.verifyOrder(AppManager.getInstance().getCurrentActivity(), orderBaseInfo);
                                            } else {
                                                Order tempOrderBaseInfo = new Order();
                                                tempOrderBaseInfo.setPlatformOrder(temp_order_id);
                                                tempOrderBaseInfo.setSignedData(data);
                                                tempOrderBaseInfo.setSignature(signature);
                                                tempOrderBaseInfo.setPurchaseToken(purchaseToken);
                                                OrderManager.getInstance().addOrderOrLog(tempOrderBaseInfo);
                                                AdManager.verifyOrder(AppManager.getInstance().getCurrentActivity(), tempOrderBaseInfo);
                                            }
                                        }
                                    }
                                    Log.v(logTag, "xwpxoomdmqueryPurchases purchases.size=" + list.size());
                                } else {
                                    Log.v(logTag, "xwpxoomdmqueryPurchases purchases.size 0");
                                }
                            } else {
                                // Any non-OK code is reported with the same fixed text, whatever
                                // the cause.
                                Log.v(logTag, "xwpxoomdmqueryPurchases purchasesResult null");
                                AdManager.reportError("queryPurchases purchasesResult null", PayManager.PAY_ERROR_TAG);
                            }
                        }
                    });
        } catch (Throwable th) {
        }
    }

    /**
     * Consumes the purchase held in the order so the one-time product can be bought again. With
     * isRemove set, the local order matched by signature is removed first, and this happens even
     * when the consume itself is then skipped.
     */
    public void consumePurchase(final Order order, boolean isRemove) {
        if (isRemove) {
            OrderManager.getInstance().removeOrder(OrderManager.getInstance().findBySignature(order.getSignature()));
        }
        // If the client is not ready, the method returns without consuming and without starting a
        // connection.
        if (!isClientReady()) {
            Log.v(logTag, "xwpxoomdmconsume ！isReady()");
            LifebuoyTool.getInstance().pickLimit(new HashMap(), new HashMap());
            return;
        }
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(order.getPurchaseToken())
                .build();
        Log.i(logTag, "xwpxoomdmconsume  start isRemove=" + isRemove);
        billingClient.consumeAsync(params, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                // Success and failure both send a map tagged "0". Only the failure map carries a
                // reason, and only the failure is also reported as an error.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    Map<String,Object> param = new HashMap<>();
                    param.put("billing_consume", "0");
                    AnalysisConfig.getInstance().collectEntries(Integer.valueOf(7621963), new HashMap(), "shruggedreverend", 1373474);
                    param.put("productid", order.getProductId());
                    AnalysisConfig.getInstance().measureRatio(1192819L, 6554213L);
                    param.put("order_id", order.getPlatformOrder());
                    DataSubmitter.logUnusedMap(param);

                    Log.v(logTag, "xwpxoomdmconsumeAsync  success code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage());
                } else {

                    Map<String,Object> param = new HashMap<>();
                    param.put("billing_consume", "0");
                    param.put("reason", billingResult.getDebugMessage());
                    param.put("productid", order.getProductId());
                    param.put("order_id", order.getPlatformOrder());
                    DataSubmitter.logUnusedMap(param);
                    Log.v(logTag, "xwpxoomdmconsumeAsync  fail code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage());
                    AdManager.reportError("consumeAsync  fail code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage(), PayManager.PAY_ERROR_TAG);
                }
            }
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.v(logTag, "xwpxoomdm初始化失败:onBillingServiceDisconnected");
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // On failure the payment state is reset, so a purchase waiting on this connection does not
        // stay in progress.
        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.v(logTag, "xwpxoomdm初始化成功:onBillingSetupFinished");
        } else {
            PayManager.getInstance().reset();
            Metrics2.getInstance().countEvents("seedsdram", Integer.valueOf(3919126), Integer.valueOf(5183306), 5390104L);
            Log.v(logTag, "xwpxoomdmstartConnection:onSetupFail:code=" + billingResult.getResponseCode() + ",msg= " + billingResult.getDebugMessage());
        }
    }

    /**
     * Stores the flag that getPurchaseSucceeded returns.
     */
    public void setPurchaseSucceeded(boolean succeeded) {
        this.purchaseSucceeded = succeeded;
        SpellChecker.getInstance().getScore(1.935207E06, new ArrayList<String>(), Integer.valueOf(9846196), 307913.0f);
    }
}
