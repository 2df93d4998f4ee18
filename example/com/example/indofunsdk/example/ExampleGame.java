/*
 * Builds one scrolling column of text fields and buttons, where each button makes one call into
 * DeepLinkHandler or INDOPlatformService and every result or callback is printed to standard
 * output. The fields are added in onCreate before any button, and handlers read their text only at
 * click time, so text typed into a field before a tap is what the call receives. The lifecycle
 * overrides pass Android's activity results, permission results and resume, pause, restart, stop
 * and destroy events on to DeepLinkHandler. onResume also passes its event to INDOPlatformService.
 */
package com.example.indofunsdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.indofunsdk.base.INDOPlatformService;
import com.example.indofunsdk.callback.InitcallBack;
import com.example.indofunsdk.callback.LogincallBack;
import com.example.indofunsdk.callback.LogoutcallBack;
import com.example.indofunsdk.callback.PaycallBack;
import com.example.stubserver.AccountServer;
import com.google.gson.Gson;
import com.lorlaza.mistakeseasidegasbw.Deephailstonenfo;
import com.lorlaza.mistakeseasidegasbw.Dirtnfo;
import com.lorlaza.mistakeseasidegasbw.Earthenack;
import com.lorlaza.mistakeseasidegasbw.Equalrecollectedack;
import com.lorlaza.mistakeseasidegasbw.Felledata;
import com.lorlaza.mistakeseasidegasbw.Seventeenthdefectivenessack;
import com.sdk.core.login.DeepLinkHandler;
import com.sdk.model.LoginInfo;

import java.util.HashMap;

/**
 * The game's part: one button per call a game makes into part L (DeepLinkHandler, tags l_*) and
 * part I (INDOPlatformService, tags i_*); each button's tag and text is its name. Fields (tags
 * product_id, event_name, role_level, ad_unit) hold the inputs. Every callback is printed as one
 * line "CALLBACK name args"; plain return values as "RESULT name value".
 */
public class ExampleGame extends Activity {

    /**
     * The vertical layout that button() and field() append to; it must be assigned before either
     * helper runs, which is why onCreate creates it before the first field() call.
     */
    private LinearLayout column;
    /**
     * Input fields assigned once in onCreate and read through text() whenever a button fires,
     * never cached as strings.
     */
    private EditText productId;
    private EditText eventName;
    private EditText roleLevel;
    private EditText adUnit;

