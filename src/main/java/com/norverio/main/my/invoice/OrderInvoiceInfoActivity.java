/*
 * Collects invoice details for one or more orders and submits them. initData reads the order
 * numbers, amount, content and mode from the launching intent, starts the form as a company
 * invoice and asks the view model for saved invoice titles; the first saved title, if there is
 * one, then prefills the form. The type toggle (0 personal, 1 company) and sub-type toggle (0
 * normal, 1 special) show or hide the tax number and bank rows and record the choice in the view
 * model. doSave validates the fields that apply, builds the request map and an InvoiceCreateEvent,
 * and hands both to the view model, which submits the map and posts the event on success.
 */
package com.norverio.main.my.invoice;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.event.InvoiceCreateEvent;
import com.norverio.common.net.response.InvoiceTitle;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityOrderInvoiceInfoBinding;

import java.util.HashMap;
import java.util.Map;

public class OrderInvoiceInfoActivity extends BaseActivity {
    private MainActivityOrderInvoiceInfoBinding mViewBinding;
    private OrderInvoiceInfoViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        // initView and every other method read views through mViewBinding, so they rely on it
        // being assigned here first.
        mViewBinding = MainActivityOrderInvoiceInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // initData, the click handlers, the list observer and doSave all read and write the form
        // state kept on this view model, so it must exist before any of them runs.
        mViewModel = new ViewModelProvider(this).get(OrderInvoiceInfoViewModel.class);
        // The view model calls show and hide on ldState around each request, and this hands that
        // state to the base activity's loading dialog.
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_invoice_information);

        // Each hint is the field prompt followed by a bracketed marker: the required marker for
        // every field except the remark, which gets the not-needed marker.
        mViewBinding.etInvoiceTitle.setHint(getString(R.string.common_invoice_head_enter_hint) + "(" + getString(R.string.common_required) + ")");
        mViewBinding.etInvoiceNum.setHint(getString(R.string.common_please_provide_number) + "(" + getString(R.string.common_required) + ")");
        mViewBinding.etInvoiceEmail.setHint(getString(R.string.common_login_input_email) + "(" + getString(R.string.common_required) + ")");
        mViewBinding.etInvoicePhone.setHint(getString(R.string.common_please_provide_mobile) + "(" + getString(R.string.common_required) + ")");
        mViewBinding.etInvoiceRemark.setHint(getString(R.string.common_please_fill_remarks) + "(" + getString(R.string.local_not_need_input) + ")");
        mViewBinding.etInvoiceBankName.setHint(getString(R.string.common_please_fill_bank_name) + "(" + getString(R.string.common_required) + ")");
        mViewBinding.etInvoiceBankAccount.setHint(getString(R.string.common_please_fill_account_number) + "(" + getString(R.string.common_required) + ")");
        mViewBinding.etInvoiceRegisterAddress.setHint(getString(R.string.common_please_fill_registered_address) + "(" + getString(R.string.common_required) + ")");
        mViewBinding.etInvoiceRegisterPhone.setHint(getString(R.string.common_please_fill_registered_number) + "(" + getString(R.string.common_required) + ")");

        // The tip embeds the formatted business-days text (with 15) in a longer sentence, so the
        // same text is formatted again to find where it starts. The span covers that text only: if
        // it starts at index 20 and is 7 characters long, characters 20 to 26 get the accent
        // colour.
        String tips = getString(R.string.common_after_invoice_applying, getString(R.string.common_business_days, "15"));
        String day = getString(R.string.common_business_days, "15");
        int dayIndex = tips.indexOf(day);
        SpannableString onlyString = new SpannableString(tips);
        onlyString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_colorAccent)), dayIndex, dayIndex + day.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBinding.tvTips.setText(onlyString);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> doSave());

        // The company and person rows pass 1 and 0 to setInvoiceType; the normal and special rows
        // pass 0 and 1 to setInvoiceSubType.
        ClickUtils.applySingleDebouncing(mViewBinding.llCompanyType, v -> setInvoiceType(1));

        ClickUtils.applySingleDebouncing(mViewBinding.llPersonType, v -> setInvoiceType(0));

        ClickUtils.applySingleDebouncing(mViewBinding.llNormalType, v -> setInvoiceSubType(0));

        ClickUtils.applySingleDebouncing(mViewBinding.llSpecialType, v -> setInvoiceSubType(1));

        // Only the first saved title is used. Its type and level are written to the view model
        // before setInvoiceType runs, because the company branch re-applies
        // mViewModel.invoiceSubType; assigning afterwards would leave the bank rows matching the
        // old sub-type. Any type other than 0 is treated as company. A null or empty list leaves
        // the form at the defaults set in initData.
        mViewModel.invoiceList.observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                InvoiceTitle invoiceTitle =  list.get(0);
                if (invoiceTitle != null) {
                    mViewModel.invoiceType = invoiceTitle.getInvoiceType();
                    mViewModel.invoiceSubType = invoiceTitle.getInvoiceLevel();
                    // A personal title fills only the fields visible for that type; the tax number
                    // and bank fields keep whatever they held.
                    if (mViewModel.invoiceType == 0) {
                        setInvoiceType(0);
                        mViewBinding.etInvoiceTitle.setText(invoiceTitle.getInvoiceName());
                        mViewBinding.etInvoiceEmail.setText(invoiceTitle.getUserEmail());
                        mViewBinding.etInvoicePhone.setText(invoiceTitle.getUserPhone());
                        mViewBinding.etInvoiceRemark.setText(invoiceTitle.getRemarks());
                    } else {
                        setInvoiceType(1);
                        mViewBinding.etInvoiceTitle.setText(invoiceTitle.getInvoiceName());
                        mViewBinding.etInvoiceNum.setText(invoiceTitle.getInvoiceNum());
                        mViewBinding.etInvoiceEmail.setText(invoiceTitle.getUserEmail());
                        mViewBinding.etInvoicePhone.setText(invoiceTitle.getUserPhone());
                        mViewBinding.etInvoiceRemark.setText(invoiceTitle.getRemarks());
                        mViewBinding.etInvoiceBankName.setText(invoiceTitle.getBankName());
                        mViewBinding.etInvoiceBankAccount.setText(invoiceTitle.getBankAccount());
                        mViewBinding.etInvoiceRegisterAddress.setText(invoiceTitle.getRegisterAddress());
                        mViewBinding.etInvoiceRegisterPhone.setText(invoiceTitle.getRegisterPhone());
                    }
                }
            }
        });

    }

    /**
     * Stores the choice and shows the bank and register rows only for special (1). A value other
     * than 0 or 1 matches no case and changes neither the icons, the rows nor the stored sub-type.
     */
    private void setInvoiceSubType(int type) {
        switch (type) {
            case 0:
                //普票
                mViewBinding.ivSpecialType.setImageResource(R.mipmap.common_ic_not_selected_type);
                mViewBinding.ivNormalType.setImageResource(R.mipmap.common_ic_selected_type);
                mViewModel.invoiceSubType = type;
                hideBankInfo();
                break;
            case 1:
                //专票
                mViewBinding.ivSpecialType.setImageResource(R.mipmap.common_ic_selected_type);
                mViewBinding.ivNormalType.setImageResource(R.mipmap.common_ic_not_selected_type);
                mViewModel.invoiceSubType = type;
                showBankInfo();
                break;
        }
    }


    private void showBankInfo() {
        mViewBinding.clInvoiceBankName.setVisibility(View.VISIBLE);
        mViewBinding.clInvoiceBankAccount.setVisibility(View.VISIBLE);
        mViewBinding.clInvoiceRegisterAddress.setVisibility(View.VISIBLE);
        mViewBinding.clInvoiceRegisterPhone.setVisibility(View.VISIBLE);
    }


    private void hideBankInfo() {
        mViewBinding.clInvoiceBankName.setVisibility(View.GONE);
        mViewBinding.clInvoiceBankAccount.setVisibility(View.GONE);
        mViewBinding.clInvoiceRegisterAddress.setVisibility(View.GONE);
        mViewBinding.clInvoiceRegisterPhone.setVisibility(View.GONE);
    }


    /**
     * Personal hides the sub-type, tax number and bank rows but keeps the stored sub-type, so
     * switching back to company restores the earlier normal or special choice. Other values are
     * ignored.
     */
    private void setInvoiceType(int type) {
        switch (type) {
            case 0:
                //个人
                mViewBinding.ivCompanyType.setImageResource(R.mipmap.common_ic_not_selected_type);
                mViewBinding.ivPersonType.setImageResource(R.mipmap.common_ic_selected_type);
                mViewModel.invoiceType = type;
                mViewBinding.clInvoiceSubType.setVisibility(View.GONE);
                mViewBinding.clInvoiceNum.setVisibility(View.GONE);
                hideBankInfo();
                break;
            case 1:
                //企业
                mViewBinding.ivCompanyType.setImageResource(R.mipmap.common_ic_selected_type);
                mViewBinding.ivPersonType.setImageResource(R.mipmap.common_ic_not_selected_type);
                mViewModel.invoiceType = type;
                mViewBinding.clInvoiceSubType.setVisibility(View.VISIBLE);
                mViewBinding.clInvoiceNum.setVisibility(View.VISIBLE);
                // Re-applies the stored sub-type so the bank rows reappear only if special was
                // chosen; with the default 0 they stay hidden.
                setInvoiceSubType(mViewModel.invoiceSubType);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs before the title request, so a saved title that arrives later can override this
        // company default.
        setInvoiceType(1);
        // Missing extras give mode 0 and null strings; the null content and sum show as empty text
        // and go into the request map as null values.
        mViewModel.invoiceMode = getIntent().getIntExtra("invoiceMode", 0);
        mViewModel.orderNos = getIntent().getStringExtra("invoiceOrderNos");
        mViewModel.invoiceSum = getIntent().getStringExtra("invoicePayCount");
        mViewModel.invoiceContent = getIntent().getStringExtra("invoiceContent");
        mViewBinding.etInvoiceContent.setText(mViewModel.invoiceContent);
        mViewBinding.etInvoicePrice.setText(mViewModel.invoiceSum);

        // The result arrives through invoiceList, which initView observes.
        mViewModel.getInvoiceTitleList();
    }


    /**
     * Every field is read, including hidden ones, then checked in a fixed order; the first failure
     * shows one toast and stops. Only the rules for the current choice apply: the tax number for
     * company, the bank and register fields for company with the special sub-type.
     */
    private void doSave() {
        String title = mViewBinding.etInvoiceTitle.getText().toString().trim();
        String num = mViewBinding.etInvoiceNum.getText().toString().trim();
        String email = mViewBinding.etInvoiceEmail.getText().toString().trim();
        String phone = mViewBinding.etInvoicePhone.getText().toString().trim();
        String remark = mViewBinding.etInvoiceRemark.getText().toString().trim();

        String bankName = mViewBinding.etInvoiceBankName.getText().toString().trim();
        String bankAccount = mViewBinding.etInvoiceBankAccount.getText().toString().trim();
        String registerAddress = mViewBinding.etInvoiceRegisterAddress.getText().toString().trim();
        String registerPhone = mViewBinding.etInvoiceRegisterPhone.getText().toString().trim();

        if (title.isEmpty()) {
            ToastUtils.showShort(getString(R.string.common_invoice_detail_company_name_null_toast));
            return;
        }

        if (mViewModel.invoiceType == 1) {
            if (num.isEmpty()) {
                ToastUtils.showShort(getString(R.string.common_invoice_detail_duty_null_toast));
                return;
            }
            // Length is counted after trimming and must be 15 to 20 inclusive: 14 is rejected, 15
            // and 20 pass, 21 is rejected. The characters themselves are not checked.
            if (num.length() < 15 || num.length() > 20) {
                ToastUtils.showShort(getString(R.string.common_invoice_detail_duty_error_toast));
                return;
            }
        }

        if (email.isEmpty()) {
            ToastUtils.showShort(getString(R.string.common_input_your_email));
            return;
        }

        if (phone.isEmpty()) {
            ToastUtils.showShort(getString(R.string.common_login_input_phone));
            return;
        }

        // A phone of 16 or more characters is rejected; 15 passes.
        if (!phone.isEmpty() && phone.length() > 15) {
            ToastUtils.showShort(getString(R.string.common_invoice_detail_phone_error_toast));
            return;
        }

        if (mViewModel.invoiceType == 1 && mViewModel.invoiceSubType == 1) {
            if (bankName.isEmpty()) {
                ToastUtils.showShort(getString(R.string.common_please_fill_bank_name));
                return;
            }

            if (bankAccount.isEmpty()) {
                ToastUtils.showShort(getString(R.string.common_please_fill_account_number));
                return;
            }

            // A bank account of up to 30 characters passes; 31 is rejected.
            if (!bankAccount.isEmpty() && bankAccount.length() > 30){
                ToastUtils.showShort(getString(R.string.common_invoice_detail_bank_error_toast));
                return;
            }

            if (registerAddress.isEmpty()) {
                ToastUtils.showShort(getString(R.string.common_please_fill_registered_address));
                return;
            }

            if (registerPhone.isEmpty()) {
                ToastUtils.showShort(getString(R.string.common_please_fill_registered_number));
                return;
            }
        }

        // Keys for order numbers, title, content, sum, mode, type, email, phone and remark are
        // always sent. invoiceLevel and invoiceNum are added only for company, and the four bank
        // and register keys only for company with the special sub-type, so text left in hidden
        // fields is not sent.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNos", mViewModel.orderNos);
        map.put("invoiceName", title);
        map.put("invoiceContent", mViewModel.invoiceContent);
        map.put("invoiceSum", mViewModel.invoiceSum);
        map.put("invoiceMode", mViewModel.invoiceMode);
        map.put("invoiceType", mViewModel.invoiceType);
        map.put("userEmail", email);
        map.put("userPhone", phone);
        map.put("remarks", remark);
        if (mViewModel.invoiceType == 1) {
            map.put("invoiceLevel", mViewModel.invoiceSubType);
            map.put("invoiceNum", num);
            if (mViewModel.invoiceSubType == 1) {
                map.put("bankName", bankName);
                map.put("bankAccount", bankAccount);
                map.put("registerAddress", registerAddress);
                map.put("registerPhone", registerPhone);
            }
        }

        // The event carries the same choice for subscribers: personal puts the title in
        // invoiceName, and company puts it in companyName with the tax number, plus the bank
        // details for special. The remark is not carried.
        InvoiceCreateEvent invoiceCreateEvent = new InvoiceCreateEvent();
        invoiceCreateEvent.setPerson(mViewModel.invoiceType == 0);
        invoiceCreateEvent.setEmail(email);
        invoiceCreateEvent.setPhone(phone);
        if (mViewModel.invoiceType == 0) {
            invoiceCreateEvent.setInvoiceName(title);
        }
        if (mViewModel.invoiceType == 1) {
            invoiceCreateEvent.setCompanyName(title);
            invoiceCreateEvent.setTaxNum(num);
            if (mViewModel.invoiceSubType == 1) {
                invoiceCreateEvent.setCompanyBank(bankName);
                invoiceCreateEvent.setCompanyBackAccount(bankAccount);
                invoiceCreateEvent.setCompanyAdress(registerAddress);
                invoiceCreateEvent.setCompanyPhone(registerPhone);
            }
        }
        // This must be set before the submit call, because the view model's success callback
        // writes the returned id onto this event and posts it.
        mViewModel.mInvoiceInfoEvent = invoiceCreateEvent;

        mViewModel.invoiceFlowCardOrder(map);
    }
}
