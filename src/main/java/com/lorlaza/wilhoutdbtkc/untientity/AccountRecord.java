/*
 * Holds one account's sign-in data as four strings, all null until set, and reads and writes them
 * only through paired getters and setters with no checks.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.Registry;

public class AccountRecord {

    /**
     * The field names don't match their accessors: city holds the account name, street the
     * password and name the user id.
     */
    private String city;
    private String street;
    private String zipCode;
    private String name;

    public String getAccountName() {
        return city;
    }

    public String getPassword() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getUserId() {
        return name;
    }

    public void setAccountName(String city) {
        this.city = city;
    }

    public void setPassword(String street) {
        this.street = street;
        // Unlike the other setters, this one also calls Registry.computeIndex. Setting the password
        // therefore reaches outside this object.
        Registry.getInstance().computeIndex("surfacesaside");
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setUserId(String name) {
        this.name = name;
    }
}
