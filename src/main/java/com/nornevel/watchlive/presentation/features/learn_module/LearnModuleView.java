/*
 * Contract for the lesson screen; it adds nothing to BaseView.
 */
package com.nornevel.watchlive.presentation.features.learn_module;

import com.nornevel.watchlive.presentation.base.BaseView;

public interface LearnModuleView extends BaseView {

}
