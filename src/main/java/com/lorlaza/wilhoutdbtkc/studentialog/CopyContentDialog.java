/*
 * Shows the configured reward code over a picture taken from the comment config, and copies the
 * code to the clipboard on request. The code and the picture are read once in initView. The copy
 * click uses the stored rewardCode, shows a toast from a string resource, logs a guide_gift_copy
 * event and closes.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.DataSubmitter;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.ImageLoader;

/**
 * The reward code of the comment guide for a high rating, to copy. "code" is the reward state as
 * CommentGuideDialog keeps it: 1 shows the high-star picture, 0 the guide background.
 */
public class CopyContentDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView backgroundImage;
    private TextView codeText;
    private Button copyButton;
    private ImageView closeButton;
    /**
     * Empty until initView reads the config, and still empty if that read throws before setting
     * it.
     */
    private String rewardCode = "";

    @Override
    public String getLayoutName() {
        return "copycontentlog";
    }

    @Override
    public void initView(View view) {
        backgroundImage = find(view, "mfwgt_copy_bg_iv");
        codeText = find(view, "mfwgt_copy_code_tv");
        copyButton = find(view, "mfwgt_copy_copy_btn");
        closeButton = find(view, "mfwgt_copy_close_iv");
        // With no arguments the state is 0, so the background picture is chosen.
        int state = getArguments() == null ? 0 : getArguments().getInt("code");
        // A missing config leaves the code empty and the placeholder picture
        try {
            // The config chain is walked again for the picture. A null link anywhere throws and
            // lands in the catch below, and by then rewardCode may already be set.
            rewardCode = DeviceUtils.orEmpty(AppManager.getInstance().getCommentConfig().getDetails().getStarHighCode());
            // Only state 1 picks getStarHighUrl; 0 or any other value picks getBackgroundImage.
            String picture = state == 1
                    ? AppManager.getInstance().getCommentConfig().getDetails().getStarHighUrl()
                    : AppManager.getInstance().getCommentConfig().getDetails().getBackgroundImage();
            ImageLoader.showImage(activity, picture, backgroundImage);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This runs after the try, so the text is set whether or not the config read failed.
        codeText.setText(rewardCode);
        copyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == copyButton) {
            DeviceUtils.copyToClipboard(activity, rewardCode);
            // The toast text is a string resource looked up by name at run time.
            Toast.makeText(activity, DeviceUtils.getResourceId(activity, "string", "qohvwugcnrfseaxypjlkdibzt"), Toast.LENGTH_SHORT).show();
            // The event is logged before dismiss, once per copy click.
            DataSubmitter.logUnused("guide_gift_copy", "0", "", "", "");
            dismiss();
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
