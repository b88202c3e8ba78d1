package com.norverio.battery.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.norverio.battery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: a binding class of the first commit inflates the layout that aapt linked. */
@RunWith(RobolectricTestRunner.class)
public class BatteryActivityBatteryCellVoltageBindingTest {
    @Test
    public void inflatesItsLayoutWithIncludedBindings() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        BatteryActivityBatteryCellVoltageBinding binding =
                BatteryActivityBatteryCellVoltageBinding.inflate(inflater);
        assertSame(binding.rvContent, binding.getRoot().findViewById(R.id.rv_content));
        assertEquals(R.id.layout_title, binding.layoutTitle.getRoot().getId());
        assertSame(binding.layoutTitle.tvTitle, binding.layoutTitle.getRoot().findViewById(R.id.tv_title));
        assertSame(binding.smartRefreshLayout, binding.rvContent.getParent());
    }
}
