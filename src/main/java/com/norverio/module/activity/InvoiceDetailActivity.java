/*
 * Edits an invoice title as either a person or a company, prefilled from an optional InvoiceTitle
 * extra. Two checkboxes pick the mode and swap which input section is visible. save() validates
 * the visible fields, sends them as a string map to InvoiceDetailPresenter, and builds an
 * InvoiceInfoEvent with the same values. When the presenter reports success, the returned id is
 * added to that event, it is posted on EventBus, and the screen opens DrawInvoiceActivity and
 * finishes. The event field is shared state, so save() must have run before
 * saveInvoiceTitleSuccess can use it.
 */
package com.norverio.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.norverio.common.net.response.InvoiceTitle;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.module.R;
import com.norverio.module.databinding.ModuleActivityInvoiceDetailBinding;
import com.norverio.module.event.InvoiceInfoEvent;
import com.norverio.module.presenter.InvoiceDetailPresenter;
import com.norverio.module.view.IInvoiceDetailView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InvoiceDetailActivity extends BaseActivity<ModuleActivityInvoiceDetailBinding> implements IInvoiceDetailView {

    /**
     * May be null when the screen is started without the "InvoiceTitle" extra, as launch() does.
     */
    private InvoiceTitle mInvoiceTitle;
    /**
     * Replaced on every save() call, even when validation stops the request.
     * saveInvoiceTitleSuccess then completes it with the server id and posts it.
     */
    private InvoiceInfoEvent mInvoiceInfoEvent;
    private InvoiceDetailPresenter mInvoiceDetailPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mInvoiceTitle = (InvoiceTitle) getIntent().getSerializableExtra("InvoiceTitle");
        // Type 0 means person mode. Any other type, and a missing extra, fall to the company
        // branch.
        if (mInvoiceTitle != null && mInvoiceTitle.getInvoiceType() == 0){
            setCheckBox(true,false);
            setPersonShow();
            mViewBinding.etInvoiceName.setText(mInvoiceTitle.getInvoiceName());
        }else {
            setCheckBox(false,true);
            setCompanyShow();
            // With a null extra the first getter throws, and the catch swallows it, so the company
            // fields stay blank instead of the screen crashing.
            try {
                mViewBinding.edInvoiceName.setText(mInvoiceTitle.getInvoiceName());
                mViewBinding.edTaxNum.setText(mInvoiceTitle.getInvoiceNum());
                mViewBinding.edCompanyAdress.setText(mInvoiceTitle.getUnitAddress());
                mViewBinding.edCompanyPhone.setText(mInvoiceTitle.getTelephone());
                mViewBinding.edCompanyBank.setText(mInvoiceTitle.getBankName());
                mViewBinding.edCompanyBackAccount.setText(mInvoiceTitle.getBankAccount());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_my_network_add_invoice_title);
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.rightMenu.setText(R.string.common_save);
        mViewBinding.layoutTitle.rightMenu.setVisibility(View.VISIBLE);
        // Created last, after the fields are filled, and needed before any click can reach save().
        mInvoiceDetailPresenter = new InvoiceDetailPresenter(this);

    }

    @Override
    public void setListeners() {
        super.setListeners();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.cbPerson,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.cbCompany,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.rightMenu,this::onClick);
    }

    public void onClick(View view) {
        int id = view.getId();
        // Back leaves for DrawInvoiceActivity and finishes, so this screen is not kept on the
        // stack.
        if (id == R.id.iv_action_1) {
            //返回
            Intent intent = new Intent(this, DrawInvoiceActivity.class);
            startActivity(intent);
            finish();
        }else if (id == R.id.right_menu) {
            //保存
            save();
        }else if (id == R.id.cb_person) {
            //个人
            setCheckBox(true,false);
            setPersonShow();

        }else if (id == R.id.cb_company) {
            //企业
            setCheckBox(false,true);
            setCompanyShow();

        }
    }

    /**
     * Company mode hides the single-name row and shows the explanation text and the company table.
     * setPersonShow does the opposite, so exactly one section is ever visible.
     */
    private void setCompanyShow() {
        mViewBinding.rlInvoiceName.setVisibility(View.GONE);
        mViewBinding.tvExplain.setVisibility(View.VISIBLE);
        mViewBinding.tlCompany.setVisibility(View.VISIBLE);
    }

    private void setPersonShow() {
        mViewBinding.rlInvoiceName.setVisibility(View.VISIBLE);
        mViewBinding.tvExplain.setVisibility(View.GONE);
        mViewBinding.tlCompany.setVisibility(View.GONE);
    }

    private void save() {
        mInvoiceInfoEvent = new InvoiceInfoEvent();
        // The mode is read from cbPerson alone. setCheckBox keeps the two boxes opposite, so "not
        // person" means company.
        if (mViewBinding.cbPerson.isChecked()){
            //个人
            if (mViewBinding.etInvoiceName.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort(getString(R.string.common_invoice_detail_name_null_toast));
            }else {
                String invoiceName = mViewBinding.etInvoiceName.getText().toString().trim();
                mInvoiceInfoEvent.setPerson(true);
                mInvoiceInfoEvent.setInvoiceName(invoiceName);
                Map<String, String> params = new HashMap<>();
                // The type codes "0" and "1" match the getInvoiceType() == 0 test in initViews.
                params.put("invoiceType","0");
                params.put("invoiceName",invoiceName);
                mInvoiceDetailPresenter.saveInvoiceTitle(params);
            }
        }else {
            //企业
            String invoiceName = mViewBinding.edInvoiceName.getText().toString().trim();
            String invoiceNum = mViewBinding.edTaxNum.getText().toString().trim();
            String unitAddress = mViewBinding.edCompanyAdress.getText().toString().trim();
            String telephone = mViewBinding.edCompanyPhone.getText().toString().trim();
            String bankName = mViewBinding.edCompanyBank.getText().toString().trim();
            String bankAccount = mViewBinding.edCompanyBackAccount.getText().toString().trim();

            // Checks run in order, and the first failure shows its toast and returns, so only one
            // error appears per attempt.
            if (invoiceName.isEmpty()) {
                ToastUtils.showShort(getString(R.string.common_invoice_detail_company_name_null_toast));
                return;
            }

            if (invoiceNum.isEmpty()) {
                ToastUtils.showShort(getString(R.string.common_invoice_detail_duty_null_toast));
                return;
            }else if (invoiceNum.length() <15 || invoiceNum.length() > 20){
                ToastUtils.showShort(getString(R.string.common_invoice_detail_duty_error_toast));
                return;
            }


            // Telephone is optional but capped at 15 characters. Bank account, checked next, is
            // optional and capped at 30.
            if (!telephone.isEmpty() && telephone.length()>15){
                ToastUtils.showShort(getString(R.string.common_invoice_detail_phone_error_toast));
                return;
            }

            if (!bankAccount.isEmpty() && bankAccount.length() >30){
                ToastUtils.showShort(getString(R.string.common_invoice_detail_bank_error_toast));
                return;
            }

            // Optional fields are always sent, as empty strings when left blank.
            Map<String, String> params = new HashMap<>();
            params.put("invoiceType","1");
            params.put("invoiceName",invoiceName);
            params.put("invoiceNum",invoiceNum);
            params.put("unitAddress",unitAddress);
            params.put("telephone",telephone);
            params.put("bankName",bankName);
            params.put("bankAccount",bankAccount);
            mInvoiceDetailPresenter.saveInvoiceTitle(params);
            mInvoiceInfoEvent.setPerson(false);
            mInvoiceInfoEvent.setCompanyName(invoiceName);
            mInvoiceInfoEvent.setTaxNum(invoiceNum);
            mInvoiceInfoEvent.setCompanyAdress(unitAddress);
            mInvoiceInfoEvent.setCompanyPhone(telephone);
            mInvoiceInfoEvent.setCompanyBank(bankName);
            mInvoiceInfoEvent.setCompanyBackAccount(bankAccount);
        }
    }

    /**
     * A click has already toggled the box by itself. Setting both states here undoes that, so
     * clicking an already-checked box leaves it checked and the other one unchecked.
     */
    private void setCheckBox(boolean person, boolean company) {
        mViewBinding.cbPerson.setChecked(person);
        mViewBinding.cbCompany.setChecked(company);
    }

    /**
     * Passes no "InvoiceTitle" extra, so the screen opens in company mode with empty fields.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void saveInvoiceTitleStarted() {
        showLoadingDialog();
    }

    @Override
    public void saveInvoiceTitleFailed(String msg) {
        hideLoadingDialog();
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showShort(msg);
        else
            ToastUtils.showShort(getString(R.string.common_failed));
    }

    @Override
    public void saveInvoiceTitleSuccess(String id) {
        hideLoadingDialog();
        ToastUtils.showShort(getString(R.string.common_success));
        // The event gets the id returned by the server before being posted, so subscribers receive
        // the saved record's id along with the entered values.
        mInvoiceInfoEvent.setId(id);
        EventBus.getDefault().post(mInvoiceInfoEvent);
        Intent intent = new Intent(this, DrawInvoiceActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 返回点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press, leaves for DrawInvoiceActivity and finishes, the same
        // as the title-bar back button. Returning true stops the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent intent = new Intent(this, DrawInvoiceActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
