// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): keeps every
// logged event and the last consent in memory for tests; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * logEvent stores any name and the caller's own Bundle object as given. It does not check the
 * event name or parameters as the real library does, so later changes to that Bundle show in the
 * LoggedEvent.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private static final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<LoggedEvent>());
    private static final Map<ConsentType, ConsentStatus> consent = Collections.synchronizedMap(new EnumMap<ConsentType, ConsentStatus>(ConsentType.class));

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new LoggedEvent(name, params));
    }

    public void setConsent(Map<ConsentType, ConsentStatus> settings) {
        consent.putAll(settings);
    }

    /** Test getter: every event logged in this process, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    /** Test getter: the consent set so far. */
    public static Map<ConsentType, ConsentStatus> getConsent() {
        return new EnumMap<>(consent);
    }

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public enum ConsentType {
        AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
    }

    public enum ConsentStatus {
        GRANTED, DENIED
    }

    public static class Param {
        public static final String VALUE = "value";
    }

    public static class Event {
        public static final String PURCHASE = "purchase";
    }
}