    /**
     * One listener instance shared by every l_init tap; both overrides serialize the LoginInfo
     * with Gson, so the printed line shows all of its serialized fields rather than its toString.
     */
    private final Earthenack loginCallback = new Earthenack() {
        @Override
        public void onLoginSuccess(LoginInfo loginInfo) {
            callback("onLoginSuccess", json(loginInfo));
        }

        @Override
        public void onSwitchAccountResult(LoginInfo loginInfo) {
            callback("onSwitchAccountResult", json(loginInfo));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ScrollView's only child is the column, so buttons past the bottom of the screen can
        // still be reached.
        ScrollView scroll = new ScrollView(this);
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        // Fields come first in the column; their initial values, e.g. "10" for role_level, are
        // what the handlers read if nothing is typed.
        productId = field("product_id", "gem_60");
        eventName = field("event_name", "tutorial_complete");
        roleLevel = field("role_level", "10");
        adUnit = field("ad_unit", "reward_1");

        // Part L
        button("l_deeplink_cb", v -> DeepLinkHandler.getInstance().kfmacbSetDeepLinkCallback(new Equalrecollectedack() {
            @Override
            public void onkcqxdyGetResult(String deeplink) {
                callback("onkcqxdyGetResult", deeplink);
            }
        }));
        // Login and account-switch results come back through loginCallback, the listener handed
        // over here, not through a listener passed to kfmacbLogin.
        button("l_init", v -> DeepLinkHandler.getInstance().kfmacbInit(this, loginCallback));
        button("l_login", v -> DeepLinkHandler.getInstance().kfmacbLogin(this));
        button("l_logout", v -> DeepLinkHandler.getInstance().kfmacbLogout(this));
        // Both report buttons fill their object with fixed server "s1", role id "r1001" and name
        // "Hero"; only the level comes from the role_level field.
        button("l_server_report", v -> {
            Deephailstonenfo info = new Deephailstonenfo();
            info.setSid("s1");
            info.setRole_id("r1001");
            info.setRole_name("Hero");
            info.setRole_level(text(roleLevel));
            DeepLinkHandler.getInstance().kfmacbServerLoginReport(this, info);
        });
        button("l_role_level", v -> {
            Dirtnfo role = new Dirtnfo();
            role.setSid("s1");
            role.setRole_id("r1001");
            role.setRole_name("Hero");
            role.setRole_level(text(roleLevel));
            DeepLinkHandler.getInstance().kfmacbRoleLevelReport(this, role);
        });
        // order() gives each pay call a fresh cp_order_id built from the current time in
        // milliseconds, so taps in different milliseconds send different order ids.
        button("l_pay", v -> DeepLinkHandler.getInstance().kfmacbPay(this, order(text(productId))));
        // A harmless mistake the SDK checks: an order without a product id.
        button("l_pay_empty", v -> DeepLinkHandler.getInstance().kfmacbPay(this, order("")));
        // The event name is read once, so all five calls below use the same string; the two
        // getters' returns print as, e.g., "RESULT getAdjustToken tutorial_complete = ...".
        button("l_events", v -> {
            String name = text(eventName);
            DeepLinkHandler.getInstance().kfmacbAdjustSubimtEventName(this, name);
            DeepLinkHandler.getInstance().kfmacbAdjustSubmit(this, name);
            DeepLinkHandler.getInstance().kfmacbFirebaseSubmit(this, name);
            result("getAdjustToken " + name, DeepLinkHandler.getInstance().getAdjustToken(name));
            result("getFirebaseEventValue " + name, DeepLinkHandler.getInstance().getFirebaseEventValue(name));
        });
        // The ad listener is set again on each tap, before kfmacbShowAd, so the show result is
        // reported through the listener registered in the same click.
        button("l_show_ad", v -> {
            DeepLinkHandler.getInstance().kfmacbSetAdCallback(new Seventeenthdefectivenessack() {
                @Override
                public void onkcqxdyShowResult(int code, String desc) {
                    callback("onkcqxdyShowResult", code + " " + desc);
                }
            });
            DeepLinkHandler.getInstance().kfmacbShowAd(this, text(adUnit));
        });
        button("l_exit", v -> DeepLinkHandler.getInstance().kfmacbExit(this));
        button("l_comment", v -> DeepLinkHandler.getInstance().kfmacbComment(this));
        button("l_bind", v -> DeepLinkHandler.getInstance().kfmacbBindAccount(this));
        button("l_check_bind", v -> DeepLinkHandler.getInstance().kfmacbCheckBindAccount(this));
        button("l_account_page", v -> DeepLinkHandler.getInstance().kfmacbAccountPage(this));
        // Turns logging on, then prints three lookups: the key hash for this package name, the
        // resource id of "config_formal_dn" of type string, and the region map, both of the last
        // two through String.valueOf.
        button("l_small", v -> {
            DeepLinkHandler.getInstance().kfmacbIsOpenLog(true);
            result("kfmacbGetKeyHash", DeepLinkHandler.getInstance().kfmacbGetKeyHash(this, getPackageName()));
            result("kfmacbGetIdByName config_formal_dn string",
                    String.valueOf(DeepLinkHandler.getInstance().kfmacbGetIdByName(this, "config_formal_dn", "string")));
            result("getProductIdByRegionMap", String.valueOf(DeepLinkHandler.getInstance().getProductIdByRegionMap()));
        });

        // Part I (i_app is the game's start: its Application's part, then its first Activity's init call)
        button("i_app", v -> {
            // Runs the application-level setup before platformServiceInit, in the order a game
            // runs them at start; i_init repeats only the second step.
            INDOPlatformService.initINDOApplication(getApplication(), "indoadjusttoken", "100000000000001", true);
            platformServiceInit();
        });
        button("i_init", v -> platformServiceInit());
        button("i_login", v -> INDOPlatformService.indofunSDKLoginCallBack(this, new LogincallBack() {
            @Override
            public void onLoginCancel(Boolean isCancel) {
                callback("LogincallBack.onLoginCancel", String.valueOf(isCancel));
            }

            @Override
            public void onLoginSuccess(String userInfo, String token) {
                callback("LogincallBack.onLoginSuccess", userInfo + " " + token);
            }
        }));
        // Fixed role and server values as in the part L reports; only the level is taken from
        // role_level.
        button("i_select_server", v -> INDOPlatformService.indofunUploadSelectServer("r1001", "Hero", text(roleLevel), "s1", "Server1", "example"));
        button("i_create_role", v -> INDOPlatformService.indofunUploadCreateRole("r1001", "Hero", text(roleLevel), "s1", "Server1"));
        button("i_pay", v -> {
            // Keys of the order map handed to indofunPayCallBack; game_order_id is "cp" plus the
            // current millisecond time, built the same way as in order().
            HashMap<String, String> dict = new HashMap<>();
            dict.put("product_id", text(productId));
            dict.put("server_id", "s1");
            dict.put("role_id", "r1001");
            dict.put("role_name", "Hero");
            dict.put("game_order_id", "cp" + System.currentTimeMillis());
            dict.put("extra_param", "example");
            INDOPlatformService.indofunPayCallBack(dict, this, new PaycallBack() {
                @Override
                public void onSuccess(Boolean isSuccess) {
                    callback("PaycallBack.onSuccess", String.valueOf(isSuccess));
                }
            });
        });
        button("i_centre", v -> INDOPlatformService.indofunPersonalCenterLogoutCallBack(this, new LogoutcallBack() {
            @Override
            public void onLogout(Boolean isLogout) {
                callback("LogoutcallBack.onLogout", String.valueOf(isLogout));
            }
        }));
        button("i_event", v -> {
            // The event's parameters hold only "level" from role_level, while the event name comes
            // from event_name.
            HashMap<String, String> dict = new HashMap<>();
            dict.put("level", text(roleLevel));
            INDOPlatformService.indofunLogEvent(text(eventName), dict);
        });
        button("i_review", v -> INDOPlatformService.indofunReview(this));
        // Calls the same SdkOnResume that onResume already calls on every resume.
        button("i_resume", v -> INDOPlatformService.SdkOnResume());

        // Content is set last, after every field and button has been added to the column.
        setContentView(scroll);
    }

    // ---- what a game forwards ----

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each forwarding override calls super first, then passes the same arguments on to
        // DeepLinkHandler.
        super.onActivityResult(requestCode, resultCode, data);
        DeepLinkHandler.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DeepLinkHandler.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The SDK reads the launch intent (deep link, push extras) from getIntent() at kfmacbInit.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeepLinkHandler.getInstance().onResume(this);
        // Only onResume reaches both SDKs; the other lifecycle overrides forward to
        // DeepLinkHandler alone.
        INDOPlatformService.SdkOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeepLinkHandler.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DeepLinkHandler.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DeepLinkHandler.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeepLinkHandler.getInstance().onDestroy(this);
    }

