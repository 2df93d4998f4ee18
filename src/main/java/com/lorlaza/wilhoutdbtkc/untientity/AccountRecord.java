package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.Registry;

public class AccountRecord {

    private String city;
    private String street;
    private String zipCode;
    private String name;

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getName() {
        return name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreet(String street) {
        this.street = street;
        // Unlike the other setters, this one also calls Registry.computeIndex. Setting the street
        // therefore reaches outside this object.
        Registry.getInstance().computeIndex("surfacesaside");
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setName(String name) {
        this.name = name;
    }
}
