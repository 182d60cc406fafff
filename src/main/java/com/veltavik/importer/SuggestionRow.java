/*
 * Two-line row for one PlaceSuggestion, with the name on the first line, the address on the
 * second, and a select icon. A tap reports the whole row to the Listener given at construction.
 */
package com.veltavik.importer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

class SuggestionRow extends ConstraintLayout {

    TextView line1, line2;
    ImageView selectIcon;

    PlaceSuggestion suggestion;

    public SuggestionRow(Context c, PlaceSuggestion ps, SuggestionRow.Listener l) {
        super(c);

        LayoutInflater inflater = LayoutInflater.from(c);
        inflater.inflate(R.layout.suggestion_row, this, true);

        line1 = findViewById(R.id.suggestion_row_line_1);
        line2 = findViewById(R.id.suggestion_row_line_2);
        selectIcon = findViewById(R.id.suggestion_row_select);

        // Passes the row itself, which gives the listener both the suggestion field and
        // setIconVisible.
        setOnClickListener(view -> l.onSuggestionSelected(SuggestionRow.this));

        suggestion = ps;

        if (suggestion != null) {
            setLine1(suggestion.getName());
            setLine2(suggestion.getAddress());
        }
    }

    public void setLine1(String s) {
        line1.setText(s);
    }

    public void setLine2(String s) {
        line2.setText(s);
    }

    /**
     * Does nothing on rows built with a null suggestion; INVISIBLE hides the icon but keeps its
     * space in the layout.
     */
    public void setIconVisible(boolean b) {
        if (suggestion != null) {
            if (b) {
                selectIcon.setVisibility(VISIBLE);
            } else {
                selectIcon.setVisibility(INVISIBLE);
            }
        }
    }

    interface Listener {

        /**
         * Perform something when a row is tapped.
         */
        void onSuggestionSelected(SuggestionRow v);
    }
}