    // ---- helpers ----

    private void platformServiceInit() {
        // Passes the value returned by AccountServer.start(), which ExampleRun prints as part I's
        // server address; each init tap calls start() again to get it.
        INDOPlatformService.indofunSDKInitCallBack(AccountServer.APP_KEY, AccountServer.start(),
                AccountServer.SECRET_KEY, "100000000000001", "example-web-client-id", "7000000001", this, new InitcallBack() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        callback("InitcallBack.onSuccess", String.valueOf(isSuccess));
                    }

                    @Override
                    public void onFailure(Boolean isFailure) {
                        callback("InitcallBack.onFailure", String.valueOf(isFailure));
                    }
                });
    }

    /**
     * An empty product string gives the order that l_pay_empty sends; extra is always "example".
     */
    private Felledata order(String product) {
        Felledata order = new Felledata();
        order.setProduct_id(product);
        order.setCp_order_id("cp" + System.currentTimeMillis());
        order.setExtra("example");
        return order;
    }

    /**
     * Tag and text are both the name, so a driver can find the button by either; setAllCaps(false)
     * keeps the shown text equal to the tag, e.g. "l_init" rather than "L_INIT".
     */
    private void button(String name, View.OnClickListener onClick) {
        Button b = new Button(this);
        b.setTag(name);
        b.setText(name);
        b.setAllCaps(false);
        b.setOnClickListener(onClick);
        column.addView(b);
    }

    /**
     * Tag and hint are the name, text starts as the given value; the field is appended to column
     * and returned so onCreate can keep it.
     */
    private EditText field(String name, String value) {
        EditText e = new EditText(this);
        e.setTag(name);
        e.setHint(name);
        e.setText(value);
        column.addView(e);
        return e;
    }

    private static String text(EditText e) {
        return e.getText().toString();
    }

    /**
     * Gson writes null as the string "null", so a null LoginInfo still prints one line.
     */
    private static String json(Object o) {
        return new Gson().toJson(o);
    }

    /**
     * Flushed after each line so the printed order matches call order when another writer shares
     * standard output.
     */
    private static void callback(String name, String args) {
        System.out.println("CALLBACK " + name + " " + args);
        System.out.flush();
    }

    /**
     * Uses " = " between name and value, unlike callback's single space, so result lines can be
     * told apart from callback lines.
     */
    private static void result(String name, String value) {
        System.out.println("RESULT " + name + " = " + value);
        System.out.flush();
    }
}
