/*
 * Shows messages as toasts, swapping in a string resource when the code is -2 and swallowing any
 * failure.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

import android.content.Context;
import android.text.TextUtils;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.ToastUtil;
import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;

public class MessageToast {
    public static void showMessage(Context context,int code, String msg) {
        // This check runs before the code check, so code -2 with an empty msg shows nothing.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        try {
            if(code==-2){//请求错误
                // The replacement is looked up by resource name on the application context, not on
                // the passed context.
                int messageId = DeviceUtils.getResourceId(AppManager.getInstance().getApplication(), "string", "xvgkbfzqudwjlehcinao");
                msg = AppManager.getInstance().getApplication().getString(messageId);
            }
            ToastUtil.show(context, msg);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void showResponseMessage(Context context,ApiResponse response) {
        if(response==null){
            return;
        }
        try {

            String msg = null;

            if(response.getCode()==-2){//请求错误
                int messageId = DeviceUtils.getResourceId(AppManager.getInstance().getApplication(), "string", "xvgkbfzqudwjlehcinao");
                msg = AppManager.getInstance().getApplication().getString(messageId);
            }else{
                msg = response.getMsg();
            }

            // Here the check follows the choice of text, so a -2 response still shows the resource
            // string even when its own msg is empty.
            if(TextUtils.isEmpty(msg)){
                return;
            }
            ToastUtil.show(context, msg);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
