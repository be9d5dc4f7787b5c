package com.solvevan.coolncamp.util.view

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

object WebViewHelper {

    fun createWebViewWithExternalUrlLoading(
        webView: WebView,
        context: Context,
        callback: () -> Unit): WebView {

        with(webView.settings) {
            // Enable javascript support
            javaScriptEnabled = true
        }

        webView.webViewClient = object : WebViewClient() {
            // Returning true cancels loading in the web view, so every navigation opens in an
            // external app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Open links in an external app instead of the web view
                context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Called each time any page finishes loading, not only the first.
                callback()
            }
        }

        // Use the default cache behaviour
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        return webView
    }

    /**
     * Encodes string data into base 64 without padding characters ( '=' ).
     */
    fun encodeHtmlData(html: String): String {
        // Uses the platform default charset, UTF-8 on Android.
        val data = html.toByteArray()
        return Base64.encodeToString(data, Base64.NO_PADDING)
    }
}
