/*
 * Supplies the weekday options for the repeat dialog and the name for each weekday code. The codes
 * are "1" to "6" for Monday to Saturday and "7" for Sunday, the same values VPPModeSettingActivity
 * turns into mask positions.
 */
package com.norverio.connection.ble.fragment.store.vpp_mode;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;

import java.util.ArrayList;
import java.util.List;

public class VPPModeSettingViewModel  extends BaseConnectionViewModel {

    /**
     * Returns a new list of all seven days on each call, with Sunday first and then Monday to
     * Saturday. addWorkDay reproduces this order when it decodes a mask, and the activity treats a
     * selection of this list's size as every day.
     */
    public List<MultiChoiceBottomListDialog.MultiSelectListItem> getWorkDaysList(Context context) {
        List<MultiChoiceBottomListDialog.MultiSelectListItem> strings = new ArrayList<>();

        strings.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "7"), "7"));
        strings.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "1"), "1"));
        strings.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "2"), "2"));
        strings.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "3"), "3"));
        strings.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "4"), "4"));
        strings.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "5"), "5"));
        strings.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "6"), "6"));

        return strings;
    }

    /**
     * Maps a code to its localized day name; any other non-null text returns an empty string, and
     * that empty name is what addWorkDay would show for an unknown position.
     */
    public String getWorkDay(Context context, String text) {
        switch (text) {
            case "7":
                return context.getString(R.string.local_sunday);
            case "1":
                return context.getString(R.string.local_monday);
            case "2":
                return context.getString(R.string.local_tuesday);
            case "3":
                return context.getString(R.string.local_wednesday);
            case "4":
                return context.getString(R.string.local_thursday);
            case "5":
                return context.getString(R.string.local_friday);
            case "6":
                return context.getString(R.string.local_saturday);
            default:
                return "";
        }
    }

}
