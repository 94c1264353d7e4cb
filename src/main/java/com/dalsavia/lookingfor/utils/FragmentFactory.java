/*
 * Maps a main tab position to a new fragment for that tab.
 */
package com.dalsavia.lookingfor.utils;

import android.support.v4.app.Fragment;

import com.dalsavia.lookingfor.ui.collect.MainCollectFragment;
import com.dalsavia.lookingfor.ui.community.MainCommunityFragment;
import com.dalsavia.lookingfor.ui.index.MainIndexFragment;
import com.dalsavia.lookingfor.ui.mine.MainMineFragment;

/**
 * The fragment of each main tab: home, collect, community, mine.
 */
public class FragmentFactory {

    public static Fragment create(int position) {
        switch (position) {
            case 0:
                return new MainIndexFragment();
            case 1:
                return new MainCollectFragment();
            case 2:
                return new MainCommunityFragment();
            // Any position other than 0 to 2, negative ones included, gives the mine fragment.
            // Every call builds a new instance.
            default:
                return new MainMineFragment();
        }
    }
}
