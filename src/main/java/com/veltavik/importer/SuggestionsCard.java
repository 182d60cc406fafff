/*
 * A card view that shows one imported address split over two lines, up to two suggestion rows to
 * pick from, and a manual text entry. bindSuggestions fills the lines and rebuilds the rows.
 * Tapping a row sets selectedSuggestion. Typed text goes to the ManualTextListener together with
 * the card, so the caller can fetch new suggestions and bind them again.
 */
package com.veltavik.importer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import java.util.List;

class SuggestionsCard extends FrameLayout {

    String[] addressParts;
    PlaceSuggestion selectedSuggestion;
    LinearLayout suggestionsContainer;
    EditText fakeManualEntry;
    EditText manualEntry;
    FrameLayout manualEntryContainer;
    ImportRow rowData;
    boolean manualEntryShown = false;
    boolean helpToggled = false;

    TextView primaryLine;
    TextView secondaryLine;
    ImageView helpIcon;
    int pendingIndex;

    /**
     * Inflates the layout straight into this card before looking up its child views. The listener
     * is called on every text change in the real entry field.
     */
    public SuggestionsCard(Context context, ImportRow rowData, ManualTextListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.suggestions_card, this, true);
        primaryLine = findViewById(R.id.input_data_line_1);
        secondaryLine = findViewById(R.id.input_data_line_2);
        helpIcon = findViewById(R.id.input_data_help);
        suggestionsContainer = findViewById(R.id.suggestions_container);
        fakeManualEntry = findViewById(R.id.suggestions_fake_manual_entry);
        manualEntry = findViewById(R.id.suggestions_manual_entry);
        manualEntryContainer = findViewById(R.id.suggestions_manual_entry_container);
        this.rowData = rowData;

        // The placeholder field only reveals the real entry field, with animation.
        fakeManualEntry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showManualEntry(true);
            }
        });

        manualEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                listener.onManualTextChanged(SuggestionsCard.this, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // Flips the help flag and dims the whole card to 32% opacity while the flag is on.
        helpIcon.setOnClickListener(view -> {
            setHelpToggled(!isHelpToggled());
            setAlpha(isHelpToggled() ? 0.32f : 1f);
        });
    }

    /**
     * The transition starts before the visibility changes so that the swap animates. Nothing in
     * this class hides the field again afterwards.
     */
    private void showManualEntry(boolean animate) {
        if (animate) {
            TransitionManager.beginDelayedTransition(this);
        }
        fakeManualEntry.setVisibility(View.GONE);
        manualEntryContainer.setVisibility(View.VISIBLE);
        manualEntry.requestFocus();
        manualEntryShown = true;
    }

    public String[] getAddressParts() {
        return addressParts;
    }

    public ImportRow getImportRow() {
        return rowData;
    }

    public PlaceSuggestion getSelectedSuggestion() {
        return selectedSuggestion;
    }

    public boolean isHelpToggled() {
        return helpToggled;
    }

    public void setHelpToggled(boolean helpToggled) {
        this.helpToggled = helpToggled;
    }

    public interface ManualTextListener {
        public void onManualTextChanged(SuggestionsCard view, String newText);
    }

    /**
     * Splits inputText on commas: the first part becomes the primary line, and the other parts are
     * joined again with ", " for the second line. For "12 Main St, Springfield, IL" the parts keep
     * their leading spaces, which gives "12 Main St" and "Springfield,  IL" with a double space. A
     * null inputText leaves both lines unchanged.
     */
    public void bindSuggestions(String inputText, List<PlaceSuggestion> suggestions) {
        if (inputText != null) {
            String[] addressParts = inputText.split(",");
            primaryLine.setText(addressParts.length > 0 ? addressParts[0].trim() : "");

            if (addressParts.length > 1) {
                String restOfAddress = "";
                for (int i = 1; i < addressParts.length; i++) {
                    restOfAddress += addressParts[i] + ", ";
                }
                restOfAddress = restOfAddress.substring(0, restOfAddress.length() - 2);
                secondaryLine.setText(restOfAddress.trim());
            }
            else {
                secondaryLine.setText("");
            }
        }

        // The 250 ms ChangeBounds transition starts on the container's parent before the old rows
        // are removed, so the list's change in size is animated.
        final ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(250);
        TransitionManager.beginDelayedTransition(((ViewGroup)(suggestionsContainer.getParent())), changeBounds);
        suggestionsContainer.removeAllViews();

        // Always adds exactly two rows. A missing suggestion gives a row with no text, and picking
        // that row sets selectedSuggestion to null.
        for (int i = 0; i < 2; i++) {
            final PlaceSuggestion suggestion;
            if (suggestions != null && suggestions.size() > i) {
                suggestion = suggestions.get(i);
            }
            else {
                suggestion = null;
            }

            // Hides the icon on every row in the container and then shows it on the clicked row,
            // so only one selection is visible at a time.
            SuggestionRow suggestionView = new SuggestionRow(getContext(), suggestion, row -> {
                for (int j = 0; j < suggestionsContainer.getChildCount(); j++) {
                    ((SuggestionRow)suggestionsContainer.getChildAt(j)).setIconVisible(false);
                }

                selectedSuggestion = suggestion;
                row.setIconVisible(true);
            });

            if (suggestion != null) {
                suggestionView.setLine1(suggestion.getName());
                suggestionView.setLine2(suggestion.getAddress());
            }

            suggestionsContainer.addView(suggestionView);
        }

        // With no suggestions, the manual entry opens without animation. manualEntryShown stops
        // later binds from opening it again.
        if ((suggestions == null || suggestions.size() == 0) && !manualEntryShown) {
            showManualEntry(false);
        }
    }
}
