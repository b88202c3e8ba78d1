/*
 * Binds a row that shows the device's safety standard as a country name and a standard name, both
 * taken from the item's numeric safeType, and lets the user pick a new one. The names shown and
 * the choices offered come from the standards list for the device's country code. A new choice
 * goes back as a whole SafeTypeBean through safeTypeCallback. Picking a country sends the first
 * bean listed for that country. Picking a standard keeps the current country.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.country.SelectCountryActivity;
import com.norverio.connection.databinding.LocalLayoutItemSafeTypeListBinding;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.ViewUtils;

import java.util.List;

public class SafeTypeProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_safe_type_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemSafeTypeListBinding binding = LocalLayoutItemSafeTypeListBinding.bind(helper.itemView);
        // The first two hex digits of safeType hold the country code, the rest the standard code
        String countryCode = LocalUtils.unit16TO10_int(LocalUtils.tenTo16(data.safeType).substring(0, 2));
        // The standard part is everything after the first two characters of the tenTo16 text,
        // passed through unit16TO10_int like the country part. substring(0, 2) throws if that text
        // is shorter than two characters.
        String safeTypeCode = LocalUtils.unit16TO10_int(LocalUtils.tenTo16(data.safeType).substring(2));
        // The list is chosen by the device's country code, not by the countryCode taken from
        // safeType above.
        List<SafeTypeBean> safeTypeList = SafeTypeUtil.getSafeTypeListByCountry(getContext(), SafeTypeUtil.getDeviceSafeTypeCountryCode());
        if (!safeTypeList.isEmpty()) {
            for (SafeTypeBean safeTypeBean : safeTypeList) {
                // Both codes must match. If no bean matches, the two text views are not set by
                // this bind.
                if (safeTypeCode.equals(safeTypeBean.getSafeCode()) && countryCode.equals(safeTypeBean.getCountryCode())) {
                    binding.tvCountrySelect.setText(safeTypeBean.getCountry());
                    binding.tvStandardCodeSelect.setText(safeTypeBean.getSafeTypeName());
                }
            }
        }

        // The country picker is fed from the same safeTypeList. The returned value is compared
        // with each bean's country code, and the first match is sent, so a country change also
        // carries that bean's standard.
        ClickUtils.applySingleDebouncing(binding.rlCountrySelect, v -> SelectCountryActivity.launch(SafeTypeUtil.getSafeTypeCountry(getContext(), safeTypeList), valueBean -> {
            for (SafeTypeBean safeTypeBean : safeTypeList) {
                if (valueBean.getValue().equals(safeTypeBean.getCountryCode())) {
                    data.safeTypeCallback.action(safeTypeBean);
                    break;
                }
            }
        }));
        ClickUtils.applySingleDebouncing(binding.rlStandardCodeSelect, v -> {
            List<ValueBean> safeCodeList = SafeTypeUtil.getSafeCodeByCountry(getContext(), countryCode, safeTypeList);
            if (!safeCodeList.isEmpty()) {
                // pos stays -1 when the current standard code is not in the list. With duplicate
                // values the last match wins, because the loop does not break.
                int pos = -1;
                for (int i = 0; i < safeCodeList.size(); i++) {
                    if (safeCodeList.get(i).getValue().equals(safeTypeCode)) {
                        pos = i;
                    }
                }
                ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), safeCodeList, pos, (position, valueBean) -> {
                    for (SafeTypeBean safeTypeBean : safeTypeList) {
                        // Matching both the chosen code and the current countryCode picks the bean
                        // for that standard within the same country.
                        if (valueBean.getValue().equals(safeTypeBean.getSafeCode()) && safeTypeBean.getCountryCode().equals(countryCode)) {
                            data.safeTypeCallback.action(safeTypeBean);
                            break;
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_SAFE_TYPE;
    }
}
