/*
 * Holds the column name shown as an option title on a header-mapping page.
 */
package com.veltavik.importer;

class ColumnHeader {

    String name;

    public ColumnHeader(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
