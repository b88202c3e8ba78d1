/*
 * Holds a contact's name, phone and email, all mutable, and moves them through an Android Parcel.
 * writeToParcel writes the three strings, and the Parcel constructor, reached via CREATOR, reads
 * them back in the same order.
 */
package com.norverio.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactInfoBean implements Parcelable {
    private String contactName;
    private String contactPhone;
    private String contactEmail;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public ContactInfoBean() {
    }

    /**
     * Reads name, phone, then email. This order must match writeToParcel, or values land in the
     * wrong fields.
     */
    protected ContactInfoBean(Parcel in) {
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.contactEmail = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactEmail);
    }

    /**
     * The Parcelable contract needs this public static CREATOR to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<ContactInfoBean> CREATOR = new Creator<ContactInfoBean>() {
        @Override
        public ContactInfoBean createFromParcel(Parcel source) {
            return new ContactInfoBean(source);
        }

        @Override
        public ContactInfoBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ContactInfoBean[size];
        }
    };
}
