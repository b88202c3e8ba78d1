package com.norverio.common.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models: ldState drives the page's loading dialog (see
 * setLoadingDialogState) and lceState its loading/content/error layout.
 */
public class BaseViewModel extends ViewModel {

    public final LoadingDialogState ldState = new LoadingDialogState();

    public final LceState lceState = new LceState();
}
