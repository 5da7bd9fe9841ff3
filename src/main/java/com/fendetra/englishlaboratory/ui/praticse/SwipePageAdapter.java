/*
 * Supplies a ViewPager with one PraticseFragment per Praticse in the list given to the
 * constructor, building each page's arguments from its item, its index, the shared enable flag and
 * the lesson id of the list's first item. The page count is the list size, so an empty list yields
 * no pages and getItem is never reached.
 */
package com.fendetra.englishlaboratory.ui.praticse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fendetra.englishlaboratory.Constant;
import com.fendetra.englishlaboratory.model.Praticse;

import java.util.ArrayList;

public class SwipePageAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Praticse> mPraticses;
    /**
     * The fragment from the latest getItem call, or null until the first call.
     */
    private PraticseFragment praticseFragment;
    private boolean mIsEnable = false;

    public PraticseFragment getPraticseFragment() {
        return praticseFragment;
    }

    public SwipePageAdapter(FragmentManager fm, ArrayList<Praticse> praticses, boolean isEnable) {
        super(fm);
        this.mPraticses = praticses;
        this.mIsEnable = isEnable;
    }

    @Override
    public Fragment getItem(int position) {
        praticseFragment = new PraticseFragment();
        Bundle args = new Bundle();

        args.putSerializable(Constant.PRATICSE, mPraticses.get(position));
        args.putSerializable(Constant.POSITION, position);
        args.putBoolean(Constant.IS_ENABLE, mIsEnable);
        args.putString(Constant.LESSON_ID, mPraticses.get(0).getLessonId() + "");

        praticseFragment.setArguments(args);
        return praticseFragment;
    }

    @Override
    public int getCount() {
        return mPraticses.size();
    }
}
