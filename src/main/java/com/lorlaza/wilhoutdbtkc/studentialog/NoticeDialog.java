/*
 * Reads the update info from the app's user info once, in initView, and uses its url for both the
 * picture and the update button. A force value of 1 hides the close icon and makes the dialog
 * non-cancelable, which leaves only the update paths.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.UrlUtils;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.ImageLoader;
import com.lorlaza.wilhoutdbtkc.untientity.UserInfoReply;

// Update notice: the server's picture, and the app page to update from; a forced update cannot be closed
public class NoticeDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView backgroundImage;
    private Button updateButton;
    private ImageView closeButton;
    /**
     * Stays empty when there is no user info or no update, and the clicks then pass the empty url
     * to openUrl.
     */
    private String appUrl = "";

    @Override
    public String getLayoutName() {
        return "noticelog";
    }

    @Override
    public void initView(View view) {
        backgroundImage = find(view, "mfwgt_notice_bg_iv");
        updateButton = find(view, "mfwgt_notice_update_btn");
        closeButton = find(view, "mfwgt_notice_close_iv");
        // A null user info or a null update leaves the views as laid out, with the close icon
        // usable.
        UserInfoReply.UserInfo.UpdateInfo update = AppManager.getInstance().getUserInfo() == null ? null : AppManager.getInstance().getUserInfo().getUpdate();
        if (update != null) {
            appUrl = update.getUrl();
            // getNote is the picture source handed to ImageLoader.
            ImageLoader.showImage(activity, update.getNote(), backgroundImage);
            // Any value other than 1 leaves the dialog closable.
            if (update.getForce() == 1) {
                closeButton.setVisibility(View.GONE);
                setCancelable(false);
            }
        }
        backgroundImage.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The picture itself is a second tap target for the update.
        if (v == backgroundImage || v == updateButton) {
            UrlUtils.openUrl(activity, appUrl);
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
