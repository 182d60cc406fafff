/*
 * Ties an input address to the card that shows it and to the suggestions offered for it. The list
 * is held by reference and can be replaced through setOptions.
 */
package com.veltavik.importer;

import java.util.ArrayList;
import java.util.List;

class SuggestionGroup {

    private String address;
    private SuggestionsCard card;
    private List<PlaceSuggestion> options;

    public SuggestionGroup(SuggestionsCard card, String address, ArrayList<PlaceSuggestion> suggestions) {
        this.card = card;
        this.address = address;
        this.options = suggestions;
    }

    public SuggestionsCard getCard() {
        return card;
    }

    public String getAddress() {
        return address;
    }

    public List<PlaceSuggestion> getOptions() {
        return options;
    }

    public void setOptions(List<PlaceSuggestion> options) {
        this.options = options;
    }
}
