/*
 * Declares a fragment with no members, extending the raw BaseFragment type.
 */
package com.norverio.connection.net.fragment;

import com.norverio.connection.common.base.BaseFragment;

public class NetStorePowerParamFragment extends BaseFragment {
}
