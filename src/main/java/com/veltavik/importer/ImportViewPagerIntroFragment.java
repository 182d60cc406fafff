/*
 * First page of the import pager: its continue button forwards to the listener's onNext and its
 * cancel text to onCancel. The listener is read when a click happens, so setListener must have
 * been called by then.
 */
package com.veltavik.importer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ImportViewPagerIntroFragment extends androidx.fragment.app.Fragment {

    ImportPagerAdapter.ImportPagerListener listener;
    Button continueButton;
    TextView cancelText;

    public void setListener(ImportPagerAdapter.ImportPagerListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.import_view_pager_intro_fragment, container, false);

        continueButton = layout.findViewById(R.id.import_intro_fragment_continue);
        cancelText = layout.findViewById(R.id.import_intro_fragment_cancel_text);

        continueButton.setOnClickListener(v -> listener.onNext());
        cancelText.setOnClickListener(v -> listener.onCancel());

        return layout;
    }
}
