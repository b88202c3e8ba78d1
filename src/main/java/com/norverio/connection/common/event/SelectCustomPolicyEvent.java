/*
 * Carries a chosen Policy together with its applied-range string; both fields are public and can
 * be reassigned after construction.
 */
package com.norverio.connection.common.event;

import com.norverio.connection.ems.data.Policy;

public class SelectCustomPolicyEvent {
    public Policy policy;
    public String appliedRange;

    public SelectCustomPolicyEvent(Policy policy, String appliedRange) {
        this.policy = policy;
        this.appliedRange = appliedRange;
    }
}
