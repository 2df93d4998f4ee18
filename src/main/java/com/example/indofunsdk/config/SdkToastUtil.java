package com.example.indofunsdk.config;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.indofunsdk.base.INDOPlatformService;

/**
 * Shows a toast over the SDK's current activity from any thread: the toast is posted to the main
 * thread, so request callbacks can call it directly.
 */
public class SdkToastUtil {

    public static void showToastSync(String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (INDOPlatformService.mActivity != null) {
                    Toast.makeText(INDOPlatformService.mActivity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
