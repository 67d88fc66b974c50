/*
 * A LoginView type that extends BaseView and adds no members; LoginFragment implements it, and
 * LoginFragmentModule hands out the fragment as this type.
 */
package com.nornevel.watchlive.presentation.features.login;

import com.nornevel.watchlive.presentation.base.BaseView;

public interface LoginView extends BaseView {}
