/*
 * Shows a randomly picked article after a simulated search: tapping the salve button shows a
 * loading indicator for 2500 ms, then reveals the cl container and fills the title, author and
 * image views. The articles come from ArticleModel.getMY() and are read once, when the activity is
 * created. The bound fields are assigned by BottleActivity_ViewBinding before initView runs.
 * initView wires both buttons and hands the two banner frames to loadBanner from AdActivity.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.entity.ArticleModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;
import java.util.Random;

public class BottleActivity extends AdActivity {
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.salve)
    QMUIAlphaImageButton salve;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bgv)
    ImageView bgv;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    private List<ArticleModel> articles = ArticleModel.getMY();
    private Random random = new Random();
    /**
     * Index of the article shown last; it is written on every pick and never read back.
     */
    private int currentIndex;

    private void showRandomArticle() {
        // Needs a non-empty list, since nextInt(0) throws IllegalArgumentException; with 5
        // articles it returns 0 to 4, and repeats are possible.
        currentIndex = random.nextInt(articles.size());
        ArticleModel article=articles.get(currentIndex);
        title.setText(article.title);
        author.setText("——"+article.title2);
        // Glide loads the image asynchronously, tied to mContext, so the text appears before the
        // picture.
        Glide.with(mContext).load(article.img).into(img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bottle;
    }

    @Override
    protected void initView() {
        back.setOnClickListener(view -> onBackClick(view));
        salve.setOnClickListener(view -> onFishClick(view));
        loadBanner(bannerView,bannerView2);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFishClick(View view) {
        showLoading("正在打捞");
        // The Runnable goes through the back view's handler, so it runs on the main thread after
        // the delay; each extra tap posts another one and picks again.
        back.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity can be finished during the wait, and touching its views or loading
                // dialog then is skipped.
                if (isDestroyed()) {
                    return;
                }
                hideLoading();
                cl.setVisibility(View.VISIBLE);

                showRandomArticle();
            }
        },2500);
    }
}
