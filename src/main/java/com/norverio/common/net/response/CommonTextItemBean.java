/*
 * Pairs a name with content text. Both are fixed at construction because the class has no setters.
 */
package com.norverio.common.net.response;

public class CommonTextItemBean {
    private String name;
    private String content;

    public CommonTextItemBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
