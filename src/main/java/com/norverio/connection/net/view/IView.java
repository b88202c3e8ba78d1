package com.norverio.connection.net.view;

/**
 * Marker of a screen that a presenter reports to; it must be an Activity or a Fragment.
 */
public interface IView {
}
