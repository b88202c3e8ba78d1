package com.norverio.common.net.response.functionsetting;

/**
 * Answer of changing a function or AI saving setting. optResult "success" means it took effect.
 */
public class FunctionSetUpdate {
    private String optResult;

    public String getOptResult() {
        return optResult;
    }
}
