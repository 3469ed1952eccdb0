// Stand-in for AgentWeb 4.0.x (com.just.agentweb) written for this project.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void reload();
}
