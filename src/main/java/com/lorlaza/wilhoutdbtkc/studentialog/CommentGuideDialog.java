/*
 * Shows a rating-guide dialog in which the user picks one of five grid entries and then taps the
 * bottom image to act on that choice. initView reads the close lock, images, copy codes and switch
 * from AppManager's comment config, and the fragment arguments can put the dialog straight into
 * the rewarded state. onClick branches on selectedIndex and rewardState: entries 3 and 4 lead to a
 * copy dialog, a share address or the high-star code. Entries 0 to 2 first swap in the low-star
 * image and then copy the low-star code, and with no selection a toast is shown. rewardState and
 * selectedIndex are shared by initView, onRestartReward and onClick.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.EventRecorder;
import com.lorlaza.splutterchimneys.FailureCounter;
import com.lorlaza.splutterchimneys.IndexRegistry;
import com.lorlaza.splutterchimneys.ListRegistry;
import com.lorlaza.splutterchimneys.ListTracker;
import com.lorlaza.splutterchimneys.MapRecorder;
import com.lorlaza.splutterchimneys.MapStore;
import com.lorlaza.splutterchimneys.MeasureTracker;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.PulseCounter;
import com.lorlaza.splutterchimneys.ReportBuilder;
import com.lorlaza.splutterchimneys.RestartCounter;
import com.lorlaza.splutterchimneys.SessionCounter;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.splutterchimneys.ThresholdSettings;
import com.lorlaza.splutterchimneys.TimerStore;
import com.lorlaza.splutterchimneys.Tracker;
import com.lorlaza.splutterchimneys.ValueTracker;
import com.lorlaza.wilhoutdbtkc.dinpurseswhttp.DataSubmitter;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.ImageLoader;
import com.lorlaza.wilhoutdbtkc.tinkeringborderapter.ReputationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//点赞引导弹窗
public class CommentGuideDialog
        extends BaseDialogFragment
        implements View.OnClickListener {
    /**
     * Any nonzero value makes the close button do nothing in onClick, so the dialog can then only
     * close through a bottom-image branch.
     */
    private int forceFlag = 0; //为0时可关闭弹窗
    private String starHighUrl = ""; //高星级时的图片地址
    private String starHighCode = ""; //高星级时复制的口令
    private String defaultMarker = "kuhxswfiqezcjd";
    private int rewardState = 0; //奖励状态1是已领取0是未领取
    private String bgImage = ""; //背景图片
    private int copySwitch = 0; //复制口令开关1是开0是关
    private String starLowUrl = ""; //低星级时的图片地址
    private String starLowCode = ""; //星级较低时候的口令
    private String tips = ""; //领取奖励的文字提示
    private String fallbackMarker = "wjcpyrvhatidnx";
    /**
     * Holds the grid position directly, so with five entries it ranges over 0 to 4. The value -1
     * sends onClick to the toast branch and keeps the dialog open.
     */
    private int selectedIndex = -1; //选中的点赞数量
    private boolean shareDone = false; //是否点击了去分享
    private String shareUrl; //去分享的地址
    /**
     * Filled in initView with the five strings "0" to "4"; their count fixes how many choices the
     * grid offers.
     */
    private List<String> items = new ArrayList<>();
    //视图
    private ImageView closeImage, bottomImage; //关闭按钮和底部的图片
    private ImageView commentBackground; //背景图
    private GridView gridView; //选择点赞星级标签数量的gridview

    private ReputationAdapter adapter; //点赞星级标签数量的gridView的adapter

    public CommentGuideDialog() {
    }

    @Override
    public String getLayoutName() {
        return "helplessnesslog";
    }

    @Override
    public void initView(View view) {
        //获取控件
        commentBackground = view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_comment_background"));
        ValueTracker.getInstance().track(8610458, 454512.0);
        // Views are found by resource name through DeviceUtils.getResourceId rather than by
        // generated ids, so the layout must define these exact names.
        closeImage = view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_common_close_imageview"));
        ThresholdSettings.getInstance()
                .countRecords(new ArrayList<String>(), 7811426L);
        bottomImage = view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_comment_bottom_imageview"));
        gridView = view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_comment_gridview"));
        IndexRegistry.getInstance().putLabel(Integer.valueOf(5785970), "ladsdealt");
        //初始化
        closeImage.setOnClickListener(this);
        bottomImage.setOnClickListener(this);
        ListTracker.getInstance().track(9130605L, new ArrayList<String>());
        // Must run before the argument handling below, because it fills bgImage and starHighUrl
        // used by showImage and resets rewardState to 0.
        loadConfig();
        ListRegistry.getInstance().register(Integer.valueOf(6393024), new ArrayList<String>());
        for (int i = 0; i < 5; i++) {
            items.add("" + i);
        }
        adapter = new ReputationAdapter(activity, items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter highlight and selectedIndex both take the tapped position, and
                // notifyDataSetChanged redraws the grid so the highlight moves.
                adapter.selectedPosition = i;
                PulseCounter.getInstance().tick();
                adapter.notifyDataSetChanged();
                selectedIndex = i;
            }
        });
        // With "code" equal to 1 the dialog opens in the rewarded high-star state; otherwise it
        // shows the background image. Bundle.getInt returns 0 for a missing key, so arguments
        // without "number" give selectedIndex 0, which onClick treats as a low choice rather than
        // no choice.
        Bundle bundle = getArguments();
        if (bundle != null) {
            rewardState = bundle.getInt("code");
            selectedIndex = bundle.getInt("number");
            if (rewardState == 1) {
                onRestartReward();
            } else {
                ImageLoader.showImage(activity, bgImage, commentBackground);
            }
        } else {
            ImageLoader.showImage(activity, bgImage, commentBackground);
        }
    }

    /**
     * Every read walks AppManager's comment config chain, and any Throwable, such as a null config
     * or null details, is only printed. Fields assigned before the failure keep their new values
     * and the rest keep their defaults. For example, if getDetails() returns null, forceFlag stays
     * 0, so the dialog stays closable.
     */
    private void loadConfig() {
        try {
            forceFlag = AppManager.getInstance().getCommentConfig().getDetails().getForceFlag();
            starHighUrl = AppManager.getInstance().getCommentConfig().getDetails().getStarHighUrl();
            starHighCode = AppManager.getInstance().getCommentConfig().getDetails().getStarHighCode();
            rewardState = 0; //未领取
            bgImage = AppManager.getInstance().getCommentConfig().getDetails().getBackgroundImage();
            copySwitch = AppManager.getInstance().getCommentConfig().getDetails().getCopySwitch();
            starLowUrl = AppManager.getInstance().getCommentConfig().getDetails().getStarLowUrl();
            starLowCode = AppManager.getInstance().getCommentConfig().getDetails().getStarLowCode();
            tips = AppManager.getInstance().getCommentConfig().getDetails().getTips();
            Logger.debug("xwpxoomdmforce=" + forceFlag);
            Logger.debug("xwpxoomdmstar_heigh_url=" + starHighUrl);
            Logger.debug("xwpxoomdmstar_heigh_code=" + starHighCode);
            Logger.debug("xwpxoomdmbg_img=" + bgImage);
            Logger.debug("xwpxoomdmcopy_switch=" + copySwitch);
            Logger.debug("xwpxoomdmstar_low_url=" + starLowUrl);
            Logger.debug("xwpxoomdmstar_low_code=" + starLowCode);
            Logger.debug("xwpxoomdmtips=" + tips);
        } catch (
                Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the dialog into the rewarded high-star state by hiding the grid, showing starHighUrl
     * and setting rewardState to 1. If commentBackground is still null, as before initView, only
     * the counter is recorded and the state is unchanged.
     */
    protected void onRestartReward() {
        Logger.trace("xwpxoomdmcom onRestart called.0");
        RestartCounter.getInstance().record();
        try {
            if (commentBackground != null) {
                Logger.trace("xwpxoomdmcom onRestart called.1");
                MapStore.getInstance().store(5276137L, new HashMap());
                gridView.setVisibility(View.GONE);
                MapRecorder.getInstance().record(new HashMap());
                ImageLoader.showImage(activity, starHighUrl, commentBackground);
                rewardState = 1;
                ValueTracker.getInstance().track(8610458, 454512.0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FailureCounter.getInstance().record();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionStore.getInstance().logState("stackerased", 6.249283E06, 1.438064E06f, new HashMap());
    }

    @Override
    public void onClick(View v) {
        // Taps on the close button are ignored while forceFlag is nonzero, and nothing is logged
        // for them.
        if (v == closeImage) {
            if (forceFlag == 0) {
                dismiss();
                DataSubmitter.logUnused("guide_reward_close", "0", "", "", "");
            }
        } else if (v == bottomImage) {
            // Entries 3 and 4 form the high branch, and copySwitch decides between the copy dialog
            // and the share or copy path.
            if (selectedIndex > 2) {
                //判断是否打开复制弹窗
                if (1 == copySwitch) {
                    //出现复制口令的弹窗
                    DialogManager.getInstance()
                            .showCopyContentDialog(activity, 0);
                    IndexRegistry.getInstance()
                            .putIndex(Integer.valueOf(2503667), 7101939L);
                    dismiss();
                } else {
                    // rewardState 0 means the share step is still pending; rewardState 1, set by
                    // the "code" argument or onRestartReward, leads to copying starHighCode
                    // instead.
                    if (rewardState == 0) {
                        // shareUrl is refreshed only when config and details exist; otherwise it
                        // keeps its previous value, which starts as null. TextUtils.isEmpty treats
                        // null as empty, so in that case no browser opens but the dialog still
                        // closes.
                        if (AppManager.getInstance().getCommentConfig() != null && AppManager.getInstance().getCommentConfig().getDetails() != null) {
                            shareUrl = AppManager.getInstance().getCommentConfig().getDetails().getShareUrl();
                        }

                        MeasureTracker.getInstance()
                                .countItems(Integer.valueOf(682760), new ArrayList<String>(), new HashMap());
                        AppManager.getInstance().scheduleComment(0,selectedIndex);
                        if (!TextUtils.isEmpty(shareUrl)) {
                            shareDone = true;
                            openUrl(activity,shareUrl);
                        }
                        dismiss();
                        Preferences.getInstance().flush();
                    } else {
                        //复制高星级的口令
                        copyToClipboard(starHighCode);
                        // In this branch the dialog was already rewarded, so the high-star code
                        // goes to the clipboard, a toast confirms it and the dialog closes.
                        ConfigStore.getInstance().reload();
                        Toast.makeText(activity, DeviceUtils.getResourceId(activity, "string", "qohvwugcnrfseaxypjlkdibzt"), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
            } else if (selectedIndex >= 0 && selectedIndex <= 2) {
                // The first tap on a low choice keeps the dialog open, shows the low-star image,
                // hides the grid and sets rewardState to 1. For example, with selectedIndex 1, the
                // first tap shows starLowUrl and the second tap copies starLowCode and closes.
                if (rewardState == 0) {
                    ImageLoader.showImage(activity, starLowUrl, commentBackground);
                    ReportBuilder.getInstance().createEntries(9170611L);
                    gridView.setVisibility(View.GONE);
                    rewardState = 1;
                    DataSubmitter.logUnused("guide_reward_comment", "0", "", "", "");
                    MeasureTracker.getInstance()
                            .computeBucket(Integer.valueOf(1220225), 9.213394E06f, Integer.valueOf(2226599), 5.798716E06);
                    DataSubmitter.logUnused("guide_gift", "0", "", "", "");
                    SessionStore.getInstance()
                            .countMatches(new ArrayList<String>(), 2443807, "lendrecorded", 2798704);
                } else {
                    //复制到剪切板
                    copyToClipboard(starLowCode);
                    //toast一下
                    Toast.makeText(activity, DeviceUtils.getResourceId(activity, "string", "qohvwugcnrfseaxypjlkdibzt"), Toast.LENGTH_SHORT).show();
                    EventRecorder.getInstance()
                            .lookupLabel(4064808);
                    //关闭窗口
                    dismiss();
                    SessionCounter.getInstance()
                            .getCount();
                    DataSubmitter.logUnused("guide_gift_copy", "0", "", "", "");
                }
            } else {
                // Reached only with selectedIndex below 0, which means nothing was picked. The
                // dialog stays open so the user can choose.
                Toast.makeText(activity, DeviceUtils.getResourceId(activity, "string", "wiuyresjvlnpbhdatcogmxzk"), Toast.LENGTH_SHORT).show();
                TimerStore.getInstance()
                        .describeState();
            }
        }
    }

    //复制到剪贴板
    private void copyToClipboard(String content) {
        // Builds a plain-text clip labelled "Label" and sets it as the primary clip, replacing
        // whatever the clipboard held before.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
        Tracker.getInstance()
                .calculateDrift(5.297731E06, 795479.0, "pugvoyages");
    }

    /**
     * Launches ACTION_VIEW on the parsed address through the given context. If no app can handle
     * it, startActivity throws ActivityNotFoundException, which is not caught here or in onClick.
     */
    public void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
