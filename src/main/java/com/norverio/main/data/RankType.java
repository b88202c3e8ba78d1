/*
 * Sort-direction codes for ints annotated with it. Lint flags any literal other than the two
 * constants.
 */
package com.norverio.main.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({RankType.DESCENDING, RankType.ASCENDING})
@Retention(RetentionPolicy.SOURCE)
public @interface RankType {
    /**
     * 1=降序 2=升序
     */

    //降序
    int DESCENDING = 1;

    //升序
    int ASCENDING = 2;
}
