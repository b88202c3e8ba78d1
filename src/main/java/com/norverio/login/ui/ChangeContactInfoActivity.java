/*
 * Edits one contact field of a company, chosen by the intent extra "change_contact_action": 1 for
 * name, 2 for phone, 3 for email, and any other value is treated as name. The screen fills the
 * input from the ContactInfoBean passed as "contact". Save rejects a blank trimmed value, sends
 * the action code and value to modifyCompanyContact, and shows a loading dialog while the call
 * runs. Only on success does it write the value into the same bean, post a ChangeContactInfoEvent
 * carrying that bean, show a toast and close the screen.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ContactInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityChangeContactInfoBinding;
import com.norverio.login.event.ChangeContactInfoEvent;

import io.reactivex.disposables.Disposable;

public class ChangeContactInfoActivity extends BaseActivity {

    private LoginActivityChangeContactInfoBinding mViewBinding;

    /**
     * Defaults to 1 when the extra is absent; the same code picks the labels in initView and the
     * bean field in onSuccess.
     */
    private int action;
    /**
     * Must be supplied by the caller, since initView and onSuccess dereference it without a null
     * check.
     */
    private ContactInfoBean contactInfoBean;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityChangeContactInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        action = getIntent().getIntExtra("change_contact_action", 1);
        contactInfoBean = getIntent().getParcelableExtra("contact");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            // A blank or whitespace-only value is rejected, and the toast shows the field's hint,
            // which the switch below sets per action.
            if (TextUtils.isEmpty(mViewBinding.etValue.getText().toString().trim())) {
                ToastUtils.show(mViewBinding.etValue.getHint());
                return;
            }
            // The action code doubles as the field type sent to the server, so the request and the
            // local update stay on the same field.
            modifyContactInfo(action, mViewBinding.etValue.getText().toString().trim());
        });
        // 1: contact name, 2: contact phone, 3: contact email
        switch (action) {
            // Name is both case 1 and the fallback, so an unknown action still shows a usable name
            // editor.
            case 1:
            default:
                mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_login_contacts));
                mViewBinding.tvTip.setText(getString(R.string.common_login_contacts));
                mViewBinding.etValue.setHint(getString(R.string.common_login_input_contact));
                mViewBinding.etValue.setText(contactInfoBean.getContactName());
                break;
            case 2:
                mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_login_cell_phone));
                mViewBinding.tvTip.setText(getString(R.string.common_login_phone));
                mViewBinding.etValue.setHint(getString(R.string.common_login_input_phone));
                mViewBinding.etValue.setText(contactInfoBean.getContactPhone());
                break;
            case 3:
                mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_login_contact_mail));
                mViewBinding.tvTip.setText(getString(R.string.common_login_email));
                mViewBinding.etValue.setHint(getString(R.string.common_login_input_email));
                mViewBinding.etValue.setText(contactInfoBean.getContactEmail());
                break;
        }
    }

    private void modifyContactInfo(int contactInfoType, String contactInfo) {
        // The loading dialog is shown when the call starts and hidden when it finishes. Only
        // onSuccess changes the bean or closes the screen, so on any other outcome the user stays
        // here with the input kept.
        NetManager.getInstance().modifyCompanyContact(contactInfoType, contactInfo)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // Mirrors the switch in initView, including name as the default, so the
                        // field updated locally is the one that was edited.
                        switch (contactInfoType) {
                            case 1:
                            default:
                                contactInfoBean.setContactName(contactInfo);
                                break;
                            case 2:
                                contactInfoBean.setContactPhone(contactInfo);
                                break;
                            case 3:
                                contactInfoBean.setContactEmail(contactInfo);
                                break;
                        }
                        // The event carries the same bean instance that was passed in and has just
                        // been changed.
                        EventBusUtil.postEvent(new ChangeContactInfoEvent(contactInfoBean));
                        ToastUtils.show(R.string.common_save_success);
                        finish();
                    }
                });
    }
}
