// Stand-in for AgentWeb 4.0.x (com.just.agentweb) written for this project.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings<T extends WebSettings> {
    T getWebSettings();
}
