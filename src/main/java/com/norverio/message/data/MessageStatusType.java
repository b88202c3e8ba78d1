/*
 * Source-only int constants for message status: -1 all, 0 unread, 1 read, 2 delete, as passed to
 * the mark-read-or-delete calls.
 */
package com.norverio.message.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({MessageStatusType.ALL, MessageStatusType.UN_READ, MessageStatusType.READ, MessageStatusType.DELETE})
public @interface MessageStatusType {
    int ALL = -1;
    int UN_READ = 0;
    int READ = 1;
    int DELETE = 2;
}
