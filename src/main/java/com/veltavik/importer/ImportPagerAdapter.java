/*
 * Pages an import flow made of an intro page, one page per header-mapping fragment in the list,
 * and an outro page. Every page gets the adapter's listener so its buttons can move the flow;
 * getItem hands over the current listener value, so it must be set before pages are requested.
 */
package com.veltavik.importer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class ImportPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<Fragment> fragments = new ArrayList<>();
    ImportPagerListener listener;


    public ImportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        /**
         * Startup screen + outro screen = 2.
         */
        return getFragments().size() + 2;
    }

    public void setListener(ImportPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {

            ImportViewPagerIntroFragment introFragment = new ImportViewPagerIntroFragment();
            introFragment.setListener(listener);
            return introFragment;

        } else if (position < getCount() - 1) {

            // Positions 1 to count-2 map to list indices 0 to size-1: with three mapping fragments
            // the count is 5, position 3 returns list item 2 and position 4 is the outro. List
            // items must be ImportViewPagerHeaderMapFragment or this cast fails.
            ImportViewPagerHeaderMapFragment fragment = (ImportViewPagerHeaderMapFragment) fragments.get(position - 1);
            fragment.setListener(listener);
            return fragment;

        } else {

            ImportViewPagerOutroFragment outroFragment = new ImportViewPagerOutroFragment();
            outroFragment.setListener(listener);
            return outroFragment;

        }
    }

    interface ImportPagerListener {
        /**
         * Called by the intro's continue button, after a single-choice pick, and by a mapping
         * page's skip or next control.
         */
        void onNext();

        /**
         * Used by the back button on a fragment.
         */
        void onBack();

        /**
         * The cancel text shown on the first slide, basically aborts the import.
         */
        void onCancel();

        /**
         * Last button.  Complete the import flow.
         */
        void onDone();
    }
}
