/*
 * Callback that receives the zero-based index of the list entry the user tapped.
 */
package com.nornevel.watchlive.presentation.modules.picker.list;

public interface ItemSelectionListener {

    void onItemSelected(int position);

}
