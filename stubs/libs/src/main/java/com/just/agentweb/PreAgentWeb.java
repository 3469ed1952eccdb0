// Stand-in for AgentWeb 4.0.x (com.just.agentweb) written for this project.
package com.just.agentweb;

/** The built AgentWeb before a page is loaded: ready() then go(url). */
public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads url (nothing when null or empty) and returns the AgentWeb. */
    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) mAgentWeb.getUrlLoader().loadUrl(url);
        return mAgentWeb;
    }
}
