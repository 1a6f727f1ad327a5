/*
 * Groups the message types that screens post to each other: each nested class is one event. The
 * ones with fields carry final values set by their constructor, and the ones without fields signal
 * by their type alone.
 */
package com.norlerel.customer.model;

import android.app.Activity;

/**
 * The events that screens send each other through EventBus.
 */
public class Event {

    /** The located city changed. */
    public static class UserLoaction {
        private final String city;

        public UserLoaction(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }
    }

    /** A province and city were picked. */
    public static class PositionEvent {
        private final String province;
        private final String city;

        public PositionEvent(String province, String city) {
            this.province = province;
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }

    /** The server refused the token of a request made by this screen. */
    public static class TokenError {
        /**
         * The screen whose request got the token error, as given to the constructor.
         */
        private final Activity activity;

        public TokenError(Activity activity) {
            this.activity = activity;
        }
    }

    public static class LoginEvent {
        /**
         * True or false exactly as passed in; nothing else changes it.
         */
        private final boolean login;

        public LoginEvent(boolean login) {
            this.login = login;
        }

        public boolean isLogin() {
            return login;
        }
    }

    /**
     * Carries no data: posting this type is the whole message, and the same goes for the two empty
     * classes below.
     */
    public static class UserInfoEvent {
    }

    public static class ContactInfoEvent {
    }

    public static class InvoiceSuccessEvent {
    }

    public static class OrderRefreshEvent {
        /**
         * Names the order that receivers should refresh.
         */
        private final String orderId;

        public OrderRefreshEvent(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    public static class PayEvent {
        /**
         * Kept as a string, in the form the sender passes it.
         */
        private final String position;

        public PayEvent(String position) {
            this.position = position;
        }

        public String getPosition() {
            return position;
        }
    }
}
