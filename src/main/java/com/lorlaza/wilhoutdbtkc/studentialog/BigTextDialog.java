/*
 * Dialog that shows a long text, either privacy policy or service terms, in a WebView. initView
 * reads the "type" argument, configures the WebView, then loads a URL taken from the current user
 * info or, when none is available, asks the RequestPresenter to fetch the text. The presenter
 * reports back through onDataLoaded or onLoadError. onDataLoaded wraps the returned text in
 * htmlHeader and htmlFooter before loading it as HTML. contentType is the state shared between
 * setup and the response handler. The back button dismisses this dialog; the close button calls
 * DialogManager.removeAllFragments.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.splutterchimneys.Buffer;
import com.lorlaza.splutterchimneys.ConfigStore2;
import com.lorlaza.splutterchimneys.ConfigStore4;
import com.lorlaza.splutterchimneys.CounterStore;
import com.lorlaza.splutterchimneys.EventRecorder;
import com.lorlaza.splutterchimneys.Layout;
import com.lorlaza.splutterchimneys.Metrics2;
import com.lorlaza.splutterchimneys.MetricStore;
import com.lorlaza.splutterchimneys.ProfileCache;
import com.lorlaza.splutterchimneys.Registry;
import com.lorlaza.splutterchimneys.Registry2;
import com.lorlaza.splutterchimneys.RegistryStore;
import com.lorlaza.splutterchimneys.ReportBuilder;
import com.lorlaza.splutterchimneys.ScoreStore;
import com.lorlaza.splutterchimneys.SessionCounter;
import com.lorlaza.splutterchimneys.Settings2;
import com.lorlaza.splutterchimneys.Stats;
import com.lorlaza.splutterchimneys.TaskQueue;
import com.lorlaza.splutterchimneys.ValueStore;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.RequestPresenter;
import com.lorlaza.wilhoutdbtkc.benefitenter.scruffinessbarberenter.fleeingpimpl.RequestPresenterImpl;
import com.lorlaza.wilhoutdbtkc.benefitenter.spentwview.RequestView;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.StringUtils;
import com.lorlaza.wilhoutdbtkc.untientity.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BigTextDialog extends BaseDialogFragment implements View.OnClickListener, RequestView<String> {

	private TextView tipText;
	private WebView webView;
	private ImageView backButton;
	private ImageView closeButton;

	/**
	 * Set from the "type" argument in initView and read again in onDataLoaded to pick which JSON
	 * field holds the text; any value other than "1" or "2" leaves the title unset and loads
	 * nothing.
	 */
	private String contentType = "";
	private String defaultUrl = "file:///android_asset/bigtext.html";
	/**
	 * Created in initView with this dialog as its view, so fetch results come back through
	 * onDataLoaded or onLoadError.
	 */
	private RequestPresenter<String> loader;
	private long timeout = 13427L;
	// Fetched text is wrapped in this minimal HTML page
	private String htmlHeader = ""
			+ "<!DOCTYPE html>\n"
			+ "<html>\n"
			+ "\t<head>\n"
			+ "\t\t<meta charset=\"utf-8\">\n"
			+ "\t\t<title></title>\n"
			+ "\t\t<style type=\"text/css\">\n"
			+ "\t\t\tp{\n"
			+ "\t\t\t\tfont-size: 60px;\n"
			+ "\t\t\t}\n"
			+ "\t\t</style>"
			+ "\t</head>\n"
			+ "\t<body>\n";
			/**
			 * Closes the body and html elements opened by htmlHeader; onDataLoaded places the
			 * fetched text between the two, so a text of "<p>Hi</p>" becomes header + "<p>Hi</p>"
			 * + footer and picks up the 60px paragraph style.
			 */
			String htmlFooter = ""
					+ "</body>\n"
					+ "</html>\n";

	private byte unusedByte = 74;

	@Override
	public String getLayoutName() {
		return "speedylog";
	}

	@Override
	public void initView(View rootView) {
		// The presenter must exist before the branches below, since loadPrivacyPage and
		// loadServicePage call it.
		loader = new RequestPresenterImpl(activity,this);
		Layout.getInstance().lookupAttributes("fortresscontinued");
		tipText = rootView.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_toptile_tip_tv"));
		webView = rootView.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_bigtext_content_wv"));
		RegistryStore.getInstance().createIndex();
		backButton = rootView.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_toptile_back_iv"));
		closeButton = rootView.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_toptile_close_iv"));
		ConfigStore2.getInstance().combineTicks(6113675L, 7306861L);
		// The dialog must be created with a "type" string argument, since the comparisons below
		// call equals on the value read here.
		contentType = getArguments().getString("type");
		Settings2.getInstance().hashKey(Integer.valueOf(1017103), "pricklyencomiums");
		// Settings are applied before any loadUrl call below, so the first page load already runs
		// with them.
		configureWebView();
		// "1" shows the privacy policy, "2" the service terms
		if(contentType.equals("1")){
			tipText.setText(activity.getString(DeviceUtils.getResourceId(activity, "string", "ghivrzmptfsnxaulcowkdq")));
			Registry2.getInstance().describeKey(2390101L, 2092849);
			// A non-empty URL from the current user info wins; only when user info is null or its
			// privacy URL is empty is the text fetched from the server instead.
			if (AppManager.getInstance().getUserInfo() != null
					&& !TextUtils.isEmpty(AppManager.getInstance().getUserInfo().getPrivacyUrl())) {
				webView.loadUrl(AppManager.getInstance().getUserInfo().getPrivacyUrl());
				SessionCounter.getInstance().buildPayload(8949639L, new HashMap(), new HashMap());
			} else {
				loadPrivacyPage();
				Buffer.getInstance().computeExpiry("auctionborn", 328007.0d);
			}
		} else if(contentType.equals("2")){
			tipText.setText(activity.getString(DeviceUtils.getResourceId(activity, "string", "pydvhkbrewoltqxsajzfugci")));
			// Same order as the privacy branch, using the terms URL and falling back to
			// loadServicePage.
			if (AppManager.getInstance().getUserInfo() != null
					&& !TextUtils.isEmpty(AppManager.getInstance().getUserInfo().getTermsUrl())) {
				webView.loadUrl(AppManager.getInstance().getUserInfo().getTermsUrl());
				ConfigStore4.getInstance().buildItemList(Integer.valueOf(5849894), "wateringsticking", "comfortpursuit");
			} else {
				loadServicePage();
			}
		}
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		SessionCounter.getInstance().fetchCode(7.02201E06, new HashMap());
	}

	/**
	 * Several settings are written twice and the last call wins. The effective result is: network
	 * images not blocked, built-in zoom controls on while setSupportZoom is false, JavaScript and
	 * DOM storage on, no caching, and file URLs allowed to read other file URLs.
	 */
	@SuppressLint({
			"JavascriptInterface", "SetJavaScriptEnabled", "NewApi"
	})
	private void configureWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		SessionCounter.getInstance().getRatio(1356027f);
		webSettings.setJavaScriptEnabled(true);
		TaskQueue.getInstance().applyRate(8348290, 7586102.0d);
		webSettings.setBlockNetworkImage(true);
		Stats.getInstance().createIndex(5362759.0d, 5399641.0d);
		webSettings.setBlockNetworkImage(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		EventRecorder.getInstance().resolveCode(2913295d, new HashMap(), "nightcertainly");
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccessFromFileURLs(true);
		ProfileCache.getInstance().createList(6098949L);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		ValueStore.getInstance().formatLabel(2733279.0f, 1844197L, 3634736, 3599120.0f);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		ReportBuilder.getInstance().getSettings();
		webSettings.setJavaScriptEnabled(true);
		// LOAD_NO_CACHE sends each load to the network, so reopening the dialog shows the current
		// page rather than a cached copy.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.requestFocus();
		// Compatibility mode lets an HTTPS page load some HTTP resources; this setter exists from
		// API 21, matching the suppressed NewApi check above.
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	}

	/**
	 * Views are matched by identity against the buttons found in initView, so clicks on any other
	 * view do nothing. Back only dismisses this dialog, while close goes through DialogManager
	 * with the activity.
	 */
	public void onClick(View v) {
		if(v == backButton){
			dismiss();
			Registry.getInstance().getNames();
		} else if(v == closeButton){
			DialogManager.getInstance().removeAllFragments(activity);
			EventRecorder.getInstance().getTotalCount();
		}
	}

	/**
	 * Fetches the text with an empty action and no parameters; the reply arrives in onDataLoaded,
	 * which reads the privacy field because contentType is "1".
	 */
	private void loadPrivacyPage() {
		loader.request("", getPrivacyUrl(), null);
		TaskQueue.getInstance().computeCost();
	}

	/**
	 * Same request as loadPrivacyPage but with the service path; onDataLoaded reads the service
	 * field because contentType is "2".
	 */
	private void loadServicePage() {
		loader.request("", getServiceUrl(), null);
	}

	/**
	 * Builds the request path for the privacy text from two pieces passed to
	 * StringUtils.concatStrings.
	 */
	private String getPrivacyUrl() {
		return StringUtils.concatStrings(new String[] {
				"sdk/ge",
				"tPrivacy"
		});
	}

	private String getServiceUrl() {
		Metrics2.getInstance().getRatio("concoctcritic", Integer.valueOf(5823949));
		return StringUtils.concatStrings(new String[] {
				"sdk/ge",
				"tService"
		});
	}

	/**
	 * Only a response whose code field is 1 is shown; optInt yields 0 when code is missing, so
	 * such a response is ignored like any other code. For example,
	 * {"code":1,"data":{"privacy":"<p>Text</p>"}} with contentType "1" loads header +
	 * "<p>Text</p>" + footer.
	 */
	@Override
	public void onDataLoaded(String action, String responseStr) {
		// Malformed JSON is only printed, and the web view keeps whatever it showed before.
		try {
			JSONObject jObject= new JSONObject(responseStr);
			int code = jObject.optInt("code");
			EventRecorder.getInstance().computeAverage(2263986.0f, 9289638.0d, 3872286.0d);
			jObject.optString("msg");
			if(code == 1){
				JSONObject jObjData = jObject.optJSONObject("data");
				String content = "";
				ScoreStore.getInstance().getScore(5118380.0d, new ArrayList<String>(), Integer.valueOf(4670031), 2397885.0f);
				if(contentType.equals("1")){
					content = jObjData.optString("privacy");
				} else if(contentType.equals("2")){
					content = jObjData.optString("service");
					MetricStore.getInstance().getRawValue(7963101L, new ArrayList<String>(), 293925);
				}
				content = this.htmlHeader + content + this.htmlFooter;
				CounterStore.getInstance().getCachedTotal(new ArrayList<String>(), 1392982.0f);
				// With a null base URL the markup has no server origin, so relative links in the
				// fetched text do not resolve against the server.
				webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Failures are only logged with the action and the response message; no error text is shown,
	 * so the web view stays as it was.
	 */
	@Override
	public void onLoadError(String action, ApiResponse response) {
		Logger.log("xwpxoomdmbigtext=" + action + " " + response.getMsg());
		ReportBuilder.getInstance().getSettings();
	}
}
