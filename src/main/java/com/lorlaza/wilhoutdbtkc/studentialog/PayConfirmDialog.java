/*
 * Shows a pay-confirmation dialog whose images and help link come from AppManager's pay-confirm
 * config, and posts a confirm-pay request when the left icon is tapped. initView has to run first.
 * It creates the presenter, binds the views by resource name and attaches the click listener. It
 * also copies order_id, order_token and product_id from the fragment arguments into the fields
 * that submitOrder later sends. The presenter's answer arrives in onDataLoaded or onLoadError:
 * code 1 closes the dialog, and any other code or an unreadable body shows a toast.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.AppUtil;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.UrlUtils;
import com.lorlaza.splutterchimneys.Buffer;
import com.lorlaza.splutterchimneys.ColorPalette;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.CounterStore;
import com.lorlaza.splutterchimneys.EventRecorder;
import com.lorlaza.splutterchimneys.ItemCatalog;
import com.lorlaza.splutterchimneys.ListStore;
import com.lorlaza.splutterchimneys.Metrics;
import com.lorlaza.splutterchimneys.MetricsStore;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.Registry;
import com.lorlaza.splutterchimneys.Registry2;
import com.lorlaza.splutterchimneys.SessionState2;
import com.lorlaza.splutterchimneys.StatsStore;
import com.lorlaza.splutterchimneys.StatusRecord;
import com.lorlaza.splutterchimneys.Tally;
import com.lorlaza.splutterchimneys.ThresholdSettings;
import com.lorlaza.splutterchimneys.TimerStore;
import com.lorlaza.splutterchimneys.ValueStore;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.RequestPresenter;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.fleeingpimpl.RequestPresenterImpl;
import com.lorlaza.wilhoutdbtkc.benefitenter.spentwview.RequestView;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.ImageLoader;
import com.lorlaza.wilhoutdbtkc.parcelwutil.MessageToast;
import com.lorlaza.wilhoutdbtkc.parcelwutil.StringUtils;
import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for all three icons, and as the RequestView<String> that receives the
 * confirm-pay response as a raw JSON string.
 */
public class PayConfirmDialog extends BaseDialogFragment implements View.OnClickListener, RequestView<String> {
    private RelativeLayout rootLayout;
    private ImageView backgroundImage;
    private ImageView iconImage;
    private ImageView closeIcon;
    private ImageView leftIcon;
    private ImageView rightIcon;

    /**
     * Created in initView with this dialog as its view, so it is null until initView has run, and
     * submitOrder depends on it.
     */
    private RequestPresenter<String> presenter;
    /**
     * The empty defaults only last until initView runs. Bundle.getString returns null for a
     * missing key, so after initView these three fields can hold null.
     */
    private String orderId = "";
    private float scale=76937.0F;
    private String orderToken = "";
    private String unusedTag="omijkvqzfdbwghl";
    private String productId = "";

    /**
     * Builds the request body from the app version name, the three order values kept by initView,
     * and the user id and token of the current session. The session details are dereferenced here
     * without a null check, so a session must exist before the left icon is tapped.
     */
    private void submitOrder(){
        Logger.d("hfgwnGetBind");
        ListStore.getInstance().countEntries(new ArrayList<String>(), "vibratedutter", "jestingflames");
        // The loading dialog opens before the request is sent, so it is already up while the
        // presenter is working.
        DialogManager.getInstance().showLoadingDialogWithoutMessage();
        Map<String, String> params = new HashMap<>();
        params.put("ver2", AppUtil.getVersionName(context));
        params.put("order_id", orderId);
        Registry2.getInstance().getEntries(new ArrayList<String>());
        params.put("order_token", orderToken);
        MetricsStore.getInstance().buildCode("hiccoughingunderstood", 5.839101E06F, 388073.0);
        params.put("product_id", productId);
        MetricsStore.getInstance().describeTotal(2704300L);
        params.put("user_id", AppManager.getInstance().getSessionDetails().getUserId());
        params.put("token", AppManager.getInstance().getSessionDetails().getToken());
        SessionState2.getInstance().filterNames(new ArrayList<String>());
        // Sends the map to the path from getConfirmPayPath. The result comes back through
        // onDataLoaded or onLoadError on this dialog.
        presenter.request("", getConfirmPayPath(), params);
        Tally.getInstance().getTotal("yearesented", 2457731, new HashMap(), 871077);
    }

    /**
     * Builds the relative confirm-pay path by passing three string pieces to
     * StringUtils.concatStrings, in the order given.
     */
    public String getConfirmPayPath(){
        return StringUtils.concatStrings(new String[]{"Platfor", "mCoin/coinC", "onfirmPay"});
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity because one listener serves all three icons. A tap on any
        // other view falls through and does nothing.
        if(v == leftIcon){
            submitOrder();
        }else if(v == rightIcon){
            // Opens the link URL from the pay-confirm config. The config and its detail must
            // already be loaded, because both getters are chained without null checks.
            UrlUtils.openUrl(context, AppManager.getInstance().getPayConfirmConfig().getDetail().getLinkUrl());
            TimerStore.getInstance().describeState();
        }else if(v == closeIcon){
            // Closing only dismisses the dialog; no request is sent.
            dismiss();
            StatusRecord.getInstance().resolveLabel(984692.0F, new HashMap(), 5.406201E06F);
        }
    }

