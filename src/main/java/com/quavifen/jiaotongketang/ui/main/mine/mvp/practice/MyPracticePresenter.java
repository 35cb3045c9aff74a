/*
 * Loads the user's practice records and exam records page by page for a MyPractiveView.
 * getMyExercises and getMyExaml share one list, one page counter and one more-data flag, so a
 * load-more from one continues the list and page left by the other. Only a successful refresh
 * clears the list and restarts paging, for whichever method made it. Both results are shown
 * through showMyExercisesList, and closeRefresh, closeLoadMore and showError end the loading
 * states; nothing is called on a null baseView.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.practice;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.MyExercisesListBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPracticePresenter extends BasePresenter<MyPractiveView> {

   /**
    * Items from every page loaded since the last successful refresh of either method.
    */
   List<MyExercisesListBean> mList= new ArrayList<>();
    /**
     * Set true by a successful refresh and false after a short page; while false, non-empty
     * replies are not appended.
     */
    private boolean hasMoreData;
    /**
     * Next page number to ask for on load-more; it stays 0 until a refresh succeeds.
     */
    private int page;
    public MyPracticePresenter(MyPractiveView view) {
        super(view);
    }

    /**
     * 我的练习
     */
    public void getMyExercises(String token,boolean refresh){
        // Refresh asks for page 1; paging restarts once it succeeds.
        HashMap<String,String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        map.put("page",String.valueOf(refresh ? 1 : page));
        addDisposable(apiServer.getMyExerciseslList(map), new BaseObserver<List<MyExercisesListBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<MyExercisesListBean>> response) {
                if (baseView!=null){
                    if (refresh){
                        page=1;
                        hasMoreData=true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    }else {
                        baseView.closeLoadMore(true);
                    }
                    // On refresh the list has already been cleared above and is shown empty.
                    if (Utils.isNull(response.data)){
                        if (refresh){
                            baseView.showMyExercisesList(mList);
                        }
                        return;
                    }
                    // A refresh has just set the flag true, so this only drops load-more replies
                    // that arrive after a short page was seen.
                    if (!hasMoreData){
                        return;
                    }
                    mList.addAll(response.data);
                    // Fewer than 20 items marks the last page: a refresh returning 20 moves page
                    // to 2, and a later load-more returning 12 leaves page at 2 and closes
                    // load-more with false.
                    if (response.data.size()<20){
                        hasMoreData =false;
                        baseView.closeLoadMore(hasMoreData);
                    }else {
                        page++;
                    }
                    baseView.showMyExercisesList(mList);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView!=null){
                    if (refresh){
                        baseView.closeRefresh(false);
                    }else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 我的考试
     */
    public void getMyExaml(String token,boolean refresh){
        HashMap<String,String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        // Uses the same page counter as getMyExercises.
        map.put("page",String.valueOf(refresh ? 1 : page));
        addDisposable(apiServer.getMyExamlList(map), new BaseObserver<List<MyExercisesListBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<MyExercisesListBean>> response) {
                if (baseView!=null){
                    if (refresh){
                        page=1;
                        hasMoreData=true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    }else {
                        baseView.closeLoadMore(true);
                    }
                    if (Utils.isNull(response.data)){
                        if (refresh){
                            baseView.showMyExercisesList(mList);
                        }
                        return;
                    }
                    if (!hasMoreData){
                        return;
                    }
                    mList.addAll(response.data);
                    // Here the list is shown before the last-page check, so the view receives it
                    // before closeLoadMore(false) on a short page.
                    baseView.showMyExercisesList(mList);
                    if (response.data.size()<20){
                        hasMoreData =false;
                        baseView.closeLoadMore(hasMoreData);
                    }else {
                        page++;
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (baseView!=null){
                    if (refresh){
                        baseView.closeRefresh(false);
                    }else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(message);
                }
            }
        });
    }
}
