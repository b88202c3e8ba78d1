/*
 * Sells data-plan time for a batch of network cards passed in the launching intent. The cards are
 * grouped by card type and priced per type from the year/price list the presenter returns. One
 * year count, held in dataSelect, applies to every group. Each group's subtotal is its card count
 * times that year's price; the subtotals add up to the card fee, and the highest eligible coupon
 * is taken off to give the amount paid. Picking a year, receiving coupons or an invoice event
 * reruns this fee chain, and paying sends cards, fees, coupon and any invoice details to the
 * presenter.
 */
package com.norverio.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.BigDecimalUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.module.R;
import com.norverio.module.adapter.DataRechargeAdapter;
import com.norverio.module.databinding.ModuleActivityDataRechargeBinding;
import com.norverio.module.event.InvoiceEvent;
import com.norverio.module.event.PayResultEvent;
import com.norverio.module.presenter.DataRechargePresenter;
import com.norverio.module.response.CardTypeFormListBean;
import com.norverio.module.response.ConfirmInfoBean;
import com.norverio.module.response.Coupons;
import com.norverio.module.response.DataRechargeSetMealBean;
import com.norverio.module.response.DataRechargeYearPrice;
import com.norverio.module.response.InvoiceInfoBean;
import com.norverio.module.response.PriceInfo;
import com.norverio.module.response.RechargeCardBean;
import com.norverio.module.view.IDataRechargeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataRechargeActivity extends BaseActivity<ModuleActivityDataRechargeBinding> implements IDataRechargeView {
    ArrayList<Button> mRadioButtonArrayList = new ArrayList<>();
    List<DataRechargeYearPrice> mDataRechargeYearPriceList = new ArrayList<>();
    /**
     * Intent extra keys written by launchDataRecharge and read back in initData.
     */
    private static final String NET_WORK_CARD_LIST = "net_work_card_list";
    private static final String IS_HAVE_2G_CARD_TYPE = "isHave2GCardType";
    private static final int DEFAULT_YEAR = 5;
    /**
     * Request code for the confirmation screen; onActivityResult only calls super, so no result is
     * handled here.
     */
    private static final int REQUEST_CODE_CONFIRM_ORDER = 12;
    /**
     * 流量卡集合
     */
    private List<RechargeCardBean> mCardList;
    private DataRechargePresenter mDataRechargePresenter;
    private PriceInfo mPriceInfo;
    private DataRechargeAdapter dataRechargeAdapter;

    private boolean isHave2GCardType;
    /**
     * 选择的流量年限；若有一张流量卡是2G，则默认一年，否则默认五年。
     * 年限对所有流量卡统一生效，不是以单个卡选择。
     */
    private int dataSelect;
    /**
     * One entry per card type, built in getPriceAndYearSuccess; once given to the adapter, the
     * adapter's data is what the fee sums, the dialog and the order read.
     */
    private List<DataRechargeSetMealBean> setMealList;

    /**
     * Years offered in the dialog, taken only from the first card type in the price response; a
     * group whose type lacks the picked year gets a subtotal of 0.
     */
    private List<Integer> mYearList = new ArrayList<>();
    /**
     * Price entries keyed by card type; each group's list is handed to its set-meal bean so the
     * dialog can re-check entries per group.
     */
    private HashMap<Integer, List<DataRechargeYearPrice>> priceMap = new HashMap<>();
    /**
     * Order parameters, cleared and refilled on every submit.
     */
    Map<String,Object> mMap = new HashMap<>();
    private String payYear="1";
    private boolean isSetCartType;
    /**
     * Card type of the first price entry in the response; its years fill mYearList.
     */
    private int cardTypeFirst;

    /**
     * Set from InvoiceEvent; when true, performSubmitOrder adds the invoice fields.
     */
    private boolean isExpress = false;
    /**
     * Last non-null invoice info received over EventBus.
     */
    private InvoiceInfoBean mInvoiceInfoBean;
    /**
     * Coupons usable at the current card fee, rebuilt by defUseCoupons from mCouponsListAll.
     */
    private ArrayList<Coupons> mCouponsUList = new ArrayList<>();
    /**
     * Every coupon from the last getCouponsListSuccess, before filtering.
     */
    private List<Coupons> mCouponsListAll = new ArrayList<>();
    /**
     * Chosen coupon; briefly null inside defUseCoupons, so performSubmitOrder and
     * submitOrderSuccess check for null before reading it.
     */
    private Coupons mCurrCoupons = new Coupons();
    private double mDataCardFee;//卡费
    private double mPayFee;//应付费用（未减优惠券）
    private double mRealFee;//实付的费用，减去优惠券
    /**
     * Cards grouped by cardType, filled once in initData; each key becomes one row in the list.
     */
    private HashMap<Integer, List<RechargeCardBean>> mCardListMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets invoice and pay-result events reach the @Subscribe methods below;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    /**
     * Reads the intent extras, sets the default year, groups the cards and attaches the adapter;
     * the rows are only filled later, when prices arrive.
     */
    private void initData() {
        mCardList = (List<RechargeCardBean>) getIntent().getSerializableExtra(NET_WORK_CARD_LIST);
        isHave2GCardType = getIntent().getBooleanExtra(IS_HAVE_2G_CARD_TYPE, false);
        if(isHave2GCardType) dataSelect = 1;
        else dataSelect = DEFAULT_YEAR;
        if(mCardList != null && !mCardList.isEmpty()){
            for(RechargeCardBean bean : mCardList){
                // Grouping example: cards of types 2, 2 and 4 give {2: [a, b], 4: [c]}; the empty
                // check is never true here, since only non-empty lists are stored.
                List<RechargeCardBean> rechargeCardBeans = mCardListMap.get(bean.cardType);
                if(rechargeCardBeans!= null && !rechargeCardBeans.isEmpty()){
                    rechargeCardBeans.add(bean);
                }else{
                    rechargeCardBeans = new ArrayList<>();
                    rechargeCardBeans.add(bean);
                    mCardListMap.put(bean.cardType,rechargeCardBeans);
                }
            }
        }
        // Returns at once while no coupon list has arrived, leaving the coupon labels untouched.
        defUseCoupons();
        dataRechargeAdapter = new DataRechargeAdapter();
        mViewBinding.rvContent.setAdapter(dataRechargeAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_flow_charge);
        mDataRechargePresenter = new DataRechargePresenter(this);
        // Results come back through getPriceAndYearStarted, getPriceAndYearSuccess or
        // getPriceAndYearFailed; the success handler reads mCardListMap and dataSelect, which
        // initData fills.
        mDataRechargePresenter.getPriceAndYear(1);
        TextView tvTip = findViewById(R.id.tv_tip);
        tvTip.setText(R.string.common_data_recharge_tips);
        initData();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // All five views go to onClick through single-click debouncing.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvPayment, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.llNotice, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.llCoupons,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDataType,this::onClick);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_action_1) {
            finish();
        } else if (v.getId() == R.id.tv_data_type){
            showDataDialog();
        } else if(v.getId() == R.id.ll_coupons){
            // 优惠券条目点击不做处理
        } else if(v.getId() == R.id.ll_notice){
            if(mPriceInfo != null && mCurrCoupons != null ){
                // Invoice amount is card fee minus coupon, e.g. 100 - 20 = 80, passed with the
                // current invoice choice; nothing opens until prices have loaded.
                double cardFee = BigDecimalUtil.sub(mDataCardFee, mCurrCoupons.getValue());
                DrawInvoiceActivity.launch(this,cardFee,mPriceInfo.getInvoiceContent(),isExpress);
            }
        } else if (v.getId() == R.id.tv_payment) {
            performSubmitOrder();
        }
    }

    /**
     * Sets the coupon label (none available, not used, or the coupon's condition text) and then
     * recomputes the paid amount.
     */
    public void updateCouponsUI(){
        if(mCouponsUList == null || mCouponsUList.size() == 0){
            mViewBinding.tvCouponsPay.setText(R.string.common_no_coupons_available);
            mCurrCoupons = new Coupons();
            updateCouponsUI(mCurrCoupons);
        } else {
            // A coupon whose value is 0 counts as no coupon and is replaced by an empty one.
            if(mCurrCoupons == null || mCurrCoupons.getValue() == 0d){
                mViewBinding.tvCouponsPay.setText(R.string.common_not_using_coupons);
                mCurrCoupons = new Coupons();
            } else {
                String condition = mCurrCoupons.getCondition();
                mViewBinding.tvCouponsPay.setText(TextUtils.isEmpty(condition) ? "" : condition);
            }
            updateCouponsUI(mCurrCoupons);
        }
    }
    /**
     * Paid amount = payable minus coupon value, e.g. 100 - 20 gives mRealFee 80; both labels are
     * rounded by CommonUtils.setRounded.
     */
    private void updateCouponsUI(Coupons currCoupons) {
        double value = currCoupons.getValue();
        mRealFee = BigDecimalUtil.sub(mPayFee, value);//减去优惠券的费用
        mViewBinding.tvPaymentReal.setText(getString(R.string.common_my_order_pay_count, CommonUtils.setRounded(mRealFee)));//实付 = 卡费 - 优惠券
        mViewBinding.tvPaymentSale.setText(getString(R.string.common_coupons_value_describe, CommonUtils.setRounded(value)));
    }

    /**
     * Keeps coupons whose condition is met and whose value is below the card fee, and selects the
     * largest value. With fee 100 and coupons (condition 50, value 10), (100, 20) and (200, 30),
     * the first two qualify and the 20 one is chosen; on equal values the earlier coupon stays.
     */
    private void defUseCoupons(){
        if(mCouponsListAll.size() == 0)return;
        // Null lets the first eligible coupon win the first comparison; if none qualifies,
        // updateCouponsUI sees an empty list and swaps the null for an empty Coupons.
        mCurrCoupons = null;

        mCouponsUList.clear();
        for (Coupons coupons : mCouponsListAll) {
            //这里判断优惠券是否可用：总价 >= 满减条件 && 总价 > 减免的金额
            if (mDataCardFee >= coupons.getConditionValue() && mDataCardFee > coupons.getValue()) {
                mCouponsUList.add(coupons);
                if (mCurrCoupons == null) {
                    mCurrCoupons = coupons;
                } else if (mCurrCoupons.getValue() < coupons.getValue()) {
                    mCurrCoupons = coupons;//更高值的优惠券变为当前选择值
                }
            }
        }
        updateCouponsUI();
    }

    /**
     * Builds the order from the adapter rows and the current fees, then hands it to the presenter,
     * whose callbacks are the submitOrder* methods.
     */
    private void performSubmitOrder() {
        if (mCurrCoupons == null) {
            mCurrCoupons = new Coupons();
        }
        mMap.clear();
        List<DataRechargeSetMealBean> data = dataRechargeAdapter.getData();
        if(data!= null && !data.isEmpty()){
            List<CardTypeFormListBean> cardTypeFormListBeans = new ArrayList<>();
            for(DataRechargeSetMealBean bean : data){
                StringBuilder builder = new StringBuilder();
                // Each row's card numbers are joined with commas, e.g. "A,B,C", and sent with its
                // card type inside a JSON list; the key is left out when the adapter has no rows.
                List<RechargeCardBean> cardList = bean.getCardList();
                for(RechargeCardBean cardBean : cardList){
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(cardBean.iotNum);
                }
                String cards = builder.toString();
                CardTypeFormListBean formBean = new CardTypeFormListBean();
                formBean.setCardType(bean.getCardType());
                formBean.setIotCards(cards);
                cardTypeFormListBeans.add(formBean);
            }
            mMap.put("cardTypeFormListStr", GsonUtils.toJson(cardTypeFormListBeans));
        }
        mMap.put("chargeNew","1");//是否新套餐流量充值,1是,0否
        // orderSum and price both carry the amount after the coupon, while goodsAmount carries the
        // card fee before it.
        mMap.put("orderSum","" + mRealFee);//订单总额
        mMap.put("ageLimit", "" + dataSelect);//充多少年
        mMap.put("price", "" + mRealFee);//实付款
        // isInvoice follows isExpress, while invoiceMedium is always "2".
        String isInvoice = isExpress ? "1" : "0";
        mMap.put("isInvoice", isInvoice);//是否需要发票：0否1是
        mMap.put("invoiceMedium","2");//发票介质：	0电子发票	1纸质发票	2暂时不要发票
        mMap.put("goodsAmount", "" + mDataCardFee);//货款
        mMap.put("discount", "" + mCurrCoupons.getValue());//优惠价格，如没有优惠券也要传0
        mMap.put("userCouponId", TextUtils.isEmpty(mCurrCoupons.getId()) ? "" : mCurrCoupons.getId());//优惠券id，如果没有则传空字符串“”
        if(isExpress){//选择需要发票
            InvoiceInfoBean invoiceInfoBean = mInvoiceInfoBean;
            // Invoice fields are added only when an invoice is wanted and its info has arrived
            // over EventBus; otherwise the order goes without them.
            if(invoiceInfoBean != null) {
                mMap.put("userName", invoiceInfoBean.getAddressUserName());//联系人
                mMap.put("detailedAddr", invoiceInfoBean.getAddressDetailedAddr());//详细地址
                mMap.put("invoiceContent", mPriceInfo.getInvoiceContent());//发票详情
                mMap.put("invoiceTitleId", invoiceInfoBean.getInvoiceId());//发票抬头id
                mMap.put("logisticsSum", "0");//物流总金额(缺省传"0")
                mMap.put("invoiceSum",""+mRealFee);//发票总金额(缺省和实付款一样)
                mMap.put("userPhone", invoiceInfoBean.getPhone());//联系电话
                mMap.put("email", invoiceInfoBean.getEmail());//邮箱
            }
        }
        mDataRechargePresenter.submitOrder(mMap);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The Serializable cast requires the list passed in to be serializable at runtime, or it
     * throws ClassCastException.
     */
    public static void launchDataRecharge(MyNetworkCardActivity activity, List<RechargeCardBean> cardList, boolean isHave2GCardType) {
        Intent intent = new Intent(activity, DataRechargeActivity.class);
        intent.putExtra(NET_WORK_CARD_LIST, (Serializable) cardList);
        intent.putExtra(IS_HAVE_2G_CARD_TYPE, isHave2GCardType);
        activity.startActivity(intent);
    }

    @Override
    public void getPriceAndYearStarted() {
        showLoadingDialog();
    }

    @Override
    public void getPriceAndYearSuccess(PriceInfo priceInfo) {
        // Reset so the first entry of this response sets cardTypeFirst.
        isSetCartType = false;
        hideLoadingDialog();
        mPriceInfo = priceInfo;
        List<DataRechargeYearPrice> YearPriceList = priceInfo.getPriceAndyear();
        mViewBinding.rlAll.setVisibility(View.VISIBLE);
        if(YearPriceList!=null && !YearPriceList.isEmpty()){
            for(DataRechargeYearPrice item : YearPriceList){
                // Only entries whose year equals dataSelect are checked; their price becomes each
                // group's unit price below.
                if(item.getYear() == dataSelect) {
                    item.setCheck(true);
                } else {
                    item.setCheck(false);
                }
                if(!isSetCartType){
                    cardTypeFirst = item.getCardType();
                    isSetCartType = true;
                }
                List<DataRechargeYearPrice> strings = priceMap.get(item.getCardType());
                if(strings!= null && !strings.isEmpty()){
                    strings.add(item);
                }else{
                    strings = new ArrayList<>();
                    strings.add(item);
                    priceMap.put(item.getCardType(),strings);
                }
            }
            mYearList.clear();
            // This response is non-empty, so cardTypeFirst has a list in priceMap here.
            for(DataRechargeYearPrice item : priceMap.get(cardTypeFirst)){
                mYearList.add(item.getYear());
            }
            // Rows, the year label and the fee are set only when cards came in; with no cards the
            // screen shows no rows.
            if(!mCardListMap.isEmpty()){
                setMealList = new ArrayList<>();
                for(Map.Entry<Integer, List<RechargeCardBean>> entry:mCardListMap.entrySet()){
                    Integer cardType = entry.getKey();
                    List<RechargeCardBean> list = entry.getValue();
                    List<DataRechargeYearPrice> dataRechargeYearPrices = priceMap.get(cardType);
                    DataRechargeSetMealBean dataRechargeSetMealBean = new DataRechargeSetMealBean();
                    dataRechargeSetMealBean.setCardType(cardType);
                    // A group's title comes from its first card; grouping guarantees at least one.
                    dataRechargeSetMealBean.setTitle(list.get(0).cardChangeInfo);
                    dataRechargeSetMealBean.setPriceAndYearList(dataRechargeYearPrices);
                    dataRechargeSetMealBean.setCardList(list);
                    String priceStr = "0";
                    if(dataRechargeYearPrices!=null && !dataRechargeYearPrices.isEmpty()){
                        for(DataRechargeYearPrice price:dataRechargeYearPrices){
                            if(price.isCheck()) priceStr = price.getPrice();
                        }
                    }
                    // Subtotal = card count times the checked price, e.g. 3 cards at "12.5" give
                    // 37.5; if no entry matches dataSelect the price stays "0".
                    dataRechargeSetMealBean.setSubtotal(BigDecimalUtil.mul(list.size(),Double.parseDouble(priceStr)));
                    setMealList.add(dataRechargeSetMealBean);
                }
                mViewBinding.tvDataType.setText(dataSelect+ getString(R.string.common_year));
                dataRechargeAdapter.setList(setMealList);
                setPayPrice();
            }
            // Re-runs coupon eligibility against the new card fee.
            defUseCoupons();
        }else{
            // An empty price list is handled as a failure, with the generic data-error toast.
            getPriceAndYearFailed("");
        }
    }

    @Override
    public void getPriceAndYearFailed(String message) {
        hideLoadingDialog();
        if(!TextUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }else{
            ToastUtils.showShort(R.string.common_data_error);
        }
    }


    @Override
    public void showGetStarted() {
        showLoadingDialog();
    }

    @Override
    public void showGetFinish() {
        hideLoadingDialog();
    }

    @Override
    public void showGetError(Throwable error) {
    }

    //汇总各套餐小计作为卡费
    public void setPayPrice() {
        mDataCardFee = 0;
        List<DataRechargeSetMealBean> data = dataRechargeAdapter.getData();
        if(data!=null && !data.isEmpty()){
            for(DataRechargeSetMealBean bean:data){
                mDataCardFee = BigDecimalUtil.add(mDataCardFee,bean.getSubtotal());
            }
            setPaymengtAcountData();
        }
    }

    private void setPaymengtAcountData() {
        // The payable amount equals the card fee, so the invoice choice never changes it;
        // updateCouponsUI then takes off the coupon.
        mPayFee = mDataCardFee ;
        mViewBinding.tvPaymentAcount.setText(getString(R.string.common_my_order_pay_count, CommonUtils.setRounded(mPayFee)));
        updateCouponsUI();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void submitOrderStarted() {
        showLoadingDialog();
    }

    @Override
    public void submitOrderFailed(String message) {
        hideLoadingDialog();
        if(!TextUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }
        else {
            ToastUtils.showShort(R.string.common_failed);
        }
    }

    @Override
    public void submitOrderSuccess(String data) {
        hideLoadingDialog();
        Intent intent = new Intent(this,ConfirmOrderActivity.class);
        intent.putExtra("mode",1);
        ConfirmInfoBean confirmInfoBean = new ConfirmInfoBean();
        confirmInfoBean.setId(data);
        confirmInfoBean.setProduct(mPriceInfo.getInvoiceContent());
        confirmInfoBean.setPayCount(mRealFee);
        confirmInfoBean.setOrderSum(mDataCardFee);
        confirmInfoBean.setCouponsValue(mCurrCoupons == null ? 0 : mCurrCoupons.getValue());
        confirmInfoBean.setExpress(0);
        intent.putExtra("confirmInfoBean", confirmInfoBean);
        startActivityForResult(intent,REQUEST_CODE_CONFIRM_ORDER);
    }

    @Override
    public void getCouponsListSuccess(List<Coupons> response) {
        // Replaces the stored coupons and re-picks the best one at the current card fee.
        mCouponsListAll.clear();
        mCouponsUList.clear();
        if (response != null && response.size() > 0) {
            mCouponsListAll.addAll(response);
        }
        defUseCoupons();
    }

    @Override
    public void getCouponsListFail(String errorMsg) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceEvent event) {
        isExpress = event.isInvoice();
        TextView tvWhether = mViewBinding.tvWhether;
        if (isExpress) {
            tvWhether.setText(R.string.common_yes);
        } else {
            tvWhether.setText(R.string.common_no);
        }
        setPaymengtAcountData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadInvoiceInfoBeanEvent(InvoiceInfoBean event) {
        // A null event is ignored, so the last received invoice info is kept.
        if (event != null) {
            mInvoiceInfoBean = event;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offers mYearList in a bottom dialog; picking a year reprices every row with that year and
     * recomputes fee and coupon.
     */
    protected void showDataDialog() {
        // Nothing opens before prices have loaded.
        if(mYearList.isEmpty()) return;
        List<BottomListDialog.ItemList> itemList = new ArrayList<>();
        ClickListener itemClick = (ClickListener<BottomListDialog.ItemList>) item -> {
            int tag = (int) item.getTag();
            dataSelect = tag;
            mViewBinding.tvDataType.setText(tag + getString(R.string.common_year));
            List<DataRechargeSetMealBean> data = dataRechargeAdapter.getData();
            if(data!=null && !data.isEmpty()){
                for(DataRechargeSetMealBean bean:data){
                    List<RechargeCardBean> cardList = bean.getCardList();
                    String priceStr = "0";
                    List<DataRechargeYearPrice> dataRechargeYearPrices = bean.getPriceAndYearList();
                    if(dataRechargeYearPrices!=null && !dataRechargeYearPrices.isEmpty()){
                        for(DataRechargeYearPrice price:dataRechargeYearPrices){
                            if(price.getYear() == dataSelect) {
                                price.setCheck(true);
                                priceStr = price.getPrice();
                            }
                            else price.setCheck(false);
                        }
                    }
                    // Same subtotal rule as in getPriceAndYearSuccess; a row whose type has no
                    // entry for the picked year falls to 0.
                    bean.setSubtotal(BigDecimalUtil.mul(cardList.size(),Double.parseDouble(priceStr)));
                }
            }
            dataRechargeAdapter.notifyDataSetChanged();
            // The fee must be summed first, since defUseCoupons filters coupons against
            // mDataCardFee; when no coupons exist, setPayPrice has already refreshed the paid
            // amount.
            setPayPrice();
            defUseCoupons();
            return true;
        };
        //流量时长：年
        for(Integer pickUpYear:mYearList){
            BottomListDialog.ItemList item = new BottomListDialog.ItemList(pickUpYear + getString(R.string.common_year), pickUpYear, itemClick);
            itemList.add(item);
        }
        // Stays -1 when dataSelect is not offered, e.g. the default 5 when the first type only has
        // years 1 to 3.
        int selIndex = -1;
        int selType = dataSelect;
        for (int i = 0; i < itemList.size(); i++) {
            BottomListDialog.ItemList item = itemList.get(i);
            int tag = (int) item.getTag();
            if (selType == tag) {
                selIndex = i;
            }
        }
        BottomListDialog bottomListDialog = new BottomListDialog(this);
        bottomListDialog.setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss);
        bottomListDialog.setNewData(itemList);
        bottomListDialog.setSelectPosition(selIndex);
        bottomListDialog.show();
    }
}
