package com.norverio.common.net.response;

/**
 * An area a dynamic price applies to.
 */
public class SuitAreaBean {
    public String provinceCode;
    public String provinceName;

    public String getProvinceCode() {
        return provinceCode;
    }
}
