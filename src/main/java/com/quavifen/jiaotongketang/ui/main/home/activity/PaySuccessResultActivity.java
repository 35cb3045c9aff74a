/*
 * Confirms a successful payment and, when the see-content text is tapped, opens the detail screen
 * that matches the purchased item's type, passing its id. It has no presenter. The type and id
 * come from the extras. Type "课程" also posts a refresh event before opening the course screen.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class PaySuccessResultActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TitleBar mTitle;

    @BindView(R.id.tv_see_content)
    TextView tvSeeContent;

    private String type;
    private String id;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values default to an empty string, so the switch below never gets null. An unknown
        // or missing type matches no case, and the tap does nothing.
        type = extras.getString("type", "");
        id = extras.getString("id", "");//商品id

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void bindView() {
        mTitle.setLeftOnClickListener(v-> finish());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the views and the tap handler declared with the annotations in this class.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_see_content)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_see_content) {
            switch (type) {
                // finish() runs first here, but the event is still posted and the course screen
                // still started from this activity.
                case "课程":
                    finish();
                    RxBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESHD));
                    Bundle courseBundle = new Bundle();
                    courseBundle.putString("id",id);
                    courseBundle.putInt("mType",0);
                    startActivity(CourseDetailActivity.class,courseBundle);
                    break;
                // Opens the same detail screen as a course, told apart only by "mType": 1 here, 0
                // for a course.
                case "资料":
                    Bundle materialBundle = new Bundle();
                    materialBundle.putString("id",id);
                    materialBundle.putInt("mType",1);
                    startActivity(CourseDetailActivity.class,materialBundle);
                    finish();
                    break;
                case "现场教学":
                    Bundle sceneBundle = new Bundle();
                    // The scene screen reads the id under the key "SceneId", not "id".
                    sceneBundle.putString("SceneId", id);
                    startActivity(SceneDetailActivity.class, sceneBundle);
                    finish();
                    break;
                case "考试":
                    Bundle paperBundle = new Bundle();
                    paperBundle.putString("id", id);
                    // PaperDetailActivity reads this "id" extra and loads the paper again, now
                    // with its new purchase state.
                    startActivity(PaperDetailActivity.class, paperBundle);
                    finish();
                    break;
            }
        }
    }
}
