/*
 * Integer codes for the platform a promotion is published on, checked by lint only.
 */
package com.norverio.plant.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({PublishPlatformType.FACEBOOK,PublishPlatformType.YOUTUBE,PublishPlatformType.TWITTER,PublishPlatformType.LINKEDIN,PublishPlatformType.TIKTOK,PublishPlatformType.OTHERS})
public @interface PublishPlatformType {
    // Codes start at 1, so 0 matches no platform, and OTHERS at 6 is the highest code.
    int FACEBOOK = 1;
    int YOUTUBE = 2;
    int TWITTER = 3;
    int LINKEDIN = 4;
    int TIKTOK = 5;
    int OTHERS = 6;
}
