/*
 * Shows a fixed HTML thank-you message in a WebView that is created in code with each view and
 * destroyed with it; every onStart loads the message again into the current WebView.
 */
package com.dortezo.android.adds.freeHistory.ui.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.util.WebViewUtils;

public class DonateDetailFragment extends BaseDetail {

    protected WebView mWebView;
    FrameLayout mWebViewContainer;
    private ViewGroup mRootView;

    /**
     * Static HTML that goes through createDisplayableString before loading; no provider query is
     * involved.
     */
    private String thankYou="<h2 class = \"header\">  Thank You!</h2> <h3>Thank you for supporting the continued development of this application. At least 50% of the proceeds go to charities to help our Wounded Warriors.  All donations are processed by Google.</h3>";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework attaches the returned view.
        mRootView = (ViewGroup) inflater.inflate(
                R.layout.default_detail_layout, container, false);

        mWebViewContainer = (FrameLayout) mRootView.findViewById(R.id.webview_container);
        initWebView();
        return mRootView;
    }

    public void initWebView() {
        mWebView = new WebView(getActivity());
        WebViewUtils.setupWebViewSettings(mWebView);
        // add it to the view hierarchy
        mWebViewContainer.addView(mWebView);
    }

    @Override
    public void onDestroyView() {
        // Detaches the WebView before destroying it; onCreateView builds a new one, so onStart
        // loads into the live instance.
        mWebViewContainer.removeAllViews();

        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        updateMainDetailView();
    }

    public void updateMainDetailView() {
        WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(thankYou));
    }


}
