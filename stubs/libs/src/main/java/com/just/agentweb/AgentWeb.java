// Stand-in for AgentWeb 4.0.x (com.just.agentweb) written for this project.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView inside a FrameLayout added to the given parent, with JavaScript and DOM storage on, a
 * thin progress bar on top when an indicator is used, and pages opened inside the WebView.
 * Build it with AgentWeb.with(activity).setAgentWebParent(parent, lp).useDefaultIndicator()
 * .createAgentWeb().ready().go(url).
 */
public class AgentWeb {
    private final Activity mActivity;
    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final ViewGroup mParent;

    private AgentWeb(CommonBuilder b) {
        mActivity = b.activity;
        mParent = b.parent;
        mFrame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        WebSettings s = mWebView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setAllowFileAccess(true);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        s.setDefaultTextEncodingName("utf-8");

        final ProgressBar bar;
        if (b.indicator) {
            bar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            if (b.indicatorColor != 0) {
                bar.setProgressTintList(android.content.res.ColorStateList.valueOf(b.indicatorColor));
            }
            int px = (int) (2 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
            mFrame.addView(bar, new FrameLayout.LayoutParams(-1, px));
        } else {
            bar = null;
        }
        // The given client is set on the WebView as it is. The library puts its own client in
        // front of it, and that client opens links with schemes such as tel:, mailto: or intent:
        // in other apps. Here such links reach the WebView or the given client unchanged.
        mWebView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new WebViewClient());
        final WebChromeClient user = b.webChromeClient;
        // Only onProgressChanged and onReceivedTitle are passed on to the client given to
        // setWebChromeClient. Its other methods, such as file choosers and JavaScript dialogs, are
        // never called here, whereas the library hands the WebView's chrome events on to the given
        // client.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (bar != null) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (user != null) user.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (user != null) user.onReceivedTitle(view, title);
            }
        });
        if (mParent != null) {
            ViewGroup.LayoutParams lp = b.layoutParams != null ? b.layoutParams
                    : new ViewGroup.LayoutParams(-1, -1);
            mParent.addView(mFrame, lp);
        }
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) throw new NullPointerException("activity can not be null .");
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        Activity a = fragment.getActivity();
        if (a == null) throw new NullPointerException("activity can not be null .");
        return new AgentBuilder(a);
    }

    public IAgentWebSettings<WebSettings> getAgentWebSettings() {
        return new IAgentWebSettings<WebSettings>() {
            @Override
            public WebSettings getWebSettings() {
                return mWebView.getSettings();
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object obj) {
                mWebView.addJavascriptInterface(obj, name);
                return this;
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void reload() {
                mWebView.reload();
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
                mWebView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                destroy();
            }
        };
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** Consumes the Back key while the WebView can go back. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public AgentWeb clearWebCache() {
        mWebView.clearCache(true);
        mWebView.clearHistory();
        return this;
    }

    /** Removes the WebView from its parent and destroys it. */
    public void destroy() {
        ViewGroup p = (ViewGroup) mFrame.getParent();
        if (p != null) p.removeView(mFrame);
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            CommonBuilder b = new CommonBuilder();
            b.activity = mActivity;
            b.parent = parent;
            b.layoutParams = lp;
            return new IndicatorBuilder(b);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder b) {
            mBuilder = b;
        }

        public CommonBuilder useDefaultIndicator() {
            mBuilder.indicator = true;
            return mBuilder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            mBuilder.indicator = true;
            mBuilder.indicatorColor = color;
            return mBuilder;
        }

    }

    public static final class CommonBuilder {
        Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int indicatorColor = Color.parseColor("#1aad19");
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;

        public CommonBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
