/*
 * Gives each SDK milestone, from init through app launch to the login steps, its own no-argument
 * static method. Each method passes one fixed SdkConstants event name to
 * INDORequest.indofunBuriedEvents. Nothing is returned and no state is kept, so the same milestone
 * can be sent any number of times.
 */
package com.example.indofunsdk.config;

import com.example.indofunsdk.api.INDORequest;

/**
 * SDK milestones, each sent to the server's events endpoint under its SdkConstants.EVENT_* name.
 */
public class SdkEventsUtil {

    public static void eventInitStart() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_INIT_START);
    }

    public static void eventInitSdkFailed() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_INIT_FAILED);
    }

    public static void eventInitSdkComplete() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_INIT_COMPLETE);
    }

    public static void eventDeviceAttributionComplete() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_DEVICE_ATTRIBUTION_COMPLETE);
    }

    public static void eventStartApp() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_APP_LAUNCH);
    }

    public static void eventLoginStart() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_LOGIN_START);
    }

    /**
     * Guest, Facebook, Google and official logins each have a separate event, so the login kind is
     * recorded by which method is called.
     */
    public static void eventGuestLogin() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_GUEST_LOGIN);
    }

    public static void eventFacebookAccountLogin() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_FACEBOOK_ACCOUNT_LOGIN);
    }

    public static void eventGoogleAccountLogin() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_GOOGLE_ACCOUNT_LOGIN);
    }

    public static void eventOfficialAccountLogin() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_OFFICIAL_ACCOUNT_LOGIN);
    }

    public static void eventAccountCreationComplete() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_ACCOUNT_CREATION_COMPLETE);
    }

    /**
     * Separate from eventAccountCreationComplete; which of the two a caller sends is decided
     * outside this class.
     */
    public static void eventLoginComplete() {
        INDORequest.indofunBuriedEvents(SdkConstants.EVENT_LOGIN_COMPLETE);
    }
}
