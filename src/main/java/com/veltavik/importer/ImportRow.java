/*
 * Holds one imported row's cell values and the place suggestions found for it. candidates stays
 * null until setCandidates is called.
 */
package com.veltavik.importer;

import java.util.List;

class ImportRow {

    String[] headers;
    List<PlaceSuggestion> candidates;
    int selectedIndex;

    public ImportRow(String[] rawHeaders) {
        this.headers = rawHeaders;
    }

    public String[] getHeaders() {
        return headers;
    }

    public List<PlaceSuggestion> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<PlaceSuggestion> suggestions) {
        this.candidates = suggestions;
    }
}
