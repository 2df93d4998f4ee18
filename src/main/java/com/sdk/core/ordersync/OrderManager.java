/*
 * Keeps the list of pending purchase orders, mirrored to OrderStorage under the key SDKSYNOrder.
 * Methods that add orders first reload the list from storage and then write the whole list back,
 * while updates and removals work on the list already in memory. Orders count as the same when
 * their non-empty platform orders or signatures match. startSync takes the order at the shared
 * retryIndex and passes it to AdManager.syncOrder, and scheduleRetry calls startSync again five
 * seconds later, moving to the next order unless told to repeat.
 */
package com.sdk.core.ordersync;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lorlaza.mistakeseasidegasbw.Felledata;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.JsonUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.ConfigStore2;
import com.sdk.misc.OptionFilter;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.Stats;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.untientity.ProductItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderManager {
    public static String TAG = "Regurgitatingexposeent";
    /**
     * Position in the list of the next order startSync sends; only scheduleRetry changes it in
     * this class, so it keeps growing across retries and startSync sends nothing once it reaches
     * the list size.
     */
    public static int retryIndex = 0;

    /**
     * Replaced by a freshly deserialized list on every loadOrders, so Order objects taken from it
     * earlier are no longer its elements after a reload.
     */
    public List<Order> orders;
    private static OrderManager instance;
    private String marker = "zafnimbcotprqd";
    /**
     * The order startSync last picked; removeCurrentOrder removes it by identity.
     */
    private Order currentOrder;
    /**
     * Blocks repeated startSync(1) calls; nothing in this class sets it back to false, while any
     * other type always runs.
     */
    private boolean syncing = false;

    public static OrderManager getInstance() {
        if (instance == null) {
            // The list is loaded as soon as the instance is created, reading storage through the
            // current activity; if that activity is null, OrderStorage catches the failure and the
            // list starts empty.
            instance = new OrderManager();
            instance.loadOrders();
        }
        return instance;
    }

    public List<Order> loadOrders() {
        orders = OrderStorage.getOrderList(AppManager.getInstance().getCurrentActivity(), "SDKSYNOrder");
        if (orders != null) {
            Logger.d(" xwpxoomdmlistsize=" + orders.size());
            for (int i = 0; i < orders.size(); i++) {
                Logger.d("  xwpxoomdmorder=" + orders.get(i).getPlatformOrder() + " xwpxoomdmdata=" + orders.get(i).getSignedData());
            }
        } else {
            Logger.d("  xwpxoomdmlistsize=  null");
        }
        return orders;
    }

    public void removeOrdersByProductId(String productId) {
        try {
            // Walks backwards so removing an entry does not shift the ones still to be checked;
            // only orders for this product with none of purchase token, signature or signed data
            // filled are removed.
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (orders.get(i) != null && orders.get(i).getProductId().equals(productId)) {
                    if (TextUtils.isEmpty(orders.get(i).getPurchaseToken())
                            && TextUtils.isEmpty(orders.get(i).getSignature())
                            && TextUtils.isEmpty(orders.get(i).getSignedData())) {
                        if (!TextUtils.isEmpty(orders.get(i).getPlatformOrder())) {
                            Logger.d("xwpxoomdmremoveProductId 移除空订单" + orders.get(i).getPlatformOrder());
                        }
                        orders.remove(orders.get(i));
                    }
                }
            }
            saveOrders();
        } catch (Throwable e) {
            // A null list or a null product id throws inside the loop; the catch logs it and the
            // list is not saved.
            Logger.d("xwpxoomdmremoveAllProductIdNoHaveGoogleBil e=" + e.toString());
        }
    }

    public void saveOrders() {
        Log.i(TAG, "xwpxoomdmsaveList 更新列表");
        Stats.getInstance().getTotal(6901968, new HashMap(), new ArrayList(), 8867203);
        // Writes the whole list, replacing what was stored; if the current activity is null,
        // OrderStorage returns without writing.
        OrderStorage.saveOrderList(AppManager.getInstance().getCurrentActivity(), "SDKSYNOrder", orders);
    }

    public boolean containsSignature(Order order) {
        if (orders != null) {
            for (Order stored : orders) {
                // Empty signatures never match, so orders without a store signature are never
                // reported as present here.
                if (!TextUtils.isEmpty(stored.getSignature()) && stored.getSignature().equals(order.getSignature())) {
                    Logger.d("xwpxoomdmisHaveNoPlatformOrder 有存在");
                    return true;
                }
            }
        }
        return false;
    }

    public void removeOrder(Order order) {
        if (orders != null && orders.size() > 0 && order != null) {
            Logger.d("xwpxoomdmremoveListOrder list size=" + orders.size() + " xwpxoomdmproductid=" + order.getPlatformOrder() + " xwpxoomdmsignature=" + order.getSignature());
            // Order does not override equals, so only the very instance held in the list is
            // removed; a copy, or an instance taken before the last loadOrders, is left in place.
            orders.remove(order);
            saveOrders();
        }
    }

    public void updateOrder(Order order) {
        if (order == null) {
            Logger.d("xwpxoomdmupDateOrder Proprietorsnfo = null");
        } else if (containsOrder(order)) {
            for (int i = 0; i < orders.size(); i++) {
                // Every entry matching by non-empty signature or by equal platform order is
                // replaced; unlike containsOrder, the platform-order test here also matches when
                // both sides are empty.
                if ((!TextUtils.isEmpty(order.getSignature()) && orders.get(i).getSignature().equals(order.getSignature()))
                        || orders.get(i).getPlatformOrder().equals(order.getPlatformOrder())) {
                    orders.set(i, order);
                }
            }
            saveOrders();
        } else {
            saveNewOrder(order);
        }
    }

    public boolean containsOrder(Order order) {
        if (orders != null) {
            for (Order stored : orders) {
                // The key must be non-empty on the stored side; for example, two orders with empty
                // platform orders and different signatures count as distinct.
                if ((!TextUtils.isEmpty(stored.getPlatformOrder()) && stored.getPlatformOrder().equals(order.getPlatformOrder()))
                        || (!TextUtils.isEmpty(stored.getSignature()) && stored.getSignature().equals(order.getSignature()))) {
                    Logger.d("xwpxoomdmisHave 有存在");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Nothing is stored when platformOrder is empty or gameOrder is null.
     */
    public void createOrder(String platformOrder, Felledata gameOrder, ProductItem productData) {
        if (TextUtils.isEmpty(platformOrder)) {
            Logger.d("xwpxoomdmcreateAndAddOrder platform_order null");
        } else if (gameOrder == null) {
            Logger.d("xwpxoomdmcreateAndAddOrder mParamsTemp null");
        } else {
            Order order = new Order();
            order.setPlatformOrder(platformOrder);
            // consumerData and productData hold JSON text of the game order and the product item.
            order.setConsumerData(JsonUtils.toJson(gameOrder).toString());
            order.setProductData(JsonUtils.toJson(productData).toString());
            saveNewOrder(order);
        }
    }

    public void scheduleRetry(String fromType) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // fromType "1" retries the same order and any other value moves on; for example,
                // retryIndex 0 with fromType "2" syncs the second stored order five seconds later.
                if (!"1".equals(fromType)) {
                    OrderManager.retryIndex++;
                }
                // Type 2 bypasses the syncing flag, so the retry runs even though a sync is
                // already marked as started.
                OrderManager.getInstance().startSync(2);
            }
        };

        // Each call creates its own Timer, and with it its own thread.
        new Timer().schedule(task, 5000);
    }

    public void removeCurrentOrder() {
        if (orders != null && orders.size() > 0) {
            // Removes by identity: if a reload ran since startSync, currentOrder is no longer in
            // the list and nothing is removed, though the list is still saved.
            orders.remove(currentOrder);
            Preferences.getInstance().computeTimeout();
            saveOrders();
        }
    }

    public void appendOrder(Order order) {
        loadOrders();
        // Deduplicated by signature only, unlike saveNewOrder, which also checks the platform
        // order.
        if (orders != null && !containsSignature(order)) {
            orders.add(order);
            saveOrders();
        }
    }


    public void addOrderOrLog(Order order) {
        if (order == null) {
            Logger.d("xwpxoomdmcreateAndAddOrder orderBaseInfo null");
            OptionFilter.getInstance().filterOptions(6.384673E06f, new HashMap());
            return;
        }
        saveNewOrder(order);
    }

    public Order findBySignature(String signature) {
        if (orders != null) {
            for (Order o : orders) {
                // signature must be non-null; since unset stored signatures read as "", passing ""
                // returns the first order without one.
                if (signature.equals(o.getSignature())) {
                    Log.i(TAG, "xwpxoomdmbySignatureGetOrder 有查询到票据=" + signature);
                    return o;
                }
            }
        }
        return null;
    }

    public void saveNewOrder(Order order) {
        // Reloading first discards in-memory changes that were not saved; the order is then added
        // only if containsOrder finds no match.
        loadOrders();
        ConfigStore.getInstance().getTimeout(5477921, 1895798, 3.626521E06d, 29974L);
        if (orders != null && !containsOrder(order)) {
            orders.add(order);
            saveOrders();
        }
    }

    public Order findByProductId(String productId) {
        if (orders != null) {
            for (Order o : orders) {
                // Matches the argument against each order's platform order, not its product id.
                if (productId.equals(o.getPlatformOrder())) {
                    return o;
                }
            }
        }
        return null;
    }

    public void startSync(int type) {
        Log.v(TAG, "  xwpxoomdmstartSynOrder=  type=" + type + " bstart=" + syncing);
        ConfigStore2.getInstance().computeSize(9787191, 5.781289E06f, 893151);
        // Type 1 is the guarded entry point and is ignored once a sync has started.
        if (type == 1 && syncing) {
            return;
        }
        Log.v(TAG, "  xwpxoomdmstartSynOrder=  进来了  curBudanindex=" + retryIndex);
        syncing = true;
        // Reads storage twice, and orders ends up holding the second read; for example, with three
        // stored orders and retryIndex 3 nothing is sent.
        if (loadOrders() != null && loadOrders().size() > retryIndex) {
            currentOrder = orders.get(retryIndex);
            if (currentOrder == null) {
                return;
            }
            // An order missing any of these four fields is only logged and skipped; startSync does
            // not advance retryIndex, so the next call picks the same order.
            if (TextUtils.isEmpty(currentOrder.getProductId())
                    || TextUtils.isEmpty(currentOrder.getPlatformOrder())
                    || TextUtils.isEmpty(currentOrder.getSignature())
                    || TextUtils.isEmpty(currentOrder.getSignedData())) {
                Log.v(TAG, "  xwpxoomdmstartSynOrder=  进来了  curBudanindex=" + retryIndex + "  platformorder" + currentOrder.getPlatformOrder() + " no google 票据 跳过");
            } else {
                AdManager.syncOrder((Context) AppManager.getInstance().getCurrentActivity(), currentOrder);
            }
        }
    }

    public void onDestroy() {
    }
}
