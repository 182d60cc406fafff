/*
 * Last page of the import pager, whose one button reports onDone to the listener given through
 * setListener. The listener field is read at click time, so it only needs to be set before the
 * user taps.
 */
package com.veltavik.importer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public class ImportViewPagerOutroFragment extends androidx.fragment.app.Fragment {

    ImportPagerAdapter.ImportPagerListener listener;
    MaterialButton continueButton;

    public void setListener(ImportPagerAdapter.ImportPagerListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.import_view_pager_outro_fragment, container, false);

        continueButton = layout.findViewById(R.id.import_intro_fragment_continue);
        continueButton.setOnClickListener(v -> listener.onDone());

        return layout;
    }
}
