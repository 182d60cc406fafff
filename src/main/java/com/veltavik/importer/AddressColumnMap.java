/*
 * Maps the columns of an imported table to address roles by storing one column index per role,
 * with -1 meaning no column was found. detectColumns fills the indices from header names. isEmpty
 * and isComplete judge whether the mapping can be used. decreaseSpecificity clears roles one at a
 * time to widen a match. takeSnapshot and restoreSnapshot let a caller save the indices before
 * such changes and put them back later. The header array and the row list are held by reference
 * and shared with any copy.
 */
package com.veltavik.importer;

import android.util.Log;

import java.util.List;

class AddressColumnMap {

    private ColumnHeader[] columns;
    private List<String[]> rows;
    /**
     * Every role index is a position in columns, or -1 when no column fills that role, and every
     * check below tests against -1.
     */
    private int fullAddressIndex = -1;
    private int addressOneIndex = -1;
    private int addressTwoIndex = -1;
    private int cityIndex = -1;
    private int stateIndex = -1;
    private int zipIndex = -1;
    private int countryIndex = -1;
    private int latIndex = -1;
    private int lngIndex = -1;
    /**
     * Set by decreaseSpecificity as its last step, once there are no more roles to clear.
     */
    private boolean relaxed = false;
    private int[] columnOrder;
    /**
     * Stays null until takeSnapshot runs, and while it is null restoreSnapshot does nothing.
     */
    AddressColumnMap snapshot;

