/*
 * Gson fills these beans from the init reply by field name, so every field name must match the
 * server's snake_case key exactly. A key missing from the reply leaves its object field null and
 * the int at 0. Callers reach the event list and game settings through getData(), which is null
 * until a reply was parsed.
 */
package com.example.indofunsdk.model;

import java.util.List;

/**
 * Reply of POST devices (init): the platform device id, the Adjust tokens of the in-app events and
 * the game's settings.
 */
public class SdkInitResult extends SdkResult<SdkInitResult.DataBean> {
    public static class DataBean {
        private String device_id;
        private List<InAppEventsBean> in_app_events;
        private GameBean game;

        public String getDevice_id() {
            return device_id;
        }

        public List<InAppEventsBean> getIn_app_events() {
            return in_app_events;
        }

        public GameBean getGame() {
            return game;
        }

        /**
         * One entry of in_app_events: an event name paired with the token used to report it.
         * Callers find the token for an event by matching name across the list.
         */
        public static class InAppEventsBean {
            private String name;
            private String token;

            public String getName() {
                return name;
            }

            public String getToken() {
                return token;
            }
        }

        public static class GameBean {
            private int default_login_playnow;

            /**
             * Reads 0 when the game object has no default_login_playnow key, since Gson leaves the
             * primitive at its default.
             */
            public int getDefault_login_playnow() {
                return default_login_playnow;
            }
        }
    }
}
