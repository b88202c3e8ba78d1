package com.norverio.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norverio.scan.base.ScanUtils;

import java.util.ArrayList;

/**
 * Stand-in for the camera scan screen (scanning with a camera is a device job): the code is typed
 * in, or handed in with the extra EXTRA_CODE, and returned the way a scan returns it - result code
 * 0 with the code in INTENT_KEY_RESULT_SUCCESS, or 1 with INTENT_KEY_RESULT_ERROR when nothing was
 * entered.
 */
public class ScanActivity extends Activity {

    public static final String EXTRA_CODE = "scan_code";

    private EditText codeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String handedIn = getIntent().getStringExtra(EXTRA_CODE);
        if (handedIn != null) {
            finishWith(handedIn);
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        codeView = new EditText(this);
        codeView.setSingleLine(true);
        codeView.setHint("QR / bar code");
        layout.addView(codeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> finishWith(codeView.getText().toString()));
        layout.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void finishWith(String code) {
        Intent data = new Intent();
        String trimmed = code == null ? "" : code.trim();
        if (TextUtils.isEmpty(trimmed)) {
            data.putExtra(ScanUtils.INTENT_KEY_RESULT_ERROR, "No code was read");
            setResult(ScanUtils.RESULT_ERROR, data);
        } else {
            ArrayList<String> codes = new ArrayList<>();
            codes.add(trimmed);
            data.putStringArrayListExtra(ScanUtils.INTENT_KEY_RESULT_SUCCESS, codes);
            setResult(ScanUtils.RESULT_SUCCESS, data);
        }
        finish();
    }
}
