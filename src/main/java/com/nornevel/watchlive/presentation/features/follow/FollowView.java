/*
 * Contract through which the presenter hands the loaded list of follows back to the screen.
 */
package com.nornevel.watchlive.presentation.features.follow;

import com.nornevel.watchlive.presentation.base.BaseView;
import com.nornevel.watchlive.data.entity.Follow;

import java.util.ArrayList;

public interface FollowView extends BaseView {
    void showFollows(ArrayList<Follow> follows);
}
