/*
 * Lets the user decide whether an order gets an invoice and, if it does, gathers a title and a
 * mailing address into one InvoiceInfoBean that is posted on EventBus when the user confirms.
 * launch stores the amount, the content text and the starting on/off choice in static fields, and
 * the new instance reads them in initViews. The address list is requested once in initViews and
 * the title list on every onResume. The presenter answers through the IInvoiceView callbacks, and
 * the confirm controls stay hidden until both lists have loaded. Choices made on other screens
 * come back as EventBus events that overwrite parts of the bean, so the activity registers in
 * onCreate and unregisters in onDestroy.
 */
package com.norverio.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.norverio.common.net.event.InvoiceCreateEvent;
import com.norverio.common.net.response.InvoiceTitle;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;
import com.norverio.module.R;
import com.norverio.module.databinding.ModuleActivityWriteInvoiceBinding;
import com.norverio.module.event.InvoiceAddressEvent;
import com.norverio.module.event.InvoiceEvent;
import com.norverio.module.event.InvoiceFinishEvent;
import com.norverio.module.event.InvoiceInfoEvent;
import com.norverio.module.presenter.InvoicePresenter;
import com.norverio.module.response.InvoiceAddr;
import com.norverio.module.response.InvoiceInfoBean;
import com.norverio.module.view.IInvoiceView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawInvoiceActivity extends BaseActivity<ModuleActivityWriteInvoiceBinding> implements IInvoiceView {

    /**
     * Each flag is set when its list request succeeds. The controls appear only when both are
     * true, so whichever response arrives second is the one that shows them.
     */
    private boolean mIsAddrlist=false,mIsInvoiceTitle=false;
    /**
     * Starting invoice choice handed over by launch. It is static so the static method can pass it
     * to the new instance, and each later launch overwrites it.
     */
    private static boolean isInvoice;
    private InvoiceInfoBean mInvoiceInfoBean;
    /**
     * Order amount from launch. It is shown rounded and is passed on, rounded, when the user picks
     * a title.
     */
    private static double mPayCount;
    /**
     * Current invoice choice. It starts as isInvoice in initViews, then follows the switch, and it
     * decides what confirm posts.
     */
    private boolean setInvoice;
    private InvoicePresenter mInvoicePresenter;
    private static String mInvoiceContent;
    private List<InvoiceAddr> mInvoiceAddress;
    private InvoiceTitle mInvoiceTitle;
    /**
     * Set once a title arrives by event. From then on, the title reloads in onResume no longer
     * overwrite the header or the bean.
     */
    private boolean mTitleChosen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe methods below receive the title and address chosen on
        // other screens; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivAction1.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivAction2.setVisibility(View.INVISIBLE);
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_invoice_title);

        mViewBinding.tvInvoiceMoney.setText(getString(R.string.common_my_order_pay_count, CommonUtils.setRounded(mPayCount)));
        mViewBinding.tvInvoiceType.setText(mInvoiceContent);

        // The yes/no row, the content block and confirm stay hidden until setNoDataView runs after
        // both lists load.
        mViewBinding.llYesOrNo.setVisibility(View.GONE);
        mViewBinding.llContent.setVisibility(View.GONE);
        mViewBinding.tvSure.setVisibility(View.GONE);

        // The bean exists before any request is made, so setAddrData, setInvoiceTitleData and the
        // event handlers always have an object to fill.
        mInvoiceInfoBean = new InvoiceInfoBean();
        mInvoicePresenter=new InvoicePresenter(this);
        mInvoicePresenter.getaddrList();
        // Copies the launch choice into the per-instance flag; the switch itself is only turned on
        // later, by setNoDataView.
        setInvoice=isInvoice;
    }

    @Override
    public void setListeners() {
        mViewBinding.switchInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the content block follows the switch. Visibility of confirm and the yes/no
                // row is left to the loading callbacks.
                setInvoice=isChecked;
                if (isChecked){
                    mViewBinding.llContent.setVisibility(View.VISIBLE);
                }else {
                    mViewBinding.llContent.setVisibility(View.GONE);
                }
            }
        });
        // Each click target is debounced through ClickUtils and sent to onClick, which dispatches
        // on the view id.
        ClickUtils.applySingleDebouncing(mViewBinding.llEditAdress,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvInvoiceHead,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvSure,this::onClick);
    }
    public void onClick(View view) {
        int i = view.getId();
        if(i==R.id.ll_edit_adress){
                InvoiceAdressListActivity.launch(DrawInvoiceActivity.this);
        }else if(i==R.id.tv_invoice_head){
               // Opens the title picker with the rounded amount and the content text. The chosen
               // title comes back as an InvoiceInfoEvent or an InvoiceCreateEvent.
               RouteUtil.orderInvoiceInfo(0,null, CommonUtils.setRounded(mPayCount), mInvoiceContent);
        }else if(i==R.id.iv_action_1){
            // InvoiceFinishEvent is posted on every way out: the back icon, the back key and both
            // confirm outcomes.
            EventBus.getDefault().post(new InvoiceFinishEvent());
            finish();
        }else if(i==R.id.tv_sure){
             // The InvoiceEvent carries only the on/off choice; the title and address details
             // travel separately in the bean.
             InvoiceEvent event=new InvoiceEvent();
             if(setInvoice){
                 event.setInvoice(true);
             }else {
                 event.setInvoice(false);
             }
             // With invoicing off, no title is needed. Listeners get the finish event and an
             // InvoiceEvent set to false, but no bean.
             if(!setInvoice){
                 EventBus.getDefault().post(new InvoiceFinishEvent());
                 EventBus.getDefault().post(event);
                 finish();
                 return;
             }
            // With invoicing on, the header text must be non-blank after trimming. It is filled by
            // the first loaded title or by a picked one; otherwise a toast is shown and the screen
            // stays open.
            if(TextUtils.isEmpty(mViewBinding.tvInvoiceHead.getText().toString().trim())){
                ToastUtils.showShort(getString(R.string.common_invoice_add_head_toast));
                return;
            }
            EventBus.getDefault().post(new InvoiceFinishEvent());
            EventBus.getDefault().post(event);
            // Posted after the InvoiceEvent. It holds whatever title and address fields have been
            // set so far; with an empty address list and no picked address, the address fields
            // stay unset.
            EventBus.getDefault().post(mInvoiceInfoBean);
            finish();

        }
    }
    /**
     * Stores the arguments in static fields rather than intent extras, then starts the activity.
     * Starting it any other way reuses whatever values the last launch left.
     */
    public static void launch(Context context,double payCount,String invoiceContent,boolean isInvoiceTag) {
        isInvoice=isInvoiceTag;
        mPayCount=payCount;
        mInvoiceContent=invoiceContent;
        context.startActivity(new Intent(context, DrawInvoiceActivity.class));
    }

    @Override
    public void getaddrListStarted() {
        showLoadingDialog();
    }

    /**
     * Hides every control and clears the header, so confirm cannot be used. An empty message,
     * which is how the catch blocks call this, falls back to the generic retry toast.
     */
    @Override
    public void getaddrListFailed(String msg) {
        mViewBinding.llContent.setVisibility(View.GONE);
        mViewBinding.tvSure.setVisibility(View.GONE);
        mViewBinding.llYesOrNo.setVisibility(View.GONE);
        hideLoadingDialog();
        mViewBinding.tvInvoiceHead.setText("");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(getString(R.string.common_invoice_get_addr_fail_again_toast));
        }
    }

    @Override
    public void getaddrListSuccess(List<InvoiceAddr> invoiceAddrs) {
        try {
            // The flag is set first so that the readiness check just below counts this response.
            mIsAddrlist=true;
            AppLog.d("InvoiceAddr="+invoiceAddrs);
            // An empty list leaves the bean's address fields unset; at most, the controls are
            // revealed.
            if(invoiceAddrs==null || invoiceAddrs.isEmpty()){
                //IF 地址为空 是否提交数据获取
                if(mIsInvoiceTitle && mIsAddrlist){
                    setNoDataView();
                }
            }else {
                setAddrData(invoiceAddrs);
            }
        }catch (Exception e){
            e.printStackTrace();
            getaddrListFailed("");
        }
    }

    /**
     * Keeps the list and copies its first address into the bean as the default; a later
     * InvoiceAddressEvent replaces it.
     */
    private void setAddrData(List<InvoiceAddr> invoiceAddrs) {
        try {
            mInvoiceAddress=invoiceAddrs;
            //IF 地址不为空 是否提交数据获取
            if(mIsInvoiceTitle && mIsAddrlist){
                setNoDataView();
            }
            InvoiceAddr invoiceAddr=invoiceAddrs.get(0);
            mInvoiceInfoBean.setAddressId(invoiceAddr.getId());
            mInvoiceInfoBean.setAddressDetailedAddr(invoiceAddr.getDetailedAddr());
            mInvoiceInfoBean.setAddressUserName(invoiceAddr.getUserName());
            mInvoiceInfoBean.setAddressUserPhone(invoiceAddr.getUserPhone());
        }catch (Exception e){
            e.printStackTrace();
            getaddrListFailed("");
        }
    }

    /**
     * Reveals the confirm controls once both lists are in. If the switch was not yet checked,
     * setChecked fires its listener, which sets setInvoice to true again and shows the content
     * block, so the flag and the switch stay in step.
     */
    private void setNoDataView(){
        if(setInvoice){
            mViewBinding.llContent.setVisibility(View.VISIBLE);
            mViewBinding.switchInvoice.setChecked(true);
        }
        // Confirm and the yes/no row always appear; the content block appears only while the
        // invoice is on.
        mViewBinding.tvSure.setVisibility(View.VISIBLE);
        mViewBinding.llYesOrNo.setVisibility(View.VISIBLE);
    }
    @Override
    public void getTitleListStarted() {
        showLoadingDialog();
    }

    @Override
    public void getTitleListFailed(String msg) {
        hideLoadingDialog();
        mViewBinding.llContent.setVisibility(View.GONE);
        mViewBinding.tvSure.setVisibility(View.GONE);
        mViewBinding.llYesOrNo.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(getString(R.string.common_invoice_get_info_fail_again_toast));
        }
    }

    @Override
    public void getTitleListSuccess(List<InvoiceTitle> invoiceTitle) {
        hideLoadingDialog();
        try {
            // Set before the data is applied, so setInvoiceTitleData's readiness check counts this
            // response.
            mIsInvoiceTitle=true;
            setInvoiceTitleData(invoiceTitle);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setInvoiceTitleData(List<InvoiceTitle> invoiceTitle) {
        // Goes only to the readiness check when the list is empty or a title was already picked,
        // so a picked title is never replaced by the first list item on a later resume.
        if(invoiceTitle==null || invoiceTitle.isEmpty() || mTitleChosen){
            //IF 列表为空 是否提交数据获取
            if(mIsInvoiceTitle && mIsAddrlist){
                setNoDataView();
            }
        }else {
            mInvoiceTitle=invoiceTitle.get(0);
            //IF 列表不为空 自动获取第一条数据
            mViewBinding.tvInvoiceHead.setText(invoiceTitle.get(0).getInvoiceName());
            if(mIsInvoiceTitle && mIsAddrlist){
                setNoDataView();
            }
            InvoiceTitle invoiceTitle1=invoiceTitle.get(0);
            mInvoiceInfoBean.setInvoiceId(invoiceTitle1.getId());
            // An invoiceType of 0 maps to a personal title; any other value maps to a company
            // title.
            mInvoiceInfoBean.setPerson(invoiceTitle1.getInvoiceType()==0?true:false);
            mInvoiceInfoBean.setInvoiceName(invoiceTitle1.getInvoiceName());
            mInvoiceInfoBean.setTaxNum(invoiceTitle1.getInvoiceNum());
            mInvoiceInfoBean.setCompanyPhone(invoiceTitle1.getTelephone());
            // The company name is filled from getInvoiceName, the same value used for the invoice
            // name.
            mInvoiceInfoBean.setCompanyName(invoiceTitle1.getInvoiceName());
            mInvoiceInfoBean.setCompanyBank(invoiceTitle1.getBankName());
            mInvoiceInfoBean.setCompanyBackAccount(invoiceTitle1.getBankAccount());

            mInvoiceInfoBean.setEmail(invoiceTitle1.getUserEmail());
            mInvoiceInfoBean.setPhone(invoiceTitle1.getUserPhone());
        }
    }
    /**
     * Title picked from an existing entry. Its fields are copied into the bean except email and
     * phone, which keep their earlier values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceInfoEvent(InvoiceInfoEvent invoiceInfoEvent) {
        mTitleChosen=true;
        mInvoiceInfoBean.setInvoiceId(invoiceInfoEvent.getId());
        mInvoiceInfoBean.setPerson(invoiceInfoEvent.isPerson());
        mInvoiceInfoBean.setInvoiceName(invoiceInfoEvent.getInvoiceName());
        mInvoiceInfoBean.setTaxNum(invoiceInfoEvent.getTaxNum());
        mInvoiceInfoBean.setCompanyPhone(invoiceInfoEvent.getCompanyPhone());
        mInvoiceInfoBean.setCompanyName(invoiceInfoEvent.getCompanyName());
        mInvoiceInfoBean.setCompanyBank(invoiceInfoEvent.getCompanyBank());
        mInvoiceInfoBean.setCompanyBackAccount(invoiceInfoEvent.getCompanyBackAccount());
        // The header shows the invoice name for a person and the company name otherwise; confirm
        // only checks that this text is non-blank.
        if(invoiceInfoEvent.isPerson()){
            mViewBinding.tvInvoiceHead.setText(invoiceInfoEvent.getInvoiceName());
        }else {
            mViewBinding.tvInvoiceHead.setText(invoiceInfoEvent.getCompanyName());
        }
    }

    /**
     * Same handling for a newly created title, which also carries email and phone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceInfoEvent(InvoiceCreateEvent invoiceInfoEvent) {
        mTitleChosen=true;
        mInvoiceInfoBean.setInvoiceId(invoiceInfoEvent.getId());
        mInvoiceInfoBean.setPerson(invoiceInfoEvent.isPerson());
        mInvoiceInfoBean.setEmail(invoiceInfoEvent.getEmail());
        mInvoiceInfoBean.setPhone(invoiceInfoEvent.getPhone());

        mInvoiceInfoBean.setInvoiceName(invoiceInfoEvent.getInvoiceName());
        mInvoiceInfoBean.setTaxNum(invoiceInfoEvent.getTaxNum());
        mInvoiceInfoBean.setCompanyPhone(invoiceInfoEvent.getCompanyPhone());
        mInvoiceInfoBean.setCompanyName(invoiceInfoEvent.getCompanyName());
        mInvoiceInfoBean.setCompanyBank(invoiceInfoEvent.getCompanyBank());
        mInvoiceInfoBean.setCompanyBackAccount(invoiceInfoEvent.getCompanyBackAccount());
        if(invoiceInfoEvent.isPerson()){
            mViewBinding.tvInvoiceHead.setText(invoiceInfoEvent.getInvoiceName());
        }else {
            mViewBinding.tvInvoiceHead.setText(invoiceInfoEvent.getCompanyName());
        }
    }

    /**
     * An address chosen on the address screens replaces the default first address in the bean; the
     * header text does not change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEvent(InvoiceAddressEvent invoiceAddressEvent) {
        mInvoiceInfoBean.setAddressId(invoiceAddressEvent.getId());
        mInvoiceInfoBean.setAddressDetailedAddr(invoiceAddressEvent.getDetailedAddr());
        mInvoiceInfoBean.setAddressUserName(invoiceAddressEvent.getUserName());
        mInvoiceInfoBean.setAddressUserPhone(invoiceAddressEvent.getUserPhone());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled, the same way as the back icon. Key repeats from holding
        // the button go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK &&  event.getRepeatCount() == 0) {
            EventBus.getDefault().post(new InvoiceFinishEvent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onResume(){
        super.onResume();
        // Every resume reloads titles, and a non-empty result puts the first title into the
        // header and the bean unless the user has picked one.
        mInvoicePresenter.getTitleList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
