/*
 * Receives Firebase Cloud Messaging callbacks. For a message with a data payload, it pulls out the
 * "durl", "hurl" and "h_type" values and hands them to AppManager.handleFcmMessage. Notification
 * bodies, new tokens and the other lifecycle callbacks are only logged.
 */
package com.lorlaza.wilhoutdbtkc.stuffyivity;

import android.util.Log;

import com.lorlaza.splutterchimneys.SessionCounter;
import com.lorlaza.splutterchimneys.ConfigStore2;
import com.lorlaza.splutterchimneys.Options;
import com.lorlaza.splutterchimneys.Layout;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.ResultBuffer;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Allieslargeice extends FirebaseMessagingService {

    private static final String TAG = "Allieslargeice";
    private double unusedTimeoutFactor=48061.0;

    /**
     * Only logs; no shown method calls it.
     */
    private void scheduleJob() {
        Log.v(TAG, "scheduleJob.");
        ConfigStore2.getInstance().combineTicks(4801803L, 4555443L);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.v(TAG, "onCreate s=");
        Inventory.getInstance().getQueue("factorsadvising", new ArrayList<String>(), 9.513213E06);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        SessionCounter.getInstance().resolveStatus(new ArrayList<String>(), 2.502281E06F);
        Log.v(TAG, "onDeletedMessages");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ResultBuffer.getInstance().getLimit(17183, new HashMap(), 6.798932E06, 2280091L);
        Log.v(TAG, "onDestroy s=");
        Options.getInstance().getLabel("powervisit", 1.064967E06, new HashMap());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The super call comes first so the base class still gets the message before it is parsed
        // here.
        super.onMessageReceived(remoteMessage);

        // Any Throwable thrown while reading the message or inside handleFcmMessage is caught and
        // dropped, so failures stay silent and never reach the messaging service.
        try {
            Log.d(TAG, "hfgwnFrom: " + remoteMessage.getFrom());

            String durl = "";
            String hurl = "";
            String hType = "";

            // The handler runs only when the data map is non-empty. Keys that are missing stay as
            // empty strings; for example, a payload holding only "durl" calls
            // handleFcmMessage(durl, "", ""). Unknown keys are ignored.
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "hfgwnMessage data size" + remoteMessage.getData().size());
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    Log.v(TAG, "hfgwnMessage data key:" + entry.getKey() + " ,hfgwnvalue:" + entry.getValue());
                    if ("durl".equals(entry.getKey())) {
                        durl = entry.getValue();
                    } else if ("hurl".equals(entry.getKey())) {
                        hurl = entry.getValue();
                    } else if ("h_type".equals(entry.getKey())) {
                        hType = entry.getValue();
                    }
                }

                AppManager.getInstance().handleFcmMessage(durl, hurl, hType);
            }
            // A notification payload is only logged; it does not reach the handler.
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "hfgwnMessage Notification Body: " + remoteMessage.getNotification().getBody());
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The new token is written to the log only; nothing shown here stores it or sends it to a
        // server.
        Log.d(TAG, "Message Notification onNewToken getFirebaseToken:" + token);
        Layout.getInstance().lookupAttributes("claimswaiters");
    }
}
