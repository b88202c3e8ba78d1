// Stand-in for AgentWeb (not served): called members only.
package com.just.agentweb;

public final class DefaultWebClient {
    /** How a link that another app handles is opened: ASK asks the user first. */
    public enum OpenOtherPageWays {
        ASK
    }

    private DefaultWebClient() {
    }
}
