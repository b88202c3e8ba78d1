package com.norverio.connection.wifi.fragment.store;

import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentWifiStoreRealTimeBinding;

/**
 * storage实时数据
 */
public class WifiStoreRealTimeFragment extends BaseFragment<FragmentWifiStoreRealTimeBinding> {

}
