package com.norverio.login.event;

import com.norverio.common.net.response.ContactInfoBean;

/**
 * Posted by ChangeContactInfoActivity with the contact info as saved.
 */
public class ChangeContactInfoEvent {

    private final ContactInfoBean contactInfoBean;

    public ChangeContactInfoEvent(ContactInfoBean contactInfoBean) {
        this.contactInfoBean = contactInfoBean;
    }

    public ContactInfoBean getContactInfoBean() {
        return contactInfoBean;
    }
}
