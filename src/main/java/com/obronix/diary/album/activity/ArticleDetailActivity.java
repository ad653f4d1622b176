/*
 * Shows an HTML body in a web view, taken from a DataModel's content for type 1 or from a file
 * whose path an ArticleModel carries for type 2. initView picks the source by type, sets the title
 * and hands the HTML to loadContent. loadContent rewrites the HTML on a background thread so
 * images span the full width and links lose their targets, then posts the result to the main
 * thread for loading. The two static starters set the extras that initView reads.
 */
package com.obronix.diary.album.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.calendar.CalendarUtils;
import com.obronix.diary.album.entity.ArticleModel;
import com.obronix.diary.album.entity.DataModel;
import com.obronix.diary.album.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private int type; //类型  1.DataModel  2.文章
    /**
     * Parses with Jsoup on a new thread. Every img loses its inline style and gets width 100% and
     * height auto. Every anchor loses its href, so a tap does not navigate. If parsing throws, the
     * exception is printed and nothing is posted, so hideLoading is not reached.
     */
    private void  loadContent(final String html)
    {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(html);
                    Elements img=document.getElementsByTag("img");
                    for (Element el : img) {
                        el.removeAttr("style");
                        el.attr("width", "100%").attr("height", "auto");

                    }
                    Elements anchors=document.getElementsByTag("a");
                    for (Element el :anchors) {
                        el.removeAttr("href");
                    }
                    String newContent=document.toString();
                    // Posting through topBar runs hideLoading and the web view load on the main
                    // thread, where the web view must be touched.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // Loads the rewritten text as UTF-8 HTML with a null base URL and a
                            // null history URL.
                            webView.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }
    private void onBackClick(View v) {
        finish();
    }

    public static void startWithData(Context context, DataModel model,int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    /**
     * Also puts model.filePath into its own extra, which initView reads to load the file. model
     * must not be null. The type passed should be 2 for the file branch.
     */
    public static void startWithArticle(Context context, ArticleModel model,int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("type", type);
        intent.putExtra("filePath", model.filePath);

        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        type = getIntent().getIntExtra("type",0);
        // A type other than 1 or 2 loads no content and sets no title, but the banner still loads.
        switch (type)
        {
            case 1:
                DataModel data=(DataModel) getIntent().getSerializableExtra("model");
                topBar.setTitle(data.getTitle());
                String text=data.getContent();
                loadContent(text);

                break;
            case 2:
                ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
                topBar.setTitle(model.title);
                // The article body is read from the stored path on the calling thread before
                // loadContent starts its background work.
                String content = CalendarUtils.readFile(getIntent().getStringExtra("filePath"));
                loadContent(content);
                break;
        }
        loadBanner(bannerView, findViewById(R.id.bannerView2));

    }
}
