/*
 * Form screen for adding or editing an invoice mailing address. The address id comes from launch
 * through a static field, or from an InvoiceAddr passed as the "item_address_info" extra, which
 * takes precedence; an empty id means a new address. Confirm validates the three fields and passes
 * them, with the id, to InvoiceSaveAddressPresenter, whose callbacks show loading, show failure
 * toasts or return to the list. Back, from the icon or the key, and a successful save each start
 * InvoiceAdressListActivity and finish this screen.
 */
package com.norverio.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.module.R;
import com.norverio.module.databinding.ModuleActivityAdressDetailBinding;
import com.norverio.module.presenter.InvoiceSaveAddressPresenter;
import com.norverio.module.response.InvoiceAddr;
import com.norverio.module.view.IInvoiceSaveAddressView;

public class InvoiceAddressDetailActivity extends BaseActivity<ModuleActivityAdressDetailBinding> implements IInvoiceSaveAddressView {
   /**
    * Static so launch can hand it to the new instance. It keeps its last value across launches
    * until launch or the extra replaces it.
    */
   private static String addressId;
   private InvoiceAddr mInvoiceAddr;
   private InvoiceSaveAddressPresenter mInvoiceSaveAddressPresenter;

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        try{
            // The extra is optional. If it is missing, mInvoiceAddr stays null; if it has the
            // wrong type, the cast throws and is caught. In both cases addressId keeps its earlier
            // value.
            mInvoiceAddr=(InvoiceAddr) getIntent().getSerializableExtra("item_address_info");
            if(mInvoiceAddr!=null){
                addressId=mInvoiceAddr.getId();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set to empty instead of null, so the isEmpty checks and the save call below never see
        // null.
        if(addressId==null){
            addressId="";
        }

        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivAction1.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        // An empty id selects new-address mode. Edit mode fills the fields from mInvoiceAddr when
        // the "item_address_info" extra is present.
        if(addressId.isEmpty()){
            mViewBinding.layoutTitle.tvTitle.setText(R.string.common_invoice_new_address);
        }else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.common_invoice_edit_address);
            if(mInvoiceAddr!=null){
                mViewBinding.etName.setText(mInvoiceAddr.getUserName());
                mViewBinding.etPhone.setText(mInvoiceAddr.getUserPhone());
                mViewBinding.etAddress.setText(mInvoiceAddr.getDetailedAddr());
            }

        }
        mInvoiceSaveAddressPresenter=new InvoiceSaveAddressPresenter(this);

    }

    @Override
    public void setListeners() {
        super.setListeners();
        ClickUtils.applySingleDebouncing(mViewBinding.tvSure,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1,this::onClick);
    }

    public void onClick(View view) {
        int i = view.getId();
         if(i==R.id.iv_action_1){
             // Returns to the address list by starting it anew, not by popping back to it.
             Intent intent=new Intent(InvoiceAddressDetailActivity.this,InvoiceAdressListActivity.class);
             startActivity(intent);
             finish();
        } else if(i==R.id.tv_sure){
             String recipientsUserName=mViewBinding.etName.getText().toString().trim();
             String recipientsUserPhone=mViewBinding.etPhone.getText().toString().trim();
             String recipientsUserAddress=mViewBinding.etAddress.getText().toString().trim();
             // The checks run in order and stop at the first failure, each with its own toast:
             // name, phone present, phone exactly 11 characters after trimming, address. For
             // example, a 10-digit phone stops at the length check and nothing is sent.
             if(recipientsUserName.isEmpty()){
                 ToastUtils.showShort(R.string.common_invoice_recipients);
                 return;
             }
             if(recipientsUserPhone.isEmpty()){
                 ToastUtils.showShort(R.string.common_login_input_phone);
                 return;
             }
             if(recipientsUserPhone.length()!=11){
                 ToastUtils.showShort(R.string.common_login_input_valid_phone);
                 return;
             }
             if(recipientsUserAddress.isEmpty()){
                 ToastUtils.showShort(R.string.common_invoice_adress_hint);
                 return;
             }
             // Sends the current addressId; an empty id is the new-address case.
             mInvoiceSaveAddressPresenter.saveInvoiceAddress(recipientsUserName,recipientsUserPhone,recipientsUserAddress,addressId);
        }
    }
    public static void launch(Context context,String addressID){
       addressId=addressID;
       context.startActivity(new Intent(context, InvoiceAddressDetailActivity.class));
   }
    @Override
    public void saveInvoiceAddressStarted() {
       showLoadingDialog();
    }

    @Override
    public void saveInvoiceAddressFailed(String msg) {
        hideLoadingDialog();
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.showShort(msg);
        }else {
            ToastUtils.showShort(R.string.common_failed);
        }
    }

    @Override
    public void saveInvoiceAddressSuccess(Boolean result) {
        hideLoadingDialog();
        // A false result is treated as a failure with no message, which gives the generic failure
        // toast.
        if(result){
            Intent intent=new Intent(InvoiceAddressDetailActivity.this,InvoiceAdressListActivity.class);
            startActivity(intent);
            finish();
        }else {
            saveInvoiceAddressFailed("");
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the back icon, for the first press only; repeats go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK &&  event.getRepeatCount() == 0) {
            Intent intent=new Intent(InvoiceAddressDetailActivity.this,InvoiceAdressListActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
