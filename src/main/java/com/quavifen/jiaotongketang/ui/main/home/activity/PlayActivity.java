/*
 * Plays the video notes of one course chapter and lets the user buy the course. getBundleExtras
 * receives the course and chapter, then bindView picks a note to play at once: the first free note
 * if the chapter is not bought, or the first note if it is. It also fills the note list and wires
 * the player and list clicks. The current note is tracked both in mSelected and in each note's
 * isSelected flag, which the list adapter reads after updateStart refreshes it. Buying runs from
 * the popup callback to the presenter to goPay and on to the payment screen, and any result from
 * that screen finishes this activity.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.ChapterBean;
import com.quavifen.jiaotongketang.bean.ChapterNoteBean;
import com.quavifen.jiaotongketang.bean.CourseDetailBean;
import com.quavifen.jiaotongketang.bean.CourseListBean;
import com.quavifen.jiaotongketang.bean.MaterialBean;
import com.quavifen.jiaotongketang.bean.MaterialDetailBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.ChapterNoteAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.CoursePresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.CourseView;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.popupwindow.BuyCoursePopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends BaseActivity<CoursePresenter> implements CourseView {
    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.mVideo)
    JzvdStd mVideo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btn_submit)
    SuperButton btnSubmit;
    @BindView(R.id.rv_bar)
    RelativeLayout rvBar;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * True while the note list is expanded; each rv_bar click flips it after switching the list's
     * visibility and arrow.
     */
    private boolean isVisibility = true;
    private boolean playFlag = false;
    CourseDetailBean courseDetailBean;
    ChapterBean chapterBean;
    ChapterNoteAdapter noteAdapter;
    /**
     * The note now loaded in the player. Each switch clears the old note's isSelected before it
     * sets the new one, so this field and the list flags stay in step.
     */
    ChapterNoteBean mSelected;
    /**
     * Chapters chosen in the purchase popup. They are kept here because createCourseOrder takes
     * only an id and a type, and goPay needs this list later for the payment screen.
     */
    List<ChapterBean> slecetedList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; until this runs they hold null.
        ButterKnife.bind(this);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // If either key is missing or holds another type, its field stays null, and bindView then
        // sets up only the back button.
        Parcelable bean = extras.getParcelable("CourseDetailBean");
        if (bean != null && bean instanceof CourseDetailBean) {
            this.courseDetailBean = (CourseDetailBean) bean;
        }
        Parcelable chapter = extras.getParcelable("ChapterBean");
        if (chapter != null && chapter instanceof ChapterBean) {
            this.chapterBean = (ChapterBean) chapter;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressedSupport() {
        // Jzvd.backPress returns true when the player used the press itself, for example to leave
        // fullscreen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void bindView() {
        mTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (courseDetailBean != null && chapterBean != null) {

            // With no free note in the list, nothing is selected or played, and mSelected stays
            // null.
            if (!chapterBean.isBuy) {//未购买
                for (ChapterNoteBean noteBean : chapterBean.chapterNoteList) {
                    if (noteBean.isFree) {
                        noteBean.isSelected = true;
                        mSelected = noteBean;
                        // noteAdapter is still null here because it is built further down, so
                        // updateStart only starts the player; the list is later created with this
                        // flag already set.
                        updateStart(UrlFactory.getImageUrl(noteBean.filePath));
                        break;
                    }
                }
            } else {//是否隐藏立即购买，默认开始播放
                // A bought chapter needs no buy button. An empty note list leaves mSelected null
                // and nothing playing.
                btnSubmit.setVisibility(View.GONE);
                if (!chapterBean.chapterNoteList.isEmpty()) {
                    ChapterNoteBean bean = chapterBean.chapterNoteList.get(0);
                    bean.isSelected = true;
                    mSelected = bean;
                    updateStart(UrlFactory.getImageUrl(bean.filePath));
                }
            }
            // The thumbnail ignores the current selection. When bought, it restarts from the first
            // note; otherwise it only shows a toast, even if a free note is selected. The start
            // button does the same only while no note is selected; a selected note starts or
            // pauses as the player itself does.
            mVideo.thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chapterBean.isBuy) {
                        btnSubmit.setVisibility(View.GONE);
                        if (!chapterBean.chapterNoteList.isEmpty()) {
                            ChapterNoteBean bean = chapterBean.chapterNoteList.get(0);
                            mSelected.isSelected = false;
                            bean.isSelected = true;
                            mSelected = bean;
                            updateStart(UrlFactory.getImageUrl(bean.filePath));
                        }
                    } else {
                        ToastUtil.showShort("请先购买！");
                    }
                }
            });

            // When a note is already loaded, the click is passed to JzvdStd's own handler, which
            // starts, pauses or resumes as usual.
            mVideo.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelected != null) {
                        mVideo.onClick(v);
                    } else if (chapterBean.isBuy) {
                        btnSubmit.setVisibility(View.GONE);
                        if (!chapterBean.chapterNoteList.isEmpty()) {
                            ChapterNoteBean bean = chapterBean.chapterNoteList.get(0);
                            mSelected.isSelected = false;
                            bean.isSelected = true;
                            mSelected = bean;
                            updateStart(UrlFactory.getImageUrl(bean.filePath));
                        }
                    } else {
                        ToastUtil.showShort("请先购买！");
                    }
                }
            });

            // The player's thumbnail shows the course image, not one for the chapter or note.
            ImageLoaderUtils.display(mContext, mVideo.thumbImageView, UrlFactory.getImageUrl(courseDetailBean.imgPath));
            // For example, course "A" and chapter "B" give the title "A-B".
            tvTitle.setText(courseDetailBean.title + "-" + chapterBean.title);
            mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter holds the same note objects, so isSelected changes made in this class
            // appear after notifyDataSetChanged.
            noteAdapter = new ChapterNoteAdapter(chapterBean.chapterNoteList, chapterBean.title, chapterBean.isBuy);
            mRecycler.setAdapter(noteAdapter);
            // Free notes always play, and paid notes play only when the chapter is bought. Tapping
            // the note already loaded does nothing, so playback is not restarted.
            noteAdapter.setOnItemClickListener((adapter, view, position) -> {
                ChapterNoteBean noteBean = chapterBean.chapterNoteList.get(position);
                if (noteBean.isFree) {//可以播放
                    if (mSelected != null) {
                        if (mSelected != noteBean) {
                            mSelected.isSelected = false;
                            noteBean.isSelected = true;
                            mSelected = noteBean;
                            updateStart(UrlFactory.getImageUrl(chapterBean.chapterNoteList.get(position).filePath));
                        }
                    } else {
                        noteBean.isSelected = true;
                        mSelected = noteBean;
                        updateStart(UrlFactory.getImageUrl(chapterBean.chapterNoteList.get(position).filePath));
                    }
                } else {
                    if (chapterBean.isBuy) {//如果已购买
                        if (mSelected != null) {
                            if (mSelected != noteBean) {
                                mSelected.isSelected = false;
                                noteBean.isSelected = true;
                                mSelected = noteBean;
                                updateStart(UrlFactory.getImageUrl(chapterBean.chapterNoteList.get(position).filePath));
                            }
                        } else {
                            noteBean.isSelected = true;
                            mSelected = noteBean;
                            updateStart(UrlFactory.getImageUrl(chapterBean.chapterNoteList.get(position).filePath));
                        }
                    } else {
                        ToastUtil.showShort("请先购买！");
                    }
                }
            });

        }
    }

    /**
     * Refreshes the list first so the new selection is drawn, then loads the url with an empty
     * title and starts at once, replacing whatever was playing.
     */
    private void updateStart(String url) {
        if (noteAdapter != null) {
            noteAdapter.notifyDataSetChanged();
        }
        if (mVideo != null) {
            mVideo.setUp(url, "");
            mVideo.startVideo();
        }
    }


    @SingleClick
    @OnClick({R.id.btn_submit, R.id.rv_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_bar:
                // For example, the first click hides the list and shows the right arrow, and
                // isVisibility becomes false; the next click reverses both.
                if (isVisibility) {
                    //当列表收起，箭头向右
                    mRecycler.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right);
                    ivArrow.setImageDrawable(drawable);
                } else {
                    //当列表展开，箭头向下
                    mRecycler.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down);
                    ivArrow.setImageDrawable(drawable);
                }
                isVisibility = !isVisibility;
                break;
            case R.id.btn_submit:
                // The popup gets the whole course. What the user picks comes back through
                // onCallBack as an id, a type and a list of chapters.
                BuyCoursePopupView popupView = new BuyCoursePopupView(getContext(), courseDetailBean);
                popupView.setCallBack(new BuyCoursePopupView.CallBack() {
                    @Override
                    public void onCallBack(String id, String type, List<ChapterBean> mutiSelected) {
                        // A user who is not logged in is sent to login without creating an order,
                        // and the popup's selection is not kept.
                        if (!App.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        slecetedList = mutiSelected;
                        // The order is created from the popup's id and type. goPay, part of the
                        // same view interface, is the step that takes an order id to the payment
                        // screen.
                        mPresenter.createCourseOrder(id, type);
                    }
                });
                new XPopup.Builder(PlayActivity.this.getContext()).moveUpToKeyboard(false).asCustom(popupView).show();
                break;
        }
    }

    @OnClick(R.id.rv_bar)
    public void onViewClicked() {
    }

    @Override
    public void goPay(String orderid) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderid);
        bundle.putString("type", "课程");
        bundle.putInt("OrderType", 1);
        if (courseDetailBean != null) {
            bundle.putString("id", courseDetailBean.courseid);
            bundle.putString("imgPath", courseDetailBean.imgPath);
            bundle.putString("price", courseDetailBean.price);
            // The cast needs the popup's list to be an ArrayList; any other List type throws
            // ClassCastException here.
            bundle.putParcelableArrayList("selectedList", (ArrayList<? extends Parcelable>) slecetedList);
        }

        // Request code 1001 opens the payment screen; its result comes back to onActivityResult.
        startActivityForResult(OrderPayActivity.class, bundle, 1001);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Neither the request code nor the result code is checked, so a cancelled payment also
        // closes this screen.
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    /**
     * These CourseView callbacks have no role on this screen and are left empty.
     */
    @Override
    public void collectionSuccess(String msg) {

    }

    @Override
    public void showCourseList(List<CourseListBean> list) {

    }

    @Override
    public void showCourseDetail(CourseDetailBean bean) {

    }

    @Override
    public void showMaterialList(List<MaterialBean> list) {

    }

    @Override
    public void showMaterialDetail(MaterialDetailBean bean) {

    }

    @Override
    public void closeRefresh(boolean finallyCheck) {

    }

    @Override
    public void closeLoadMore(boolean finallyCheck) {

    }

    @Override
    public void setProfessionData(List<ProfessionListBean> data) {

    }
}
