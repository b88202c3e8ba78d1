/*
 * Wraps one inflated instance of the main_home_industry_item_house_c6 layout and holds direct,
 * typed references to its child views so that callers do not repeat id lookups. Callers obtain an
 * instance in one of two ways: inflate creates the view tree and then calls bind, while bind alone
 * works on a tree that already exists. bind looks up each required child in a fixed order and
 * hands all of them to the private constructor in one call. The result is a complete binding or an
 * exception that names the first child id it could not find. Each reference is final and is set
 * once, so the binding never changes after it is built.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.pulseview.HorizontalPulseLineView;
import com.norverio.common.widget.pulseview.VerticalPulseLineView;
import com.norverio.main.R;

/**
 * Implements the androidx ViewBinding contract, so code written against that interface can reach
 * the inflated tree through getRoot. All public fields are final references into a single view
 * tree. A binding is tied to the tree it was built from, and two bind calls on the same root give
 * two objects that point at the same views.
 */
public final class MainHomeIndustryItemHouseC6Binding implements ViewBinding {
   /**
    * Top of the bound tree and the value getRoot returns. It stays private because callers reach
    * the same object through getRoot or through rlHomeSys.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatImageView ivGrid;
   /**
    * Comes from the iv_grid_offline id and is separate from ivGrid, so each of the two image views
    * can be shown, hidden or changed without touching the other.
    */
   @NonNull
   public final AppCompatImageView ivGridOffline;
   @NonNull
   public final AppCompatImageView ivInverter;
   @NonNull
   public final AppCompatImageView ivInverterStatus;
   @NonNull
   public final AppCompatImageView ivLoad;
   @NonNull
   public final AppCompatImageView ivSolar;
   @NonNull
   public final ImageView ivWeather;
   /**
    * Not a View but a nested binding built by MainHomeModeBinding.bind over the layout_home_mode
    * child. Callers reach the nested children through its fields, and that object's getRoot gives
    * the child view itself.
    */
   @NonNull
   public final MainHomeModeBinding layoutHomeMode;
   @NonNull
   public final LinearLayout layoutWeather;
   /**
    * lineViewGrid and lineViewPv share the HorizontalPulseLineView type, while lineViewLoad uses
    * VerticalPulseLineView. Because the field types differ, code cannot pass one kind where the
    * other is expected without a compile error.
    */
   @NonNull
   public final HorizontalPulseLineView lineViewGrid;
   @NonNull
   public final VerticalPulseLineView lineViewLoad;
   @NonNull
   public final HorizontalPulseLineView lineViewPv;
   /**
    * The ll fields are LinearLayout containers found by id. Each one pairs with a matching set of
    * tv fields further down, for example llGridPower with tvGridPower and tvGridPowerUnit.
    */
   @NonNull
   public final LinearLayout llGridPower;
   @NonNull
   public final LinearLayout llIncomeToday;
   @NonNull
   public final LinearLayout llInverterPower;
   @NonNull
   public final LinearLayout llLoadPower;
   @NonNull
   public final LinearLayout llPvCapacity;
   @NonNull
   public final LinearLayout llPvPower;
   @NonNull
   public final LinearLayout llPvToday;
   @NonNull
   public final LinearLayout llTop;
   /**
    * Refers to the very same object as rootView, since bind assigns it by casting the root rather
    * than by looking up a child. Changing rlHomeSys therefore changes the view that getRoot
    * returns.
    */
   @NonNull
   public final ConstraintLayout rlHomeSys;
   /**
    * Some text fields are typed AppCompatTextView and others plain TextView. bind declares each
    * with that type, so the view in the layout under that id must be an instance of the declared
    * class. Otherwise the assignment in bind throws ClassCastException.
    */
   @NonNull
   public final AppCompatTextView tvDeviceSn;
   @NonNull
   public final AppCompatTextView tvGrid;
   @NonNull
   public final AppCompatTextView tvGridPower;
   @NonNull
   public final AppCompatTextView tvGridPowerUnit;
   @NonNull
   public final TextView tvIncomeToday;
   @NonNull
   public final TextView tvIncomeTodayUnit;
   @NonNull
   public final AppCompatTextView tvInverter;
   @NonNull
   public final AppCompatTextView tvInverterPower;
   @NonNull
   public final AppCompatTextView tvInverterPowerUnit;
   @NonNull
   public final AppCompatTextView tvLoad;
   @NonNull
   public final AppCompatTextView tvLoadPower;
   @NonNull
   public final AppCompatTextView tvLoadPowerUnit;
   @NonNull
   public final AppCompatTextView tvPv;
   @NonNull
   public final AppCompatTextView tvPvCapacity;
   @NonNull
   public final AppCompatTextView tvPvCapacityUnit;
   @NonNull
   public final AppCompatTextView tvPvPower;
   @NonNull
   public final AppCompatTextView tvPvPowerUnit;
   /**
    * tvPvToday, tvPvTodayTip and tvPvTodayUnit all sit beside llPvToday. They are three separate
    * views, and setting the text of one does not affect the others.
    */
   @NonNull
   public final TextView tvPvToday;
   @NonNull
   public final TextView tvPvTodayTip;
   @NonNull
   public final TextView tvPvTodayUnit;
   @NonNull
   public final TextView tvTemperature;
   @NonNull
   public final TextView tvTemperatureUnit;
   @NonNull
   public final TextView tvUpdateTime;
   /**
    * Typed only as View, so callers get the base View methods such as visibility, background and
    * layout params, and must cast if they need more.
    */
   @NonNull
   public final View viewPoint;

