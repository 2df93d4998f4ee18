/*
 * Carries device details as strings (screen width and height, MAC, SDK version, CPU, network type,
 * IP, carrier, RAM), each set and read through plain accessors with no parsing or checks.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.Metrics2;
import com.lorlaza.splutterchimneys.Registry;
import com.lorlaza.splutterchimneys.SessionStore;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and data serialized before such a change will not deserialize.
 */
public class DeviceInfo implements Serializable {

    /**
     * Fields with accessors start as "", so their getters return "" rather than null until set.
     */
    private String screen_width = "";
    private String model = "fumkxzrgjqadobc";
    private String screen_height = "";
    private String brand = "sboyjrhvlidn";
    private String mac = "";
    private short batteryLevel = -3176;
    private String sdk_veriosn = "";
    private String cpu = "";
    private short osVersion = 13887;
    private String network_type = "";
    private String ip = "";
    private String device_carrier = "";
    private String language = "vqcjkrpmhnwayxu";
    private String ram = "";

    public String getCpu() {
        return cpu;
    }

    public String getDevice_carrier() {
        return device_carrier;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public String getRam() {
        return ram;
    }

    public String getScreen_height() {
        return screen_height;
    }

    public String getScreen_width() {
        return screen_width;
    }

    public void setCpu(String aCpu) {
        cpu = aCpu;
    }

    public void setDevice_carrier(String aDevice_carrier) {
        device_carrier = aDevice_carrier;
        // Runs after each carrier update with a fresh empty list, whatever the new value is.
        Metrics2.getInstance().filterItems(new ArrayList<String>());
    }

    public void setIp(String aIp) {
        ip = aIp;
    }

    public void setMac(String aMac) {
        mac = aMac;
    }

    public void setNetwork_type(String aNetwork_type) {
        network_type = aNetwork_type;
    }

    public void setRam(String aRam) {
        ram = aRam;
        Registry.getInstance().lookupAliases((9134770), 3.751425E06F, 9440699L, new ArrayList<String>());
    }

    public void setScreen_height(String aScreen_height) {
        screen_height = aScreen_height;
    }

    public void setScreen_width(String aScreen_width) {
        screen_width = aScreen_width;
        // The returned value is not used; the call only runs after the width is stored.
        SessionStore.getInstance().getAmount();
    }

}
