package com.example.indofunsdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.adjust.sdk.Adjust;
import com.example.indofunsdk.R;
import com.example.indofunsdk.config.SdkConsentDialog;
import com.example.indofunsdk.config.SdkPreferencesUtils;
import com.example.indofunsdk.config.SdkTools;
import com.example.indofunsdk.ui.SdkLoginActivity;
import com.example.stubserver.AccountServer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules part I's jobs rest on: signing, init retries, consent and login branches, spDe, event routing. */
public class PartIRulesTest extends PartIBase {

    /**
     * Key in the default preferences under which the legacy token is stored.
     */
    private static final String LEGACY_KEY = "sdkidfn1122La2423ecurityToken";

    @Test
    public void signCoversTheMapBeforeSignIsAdded() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", "d1");
        params.put("app_key", "k1");
        // Judging by the expected digest, the sign is the lowercase hex MD5 of the entries sorted
        // by key and joined as key=value with &, followed by &key= and the secret: here
        // app_key=k1&device_id=d1&key=s3cret.
        String sign = SdkTools.generateSign(params, "s3cret");
        byte[] md5 = MessageDigest.getInstance("MD5").digest("app_key=k1&device_id=d1&key=s3cret".getBytes(StandardCharsets.UTF_8));
        // %032x keeps the leading zeros that BigInteger drops, so the expected string always has
        // 32 characters.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sign);
        // The sign entry itself, nested maps and nulls stay out; any signed value changes it.
        params.put("sign", sign);
        params.put("consent_detail", Collections.singletonMap("eea", "1"));
        params.put("mmp_id", null);
        // Because sign is skipped, a map that already carries a sign can be signed again and gives
        // the same value.
        assertEquals(sign, SdkTools.generateSign(params, "s3cret"));
        params.put("device_id", "d2");
        assertNotEquals(sign, SdkTools.generateSign(params, "s3cret"));
    }

    @Test
    public void initRetriesTenTimesThenFailsAndStartsOver() throws Exception {
        settle(); // the app's start: its token upload has nowhere to go yet
        // Appending a path the stub server does not serve makes each devices request fail.
        baseUrl = baseUrl + "no-such-api/";
        for (int round = 1; round <= 2; round++) {
            init(AccountServer.SECRET_KEY);
            int expected = round;
            // expected is a final copy of round for the lambda; after round n, n failures are
            // recorded.
            waitFor("init onFailure", () -> calls.size() == expected);
            settle();
            // Requests are counted from the client's log lines, each of which starts with POST and
            // the full devices URL.
            long requests = ShadowLog.getLogsForTag("INDOClient").stream()
                    .filter(l -> l.msg.startsWith("POST " + baseUrl + "devices ")).count();
            // The count is cumulative, 11 after the first init and 22 after the second, so the
            // second init gets its full ten retries again.
            assertEquals("first request and ten retries per init", 11 * round, requests);
        }
        assertEquals(List.of("failure", "failure"), calls);
    }

    @Test
    public void consentDeniedIsUploadedAndAKnownConsentIsNotAskedAgain() throws Exception {
        AccountServer.setEea(true);
        init(AccountServer.SECRET_KEY);
        waitFor("consent dialog", () -> ShadowDialog.getLatestDialog() instanceof SdkConsentDialog);
        // Records how many third-party sharings Adjust has seen, so the one this consent adds can
        // be read at that index.
        int sharings = Adjust.getThirdPartySharings().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeny).performClick();
        waitFor("init onSuccess", () -> calls.contains("success"));
        waitFor("consent on the server", () -> server().getAsJsonObject("consents").has(DEVICE));
        assertEquals("0", server().getAsJsonObject("consents").getAsJsonObject(DEVICE).get("given").getAsString());
        // Denial sets ad user data to denied in Firebase.
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, FirebaseAnalytics.getConsent().get(FirebaseAnalytics.ConsentType.AD_USER_DATA));
        // The Adjust sharing carries google_dma options; after a denial, eea is 1 and
        // ad_personalization is 0.
        Map<String, String> dma = Adjust.getThirdPartySharings().get(sharings).getGranularOptions().get("google_dma");
        assertEquals("1", dma.get("eea"));
        assertEquals("0", dma.get("ad_personalization"));

        // The server now holds a consent id for this device: the next init goes straight on.
        calls.clear();
        init(AccountServer.SECRET_KEY);
        waitFor("init onSuccess", () -> calls.contains("success"));
        // Still one dialog across both inits, so the second init asked nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentGivenIsSentAsPersonalizedAds() throws Exception {
        AccountServer.setEea(true);
        init(AccountServer.SECRET_KEY);
        waitFor("consent dialog", () -> ShadowDialog.getLatestDialog() instanceof SdkConsentDialog);
        int sharings = Adjust.getThirdPartySharings().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConsent).performClick();
        waitFor("consent on the server", () -> server().getAsJsonObject("consents").has(DEVICE));
        String detail = server().getAsJsonObject("consents").getAsJsonObject(DEVICE).get("detail").getAsString();
        // The detail is stored as a JSON string; after consent, npa is 0 in it and in Adjust's
        // google_dma options alike.
        assertEquals("0", JsonParser.parseString(detail).getAsJsonObject().get("npa").getAsString());
        assertEquals("0", Adjust.getThirdPartySharings().get(sharings).getGranularOptions().get("google_dma").get("npa"));
    }

    @Test
    public void adjustHearsResumesOnApi26To28() throws Exception {
        int resumes = Adjust.getResumeCount();
        Robolectric.buildActivity(Activity.class).setup();
        // Measures how many resumes other listeners forward for one activity start, so that only
        // the SDK's own addition is counted below.
        int partL = Adjust.getResumeCount() - resumes; // the app's part L forwards resumes too
        int sdk = Build.VERSION.SDK_INT;
        // Init runs as if on API 28, which must add one more resume report per activity start.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            initOk();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        resumes = Adjust.getResumeCount();
        Robolectric.buildActivity(Activity.class).setup();
        // One activity setup resumes once, so partL + 1 means exactly one resume forwarded by the
        // SDK.
        assertEquals(partL + 1, Adjust.getResumeCount() - resumes);
    }

    @Test
    public void loginIsBlockedBeforeInitAndFirstOpenWithoutGuestLoginOpensTheLoginScreen() throws Exception {
        // With guest login by default turned off on the server, a first open cannot log in
        // silently.
        AccountServer.setDefaultLoginPlaynow(0);
        init(AccountServer.SECRET_KEY);
        // Called before init's reply: nothing must happen, not even a callback.
        INDOPlatformService.indofunSDKLoginCallBack(activity, loginCallBack); // before init's reply
        waitFor("init onSuccess", () -> calls.contains("success"));
        settle();
        assertEquals(List.of("success"), calls);
        // No screen is started either.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After init, the same call starts SdkLoginActivity at once instead of logging in as a
        // guest.
        INDOPlatformService.indofunSDKLoginCallBack(activity, loginCallBack);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SdkLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void loginPrefersTheLegacyTokenThenTheSavedOne() throws Exception {
        initOk();
        // The first login creates a guest account with a new token.
        String[] guest = login().split(" ");
        JsonObject tokens = server().getAsJsonObject("tokens");
        assertTrue(tokens.has(guest[2]));

        // Saved loginToken: refreshed, the old token ends, the new one is saved.
        String[] saved = login().split(" ");
        assertEquals(guest[1], saved[1]);
        assertFalse(server().getAsJsonObject("tokens").has(guest[2]));
        assertEquals(saved[2], SdkPreferencesUtils.getValueWithKey("loginToken", activity));

        // A legacy token wins over a (now stale) saved one and is removed once accepted.
        SdkPreferencesUtils.saveValueWithKey("loginToken", "stale-token", activity);
        // Stores the live token in the legacy form, next to a stale saved one.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(LEGACY_KEY, legacy(saved[2])).apply();
        String[] fromLegacy = login().split(" ");
        // The same user comes back, so the legacy token was used; the stale saved token would have
        // failed.
        assertEquals(guest[1], fromLegacy[1]);
        // the key goes right after the callback, on the request's thread
        waitFor("legacy key removed", () -> !PreferenceManager.getDefaultSharedPreferences(activity).contains(LEGACY_KEY));

        // A legacy value spDe cannot read is skipped for the saved token ...
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(LEGACY_KEY, "abcde1234567").apply();
        // Still the same user, because the unreadable legacy value falls through to the saved
        // token.
        assertEquals(guest[1], login().split(" ")[1]);
        // ... and a saved token the server refuses leads to the login screen.
        SdkPreferencesUtils.saveValueWithKey("loginToken", "stale-token", activity);
        calls.clear();
        INDOPlatformService.indofunSDKLoginCallBack(activity, loginCallBack);
        // peekNextStartedActivity keeps the intent queued between polls, unlike
        // getNextStartedActivity.
        waitFor("login screen", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && SdkLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // A refused saved token gives neither a login callback nor a failure callback.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void spDeTurnsShortOrGarbledInputIntoEmpty() {
        // Round trip: spDe undoes the encoding that legacy applies.
        assertEquals("tok-123", INDOPlatformService.spDe(legacy("tok-123")));
        // Null, empty and too-short input each give an empty string rather than an exception.
        assertEquals("", INDOPlatformService.spDe(null));
        assertEquals("", INDOPlatformService.spDe(""));
        assertEquals("", INDOPlatformService.spDe("abc"));
        assertEquals("", INDOPlatformService.spDe("abcde1234567")); // five Base64 characters cannot decode
    }

    @Test
    public void eventsReachAdjustOnlyAfterInit() throws Exception {
        settle();
        int adjust = Adjust.getTrackedEvents().size();
        int firebase = FirebaseAnalytics.getLoggedEvents().size();
        // Before init the event still goes to Firebase, but not to Adjust.
        INDOPlatformService.indofunLogEvent("tutorial_complete", new HashMap<>());
        assertEquals(adjust, Adjust.getTrackedEvents().size());
        assertEquals(firebase + 1, FirebaseAnalytics.getLoggedEvents().size());

        initOk();
        adjust = Adjust.getTrackedEvents().size();
        INDOPlatformService.indofunLogEvent("tutorial_complete", new HashMap<>());
        // After init, the same event reaches Adjust.
        assertEquals(adjust + 1, Adjust.getTrackedEvents().size());
    }

    /** A token as an older SDK saved it (the form spDe reads: Base64, reversed, seven characters appended). */
    private static String legacy(String token) {
        // NO_WRAP keeps the Base64 on one line, so the reversal holds no line break.
        String b64 = Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new StringBuilder(b64).reverse() + "x7x7x7x";
    }
}