   /**
    * Private, so bind is the only way to build an instance, and it calls this once with every
    * argument already checked for null. Many parameters share a type, such as the
    * AppCompatTextView ones. If the argument order at the bind call drifted from this list, the
    * code would still compile but fields would point at the wrong views, so the two lists must be
    * changed together.
    */
   private MainHomeIndustryItemHouseC6Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGrid, @NonNull AppCompatImageView ivGridOffline, @NonNull AppCompatImageView ivInverter, @NonNull AppCompatImageView ivInverterStatus, @NonNull AppCompatImageView ivLoad, @NonNull AppCompatImageView ivSolar, @NonNull ImageView ivWeather, @NonNull MainHomeModeBinding layoutHomeMode, @NonNull LinearLayout layoutWeather, @NonNull HorizontalPulseLineView lineViewGrid, @NonNull VerticalPulseLineView lineViewLoad, @NonNull HorizontalPulseLineView lineViewPv, @NonNull LinearLayout llGridPower, @NonNull LinearLayout llIncomeToday, @NonNull LinearLayout llInverterPower, @NonNull LinearLayout llLoadPower, @NonNull LinearLayout llPvCapacity, @NonNull LinearLayout llPvPower, @NonNull LinearLayout llPvToday, @NonNull LinearLayout llTop, @NonNull ConstraintLayout rlHomeSys, @NonNull AppCompatTextView tvDeviceSn, @NonNull AppCompatTextView tvGrid, @NonNull AppCompatTextView tvGridPower, @NonNull AppCompatTextView tvGridPowerUnit, @NonNull TextView tvIncomeToday, @NonNull TextView tvIncomeTodayUnit, @NonNull AppCompatTextView tvInverter, @NonNull AppCompatTextView tvInverterPower, @NonNull AppCompatTextView tvInverterPowerUnit, @NonNull AppCompatTextView tvLoad, @NonNull AppCompatTextView tvLoadPower, @NonNull AppCompatTextView tvLoadPowerUnit, @NonNull AppCompatTextView tvPv, @NonNull AppCompatTextView tvPvCapacity, @NonNull AppCompatTextView tvPvCapacityUnit, @NonNull AppCompatTextView tvPvPower, @NonNull AppCompatTextView tvPvPowerUnit, @NonNull TextView tvPvToday, @NonNull TextView tvPvTodayTip, @NonNull TextView tvPvTodayUnit, @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureUnit, @NonNull TextView tvUpdateTime, @NonNull View viewPoint) {
      // A plain field copy with no checks, because bind has already rejected nulls. The same holds
      // for every assignment below.
      this.rootView = rootView;
      this.ivGrid = ivGrid;
      this.ivGridOffline = ivGridOffline;
      this.ivInverter = ivInverter;
      this.ivInverterStatus = ivInverterStatus;
      this.ivLoad = ivLoad;
      this.ivSolar = ivSolar;
      this.ivWeather = ivWeather;
      this.layoutHomeMode = layoutHomeMode;
      this.layoutWeather = layoutWeather;
      this.lineViewGrid = lineViewGrid;
      this.lineViewLoad = lineViewLoad;
      this.lineViewPv = lineViewPv;
      this.llGridPower = llGridPower;
      this.llIncomeToday = llIncomeToday;
      this.llInverterPower = llInverterPower;
      this.llLoadPower = llLoadPower;
      this.llPvCapacity = llPvCapacity;
      this.llPvPower = llPvPower;
      this.llPvToday = llPvToday;
      this.llTop = llTop;
      this.rlHomeSys = rlHomeSys;
      this.tvDeviceSn = tvDeviceSn;
      this.tvGrid = tvGrid;
      this.tvGridPower = tvGridPower;
      this.tvGridPowerUnit = tvGridPowerUnit;
      this.tvIncomeToday = tvIncomeToday;
      this.tvIncomeTodayUnit = tvIncomeTodayUnit;
      this.tvInverter = tvInverter;
      this.tvInverterPower = tvInverterPower;
      this.tvInverterPowerUnit = tvInverterPowerUnit;
      this.tvLoad = tvLoad;
      this.tvLoadPower = tvLoadPower;
      this.tvLoadPowerUnit = tvLoadPowerUnit;
      this.tvPv = tvPv;
      this.tvPvCapacity = tvPvCapacity;
      this.tvPvCapacityUnit = tvPvCapacityUnit;
      this.tvPvPower = tvPvPower;
      this.tvPvPowerUnit = tvPvPowerUnit;
      this.tvPvToday = tvPvToday;
      this.tvPvTodayTip = tvPvTodayTip;
      this.tvPvTodayUnit = tvPvTodayUnit;
      this.tvTemperature = tvTemperature;
      this.tvTemperatureUnit = tvTemperatureUnit;
      this.tvUpdateTime = tvUpdateTime;
      this.viewPoint = viewPoint;
   }

   /**
    * Narrows the return type from View, as ViewBinding declares it, to ConstraintLayout. Callers
    * get layout-specific methods without casting, which works because bind has already cast the
    * root.
    */
   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      // Returns the same object on every call, and that object is also stored in rlHomeSys.
      return this.rootView;
   }

   /**
    * Convenience form for when there is no parent yet. Because the parent is null, the inflater
    * has no parent from which to build layout params for the root. The root's layout_ attributes
    * in the XML are then not turned into params, and whoever later adds the root to a container
    * must supply them.
    */
   @NonNull
   public static MainHomeIndustryItemHouseC6Binding inflate(@NonNull LayoutInflater inflater) {
      // Passing false is required here. Passing true with the null parent would make the
      // three-argument form call addView on null.
      return inflate(inflater, null, false);
   }

   /**
    * Inflates the layout and then binds it. When parent is given, it is used only to build the
    * root's layout params, unless attachToParent asks for the root to be added as well. Any error
    * from bind comes up through this method unchanged.
    */
   @NonNull
   public static MainHomeIndustryItemHouseC6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false. With false, LayoutInflater returns the inflated root itself,
      // which bind needs. With true it would return parent, and bind would then search the wrong
      // tree.
      View root = inflater.inflate(R.layout.main_home_industry_item_house_c6, parent, false);
      // Adds the root by hand, and only after inflation, so the root is already carrying params
      // built from parent. If attachToParent is true while parent is null, this line throws
      // NullPointerException, so callers must pass a parent whenever they ask for attachment.
      if (attachToParent) {
         parent.addView(root);
      }

      // The root is already in parent at this point when attachment was asked for. If bind throws,
      // the partly usable view stays attached, because nothing here removes it.
      return bind(root);
   }

   /**
    * Checks an existing tree against what this binding needs. rootView must be a ConstraintLayout,
    * since it is cast twice below. Every listed id must also resolve to a descendant of the
    * declared type. Lookups run in a fixed order and stop at the first miss, so if both iv_load
    * and tv_pv are absent, only iv_load is reported.
    */
   @NonNull
   public static MainHomeIndustryItemHouseC6Binding bind(@NonNull View rootView) {
      // id is overwritten just before each lookup and is never reset. After any failed check it
      // still holds the id that came back null, and the error message after the nested blocks
      // relies on that.
      int id = R.id.iv_grid;
      // findChildViewById is generic, so the cast to the declared local type happens at this
      // assignment. A view under this id of another class throws ClassCastException here rather
      // than giving a null.
      AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid != null) {
         id = R.id.iv_grid_offline;
         AppCompatImageView ivGridOffline = ViewBindings.findChildViewById(rootView, id);
         if (ivGridOffline != null) {
            id = R.id.iv_inverter;
            AppCompatImageView ivInverter = ViewBindings.findChildViewById(rootView, id);
            if (ivInverter != null) {
               id = R.id.iv_inverter_status;
               AppCompatImageView ivInverterStatus = ViewBindings.findChildViewById(rootView, id);
               if (ivInverterStatus != null) {
                  id = R.id.iv_load;
                  AppCompatImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
                  if (ivLoad != null) {
                     id = R.id.iv_solar;
                     AppCompatImageView ivSolar = ViewBindings.findChildViewById(rootView, id);
                     if (ivSolar != null) {
                        id = R.id.iv_weather;
                        ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
                        if (ivWeather != null) {
                           // layout_home_mode is first checked as a plain View and only then given
                           // to a nested bind. The null check covers just this one view, and
                           // whether its own children exist is left to MainHomeModeBinding.bind.
                           id = R.id.layout_home_mode;
                           View layoutHomeMode = ViewBindings.findChildViewById(rootView, id);
                           if (layoutHomeMode != null) {
                              // Runs before the later lookups. Anything MainHomeModeBinding.bind
                              // throws therefore stops this bind before layout_weather or any
                              // later id is checked.
                              MainHomeModeBinding binding_layoutHomeMode = MainHomeModeBinding.bind(layoutHomeMode);
                              id = R.id.layout_weather;
                              LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
                              if (layoutWeather != null) {
                                 id = R.id.line_view_grid;
                                 // Same HorizontalPulseLineView type as line_view_pv below. If the
                                 // two ids were swapped in the layout, both lookups would still
                                 // succeed, so the type check cannot catch that mix-up.
                                 HorizontalPulseLineView lineViewGrid = ViewBindings.findChildViewById(rootView, id);
                                 if (lineViewGrid != null) {
                                    id = R.id.line_view_load;
                                    VerticalPulseLineView lineViewLoad = ViewBindings.findChildViewById(rootView, id);
                                    if (lineViewLoad != null) {
                                       id = R.id.line_view_pv;
                                       HorizontalPulseLineView lineViewPv = ViewBindings.findChildViewById(rootView, id);
                                       if (lineViewPv != null) {
                                          id = R.id.ll_grid_power;
                                          LinearLayout llGridPower = ViewBindings.findChildViewById(rootView, id);
                                          if (llGridPower != null) {
                                             id = R.id.ll_income_today;
                                             LinearLayout llIncomeToday = ViewBindings.findChildViewById(rootView, id);
                                             if (llIncomeToday != null) {
                                                id = R.id.ll_inverter_power;
                                                LinearLayout llInverterPower = ViewBindings.findChildViewById(rootView, id);
                                                if (llInverterPower != null) {
                                                   id = R.id.ll_load_power;
                                                   LinearLayout llLoadPower = ViewBindings.findChildViewById(rootView, id);
                                                   if (llLoadPower != null) {
                                                      id = R.id.ll_pv_capacity;
                                                      LinearLayout llPvCapacity = ViewBindings.findChildViewById(rootView, id);
                                                      if (llPvCapacity != null) {
                                                         id = R.id.ll_pv_power;
                                                         LinearLayout llPvPower = ViewBindings.findChildViewById(rootView, id);
                                                         if (llPvPower != null) {
                                                            id = R.id.ll_pv_today;
                                                            LinearLayout llPvToday = ViewBindings.findChildViewById(rootView, id);
                                                            if (llPvToday != null) {
                                                               id = R.id.ll_top;
                                                               LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
                                                               if (llTop != null) {
                                                                  // Needs no lookup and no null check because it is
                                                                  // the root itself. If rootView is not a
                                                                  // ConstraintLayout, ClassCastException is thrown
                                                                  // here, after fourteen successful lookups but before
                                                                  // tv_device_sn is checked.
                                                                  ConstraintLayout rlHomeSys = (ConstraintLayout)rootView;
                                                                  id = R.id.tv_device_sn;
                                                                  AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
                                                                  if (tvDeviceSn != null) {
                                                                     id = R.id.tv_grid;
                                                                     AppCompatTextView tvGrid = ViewBindings.findChildViewById(rootView, id);
                                                                     if (tvGrid != null) {
                                                                        id = R.id.tv_grid_power;
                                                                        AppCompatTextView tvGridPower = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvGridPower != null) {
                                                                           id = R.id.tv_grid_power_unit;
                                                                           AppCompatTextView tvGridPowerUnit = ViewBindings.findChildViewById(rootView, id);
                                                                           if (tvGridPowerUnit != null) {
                                                                              id = R.id.tv_income_today;
                                                                              // Declared as TextView rather than
                                                                              // AppCompatTextView. An AppCompatTextView under this
                                                                              // id would pass the cast, since it extends TextView,
                                                                              // but a different view class would not.
                                                                              TextView tvIncomeToday = ViewBindings.findChildViewById(rootView, id);
                                                                              if (tvIncomeToday != null) {
                                                                                 id = R.id.tv_income_today_unit;
                                                                                 TextView tvIncomeTodayUnit = ViewBindings.findChildViewById(rootView, id);
                                                                                 if (tvIncomeTodayUnit != null) {
                                                                                    id = R.id.tv_inverter;
                                                                                    AppCompatTextView tvInverter = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvInverter != null) {
                                                                                       id = R.id.tv_inverter_power;
                                                                                       AppCompatTextView tvInverterPower = ViewBindings.findChildViewById(rootView, id);
                                                                                       if (tvInverterPower != null) {
                                                                                          id = R.id.tv_inverter_power_unit;
                                                                                          AppCompatTextView tvInverterPowerUnit = ViewBindings.findChildViewById(rootView, id);
                                                                                          if (tvInverterPowerUnit != null) {
                                                                                             id = R.id.tv_load;
                                                                                             AppCompatTextView tvLoad = ViewBindings.findChildViewById(rootView, id);
                                                                                             if (tvLoad != null) {
                                                                                                id = R.id.tv_load_power;
                                                                                                AppCompatTextView tvLoadPower = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvLoadPower != null) {
                                                                                                   id = R.id.tv_load_power_unit;
                                                                                                   AppCompatTextView tvLoadPowerUnit = ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (tvLoadPowerUnit != null) {
                                                                                                      id = R.id.tv_pv;
                                                                                                      AppCompatTextView tvPv = ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (tvPv != null) {
                                                                                                         id = R.id.tv_pv_capacity;
                                                                                                         AppCompatTextView tvPvCapacity = ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (tvPvCapacity != null) {
                                                                                                            id = R.id.tv_pv_capacity_unit;
                                                                                                            AppCompatTextView tvPvCapacityUnit = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvPvCapacityUnit != null) {
                                                                                                               id = R.id.tv_pv_power;
                                                                                                               AppCompatTextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
                                                                                                               if (tvPvPower != null) {
                                                                                                                  id = R.id.tv_pv_power_unit;
                                                                                                                  AppCompatTextView tvPvPowerUnit = ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (tvPvPowerUnit != null) {
                                                                                                                     id = R.id.tv_pv_today;
                                                                                                                     TextView tvPvToday = ViewBindings.findChildViewById(rootView, id);
                                                                                                                     if (tvPvToday != null) {
                                                                                                                        id = R.id.tv_pv_today_tip;
                                                                                                                        TextView tvPvTodayTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvPvTodayTip != null) {
                                                                                                                           id = R.id.tv_pv_today_unit;
                                                                                                                           TextView tvPvTodayUnit = ViewBindings.findChildViewById(rootView, id);
                                                                                                                           if (tvPvTodayUnit != null) {
                                                                                                                              id = R.id.tv_temperature;
                                                                                                                              TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
                                                                                                                              if (tvTemperature != null) {
                                                                                                                                 id = R.id.tv_temperature_unit;
                                                                                                                                 TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                 if (tvTemperatureUnit != null) {
                                                                                                                                    id = R.id.tv_update_time;
                                                                                                                                    TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvUpdateTime != null) {
                                                                                                                                       id = R.id.view_point;
                                                                                                                                       // Last lookup in the chain. Reaching it means every
                                                                                                                                       // earlier id resolved, so a miss here is the only
                                                                                                                                       // way tv_update_time and all the earlier views can
                                                                                                                                       // pass while bind still fails.
                                                                                                                                       View viewPoint = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                       if (viewPoint != null) {
                                                                                                                                          // Reached only when every lookup above succeeded.
                                                                                                                                          // The root is cast again here even though rlHomeSys
                                                                                                                                          // already holds it. Arguments follow the
                                                                                                                                          // constructor's parameter order exactly, with
                                                                                                                                          // binding_layoutHomeMode in the slot of the nested
                                                                                                                                          // binding and rlHomeSys passed in addition to the
                                                                                                                                          // root.
                                                                                                                                          return new MainHomeIndustryItemHouseC6Binding((ConstraintLayout)rootView, ivGrid, ivGridOffline, ivInverter, ivInverterStatus, ivLoad, ivSolar, ivWeather, binding_layoutHomeMode, layoutWeather, lineViewGrid, lineViewLoad, lineViewPv, llGridPower, llIncomeToday, llInverterPower, llLoadPower, llPvCapacity, llPvPower, llPvToday, llTop, rlHomeSys, tvDeviceSn, tvGrid, tvGridPower, tvGridPowerUnit, tvIncomeToday, tvIncomeTodayUnit, tvInverter, tvInverterPower, tvInverterPowerUnit, tvLoad, tvLoadPower, tvLoadPowerUnit, tvPv, tvPvCapacity, tvPvCapacityUnit, tvPvPower, tvPvPowerUnit, tvPvToday, tvPvTodayTip, tvPvTodayUnit, tvTemperature, tvTemperatureUnit, tvUpdateTime, viewPoint);
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only by falling out of the nested blocks after some lookup returned null. id then
      // names that view, for example R.id.tv_pv_today if all views before it were found.
      // getResourceName gives the full package:type/entry name, and it throws
      // Resources.NotFoundException if the id is unknown to this tree's resources.
      String missingId = rootView.getResources().getResourceName(id);
      // The message for the tv_pv_today example reads "Missing required view with ID: " followed
      // by the resource name ending in id/tv_pv_today. NullPointerException is the only failure
      // this method raises on purpose, apart from the casts and resource lookup above.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
