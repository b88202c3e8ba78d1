package com.norverio.module.view;

/**
 * A screen that a presenter reports to; the presenter takes its activity from it.
 */
public interface IView {
}
