/*
 * Shows one page of a course-detail pager, built from a type index and a parcelable that
 * newInstance stores in the arguments and getBundleExtras reads back. initView picks the page from
 * the parcelable's class. A course bean yields a description, a chapter list that opens
 * PlayActivity, or a practice list, depending on the type; material and scene beans show their
 * HTML body. A practice tap checks login, purchase and question count, saves chapterId and asks
 * TheTestPresenter for exercises, and showExercises then opens the result or test screen with that
 * chapterId. update swaps in a new parcelable and rebuilds the page in place.
 */
package com.quavifen.jiaotongketang.ui.main.home.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.ChapterBean;
import com.quavifen.jiaotongketang.bean.CourseDetailBean;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.bean.MaterialDetailBean;
import com.quavifen.jiaotongketang.bean.SceneDetailBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.PlayActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TestResultActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TheTestActivity;
import com.quavifen.jiaotongketang.ui.main.home.adapter.CourseListAdapter;
import com.quavifen.jiaotongketang.ui.main.home.adapter.PracticeListAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestView;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.util.ToastUtil;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CourseDetailPagerFragment extends BaseFragment<TheTestPresenter> implements TheTestView {

    @BindView(R.id.mContent)
    FrameLayout mContent;
    /**
     * Chapter adapter kept from initCourse; the practice page builds its own local adapter
     * instead.
     */
    private CourseListAdapter adapter;
    /**
     * Page view built by initView or update and then placed into mContent; it stays null on first
     * build when no case matches.
     */
    View mView = null;
    Parcelable mParcelable;
    /**
     * Page index from the arguments, read only for a CourseDetailBean, where 0 is the description,
     * 1 the chapter list and 2 the practice list.
     */
    int type;
    /**
     * Set by a practice tap just before the exercise request, so that showExercises and
     * setExercisesSuccess can pass it to the next screen.
     */
    private String chapterId ;

    public static CourseDetailPagerFragment newInstance(int type, Parcelable mParcelable) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        // A null parcelable is left out of the arguments, so getBundleExtras reads null and
        // initView builds no page.
        if(mParcelable!=null)
            args.putParcelable("mParcelable", mParcelable);
        CourseDetailPagerFragment fragment = new CourseDetailPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_pager;
    }

    @Override
    protected TheTestPresenter createPresenter() {
        return new TheTestPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing type falls back to 0, the description page.
        type = extras.getInt("type", 0);
        mParcelable = extras.getParcelable("mParcelable");
    }

    @Override
    public void initView() {
        // Dispatch on the parcelable's runtime class; for material and scene beans the type index
        // is not consulted.
        if (mParcelable != null) {
            if (mParcelable instanceof CourseDetailBean) {
                initPager(((CourseDetailBean) mParcelable));
            }else if (mParcelable instanceof MaterialDetailBean){
                MaterialDetailBean bean = (MaterialDetailBean) mParcelable;
                mView = getLayoutInflater().inflate(R.layout.layout_course_describe, null);
                HtmlTextView texDesc = mView.findViewById(R.id.tvDescribe);
                // An empty body shows the fixed no-introduction text instead of a blank view.
                if (bean.body.isEmpty()){
                    texDesc.setHtml("暂无介绍");
                }else {
                    texDesc.setHtml(bean.body);
                }
            }else if (mParcelable instanceof SceneDetailBean){
                initPagerIntroduce(((SceneDetailBean) mParcelable));
            }
        }
        // Clearing first keeps at most one page view inside mContent; without one the page stays
        // blank.
        mContent.removeAllViews();
        if (mView != null) {
            mContent.addView(mView);
        }

    }

    private void initPagerIntroduce(SceneDetailBean detailBean) {
        mView = getLayoutInflater().inflate(R.layout.layout_course_describe, null);
        HtmlTextView texDesc = mView.findViewById(R.id.tvDescribe);
        texDesc.setHtml(detailBean.getBody());
    }

    private void initPager(CourseDetailBean detailBean) {
        // Any type other than 0, 1 or 2 leaves mView as it was.
        switch (type) {
            case 0:
                mView = getLayoutInflater().inflate(R.layout.layout_course_describe, null);
                HtmlTextView texDesc = mView.findViewById(R.id.tvDescribe);
                if (detailBean.body.isEmpty()){
                    texDesc.setHtml("暂无介绍");
                }else {
                    texDesc.setHtml(detailBean.body);
                }
                break;
            case 1:
                initCourse(detailBean);
                break;
            case 2:
                initPractice(detailBean.chapterList);
                break;

            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initCourse(CourseDetailBean detailBean) {
        // The click listener below captures this same list, so tapped positions index into it.
        List<ChapterBean> mList = detailBean.chapterList;
        mView = getLayoutInflater().inflate(R.layout.layout_course_list, null);
        // The list is only set up when the inflated root is a RecyclerView; otherwise the page
        // shows the bare layout.
        if (mView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mView;
            LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
            recyclerView.setLayoutManager(manager);
            adapter = new CourseListAdapter(mList);
            // An empty chapter list shows the empty_text layout instead of rows.
            adapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_text, null));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle=new Bundle();
                    // PlayActivity receives both the tapped chapter and the whole course bean,
                    // with request code 1001.
                    bundle.putParcelable("ChapterBean", mList.get(position));
                    bundle.putParcelable("CourseDetailBean",  detailBean);
                    startActivityForResult(PlayActivity.class,bundle,1001);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results, including those for request 1001, are only passed on to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initPractice(List<ChapterBean> mList) {
        mView = getLayoutInflater().inflate(R.layout.layout_course_list, null);
        if (mView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mView;
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(manager);
            PracticeListAdapter adapter = new PracticeListAdapter(mList);
            adapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_text, null));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A logged-out user gets a dialog instead of the exercise request: cancel
                    // closes it, and OK opens LoginActivity with request 1001 before closing it.
                    if (!App.isLogin()) {
                        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
                        View login_view = View.inflate(getContext(),R.layout.view_login,null);
                        login_view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        login_view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(LoginActivity.class, 1001);
                                dialog.dismiss();
                            }
                        });
                        dialog.setView(login_view);
                        dialog.show();
                    } else {
                    boolean isBuy = mList.get(position).isBuy;
                    // Integer.decode accepts decimal, 0x or # hex and leading-zero octal, so "12"
                    // gives 12 and "012" gives 10; a non-numeric count throws
                    // NumberFormatException.
                    Integer subjectCount = Integer.decode(mList.get(position).subjectCount);
                    // Purchase is checked before the count, so an unbought chapter with no
                    // questions still shows the not-purchased toast.
                    if (isBuy){
                        if (subjectCount > 0){
                            // chapterId must be stored before the request, because the presenter's
                            // callbacks read this field rather than receiving the id.
                            chapterId = mList.get(position).chapterId;
                            mPresenter.getExercises(chapterId, App.getToken());
                        }else {
                            ToastUtil.showShort("此练习无习题");
                        }

                    }else {
                        ToastUtil.showShort("尚未购买此章节");
                    }
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        // Only errors whose text contains the not-yet marker are handled: the session is cleared
        // with App.logOut, then a dialog offers a single OK that opens LoginActivity; other errors
        // are ignored.
        if (error.contains("尚未")){
            App.logOut();
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            View login_view = View.inflate(getContext(),R.layout.view_login_lose,null);
            login_view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(LoginActivity.class, 1001);
                    dialog.dismiss();
                }
            });
            dialog.setView(login_view);
            dialog.show();
        }
    }

    @Override
    public void onErrorCode(BaseResponse error) {

    }

    @Override
    public void showExercises(ExamBean bean) {
        // A null bean ends here; otherwise both screens get the chapterId and isLianxi set to
        // true, with a finished exercise going to TestResultActivity and an unfinished one to
        // TheTestActivity.
        if(bean == null){
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString("chapterId", chapterId);
        bundle.putBoolean("isLianxi", true);
        if(bean.isFinish()){//完成状态
            startActivity(TestResultActivity.class,bundle);
        }else{
            startActivity(TheTestActivity.class,bundle);
        }
    }

    @Override
    public void setExercisesSuccess() {
        // Unlike showExercises, this skips the finished check and always opens TheTestActivity
        // with the same two extras.
        Bundle bundle=new Bundle();
        bundle.putString("chapterId", chapterId);
        bundle.putBoolean("isLianxi", true);
        startActivity(TheTestActivity.class,bundle);
    }

    /**
     * The exam callbacks of TheTestView do nothing on this page; only the exercise callbacks drive
     * navigation.
     */
    @Override
    public void showExam(ExamBean bean) {

    }

    @Override
    public void showExamSubject(ExamSubjectBean bean) {

    }

    @Override
    public void getExamSaveAnswerSuccess() {

    }

    @Override
    public void setExamResetSuccess() {

    }

    // Rebuilds the page view from the given parcelable and puts it into mContent.
    public void update(Parcelable parcelable) {
        // Unlike initView, an empty material body here goes to setHtml as is.
        mParcelable = parcelable;
        // getBundleExtras reads the arguments again whenever the page's view is rebuilt.
        getArguments().putParcelable("mParcelable", parcelable);
        // Same dispatch as initView, with the type index fixed at creation still choosing the
        // course page.
        if (mParcelable != null) {
            if (mParcelable instanceof CourseDetailBean) {
                initPager(((CourseDetailBean) mParcelable));
            }else if (mParcelable instanceof MaterialDetailBean){
                MaterialDetailBean bean = (MaterialDetailBean) mParcelable;
                mView = getLayoutInflater().inflate(R.layout.layout_course_describe, null);
                HtmlTextView texDesc = mView.findViewById(R.id.tvDescribe);
                texDesc.setHtml(bean.body);
            }else if (mParcelable instanceof SceneDetailBean){
                initPagerIntroduce(((SceneDetailBean) mParcelable));
            }
        }
        // With its view destroyed (page out of the pager's range) initView rebuilds it later.
        if (mContent != null) {
            mContent.removeAllViews();
            mContent.addView(mView);
        }
    }
}
