/*
 * Loads the course and material screens from the server: profession filters, paged course and
 * material lists, course or material details, purchase orders and favourite toggling. Each method
 * builds its request, hands it to addDisposable together with an anonymous BaseObserver, and
 * reports back through CourseView callbacks after checking that baseView is still set. The two
 * list methods read and advance the same page and hasMoreData fields, so they share one paging
 * position, and a successful refresh of either one resets it.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.CourseDetailBean;
import com.quavifen.jiaotongketang.bean.CourseListBean;
import com.quavifen.jiaotongketang.bean.MaterialBean;
import com.quavifen.jiaotongketang.bean.MaterialDetailBean;
import com.quavifen.jiaotongketang.bean.OrderIdBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoursePresenter extends BasePresenter<CourseView> {
    /**
     * Next page to ask for when loading more. It starts at 1 and goes up by one after each full
     * page of 20 rows.
     */
    int page = 1;
    /**
     * Turns false once a page returns fewer than 20 rows. While it is false, load-more results are
     * dropped instead of being added to the list.
     */
    boolean hasMoreData = true;
    /**
     * Course rows gathered so far and passed whole to showCourseList. Only a successful refresh
     * clears it.
     */
    List<CourseListBean> mList = new ArrayList<>();

    /**
     * Material rows gathered so far, used for the material list the way mList is used for courses.
     */
    List<MaterialBean> materialBeans = new ArrayList<>();

    public CoursePresenter(CourseView baseView) {
        super(baseView);
    }

    //获取专业列表
    public void getProfessionList() {
        // An empty or null result is ignored, and errors are dropped here, so the view keeps
        // whatever filters it already has.
        addDisposable(apiServer.getProfessionList(), new BaseObserver<List<ProfessionListBean>>(
                baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<ProfessionListBean>> resp) {
                if (baseView == null)
                    return;
                if (!Utils.isNullOrEmpty(resp.data)) {
                    baseView.setProfessionData(resp.data);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });

    }

    /**
     * Empty filter arguments are left out of the query map instead of being sent blank. The ts
     * value is sent under the key order.
     */
    public void getCourseList(String professId, String title, String ts, final boolean isRefresh) {
        // A refresh asks for page 1 but resets paging only on success, together with the list.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(professId)) {
            map.put("professid", professId);
        }
        if (!TextUtils.isEmpty(title))
            map.put("title", title);
        if (!TextUtils.isEmpty(ts))
            map.put("order", ts);
        // Example: a refresh sends page=1 and gets 20 rows, so page becomes 2. The next load-more
        // sends page=2 and gets 7 rows, so hasMoreData turns false and page stays at 2.
        map.put("page", String.valueOf(isRefresh ? 1 : page));
        addDisposable(apiServer.getCourseList(map), new BaseObserver<List<CourseListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<CourseListBean>> resp) {
                if (baseView == null)
                    return;
                if (isRefresh) {
                    page = 1;
                    hasMoreData = true;
                    baseView.closeRefresh(true);
                    // Clearing before adding makes the refreshed first page replace the old rows
                    // instead of extending them.
                    mList.clear();
                } else {
                    baseView.closeLoadMore(true);
                }

                // If the load-more that comes after a short page still gets a success, it is
                // ignored. A null payload changes neither the list nor hasMoreData.
                if (hasMoreData && !Utils.isNull(resp.data)) {
                    mList.addAll(resp.data);
                    // Exactly 20 rows counts as a full page and moves page forward. If the next
                    // page then returns 0 rows, hasMoreData turns false and the unchanged list is
                    // shown again.
                    if (resp.data.size() < 20) {
                        hasMoreData = false;
                        // This comes after the closeLoadMore(true) call above, so on a short page
                        // the view first stops loading and is then told there is nothing more.
                        baseView.closeLoadMore(hasMoreData);
                    } else {
                        page++;
                    }
                    baseView.showCourseList(mList);
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView == null)
                    return;
                // On error the indicator that started the request is closed with false. page,
                // hasMoreData and the list are left as they were, so the same page can be asked
                // for again.
                if (isRefresh) {
                    baseView.closeRefresh(false);
                } else {
                    baseView.closeLoadMore(false);
                }
                baseView.showError(msg);
            }
        });
    }

    /**
     * Works the same way as getCourseList but adds rows to materialBeans. It uses the same page
     * and hasMoreData fields, so course and material calls made in turn continue from one shared
     * position.
     */
    public void getMaterialList(String professId, String title, String ts, final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(professId)) {
            map.put("professid", professId);
        }
        if (!TextUtils.isEmpty(title))
            map.put("title", title);
        if (!TextUtils.isEmpty(ts))
            map.put("order", ts);
        map.put("page", String.valueOf(isRefresh ? 1 : page));
        addDisposable(apiServer.getMaterialList(map), new BaseObserver<List<MaterialBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<MaterialBean>> resp) {
                if (baseView == null)
                    return;
                if (isRefresh) {
                    page = 1;
                    hasMoreData = true;
                    baseView.closeRefresh(true);
                    materialBeans.clear();
                } else {
                    baseView.closeLoadMore(true);
                }

                if (hasMoreData && !Utils.isNull(resp.data)) {
                    materialBeans.addAll(resp.data);
                    if (resp.data.size() < 20) {
                        hasMoreData = false;
                        baseView.closeLoadMore(hasMoreData);
                    } else {
                        page++;
                    }
                    baseView.showMaterialList(materialBeans);
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView == null)
                    return;
                if (isRefresh) {
                    baseView.closeRefresh(false);
                } else {
                    baseView.closeLoadMore(false);
                }
                baseView.showError(msg);
            }
        });
    }


    /**
     * Sends the current App token with the id. A null payload is ignored, and errors go to a toast
     * instead of the view.
     */
    public void getCourseDetail(String courseId) {
        addDisposable(apiServer.getCourseDetail(App.getToken(), courseId), new BaseObserver<CourseDetailBean>(baseView) {
            @Override
            public void onSuccess(BaseResponse<CourseDetailBean> resp) {
                if (baseView == null || resp.data == null)
                    return;
                baseView.showCourseDetail(resp.data);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public void getMaterialDetail(String materialId) {
        addDisposable(apiServer.getMaterialDetail(App.getToken(), materialId), new BaseObserver<MaterialDetailBean>(baseView) {
            @Override
            public void onSuccess(BaseResponse<MaterialDetailBean> resp) {
                if (baseView == null || resp.data == null)
                    return;
                baseView.showMaterialDetail(resp.data);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Creates an order for the given type and id and passes the returned order id to goPay. Unlike
     * the detail loads, errors here go to the view's showError.
     */
    public void createCourseOrder(String orderType, String orderTypeId) {
        addDisposable(apiServer.createCourseOrder(orderType, orderTypeId, App.getToken()), new BaseObserver<OrderIdBean>(baseView) {
            @Override
            public void onSuccess(BaseResponse<OrderIdBean> resp) {
                if (baseView == null || resp.data == null)
                    return;
                baseView.goPay(resp.data.orderid);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Same as createCourseOrder, but only a material id is sent along with the token.
     */
    public void createMaterialOrder(String materialId) {
        addDisposable(apiServer.createMaterialOrder(materialId, App.getToken()), new BaseObserver<OrderIdBean>(baseView) {
            @Override
            public void onSuccess(BaseResponse<OrderIdBean> resp) {
                if (baseView == null || resp.data == null)
                    return;
                baseView.goPay(resp.data.orderid);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //收藏或者取消收藏
    public void collection(String token,String id,String type){
        // Blank arguments are left out of the map, so the server receives only the fields that
        // were given.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            map.put("token", token);
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        addDisposable(apiServer.collection(map), new BaseObserver<BaseResponse>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse resp) {
                if (baseView == null)
                    return;
                // The view receives the server's own message text, not a fixed string.
                baseView.collectionSuccess(resp.getMessage());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }
}
