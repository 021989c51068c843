package com.selvinex.headlines.ui.activity.article

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.selvinex.headlines.R
import com.selvinex.headlines.ui.AnimatedProgressBar

class NewsArticleActivity : AppCompatActivity(R.layout.activity_article) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            kotlin.runCatching {
                finish()
            }
        }
        val data = intent.data
        data?.let { findViewById<EditText>(R.id.et_domain).setText(it.host) }
        findViewById<WebView>(R.id.wv_article_content).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wv_article_content).settings.javaScriptCanOpenWindowsAutomatically = false
        findViewById<WebView>(R.id.wv_article_content).webViewClient = ArticleWebViewClient()
        findViewById<WebView>(R.id.wv_article_content).webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                findViewById<AnimatedProgressBar>(R.id.apb_progress).setProgress(newProgress)
                if (newProgress == 100) {
                    findViewById<AnimatedProgressBar>(R.id.apb_progress).visibility = View.GONE
                } else {
                    findViewById<AnimatedProgressBar>(R.id.apb_progress).visibility = View.VISIBLE
                }
            }
        }
        findViewById<WebView>(R.id.wv_article_content).loadUrl(data.toString())
    }
}
