/*
 * Presents a list of string choices and reports the tapped index to a listener.
 */
package com.nornevel.watchlive.presentation.modules.picker.list;

import java.util.List;

public interface ListPickerLauncher {

    void show(List<String> items, ItemSelectionListener listener);

}
