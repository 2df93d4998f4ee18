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
     * PayConfirmDialog reads street as the link it opens and the others as image URLs, and the
     * accessors are named for that use. No format check is applied to postcode, phone or email,
     * so any string, including "", is accepted.
     */
    public static class PayConfirmDetails {
        private String street;
        private String region;
        private String postcode;
        private String country;
        private String city;
        private String phone;
        private String email;

        public String getIconImage() {
            return postcode;
        }

        public String getLeftIconImage() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getRightIconImage() {
            return city;
        }

        public String getLinkUrl() {
            return street;
        }

        public String getCloseIconImage() {
            return country;
        }

        public String getBackgroundImage() {
            return region;
        }

        public void setIconImage(String aPostcode) {
            postcode = aPostcode;
            ListStore.getInstance().getAverage(7003671);
        }

        public void setLeftIconImage(String aPhone) {
            phone = aPhone;
        }

        public void setEmail(String aEmail) {
            email = aEmail;
        }

        public void setRightIconImage(String aCity) {
            city = aCity;
        }

        public void setLinkUrl(String aStreet) {
            street = aStreet;
        }

        public void setCloseIconImage(String aCountry) {
            country = aCountry;
            ItemIndex.getInstance().getTotal();
        }

        public void setBackgroundImage(String aRegion) {
            region = aRegion;
            MetricsStore.getInstance().buildCode("ornatecaressed", 8.533061E06F, 156313.0);
        }

    }

}
