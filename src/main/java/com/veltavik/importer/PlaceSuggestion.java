/*
 * Holds one candidate place for an imported row: name, address, coordinates, optional contact
 * details and a numeric key. Equality and hashing use name, address, coordinates and key, so the
 * key tells apart suggestions whose data is otherwise the same.
 */
package com.veltavik.importer;

import com.veltavik.core.entity.PlaceTypes;
import com.veltavik.core.entity.search.Suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class PlaceSuggestion {

    private String phone = null;
    private String name = "";
    private String address = "";
    private double latitude;
    private double longitude;
    private String url;
    private String description;
    Suggestion details = null;
    public List<PlaceTypes> types = new ArrayList<>();
    public long key;
    int rank;

    public PlaceSuggestion() {
        // The key is a random value from 0 up to Integer.MAX_VALUE. Two suggestions built
        // separately with the same data therefore usually differ, unless setKey gives them the
        // same key.
        key = (long)(Math.random() * Integer.MAX_VALUE);
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setKey(long key) {
        this.key = key;
    }

    /**
     * Phone, url, description, types, details and rank play no part here. Coordinates are compared
     * with Double.compare, so 0.0 and -0.0 differ and NaN equals NaN.
     */
    @Override public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || PlaceSuggestion.class != o.getClass())
            return false;
        PlaceSuggestion that = (PlaceSuggestion) o;
        return Double.compare(that.latitude, latitude) == 0
                && Double.compare(that.longitude, longitude) == 0 && key == that.key
                && Objects.equals(name, that.name) && Objects.equals(address, that.address);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal suggestions get equal hashes.
     */
    @Override public int hashCode() {
        return Objects.hash(name, address, latitude, longitude, key);
    }
}
