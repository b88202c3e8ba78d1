/*
 * Lets the user set a place as latitude, longitude and address text and hands it back to the
 * calling screen as a JSON string. On start it asks GoogleLocationHelper for the last known
 * position and prefills both coordinate fields; with no position the fields stay as the layout
 * leaves them. Confirm checks both coordinates, builds the JSON object and finishes with the
 * result, while the back arrow finishes with no result set.
 */
package com.norverio.plant.location;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityLocationBinding;

/**
 * Picks a place for a plant: starts at the phone's last known position, the user may correct the
 * coordinates and give the address. Confirm returns result 1000 with the place as "location_bean"
 * JSON (LocationBean's fields).
 */
public class LocationActivity extends BaseActivity {

    /**
     * Result code set on confirm in place of RESULT_OK, so a caller tells this result apart by
     * this number.
     */
    public static final int RESULT_LOCATION = 1000;

    private PlantActivityLocationBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityLocationBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_select_location);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Returns null when the location service is missing or neither GPS nor the network
        // provider has a cached fix; the fields are then left for manual entry.
        Location location = new GoogleLocationHelper().googleSystemApi(this);
        if (location != null) {
            mViewBinding.etLatitude.setText(String.valueOf(location.getLatitude()));
            mViewBinding.etLongitude.setText(String.valueOf(location.getLongitude()));
        }
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            String latitude = mViewBinding.etLatitude.getText().toString().trim();
            String longitude = mViewBinding.etLongitude.getText().toString().trim();
            // Both texts must pass UnitUtils.isNumeric before Double.parseDouble runs below; on
            // failure the toast reuses the title string as its prompt and the screen stays open.
            if (!UnitUtils.isNumeric(latitude) || !UnitUtils.isNumeric(longitude)) {
                ToastUtils.showShort(R.string.common_select_location);
                return;
            }
            String address = mViewBinding.etAddress.getText().toString().trim();
            JsonObject bean = new JsonObject();
            bean.addProperty("latitude", Double.parseDouble(latitude));
            bean.addProperty("longitude", Double.parseDouble(longitude));
            // no map names the areas here: empty, so an address built from them holds no "null"
            for (String area : new String[]{"country", "province", "city", "district"}) {
                bean.addProperty(area, "");
            }
            bean.addProperty("detailAddress", address);
            // With an empty address the title falls back to the trimmed coordinate texts as typed,
            // not the parsed doubles, e.g. "48.2" and "16.37" give "48.2,16.37".
            bean.addProperty("locationTitle", TextUtils.isEmpty(address) ? latitude + "," + longitude : address);
            setResult(RESULT_LOCATION, new Intent().putExtra("location_bean", bean.toString()));
            finish();
        });
    }
}
