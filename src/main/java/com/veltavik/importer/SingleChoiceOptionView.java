/*
 * One radio row on a single-choice header-mapping page, showing a column title and sample values.
 * Unlike the multi-choice row it sets no click listener of its own; the owning fragment handles
 * taps and leaves only the tapped row checked. isChecked reports the checked field, so changes
 * must use setChecked to keep the RadioButton in step.
 */
package com.veltavik.importer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

class SingleChoiceOptionView extends ConstraintLayout {

    String title, example;
    boolean checked;
    TextView titleView;
    TextView exampleView;
    RadioButton radioButton;

    public SingleChoiceOptionView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated into this view, so the RadioButton and text views found below are its children.
        View optionLayout = inflater.inflate(R.layout.import_single_choice_option, this, true);

        radioButton = optionLayout.findViewById(R.id.import_option_radio);
        titleView = optionLayout.findViewById(R.id.import_option_title);
        exampleView = optionLayout.findViewById(R.id.import_option_example);

        if (getTitle() != null && getExample() != null) {
            titleView.setText(title);
            exampleView.setText(example);
        }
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

    public void setExample(String example) {
        this.example = example;

        if (exampleView != null) {
            exampleView.setText(example);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        radioButton.setChecked(checked);
    }

    public void setTitle(String title) {
        this.title = title;

        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
