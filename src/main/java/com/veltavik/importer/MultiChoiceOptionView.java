/*
 * One checkbox row on a multi-choice header-mapping page, showing a column title and sample
 * values. A tap anywhere on the row toggles it, and isChecked reports the checked field rather
 * than the CheckBox, so changes must go through setChecked to keep the two in step.
 */
package com.veltavik.importer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

class MultiChoiceOptionView extends ConstraintLayout {

    String title, example;
    boolean checked;
    TextView titleView;
    TextView exampleView;
    CheckBox checkBox;

    public MultiChoiceOptionView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot true puts the inflated layout inside this view, so the lookups below search
        // its children.
        View optionLayout = inflater.inflate(R.layout.import_multi_choice_option, this, true);

        checkBox = optionLayout.findViewById(R.id.import_option_checkbox);
        titleView = optionLayout.findViewById(R.id.import_option_title);
        exampleView = optionLayout.findViewById(R.id.import_option_example);

        if (getTitle() != null && getExample() != null) {
            titleView.setText(title);
            exampleView.setText(example);
        }

        setOnClickListener(v -> setChecked(!isChecked()));
    }

    public String getExample() {
        return example;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Each setter stores the value and refreshes its text view when inflation has produced it.
     */
    public void setExample(String example) {
        this.example = example;

        if (exampleView != null) {
            exampleView.setText(example);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        checkBox.setChecked(checked);
    }

    public void setTitle(String title) {
        this.title = title;

        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
