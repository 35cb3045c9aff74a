/*
 * Collects booking details for one scene, whose id arrives as the "id" extra, and sends them
 * through SceneTeachPresenter.SceneContact. The date field is filled only by the year-month-day
 * picker. The submit tap checks the four fields and the phone number in a fixed order before
 * anything is sent. When the presenter reports success through onsuccess, the activity finishes
 * and control returns to the caller's onActivityResult.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.OrderIdBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.bean.SceneDetailBean;
import com.quavifen.jiaotongketang.bean.SceneListBean;
import com.quavifen.jiaotongketang.ui.main.home.mvp.SceneTeachPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.SceneTeachView;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.widget.TitleBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SceneSubmitActivity extends BaseActivity<SceneTeachPresenter> implements SceneTeachView {
    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.btn_submit)
    SuperButton btnSubmit;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private String id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // No default here: without the extra, id is null and is passed to the presenter as is.
        id = extras.getString("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_submit;
    }

    @Override
    protected void bindView() {
        mTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected SceneTeachPresenter createPresenter() {
        return new SceneTeachPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void showSceneList(ArrayList<SceneListBean> mList) {

    }

    @Override
    public void showSceneDetail(SceneDetailBean bean) {

    }

    @Override
    public void closeRefresh(boolean success) {

    }

    @Override
    public void closeLoadMore(boolean success) {

    }

    @Override
    public void collectionSuccess(String message) {

    }

    @Override
    public void setProfessionData(List<ProfessionListBean> professionListBean) {

    }

    @Override
    public void onsuccess(BaseResponse<OrderIdBean> base) {
        // Any success response closes the form; the order id inside the response is not read.
        finish();
    }

    @Override
    public void goPay(String orderId) {

    }

    @OnClick({R.id.btn_submit, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                DatePickerDialogSelect(tvDate, false);
                break;
            case R.id.btn_submit:
                // Each field is trimmed, so input made only of spaces counts as empty.
                String company = etCompany.getText().toString().trim();
                String contact = etContact.getText().toString().trim();
                String tel = etTel.getText().toString().trim();
                String date = tvDate.getText().toString().trim();
                // Checks run in the order company, contact, phone, date, then phone format. The
                // first failure shows its toast and returns, so each tap shows at most one message
                // and sends nothing.
                if (company.isEmpty()) {
                    ToastUtil.showShort("预约单位不能为空");
                    return;
                }
                if (contact.isEmpty()) {
                    ToastUtil.showShort("联系人不能为空");
                    return;
                }
                if (tel.isEmpty()) {
                    ToastUtil.showShort("联系电话不能为空");
                    return;
                }
                if (date.isEmpty()) {
                    ToastUtil.showShort("预约时间不能为空");
                    return;
                }
                // The format check comes after the emptiness checks, so an empty phone field is
                // reported as missing rather than malformed.
                if (!isMobileNO(tel)) {
                    ToastUtil.showShort("手机号格式不正确");
                    return;
                }
                mPresenter.SceneContact(id, company, contact, tel, date);
                break;
        }
    }

    /**
     * 判断手机格式是否正确
     */
    public static boolean isMobileNO(String mobile) {
        // The whole string must be 11 digits: a listed three-digit prefix, then 8 digits.
        // 13812345678 and 19912345678 match. 14412345678 fails because the 14 prefix only allows 5
        // to 9 next. A +86 prefix or inner spaces fail too.
        Pattern pattern = Pattern.compile("^(13[0-9]|14[5-9]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])[0-9]{8}$");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    public void DatePickerDialogSelect(TextView textView, boolean isAll) {
        // The picker shows only the year, month and day columns; hour, minute and second are
        // turned off.
        TimePickerView timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written as a four-digit year, month and day joined by
                // hyphens, using the device's default locale. This text is what the submit tap
                // sends as the date.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = dateFormat.format(date);
                textView.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .isCenterLabel(false).build();
        timePicker.show();
    }
}
