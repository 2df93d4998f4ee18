/*
 * Receives Firebase Cloud Messaging callbacks and acts on two of them. A new registration token is
 * handed to INDOPlatformService.indofunUploadFCMToken. A message is turned into a local system
 * notification only when it has a notification part with a non-null body. That notification opens
 * the activity class held in INDOPlatformService.mActivity and uses the app's label as its title
 * and the app's icon.
 */
package com.example.indofunsdk.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class SdkFcmService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        Log.d("onNewToken", "onNewToken: ===> " + token);
        if (token != null) {
            try {
                // A SecurityException from the upload is caught and dropped, so it never escapes
                // the token callback.
                INDOPlatformService.indofunUploadFCMToken(token);
            } catch (SecurityException securityException) {
            }
        }
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // The body text is shown as the notification content.
            String body = remoteMessage.getNotification().getBody();
            // A notification with a null body is ignored, so no empty notification is posted.
            if (remoteMessage.getNotification().getBody() != null) {
                sendNotification(body);
            }
        }
    }

    private void sendNotification(String messageBody) {
        // The tap target is the class of INDOPlatformService.mActivity, so that field must be set
        // before a message arrives. CLEAR_TOP closes any activities stacked above a running
        // instance of that class.
        Intent intent = new Intent(this, INDOPlatformService.mActivity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same intent means every notification shares one PendingIntent.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        String title = getApplicationContext().getApplicationInfo().loadLabel(getApplicationContext().getPackageManager()).toString();
        // The package name doubles as the channel id, so the builder and the channel created below
        // refer to the same channel.
        String channelId = getPackageName();
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int icon = getApplicationContext().getApplicationInfo().icon;
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(icon)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel id that already exists does not add a second channel, so running
            // this on every message still leaves one channel.
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