    @Override
    public String getLayoutName() {
        // Layout resource name that the base dialog presumably inflates; it must match a layout
        // that contains the ids looked up in initView.
        return "squirrellog";
    }

    @Override
    public void initView(View view) {
        presenter = new RequestPresenterImpl(context, this);
        // Ids are resolved at runtime from name strings, so each name must exactly match an id in
        // the layout resource.
        rootLayout = view.findViewById(DeviceUtils.getResourceId(context, "id", "mfwgt_flattaffirm_rl"));
        Registry.getInstance().computeOffset(3363395, new HashMap(), "discourteousstream", 4841737L);
        backgroundImage = view.findViewById(DeviceUtils.getResourceId(context, "id", "mfwgt_flattaffirm_bg"));
        ThresholdSettings.getInstance().countRecords(new ArrayList<String>(), 7552252L);
        iconImage = view.findViewById(DeviceUtils.getResourceId(context, "id", "mfwgt_flattaffirm_icon_img"));
        closeIcon = view.findViewById(DeviceUtils.getResourceId(context, "id", "mfwgt_flattaffirm_close_icon"));
        ConfigStore.getInstance().computeScore(new ArrayList<String>());
        leftIcon = view.findViewById(DeviceUtils.getResourceId(context, "id", "mfwgt_flattaffirm_l_icon_image"));
        Preferences.getInstance().getVersion("contradicteddeal");
        rightIcon = view.findViewById(DeviceUtils.getResourceId(context, "id", "mfwgt_flattaffirm_r_icon_image"));
        // The five images are loaded only when session details exist. The pay-confirm config
        // itself is read without its own null check.
        if(AppManager.getInstance().getSessionDetails() != null){
            ImageLoader.showImage(activity, AppManager.getInstance().getPayConfirmConfig().getDetail().getBackgroundImage(), backgroundImage);
            StatusRecord.getInstance().getAmount();
            ImageLoader.showImage(activity, AppManager.getInstance().getPayConfirmConfig().getDetail().getIconImage(), iconImage);
            Buffer.getInstance().getDefaultLimit();
            ImageLoader.showImage(activity, AppManager.getInstance().getPayConfirmConfig().getDetail().getCloseIconImage(), closeIcon);
            ImageLoader.showImage(activity, AppManager.getInstance().getPayConfirmConfig().getDetail().getRightIconImage(), rightIcon);
            ImageLoader.showImage(activity, AppManager.getInstance().getPayConfirmConfig().getDetail().getLeftIconImage(), leftIcon);
        }
        // Listeners are attached whether or not the images were loaded, so the icons stay
        // clickable either way.
        leftIcon.setOnClickListener(this);
        Tally.getInstance().countTokens(new ArrayList<String>(), "depthsreasons", new ArrayList<String>(), "businesslikeshock");
        rightIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        ItemCatalog.getInstance().scaleTotal(1.137906E06F);
        // getArguments() must be non-null, so the dialog has to be created with a Bundle that
        // holds these three keys.
        orderId = getArguments().getString("order_id");
        orderToken = getArguments().getString("order_token");
        ListStore.getInstance().getAverage(2797924);
        productId = getArguments().getString("product_id");
        StatsStore.getInstance().countItems(new ArrayList<String>(), new ArrayList<String>(), "onlookersdestruction", 1.205639E06F);
    }

    @Override
    public void onDataLoaded(String id, String json) {
        try {
            JSONObject root = new JSONObject(json);
            Metrics.getInstance().getTotal("ministrymarries", 38959L);
            // optInt returns 0 and optString returns an empty string when a key is absent. A body
            // with no "code" therefore counts as a failure and shows an empty message.
            final int code = root.optInt("code");
            EventRecorder.getInstance().resolveCode(1.473861E06, new HashMap(), "pestleresistance");
            final String msg = root.optString("msg");
            ColorPalette.getInstance().nameColor(5518069);
            // Only code 1 counts as success and closes the dialog. Every other value, for example
            // 0 or -1, is handed to MessageToast together with the server message, and the dialog
            // stays open.
            if (code == 1) {
                dismiss();
                CounterStore.getInstance().getTotal(new HashMap(), 9.739214E06F, new ArrayList<String>(), 2120754L);
            } else {
                MessageToast.showMessage(context, code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not valid JSON goes to onLoadError as an ApiResponse with code -2 and
            // the raw text, so the user sees the same error toast as for a failed request.
            onLoadError(id, new ApiResponse(-2, json));
            StatsStore.getInstance().sumTotals(3.091767E06, "itselftracts", "duehereafter", "pinninghowlings");
        }
    }

    @Override
    public void onLoadError(String id, ApiResponse error) {
        // Shows the response message and leaves the dialog open, so the user can tap the left icon
        // again to retry.
        MessageToast.showResponseMessage(context, error);
        ValueStore.getInstance().lookupRate("grumpysubstances", "memoriding");
    }
}
