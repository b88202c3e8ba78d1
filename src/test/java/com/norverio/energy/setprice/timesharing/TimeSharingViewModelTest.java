package com.norverio.energy.setprice.timesharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.energy.data.HolidayModel;
import com.norverio.energy.data.PeriodModel;
import com.norverio.energy.data.SeasonModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The rules of the time-of-use price steps: season months, holidays and periods.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSharingViewModelTest {
    private TimeSharingViewModel model;

    @Before
    public void setUp() {
        Robolectric.buildActivity(Activity.class).setup();
        model = new TimeSharingViewModel();
    }

    private String seasons() {
        StringBuilder b = new StringBuilder();
        for (SeasonModel s : model.timeSharingViewModel.seasonModelList) {
            b.append(s.startMonth).append('-').append(s.endMonth).append(' ');
        }
        return b.toString().trim();
    }

    /**
     * Each boundary starts a season that ends before the next one, the last wrapping round the
     * year; a new season takes the highest free month, and removing down to one leaves the year.
     */
    @Test
    public void seasonsFollowTheirBoundaryMonths() {
        model.setSeasonMonth(Arrays.asList(2, 8));
        assertEquals("2-7 8-1", seasons());
        model.addSeason();
        assertEquals("2-7 8-10 11-1", seasons());
        model.removeSeason(0);
        assertEquals("8-10 11-7", seasons());
        model.removeSeason(1);
        assertEquals("0-11", seasons());
    }

    /**
     * Holidays may not share a day, touching ends included.
     */
    @Test
    public void holidaysMayNotOverlap() {
        model.timeSharingViewModel.holidayModelList.add(holiday("05", "01", "05", "03"));
        model.timeSharingViewModel.holidayModelList.add(holiday("05", "04", "05", "05"));
        assertTrue(model.checkHoliday());
        model.timeSharingViewModel.holidayModelList.get(1).startDay = "03";
        assertFalse(model.checkHoliday());
    }

    private static HolidayModel holiday(String startMonth, String startDay, String endMonth, String endDay) {
        HolidayModel h = new HolidayModel();
        h.startMonth = startMonth;
        h.startDay = startDay;
        h.endMonth = endMonth;
        h.endDay = endDay;
        return h;
    }

    /**
     * Periods end where the next one starts, the last wraps to the first, and midnight as an
     * end shows as 24:00.
     */
    @Test
    public void periodsCoverTheDay() {
        model.timeSharingViewModel.factorList.add(4);
        model.initTimeModelList();
        List<PeriodModel> periods = model.timeSharingViewModel.timeModelList.get(0).periodModelList;
        periods.add(new PeriodModel());
        periods.add(new PeriodModel());
        periods.add(new PeriodModel());
        model.setPeriod(Arrays.asList(44, 0, 17));
        assertEquals("00:00-08:30", periods.get(0).getInfoString());
        assertEquals("08:30-22:00", periods.get(1).getInfoString());
        assertEquals("22:00-24:00", periods.get(2).getInfoString());
    }
}
