/*
 * One page of the import pager that lists the imported columns as options and lets the user pick
 * one column with radio rows or several with checkbox rows. Headers, rows, mode, title and
 * listener are set through setters before the view is built; onCreateView then makes one option
 * per header with up to three sample values from rows. The result is read back through
 * getCheckedIndex or getCheckedIndices, and the page moves on through the shared listener.
 */
package com.veltavik.importer;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ImportViewPagerHeaderMapFragment extends androidx.fragment.app.Fragment {
    private List<String[]> rows;
    ImportPagerAdapter.ImportPagerListener listener;
    private TextView titleView;
    private String title;
    private ColumnHeader[] headers;
    private boolean singleChoice;
    private LinearLayout optionContainer;


    /**
     * Checks the tapped option and unchecks all others, then calls onNext 250 ms later through a
     * Handler on the calling thread's looper, so the new check mark is drawn before the page
     * changes.
     */
    private void selectOption(SingleChoiceOptionView option) {

        for (int i = 0; i < optionContainer.getChildCount(); i++) {
            SingleChoiceOptionView v = (SingleChoiceOptionView) optionContainer.getChildAt(i);
            if (v.equals(option)) {
                v.setChecked(true);
            } else {
                v.setChecked(false);
            }
        }

        Handler h = new Handler();
        h.postDelayed(() -> listener.onNext(), 250);
    }

    /**
     * Builds sample text for column col from at most the first three rows joined with ", "; null
     * items are left out, rows too short for col are logged and skipped, and null is returned if
     * nothing was found. For rows {a,b}, {c}, {d,e} and col 1 the result is "b, e".
     */
    public String joinColumn(int col) {
        String returnString = "";

        int rowLimit = Math.min(3, rows.size());

        for (int i = 0; i < rowLimit; i++) {

            try {
                String item = rows.get(i)[col];

                if (item != null) {
                    returnString += item + ", ";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (returnString.length() > 0) {
            returnString = returnString.substring(0, returnString.length() - 2);
            return returnString;
        }
        return null;
    }

    /**
     * Index of the first checked option, or -1 when none is checked, as after skip; the cast
     * requires single-choice mode.
     */
    public int getCheckedIndex() {
        for (int i = 0; i < optionContainer.getChildCount(); i++) {

            SingleChoiceOptionView c = (SingleChoiceOptionView) optionContainer.getChildAt(i);

            if (c.isChecked()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Indices of all checked options in view order, or an empty array; the cast requires
     * multi-choice mode.
     */
    public int[] getCheckedIndices() {

        ArrayList<Integer> ints = new ArrayList<>();

        for (int i = 0; i < optionContainer.getChildCount(); i++) {

            MultiChoiceOptionView c = (MultiChoiceOptionView) optionContainer.getChildAt(i);

            if (c.isChecked()) {
                ints.add(i);
            }
        }

        int[] array = new int[ints.size()];

        for (int i = 0; i < ints.size(); i++) {
            array[i] = ints.get(i);
        }

        return array;
    }

    public void setRows(List<String[]> list) {
        rows = list;
    }

    public void setHeaders(ColumnHeader[] headers) {
        this.headers = headers;
    }

    public void setListener(ImportPagerAdapter.ImportPagerListener listener) {
        this.listener = listener;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * Stores the title for onCreateView and also updates the view at once if it already exists.
     */
    public void setHeaderTitle(String title) {
        this.title = title;

        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, with the rows, headers and listener set on it, across configuration
        // changes instead of a fresh instance without them.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.import_view_pager_header_map_fragment, container, false);

        titleView = layout.findViewById(R.id.import_header_map_fragment_title);
        optionContainer = layout.findViewById(R.id.import_header_map_fragment_option_container);
        TextView skipView = layout.findViewById(R.id.import_header_map_fragment_skip);
        ImageView backView = layout.findViewById(R.id.import_header_map_fragment_back);


        // Options are added in header order, so a child index equals the column index used by
        // joinColumn and returned by the checked-index getters.
        if (singleChoice) {

            for (int i = 0; i < headers.length; i++) {

                SingleChoiceOptionView v = new SingleChoiceOptionView(getContext());
                v.setOnClickListener(view -> selectOption(v));
                v.setTitle(headers[i].getName());
                v.setExample(joinColumn(i));
                optionContainer.addView(v);
            }
        } else {

            for (int i = 0; i < headers.length; i++) {

                MultiChoiceOptionView v = new MultiChoiceOptionView(getContext());
                v.setTitle(headers[i].getName());
                v.setExample(joinColumn(i));
                optionContainer.addView(v);
            }
        }

        if (title != null) {
            titleView.setText(title);
        }

        backView.setOnClickListener(view -> listener.onBack());

        if (singleChoice) {

            // In single-choice mode skip clears every radio before advancing, so getCheckedIndex
            // then reports -1.
            skipView.setOnClickListener(view -> {

                for (int i = 0; i < optionContainer.getChildCount(); i++) {
                    SingleChoiceOptionView v = (SingleChoiceOptionView) optionContainer.getChildAt(i);
                    v.setChecked(false);
                }

                listener.onNext();
            });
        } else {
            // Multi-choice rows do not advance on tap, so the same control is relabelled and only
            // moves on.
            skipView.setText(R.string.next_button);
            skipView.setOnClickListener(view -> listener.onNext());
        }

        return layout;
    }
}
