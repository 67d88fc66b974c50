package com.nornevel.watchlive.presentation.features.my_store;

/**
 * Module that exposes the fragment as its own MyStoreView.
 */
public abstract class MyStoreViewModule {

	// The fragment itself serves as the view.
	static MyStoreView provideView(MyStoreFragment fragment) {
		return fragment;
	}

}
