/*
 * Read-only holder for a refuge's contact details: name, address, phone numbers, email, website
 * and city. Only getters exist, and unlike the other models here it is not Parcelable.
 */
package com.nordeto.distrito_appnimal.logic;

public class Refuge {

    private int id;
    private String name;
    private String address;
    /**
     * The city is held twice, as the bare city_id and as the City object. Nothing in this class
     * keeps the two in step.
     */
    private int city_id;
    private String cellphone_number;
    private String phone_number;
    private String email;
    private String website_url;
    private City city;

    /************** GETTERS *******************/

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCellphone_number() {
        return cellphone_number;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public City getCity() {
        return city;
    }
}
