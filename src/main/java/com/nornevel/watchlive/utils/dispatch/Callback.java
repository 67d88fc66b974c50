/*
 * Empty marker interface accepted by Dispatcher.dispatch; it declares no methods.
 */
package com.nornevel.watchlive.utils.dispatch;

public interface Callback {

}
