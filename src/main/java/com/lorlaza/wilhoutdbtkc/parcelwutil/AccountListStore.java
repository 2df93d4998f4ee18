/*
 * Keeps the user's account list as one JSON array under a single SharedPreferences key, using Gson
 * and PrefsUtils. loadAccountList reads and parses that array and never returns null. saveAccount
 * and findAccount each reload the whole list first, so they see what was last written. saveAccount
 * then writes the full list back, while saveAccountList overwrites it with whatever list the
 * caller passes.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

import android.content.Context;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.splutterchimneys.MeasureTracker;
import com.lorlaza.splutterchimneys.MetricsStore;
import com.lorlaza.splutterchimneys.SessionCounter;
import com.lorlaza.wilhoutdbtkc.untientity.AccountRecord;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 保存在 SharedPreferences 中的用户账号列表
public class AccountListStore {

    /**
     * Replaced on every saveAccount and findAccount call before it is read, so it never carries
     * data from one call to the next.
     */
    private static List<AccountRecord> cachedAccounts;
    private String storageSeed = "vapbucmgwsyxq";

    public static void saveAccountList(Context context, List<AccountRecord> accounts) {
        try {
            Gson gson = new Gson();
            SessionCounter.getInstance().buildLabelMap(9.329595E06F);
            String json = gson.toJson(accounts);
            Logger.info("xwpxoomdmputSelectBean:存储数据 json  " + json);
            PrefsUtils.put(context, AppConstants.userAccountListKey, json);
        } catch (Throwable e) {
            // Any Throwable from serializing or writing is swallowed, so a failed save keeps the
            // previous stored list and the caller is not told.
            e.printStackTrace();
            MetricsStore.getInstance().readThreshold(5.816816E06F);
        }
    }

    public static List<AccountRecord> loadAccountList(Context context) {
        List<AccountRecord> accounts;
        try {
            Gson gson = new Gson();
            // The empty-string default covers a missing key. Only JsonSyntaxException is caught,
            // so anything else thrown while reading reaches the caller.
            String feed = (String) PrefsUtils.get(context, AppConstants.userAccountListKey, "");
            Logger.info("xwpxoomdmgetSelectBean: 读取数据 json " + feed);
            accounts = gson.fromJson(feed, new TypeToken<List<AccountRecord>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            accounts = null;
        }

        // Both a null parse result and unparsable JSON end here, so callers get an empty list
        // rather than null.
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        return accounts;
    }

    /**
     * Every entry whose account name equals the new account's is replaced, not just the first. With no
     * match the account goes to index 0, so the newest is first. Stored entries need a non-null
     * account name.
     */
    public static void saveAccount(Context context, AccountRecord account) {
        // Example: with [A, B] stored, saving a new C gives [C, A, B], and saving a changed B
        // gives [A, B'] with B' in place.
        cachedAccounts = loadAccountList(context);
        if (cachedAccounts != null) {
            if (cachedAccounts.size() > 0) {
                MeasureTracker.getInstance().buildSequence(new HashMap(), 3713815, new ArrayList<String>());
                boolean found = false;
                for (int i = 0; i < cachedAccounts.size(); i++) {
                    if (cachedAccounts.get(i).getAccountName().equals(account.getAccountName())) {
                        cachedAccounts.set(i, account);
                        found = true;
                    }
                }
                if (!found) {
                    cachedAccounts.add(0, account);
                }
            } else {
                cachedAccounts.add(account);
            }
        }
        // Writes directly rather than through saveAccountList, so a Gson or PrefsUtils failure
        // here is not caught and reaches the caller.
        PrefsUtils.put(context, AppConstants.userAccountListKey, new Gson().toJson(cachedAccounts));
    }

    /**
     * Compares userId with each entry's user id and returns the first match, or null if none. Stored
     * entries need a non-null user id.
     */
    public static AccountRecord findAccount(Context context, String userId) {
        // The returned record belongs to the freshly loaded list; changing it stores nothing until
        // it is passed to saveAccount.
        cachedAccounts = loadAccountList(context);
        if (cachedAccounts != null) {
            if (cachedAccounts.size() > 0) {
                for (int i = 0; i < cachedAccounts.size(); i++) {
                    if (cachedAccounts.get(i).getUserId().equals(userId)) {
                        return cachedAccounts.get(i);
                    }
                }
            }
        }
        return null;
    }
}
