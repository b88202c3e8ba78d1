/*
 * Shows the upgrade progress of one device per row: serial, joined firmware type names, a title, a
 * percentage and a size or remaining-time line. The upgrade status chooses the title and progress.
 * Statuses 0, 1 and 2 use the download title, and 1 and 2 show byte progress. Status 4 estimates
 * install progress from the remaining seconds. Any other status leaves the title, bar and texts as
 * the reused view had them.
 */
package com.norverio.plant.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.GetAutoUpgradeProgressBean;
import com.norverio.plant.R;

import java.util.List;

public class DiagnosisUpgradeItemAdapter extends BaseQuickAdapter<GetAutoUpgradeProgressBean, BaseViewHolder> {

    /**
     * Expected upgrade duration in seconds (15 minutes), used as the base of the time-based
     * percentage; it is public and can be changed.
     */
    public int totalTime = 15 * 60;

    public DiagnosisUpgradeItemAdapter() {
        super(R.layout.plant_item_diagnosis_upgrade_file);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetAutoUpgradeProgressBean item) {
        int upgradeStatus = item.getUpgradeStatus();
        ProgressBar progressBar = holder.findView(R.id.progress_bar);

        holder.setText(R.id.tv_sn, item.getDeviceSn());

        holder.setVisible(R.id.tv_version_name, true);
        List<String> versionNameList = item.getFirmwareTypeNameList();
        // Names are joined with commas and no spaces, e.g. ["ARM","DSP"] gives "ARM,DSP"; a null
        // or empty list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (versionNameList != null && !versionNameList.isEmpty()) {
            for (String str : versionNameList) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(str);
            }
        }
        holder.setText(R.id.tv_version_name, stringBuilder.toString());

        if (upgradeStatus == 0) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.common_downloading_upgrade_file));

            int currentPro = 0;
            progressBar.setProgress(currentPro);
            holder.setText(R.id.tv_progress, currentPro + "%");
            holder.setText(R.id.tv_size, "");
        } else if (upgradeStatus == 4) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.common_upgrading));

            int lastTime = item.getLastTime();
            // Progress comes from remaining time. With totalTime 900 and lastTime 300, (900 - 300)
            // / 900 * 100 gives 66. The value is capped at 99 so the bar never reads complete
            // while the install is running.
            int currentPro = (int) (((totalTime - lastTime) * 1f / totalTime) * 100f);
            if (currentPro >= 100) {
                currentPro = 99;
            }
            progressBar.setProgress(currentPro);
            holder.setText(R.id.tv_progress, currentPro + "%");

            // Remaining minutes are truncated, so 90 seconds shows 1 and 59 seconds shows 0; a
            // negative result is shown as 1.
            int showLastTime = lastTime / 60;
            if (showLastTime < 0) {
                showLastTime = 1;
            }
            holder.setText(R.id.tv_size, getContext().getString(R.string.common_approximately_remaining) + " " + showLastTime + " " + getContext().getString(R.string.common_unit_min));
        } else if (upgradeStatus == 1 || upgradeStatus == 2) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.common_downloading_upgrade_file));

            // A total size of zero or less would mean dividing by zero, so that case shows 0% and
            // no size text.
            if (item.getTotalFileSize() > 0) {
                int currentPro = (int) (((item.getSendFileSize() / item.getTotalFileSize())) * 100.0);
                progressBar.setProgress(currentPro);
                if (currentPro > 100) {
                    currentPro = 100;
                }
                holder.setText(R.id.tv_progress, currentPro + "%");

                // Sizes are shown in whole kilobytes with the fraction dropped, e.g. 2560 bytes
                // shows as 2KB.
                int curSize = (int) (item.getSendFileSize() / 1024.0);
                int totalSize = (int) (item.getTotalFileSize() / 1024.0);
                holder.setText(R.id.tv_size, curSize + "KB" + " of " + totalSize + "KB");
            } else {
                int currentPro = 0;
                progressBar.setProgress(currentPro);
                holder.setText(R.id.tv_progress, currentPro + "%");
                holder.setText(R.id.tv_size, "");
            }
        }
    }
}