    public AddressColumnMap(ColumnHeader[] columns, List<String[]> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    /**
     * Shares the same columns array and rows list, so a row added through the copy also shows in
     * the original. Only the nine role indices are copied; relaxed, columnOrder and snapshot are
     * not.
     */
    public static AddressColumnMap copy(AddressColumnMap original) {
        AddressColumnMap copy = new AddressColumnMap(original.getColumns(), original.getRows());
        copy.setStateIndex(original.getStateIndex());
        copy.setCityIndex(original.getCityIndex());
        copy.setCountryIndex(original.getCountryIndex());
        copy.setZipIndex(original.getZipIndex());
        copy.setLngIndex(original.getLngIndex());
        copy.setLatIndex(original.getLatIndex());
        copy.setAddressOneIndex(original.getAddressOneIndex());
        copy.setAddressTwoIndex(original.getAddressTwoIndex());
        copy.setFullAddressIndex(original.getFullAddressIndex());
        return copy;
    }

    public void setLngIndex(int index) {
        lngIndex = index;
    }

    public void setColumnOrder(int[] order) {
        columnOrder = order;
    }

    public void setStateIndex(int index) {
        stateIndex = index;
    }

    public void setZipIndex(int index) {
        zipIndex = index;
    }

    /**
     * Appends a row whose cells are the column names, in column order, so a column with a null
     * name gives a null cell.
     */
    public void addRow() {
        int numColumns = columns.length;
        String[] newRow = new String[numColumns];

        for (int i = 0; i < numColumns; i++) {
            newRow[i] = getColumns()[i].getName();
        }

        getRows().add(newRow);
    }

    public void detectColumns() {
        for (int i = 0; i < columns.length; i++) {
            String columnName = columns[i].getName();

            if (columnName == null) {
                continue;
            }
            columnName = columnName.toLowerCase();
            if (columnName.contains("full address")) {
                fullAddressIndex = i;
            } else if (columnName.contains("lat") || columnName.contains("latitude")) {
                latIndex = i;
            } else if (columnName.contains("lng") || columnName.contains("longitude") || columnName.contains("long")) {
                lngIndex = i;
            } else if (columnName.contains("address")) {
                if (columnName.contains("one") || columnName.contains("1")) {
                    addressOneIndex = i;
                } else if (columnName.contains("two") || columnName.contains("2")) {
                    addressTwoIndex = i;
                } else if (addressOneIndex == -1) {
                    addressOneIndex = i;
                }
            } else if (columnName.contains("two")) {
                addressTwoIndex = i;
            } else if (columnName.contains("city") || columnName.contains("town")) {
                cityIndex = i;
            } else if (columnName.contains("state") || columnName.contains("county") || columnName.contains("prov") || columnName.contains("province")) {
                stateIndex = i;
            } else if (columnName.contains("zip") || columnName.contains("postcode") || columnName.contains("postal code")) {
                zipIndex = i;
            } else if (columnName.contains("country")) {
                countryIndex = i;
            }
        }
    }

    /**
     * Each call clears only the first role still set, in the order zip, state, city, address two,
     * and returns true. Once all four are -1, it sets relaxed and returns true one more time, and
     * after that every call returns false. Full address, address one, country and lat/lng are
     * never cleared here.
     */
    public boolean decreaseSpecificity() {
        Log.e("LOG", "Decreasing Specificity");
        if (zipIndex != -1) {
            zipIndex = -1;
            return true;
        } else if (stateIndex != -1) {
            stateIndex = -1;
            return true;
        } else if (cityIndex != -1) {
            cityIndex = -1;
            return true;
        } else if (addressTwoIndex != -1) {
            addressTwoIndex = -1;
            return true;
        } else if (!relaxed) {
            relaxed = true;
            return true;
        }
        return false;
    }

    public int getAddressOneIndex() {
        return addressOneIndex;
    }

    public int getAddressTwoIndex() {
        return addressTwoIndex;
    }

    public int getCityIndex() {
        return cityIndex;
    }

    public int getCountryIndex() {
        return countryIndex;
    }

    public List<String[]> getRows() {
        return rows;
    }

    public int getFullAddressIndex() {
        return fullAddressIndex;
    }

    public ColumnHeader[] getColumns() {
        return columns;
    }

    public int getLatIndex() {
        return latIndex;
    }

    public int getLngIndex() {
        return lngIndex;
    }

    public int[] getColumnOrder() {
        return columnOrder;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public int getZipIndex() {
        return zipIndex;
    }

    /**
     * Returns true only when no role has a column. Latitude or longitude alone does not count;
     * both are needed.
     */
    public boolean isEmpty() {

        // full address
        if (fullAddressIndex != -1) {
            return false;
        }

        // address one
        if (addressOneIndex != -1) {
            return false;
        }

        // address two
        if (addressTwoIndex != -1) {
            return false;
        }

        // city
        if (cityIndex != -1) {
            return false;
        }

        // state
        if (stateIndex != -1) {
            return false;
        }

        // country
        if (countryIndex != -1) {
            return false;
        }

        // zip
        if (zipIndex != -1) {
            return false;
        }

        // lat/lng
        if (latIndex != -1 && lngIndex != -1) {
            return false;
        }

        return true;
    }

    /**
     * Returns true for a full address column, or for address one together with a city, state, zip
     * or lat/lng pair. It also returns true for a zip with no address, city, state or coordinates
     * (a country may be present), or for a lat/lng pair. For example, address one with only a
     * country gives false.
     */
    public boolean isComplete() {

        // full address
        if (fullAddressIndex != -1) {
            return true;
        }

        // address one
        if (addressOneIndex != -1) {
            if ((cityIndex != -1 || stateIndex != -1 || zipIndex != -1 || (latIndex != -1 && lngIndex != -1))) {
                return true;
            }
        }
        else if (zipIndex != -1 && addressTwoIndex == -1 && cityIndex == -1 && stateIndex == -1 &&
            latIndex == -1 && lngIndex == -1) {
            return true;
        }

        // lat / lng
        if (latIndex != -1 && lngIndex != -1) {
            return true;
        }

        return false;
    }

    /**
     * Copies back only the nine role indices, so relaxed keeps its current value after a restore.
     */
    public void restoreSnapshot() {
        if (snapshot != null) {
            setAddressOneIndex(snapshot.getAddressOneIndex());
            setAddressTwoIndex(snapshot.getAddressTwoIndex());
            setLngIndex(snapshot.getLngIndex());
            setLatIndex(snapshot.getLatIndex());
            setZipIndex(snapshot.getZipIndex());
            setCityIndex(snapshot.getCityIndex());
            setCountryIndex(snapshot.getCountryIndex());
            setStateIndex(snapshot.getStateIndex());
            setFullAddressIndex(snapshot.getFullAddressIndex());
        }
    }

    /**
     * Replaces any earlier snapshot with a copy, so later index changes here don't reach it,
     * although the rows are still shared.
     */
    public void takeSnapshot() {
        snapshot = AddressColumnMap.copy(this);
    }

    public void setAddressOneIndex(int index) {
        addressOneIndex = index;
    }

    public void setAddressTwoIndex(int index) {
        addressTwoIndex = index;
    }

    public void setCityIndex(int index) {
        cityIndex = index;
    }

    public void setCountryIndex(int index) {
        countryIndex = index;
    }

    public void setFullAddressIndex(int index) {
        fullAddressIndex = index;
    }

    public void setLatIndex(int index) {
        latIndex = index;
    }
}
