/*
 * Shows one randomly picked article as a delayed reveal. initView loads a feed ad into flFeed and
 * wires the salve button. A click shows a loading indicator, and 2.5 s later hides it, makes cl
 * visible and fills title, author and img from a random entry of the article list. That list is
 * read once, when the fragment is constructed, and currentIndex keeps the most recent pick.
 */
package com.obronix.diary.album.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obronix.diary.album.ad.AdFragment;
import com.obronix.diary.album.entity.ArticleModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;
import java.util.Random;

public class BottleFragment  extends AdFragment  {

    private List<ArticleModel> articles;
    private Random random = new Random();
    private int currentIndex;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.author) TextView author;
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.salve) QMUIAlphaImageButton salve;
    @BindView(R.id.bgv) ImageView bgv;
    @BindView(R.id.cl) ConstraintLayout cl;
    @BindView(R.id.fl_feed) FrameLayout flFeed;

    public BottleFragment(){
        // The article list is fetched once per fragment instance, so showRandomArticle picks from
        // what getMY returned at construction time.
        this.articles = ArticleModel.getMY();
    }


    @Override
    protected int getLayoutId(){
        return R.layout.fragment_bottle;
    }



    @Override
    protected void initView(){
        loadFeedAd(flFeed);
        salve.setOnClickListener(v -> onThrowClick(v) );
    }

    ///////////////////////////////////////////////////////////////////////////
    // 事件监听器
    ///////////////////////////////////////////////////////////////////////////


    private void onThrowClick(View v) {


        showLoading("正在打捞");
        // Posting on flFeed runs the reveal on the UI thread after 2.5 s; the runnable touches
        // views, so it does nothing once the fragment's view is gone.
        flFeed.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                hideLoading();
                cl.setVisibility(View.VISIBLE);
                showRandomArticle();
            }
        }, 2500);
    }


    private void showRandomArticle() {
        // nextInt(n) returns 0..n-1; for example, with 5 articles the index is 0 to 4. An empty
        // list makes nextInt throw IllegalArgumentException, so the list must hold at least one
        // article.
        currentIndex = random.nextInt(articles.size());
        ArticleModel currentArticle = articles.get(currentIndex);
        title.setText(currentArticle.title);
        // The author line is title2 with a leading dash, so a title2 of "Anon" shows as "——Anon".
        author.setText("——"+currentArticle.title2);
        // Glide is tied to mContext and loads currentArticle.img into the img view asynchronously,
        // so the picture may appear after the text.
        Glide.with(mContext)
                .load(currentArticle.img)
                .into( img );
    }

}
