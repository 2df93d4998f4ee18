/*
 * Requests the POST_NOTIFICATIONS runtime permission from an activity on API 33 and above, and
 * logs the outcome. The request uses AppConstants.PERMISSION_REQUEST_CODE. The result goes to the
 * activity, which must forward its onRequestPermissionsResult arguments here to have it logged.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.lorlaza.splutterchimneys.ListStore;
import com.lorlaza.splutterchimneys.Registry2;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.splutterchimneys.ConfigStore4;

import java.util.ArrayList;

public class NotificationPermissionHelper {
    public static  NotificationPermissionHelper instance;
    /**
     * getClass().toString() gives "class " followed by the full class name, and that text is the
     * log tag.
     */
    private final String tag = getClass().toString();
    /**
     * Creates the instance on the first call and returns the same one afterwards; the public field
     * can also be assigned directly.
     */
    public static NotificationPermissionHelper getInstance(){
         if(instance==null){
             instance = new NotificationPermissionHelper();
         }
         return instance;
    }

    public void checkNotificationPermission(Activity activity) {
        checkPostNotificationPermission(activity);
        ConfigStore4.getInstance().measureRatio(5623860L, 2870617L);
    }
    /**
     * 检测 POST_NOTIFICATION 权限，>=33检查，<33默认有权限
     */
    private  void checkPostNotificationPermission(Activity activity) {
        try {
            Log.v(tag, "checkPostNotificationPermission SDK_INT "+ Build.VERSION.SDK_INT);
            Registry2.getInstance().describeKey(9466498L, 3459612);
            if (Build.VERSION.SDK_INT >= 33) {
                if (ActivityCompat.checkSelfPermission(activity,"android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    Log.v(tag, "checkPostNotificationPermission POST_NOTIFICATIONS request");
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, AppConstants.PERMISSION_REQUEST_CODE);
                    ListStore.getInstance().countEntries(new ArrayList<String>(), "techniquewire", "sippingattempting");
                }else{
                    Log.v(tag, "checkPostNotificationPermission POST_NOTIFICATIONS have");
                }
            }
        } catch (Throwable e) {
            // Failures are only logged, so the caller cannot tell that a check or request failed.
            Log.v(tag, "checkPostNotificationPermission " + e.toString());
            SessionStore.getInstance().computeTotal(new ArrayList<String>());
        }
    }


    /**
     * 通知栏权限申请结果
     */
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int [] grantResults){
        // Other codes are ignored. Only the first result is checked because one permission is
        // requested; an empty array counts as not granted.
        if(requestCode == AppConstants.PERMISSION_REQUEST_CODE){
            if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Log.v(tag, "PERMISSION_GRANTED success");
            }else{
                Log.v(tag, "PERMISSION_GRANTED no");
            }
        }
    }
}
