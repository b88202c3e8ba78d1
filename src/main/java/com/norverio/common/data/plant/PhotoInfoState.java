/*
 * Int codes 1 to 3 for a photo item's state, checked by lint through a source-only @IntDef.
 */
package com.norverio.common.data.plant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({PhotoInfoState.ADD,PhotoInfoState.LOADING,
        PhotoInfoState.FINISH})
@Retention(RetentionPolicy.SOURCE)
public @interface PhotoInfoState {
    int ADD = 1;
    int LOADING = 2;
    int FINISH = 3;
}
