package com.norverio.connection.common.event;

import com.norverio.connection.ems.data.Policy;

/**
 * Carries a chosen policy and the range it applies to.
 */
public class SelectPolicyEvent {
    public Policy policy;
    public String appliedRange;

    public SelectPolicyEvent(Policy policy, String appliedRange) {
        this.policy = policy;
        this.appliedRange = appliedRange;
    }
}
