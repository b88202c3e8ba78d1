/*
 * Debug screen that builds raw request strings from a start address and a length typed by the
 * user, sends them through SendManager, and shows the reply. The read and write buttons set isRead
 * and then build and send a frame. The reply comes back through receive(), the IReceiveCallback
 * method, which hands the data to setBleData(). Because isRead is shared, each reply is
 * interpreted by whichever button was pressed last: read replies are trimmed and shown, write
 * replies only show success or failure.
 */
package com.norverio.connection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentAcTestViewLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

@ReceiveBinding
public class BleTestDataFragment extends BaseFragment<FragmentAcTestViewLibBinding> implements IReceiveCallback {

    /**
     * The start address is put into the frame exactly as typed; only the length fields go through
     * the LocalUtils conversions.
     */
    private String readCodeStart;
    private String readCodeLength;
    private String whiteCodeStart;
    private String whiteCodeLength;
    private String whiteCodeContent;
    /**
     * Set by the button handlers before sending and read in setBleData() to choose how to show the
     * reply.
     */
    private boolean isRead = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        //标题
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText("测试调试界面");
        mViewBinding.tvRev.setText("");

        // Debounced so that a quick double tap does not send two requests or finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntRead, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntWhite, this::onBind3Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * 读取数据
     */
    public void onBind2Click(View view) {
        isRead = true;
        readData();
    }

    /**
     * 写入数据
     */
    public void onBind3Click(View view) {
        isRead = false;
        whiteData();
    }

    /**
     * 读取数据
     */
    private void readData() {
        try {
            mViewBinding.tvRev.setText("");
            readCodeStart = mViewBinding.etReadCodeStart.getText().toString().trim();
            readCodeLength = mViewBinding.etReadCodeLength.getText().toString().trim();
            // Empty input shows a toast and returns before showProgress(), so no progress
            // indicator is left open.
            if (TextUtils.isEmpty(readCodeStart) || TextUtils.isEmpty(readCodeLength)) {
                ToastUtils.showShort("数据为空！");
                return;
            }
            showProgress();
            // Frame is "0103", then the start text as typed, then tenTo16 of the length; e.g.
            // start "0010" and length "2" give "0103" + "0010" + tenTo16("2").
            String sendData = "0103" + readCodeStart + LocalUtils.tenTo16(readCodeLength);
            AppLog.d("sendData:" + sendData);
            // The start address is passed separately from the full frame; the reply is handled
            // later in receive().
            SendManager.getInstance().read(this, readCodeStart, sendData);
            ViewUtils.hiddenKeyBoard(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("发送数据错误");
        }
    }

    /**
     * 写入数据
     */
    private void whiteData() {
        mViewBinding.tvRev.setText("");
        try {
            mViewBinding.tvRev.setText("");
            whiteCodeStart = mViewBinding.etWhiteCodeStart.getText().toString().trim();
            whiteCodeLength = mViewBinding.etWhiteCodeLength.getText().toString().trim();
            whiteCodeContent = mViewBinding.etWhiteCodeContent.getText().toString().trim();
            if (TextUtils.isEmpty(whiteCodeStart) || TextUtils.isEmpty(whiteCodeLength) || TextUtils.isEmpty(whiteCodeContent)) {
                ToastUtils.showShort("数据为空！");
                return;
            }
            showProgress();
            // Doubles the typed length, e.g. "3" becomes "6", which then goes through
            // tenTo16change2. Non-numeric text makes parseInt throw, and the catch below hides the
            // progress indicator and shows a toast.
            String wLength = String.valueOf(Integer.parseInt(whiteCodeLength) * 2);
            // Order: "0110", start as typed, converted length, converted doubled length, then the
            // content text unchanged.
            String sendData = "0110" + whiteCodeStart + LocalUtils.tenTo16(whiteCodeLength) + LocalUtils.tenTo16change2(wLength) + whiteCodeContent;
            AppLog.d("sendData:" + sendData);
            SendManager.getInstance().write(this, whiteCodeStart, sendData);
            ViewUtils.hiddenKeyBoard(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort("发送数据错误");
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error-code and timeout replies only close the progress indicator; a timeout also
            // shows a toast, and neither reaches setBleData().
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            hideProgress();
            setBleData(receiveDataBean.getData());
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    private void setBleData(String data) {
        AppLog.d("收到data:" + data);
        // A payload that LocalUtils reports as an error code shows the failure text for both reads
        // and writes.
        if (LocalUtils.isErrorCode(data)) {
            mViewBinding.tvRev.setText(R.string.local_failed);
        } else {
            if (isRead) {
                // Drops the first 6 and last 4 characters, e.g. "ABCDEFGHIJKLMN" becomes
                // "GHIJKLMN" and then "GHIJ". A reply shorter than 10 characters throws here, and
                // receive() catches it and logs it.
                String newData = data.substring(6, data.length());
                newData = newData.substring(0, newData.length() - 4);
                AppLog.d("去掉首尾data:" + newData);
                mViewBinding.tvRev.setText(newData);
            } else {
                mViewBinding.tvRev.setText(R.string.local_success);
            }
        }
    }

}
