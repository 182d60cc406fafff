package com.veltavik.importer;

import com.veltavik.core.entity.GeocodedAddress;

/**
 * One resolved row of an imported file: its geocoded address and the notes joined from the extra
 * information columns.
 */
public final class ImportedStop {

    private final GeocodedAddress address;
    private final String notes;

    public ImportedStop(GeocodedAddress address, String notes) {
        this.address = address;
        this.notes = notes;
    }

    public GeocodedAddress getAddress() {
        return address;
    }

    public String getNotes() {
        return notes;
    }
}
