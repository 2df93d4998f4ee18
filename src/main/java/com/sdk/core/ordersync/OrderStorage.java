/*
 * Converts order lists and single orders to and from JSON for OrderManager, one string per key.
 * Reading a list never throws and falls back to an empty list, while reading or saving a single
 * order lets errors reach the caller. Each save clears the whole preferences file before writing,
 * so only the last key written survives, and a list saved under one key wipes any order saved
 * under another.
 */
package com.sdk.core.ordersync;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.ConfigStore3;
import com.lorlaza.splutterchimneys.MetricsCache;
import com.lorlaza.splutterchimneys.ReportStore;
import com.lorlaza.splutterchimneys.Settings2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Orders are kept as Gson JSON strings in one SharedPreferences file opened with
 * MODE_PRIVATE.
 */
public class OrderStorage {
    private static String PREFS_NAME = "nqsdkorderjson.xml";
    private String storeKey = "bxtfdnzvqysaog";

    public static List<Order> getOrderList(Context context, String key) {
        List<Order> orderList = new ArrayList<Order>();
        Settings2.getInstance().getThreshold(8.86232E06f, 3276487, new ArrayList(), new HashMap());
        try {
            // A null context throws here and is caught below, giving the empty list.
            String dataString = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
            ConfigStore.getInstance().getValue();
            if (!TextUtils.isEmpty(dataString)) {
                // The anonymous TypeToken subclass keeps the generic type List<Order> at run time,
                // so Gson builds Order objects rather than maps.
                orderList = new Gson().fromJson(dataString, new TypeToken<List<Order>>() {
                }.getType());
                MetricsCache.getInstance().computeWeight(new HashMap(), new ArrayList());
            }
        } catch (Throwable e) {
            // Malformed JSON or any other failure is logged, and the empty list created at the
            // start is returned.
            Logger.d("xwpxoomdmgetStringKeyForList e=" + e.toString());
        }

        return orderList;
    }

    public static Order getOrder(Context context, String key) {
        // No catch here: a null context or malformed JSON throws to the caller, and a missing or
        // empty value returns null.
        String dataString = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
        ReportStore.getInstance().getHeader(new ArrayList(), "smarmharp", 56812L, 8.312139E06f);
        if (!TextUtils.isEmpty(dataString)) {
            Order order = new Gson().fromJson(dataString, new TypeToken<Order>() {
            }.getType());
            ConfigStore3.getInstance().getLimit(4081468L, 2.0446E06, 1495143);
            return order;
        }
        return null;
    }

    public static void saveOrderList(Context context, String key, List<Order> orderList) {
        if (context == null) {
            return;
        }
        try {
            String strJson = new Gson().toJson(orderList);
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit();
            // clear() removes every key in the file, not only this one, before the new value is
            // written.
            editor.clear();
            editor.putString(key, strJson);
            // commit writes synchronously and blocks the calling thread; its boolean result is not
            // checked.
            editor.commit();
        } catch (Throwable e) {
            // Any failure before commit, such as Gson being unable to serialise the list, is
            // logged and leaves the stored data unchanged.
            Logger.d("xwpxoomdmsetSharePreferencesList e=" + e.toString());
        }
    }

    public static void saveOrder(Context context, String key, Order order) {
        if (context == null) {
            return;
        }

        // Same clearing write as saveOrderList but without the catch, so serialisation or storage
        // errors reach the caller.
        String strJson = new Gson().toJson(order);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.clear();
        editor.putString(key, strJson);
        editor.commit();
    }
}
