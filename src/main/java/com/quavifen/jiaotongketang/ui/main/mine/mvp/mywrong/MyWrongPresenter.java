/*
 * Loads a paged list of records, then runs four keyed requests that fetch an item, fetch one of
 * its questions, save an answer and fetch a result. Each method builds a string map, mostly
 * leaving out empty arguments, and passes the server call and an observer to addDisposable.
 * Results are reported through MyWrongView. The list keeps its page, its more-data flag and its
 * items in the presenter between calls. The four keyed requests share no state, and nothing here
 * enforces an order among them; each depends on the wrongId or question id the caller supplies.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.mywrong;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.bean.MyWrongListBean;
import com.quavifen.jiaotongketang.bean.WrongBean;
import com.quavifen.jiaotongketang.bean.WrongResultBean;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyWrongPresenter extends BasePresenter<MyWrongView> {

    /**
     * True after each successful refresh, and false once a page shorter than 20 items arrives.
     * While it is false, load-more pages are not appended.
     */
    private boolean hasMoreData;
    /**
     * The page sent by the next load-more. A successful refresh resets it to 1, and it advances
     * after each full page of 20.
     */
    private int page;
    /**
     * Package-private. This list object itself is handed to showMyWrongList, so the view sees the
     * list accumulated across pages.
     */
    List<MyWrongListBean> mList = new ArrayList<>();


    public MyWrongPresenter( MyWrongView baseView) {
        super(baseView);
    }

    /**
     * Uses the same paging as the invoice list: a refresh asks for page 1 and resets paging once
     * it succeeds, and the page advances only after a full page of 20.
     */
    public void getMyWrong(String token,boolean isRefresh){

        HashMap<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        map.put("page",String.valueOf(isRefresh ? 1 : page));
        addDisposable(apiServer.getMyWronglList(map)
                , new BaseObserver<List<MyWrongListBean>>(baseView,false) {
                    @Override
                    public void onSuccess(BaseResponse<List<MyWrongListBean>> baseResponse) {
                        if(baseView != null){
                            if(isRefresh){
                                page = 1;
                                hasMoreData = true;
                                baseView.closeRefresh(true);
                                mList.clear();
                            }else {
                                baseView.closeLoadMore(true);
                            }
                            // Null data leaves the list and paging untouched. On a refresh the
                            // view is sent the list, now empty.
                            if(!Utils.isNull(baseResponse.data)){
                                // After the last page, a load-more returns here without calling
                                // showMyWrongList. Its indicator was already closed with true
                                // above.
                                if (!hasMoreData) {
                                    return;
                                }
                                mList.addAll(baseResponse.data);
                                // For example, a refresh that returns 12 records shows all 12,
                                // keeps page at 1 and closes load-more with false. A later
                                // load-more then appends nothing.
                                if (baseResponse.data.size() < 20) {
                                    hasMoreData = false;
                                    baseView.closeLoadMore(hasMoreData);
                                } else {
                                    page++;
                                }
                                baseView.showMyWrongList(mList);
                            } else if (isRefresh) {
                                baseView.showMyWrongList(mList);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            if (isRefresh) {
                                baseView.closeRefresh(false);
                            } else {
                                baseView.closeLoadMore(false);
                            }
                            baseView.showError(msg);
                        }
                    }
                });
    }

    //开始答题
    public void getWrong( String wrongId,String token, String type) {
        // Each of wrongId, token and type is sent only when non-empty, so the server receives only
        // the keys the caller filled in.
        HashMap<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(wrongId)){
            map.put("wrongId",wrongId);
        }
        if(!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        if(!TextUtils.isEmpty(type)){
            map.put("type",type);
        }
        addDisposable(apiServer.getWrong(map)
                , new BaseObserver<WrongBean>(baseView,false) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if(baseView!=null){
                            // The raw response's data is cast to WrongBean and passed to showWrong
                            // with no null check, so the view must cope with a missing object.
                            WrongBean wrongBean = (WrongBean) baseResponse.getData();
                            baseView.showWrong(wrongBean);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    //开启答题 答题题目
    public void getWrongSubject( String wrongId,int id,String token) {
            HashMap<String, String> map = new HashMap<>();
            if(!TextUtils.isEmpty(wrongId)){
                map.put("wrongId",wrongId);
            }
            // -1 means no question id, and the id key is then left out. Any other value, including
            // 0, is sent as its decimal string.
            if(id != -1){
                map.put("id",String.valueOf(id));
            }
            if(!TextUtils.isEmpty(token)){
                map.put("token",token);
            }
            addDisposable(apiServer.getWrongSubject(map)
                    , new BaseObserver<ExamSubjectBean>(baseView,false) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            if(baseView!=null){
                                // As in getWrong, the data is cast and forwarded with no null
                                // check.
                                ExamSubjectBean wrongSubjectBean = (ExamSubjectBean) baseResponse.getData();
                                baseView.showWrongSubject(wrongSubjectBean);
                            }
                        }
                        @Override
                        public void onError(String msg) {
                            if (baseView != null) {
                                baseView.showError(msg);
                            }
                        }
                    });
    }

    //开启答题保存答案
    public void getWrongSaveAnswer( String id,String answer,boolean finish,String token) {

        HashMap<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(id)){
            map.put("id",id);
        }
        if(!TextUtils.isEmpty(answer)){
            map.put("answer",answer);
        }
        if(!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        // finish is always sent, as "1" or "0", whereas id, answer and token are dropped when
        // empty.
        if(finish){
            map.put("finish","1");
        }else {
            map.put("finish","0");
        }

        addDisposable(apiServer.getWrongSaveAnswer(map)
                , new BaseObserver(baseView,false) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if(baseView!=null){
                           // A successful save carries no data, so the view is only told that it
                           // went through. Errors here appear as a toast instead of going through
                           // the view's showError.
                           baseView.getWrongSaveAnswerSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    //获取答题记录
    public void getWrongResult(String wrongId, String token) {
            HashMap<String, String> map = new HashMap<>();
            // wrongId and token are each sent only when non-empty.
            if (!TextUtils.isEmpty(wrongId)) {
                map.put("wrongId", wrongId);
            }
        if(!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
            addDisposable(apiServer.getWrongResult(map)
                    , new BaseObserver<WrongResultBean>(baseView,false) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            if (baseView != null) {
                                // The result object is cast and forwarded with no null check, as
                                // in getWrong.
                                WrongResultBean wrongResultBean = (WrongResultBean) baseResponse.getData();
                                baseView.getWrongResultSuccess(wrongResultBean);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (baseView != null) {
                                baseView.showError(msg);
                            }
                        }
                    });
    }
}
