package com.cynolia.dkrotracking.model;

/**
 * An address found by the address search, with its coordinates. One built from typed text alone
 * has coordinates 0.
 */
public class AddressSuggestion {

    private String address;
    private double lat;
    private double lon;

    /**
     * Only the text is set here; lat and lon keep their default 0.
     */
    public AddressSuggestion(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
