/*
 * Holds the tax setting being edited and publishes it to the screen through LiveData. The model
 * starts as defaults and is either replaced by the one passed to init or filled from a
 * price-settings request in getData. The type, direction and formula setters mutate it and
 * republish the same object; the percent and price setters mutate it without publishing. The
 * nested model carries the numeric codes, plus static helpers that turn them into labels, option
 * lists and a readable price formula.
 */
package com.norverio.energy.setprice.peaking;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TaxRateInfoViewModel extends BaseViewModel {

    /**
     * Working model. Setters mutate this instance in place, so every publish hands observers the
     * same reference.
     */
    private TaxRateInfoModel taxRateInfoModel = new TaxRateInfoModel();
    private final MutableLiveData<TaxRateInfoModel> _taxRateInfoModel = new MutableLiveData<>();
    /**
     * Read-only view for observers; only this class writes through the mutable field.
     */
    public LiveData<TaxRateInfoModel> taxRateInfoModelLiveData = _taxRateInfoModel;

    public TaxRateInfoModel getTaxRateInfoModel() {
        return taxRateInfoModel;
    }


    /**
     * A null argument is ignored and the default model stays. Otherwise the given object itself
     * becomes the working model, so changes made here are visible to anyone else holding it.
     */
    public void init(TaxRateInfoModel taxRateInfoModel) {
        if (taxRateInfoModel != null) {
            this.taxRateInfoModel = taxRateInfoModel;
            _taxRateInfoModel.setValue(taxRateInfoModel);
        }
    }

    /**
     * On success the four tax fields come from the response, and kind and currency come from
     * defaultModel, which must then be non-null. taxFormula and isEdit keep the working model's
     * values.
     */
    public void getData(String plantUid, String priceSettingId, TaxRateInfoModel defaultModel) {
        NetManager.getInstance().getPriceSettingsDetail(plantUid, priceSettingId)
                .subscribe(new LambdaObserver<>(new XYObserver<AddPowerPriceRequest>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(AddPowerPriceRequest result) {
                        taxRateInfoModel.taxRateType = result.getTaxType();
                        taxRateInfoModel.directionType = result.getTaxDirection();
                        taxRateInfoModel.price = result.getTaxPrice();
                        taxRateInfoModel.percent = result.getTaxPercentage();
                        taxRateInfoModel.kind = defaultModel.kind;
                        taxRateInfoModel.currency = defaultModel.currency;
                        _taxRateInfoModel.setValue(taxRateInfoModel);
                    }
                }));
    }

    /**
     * With isChange, percent and price are cleared and the direction reset to 1 (increase), so
     * values entered for the old type do not carry over.
     */
    public void setTaxRateType(int taxRateType, boolean isChange) {
        taxRateInfoModel.taxRateType = taxRateType;
        if (isChange) {
            taxRateInfoModel.percent = "";
            taxRateInfoModel.price = "";
            taxRateInfoModel.directionType = 1;
        }
        _taxRateInfoModel.setValue(taxRateInfoModel);
    }

    public void setDirectionType(int directionType) {
        taxRateInfoModel.directionType = directionType;
        _taxRateInfoModel.setValue(taxRateInfoModel);
    }

    public void setTaxFormula(int taxFormula) {
        taxRateInfoModel.taxFormula = taxFormula;
        _taxRateInfoModel.setValue(taxRateInfoModel);
    }

    /**
     * Stores only, without publishing. The fragment refreshes its labels itself, because
     * publishing would make the observer rewrite the text field that called this.
     */
    public void setPercent(String percent) {
        taxRateInfoModel.percent = percent;
    }

    public void setPrice(String price) {
        taxRateInfoModel.price = price;

    }


    /**
     * Plain mutable holder. Codes are kept as ints and amounts as the strings typed, so percent
     * and price may be empty.
     */
    public static class TaxRateInfoModel {
        // 0: none, 1: fixed, 2: percentage, 3: percentage and fixed
        public int taxRateType = 0;
        // 0: decrease, 1: increase
        public int directionType = 1;
        public String currency = "";
        public String percent = "";
        public String price = "";
        public String formulaDescription;
        public String kind = "";
        // 1: market * percentage + fixed, 2: (market + fixed) * percentage
        public int taxFormula = 1;
        /**
         * While this is empty, the type choices are derived from kind instead.
         */
        public final List<Integer> supportTaxList = new ArrayList<>();

        /**
         * Set when the user leaves by back. The fragment then reuses this model instead of
         * fetching from the server.
         */
        public boolean isEdit;

        /**
         * Copies the four tax fields from stored settings; kind, currency and taxFormula stay as
         * they were.
         */
        public void parseTaxSetting(AddPowerPriceRequest.CustomPriceSettings.TaxSettings taxSettings) {
            this.taxRateType = taxSettings.taxType;
            this.directionType = taxSettings.taxDirection;
            this.percent = taxSettings.taxPercentage;
            this.price = taxSettings.taxPrice;
        }

        /**
         * Returns a new list on each call. A non-empty supportTaxList takes precedence over kind.
         * Otherwise PEAK_SHAVING_PRICE gives [0, 2], and any other kind, including empty, gives
         * [0, 1, 2, 3].
         */
        public List<Integer> getSupportTaxRateList() {
            List<Integer> list = new ArrayList<>();
            if (supportTaxList.isEmpty()) {
                if ("PEAK_SHAVING_PRICE".equals(kind)) {
                    list.add(0);
                    list.add(2);
                } else {
                    list.add(0);
                    list.add(1);
                    list.add(2);
                    list.add(3);
                }
            } else {
                list.addAll(supportTaxList);
            }

            return list;
        }

        public List<Integer> getSupportDirectionList() {
            List<Integer> list = new ArrayList<>();
            list.add(0);
            list.add(1);
            return list;
        }

        public List<Integer> getSupportTaxFormulaList() {
            List<Integer> list = new ArrayList<>();
            list.add(1);
            list.add(2);
            return list;
        }

        /**
         * Short summary text. Type 2 shows the percent itself, e.g. "5" becomes "5%", the other
         * known types show a name, and an unknown type gives an empty string.
         */
        public static String getTaxString(Context context, int taxRateType, String percent) {
            String str = "";
            if (taxRateType == 0) {
                str = context.getString(R.string.common_none);
            } else if (taxRateType == 1) {
                str = context.getString(R.string.common_fixed_tax);
            } else if (taxRateType == 2) {
                str = percent + "%";
            } else if (taxRateType == 3) {
                str = context.getString(R.string.common_percentage_and_fixed_tax);
            }
            return str;
        }

        public static String getTaxRateNameByType(Context context, int taxRateType) {
            String str = "";
            if (taxRateType == 0) {
                str = context.getString(R.string.common_none);
            } else if (taxRateType == 1) {
                str = context.getString(R.string.common_fixed_tax);
            } else if (taxRateType == 2) {
                str = context.getString(R.string.common_percentage);
            } else if (taxRateType == 3) {
                str = context.getString(R.string.common_percentage_and_fixed_tax);
            }
            return str;
        }

        /**
         * Only the percentage types, 2 and 3, get a tip. Any other type returns an empty string,
         * which clears the label.
         */
        public static String getInputTip(Context context, int taxRateType) {
            String str = "";
            if (taxRateType == 2 || taxRateType == 3) {
                str = context.getString(R.string.common_percent_input_tip);
            }
            return str;
        }

        /**
         * 1 gives "+ " plus the increase label, 0 gives "- " plus the decrease label, and any
         * other code gives an empty string.
         */
        public static String getDirectionNameByType(Context context, int directionType) {
            String direction = "";
            if (directionType == 1) {
                direction = "+ " + context.getString(R.string.common_increase);
            } else if (directionType == 0) {
                direction = "- " + context.getString(R.string.common_decrease);
            }

            return direction;
        }

        // 1: market * percentage + fixed
        // 2: (market + fixed) * percentage
        public static String getFormulaNameByType(Context context, int taxFormula) {
            String formula = "";

            if (taxFormula == 1) {
                formula = String.format("%s * %s + %s", context.getString(R.string.common_market_price),
                        context.getString(R.string.common_percentage), context.getString(R.string.common_fixed_amount)
                );
            } else if (taxFormula == 2) {
                formula = String.format("(%s + %s) * %s", context.getString(R.string.common_market_price),
                        context.getString(R.string.common_fixed_amount), context.getString(R.string.common_percentage)

                );
            }
            return formula;
        }

        /**
         * Builds the preview line shown under the inputs. Unlike getDirectionNameByType, any
         * direction other than 0 counts as plus here. The %% in the patterns prints a literal
         * percent sign.
         */
        public static String getTaxInfoString(Context context, int taxRateType, int directionType,
                                              String currency, String taxPrice, String taxPercentage, int taxFormula) {


            String finalPrice = context.getString(R.string.common_final_price) + " = " + context.getString(R.string.common_market_price);


            if (taxRateType == 0) {
                return finalPrice;
            } else if (taxRateType == 1) {
                String sign = directionType != 0 ? "+" : "-";
                // Example: direction 0, currency "$" and price "2" give the final-price label, " =
                // ", the market-price label, " - $2" and then the tax label.
                return String.format("%s %s %s%s%s", finalPrice, sign, currency,
                        taxPrice, context.getString(R.string.common_tax));

            } else if (taxRateType == 2) {
                if (!TextUtils.isEmpty(taxPercentage)) {
                    // With percent "5" this appends " *5%". With no percent, only the bare market
                    // price is shown.
                    return String.format("%s *%s%%", finalPrice, taxPercentage);
                }
                return finalPrice;
            } else if (taxRateType == 3) {
                // Formula 2 puts the fixed amount inside the brackets. Any other code, including
                // 1, uses the multiply-then-add form.
                if (2 == taxFormula) {
                    /**格式：最终电价 = （市场电价 +或- 固定金额）* 百分比*/
                    String taxString1 = context.getString(R.string.common_final_price) + " = ";
                    String taxString2 = context.getString(R.string.common_market_price);
                    // Without a percent, both branches fall back to the additive form, with the
                    // fixed amount only.
                    if (!TextUtils.isEmpty(taxPercentage)) {
                        String sign = directionType != 0 ? "+" : "-";
                        String taxString = context.getString(R.string.common_tax);
                        return String.format("%s (%s %s %s%s%s) *%s%%", taxString1, taxString2,
                                sign, currency, taxPrice, taxString, taxPercentage);
                    } else {
                        /**格式：最终电价 = 市场电价 +或- 固定金额*/
                        String sign = directionType != 0 ? "+" : "-";
                        String taxString = context.getString(R.string.common_tax);
                        return String.format("%s %s %s %s%s%s", taxString1, taxString2,
                                sign,
                                currency, taxPrice, taxString);
                    }
                } else {
                    // Example: percent "5", direction 1, currency "$" and price "2" give the
                    // final-price part, then " *5% + $2" and the tax label.
                    if (!TextUtils.isEmpty(taxPercentage)) {
                        String sign = directionType != 0 ? "+" : "-";
                        String tax = context.getString(R.string.common_tax);
                        return String.format("%s *%s%% %s %s%s%s", finalPrice, taxPercentage,
                                sign, currency, taxPrice, tax);
                    } else {
                        String sign = directionType != 0 ? "+" : "-";
                        return String.format("%s %s %s%s%s", finalPrice, sign,
                                currency,
                                taxPrice, context.getString(R.string.common_tax));
                    }
                }
            }
            // Reached only when the type is outside 0 to 3.
            return "";
        }
    }
}
