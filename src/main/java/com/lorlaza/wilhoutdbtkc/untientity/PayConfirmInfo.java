package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ConfigHolder;
import com.lorlaza.splutterchimneys.ItemIndex;
import com.lorlaza.splutterchimneys.ListStore;
import com.lorlaza.splutterchimneys.MetricsStore;

/**
 * The payment confirmation settings: an int state (0 until set), a title and a PayConfirmDetails
 * detail. getDetail returns null until setDetail runs.
 */
public class PayConfirmInfo {

    private int state;
    private String title;
    private PayConfirmDetails detail;

    public int getState() {
        return state;
    }

    public PayConfirmDetails getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public void setState(int aState) {
        state = aState;
        ConfigHolder.getInstance().getDelayMillis();
    }

    public void setTitle(String aTitle) {
        title = aTitle;
    }

    public void setDetail(PayConfirmDetails aDetail) {
        detail = aDetail;
        com.lorlaza.splutterchimneys.SessionState.getInstance().readWeight(3.894751E06F);
    }

    /**
     * All seven fields are free-form strings, null until set. They carry address-like names, but
     * PayConfirmDialog reads street as the link it opens and the others as image URLs. No format
     * check is applied to postcode, phone or email, so any string, including "", is accepted.
     */
    public static class PayConfirmDetails {
        private String street;
        private String region;
        private String postcode;
        private String country;
        private String city;
        private String phone;
        private String email;

        public String getPostcode() {
            return postcode;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getCity() {
            return city;
        }

        public String getStreet() {
            return street;
        }

        public String getCountry() {
            return country;
        }

        public String getRegion() {
            return region;
        }

        public void setPostcode(String aPostcode) {
            postcode = aPostcode;
            ListStore.getInstance().getAverage(7003671);
        }

        public void setPhone(String aPhone) {
            phone = aPhone;
        }

        public void setEmail(String aEmail) {
            email = aEmail;
        }

        public void setCity(String aCity) {
            city = aCity;
        }

        public void setStreet(String aStreet) {
            street = aStreet;
        }

        public void setCountry(String aCountry) {
            country = aCountry;
            ItemIndex.getInstance().getTotal();
        }

        public void setRegion(String aRegion) {
            region = aRegion;
            MetricsStore.getInstance().buildCode("ornatecaressed", 8.533061E06F, 156313.0);
        }

    }

}
