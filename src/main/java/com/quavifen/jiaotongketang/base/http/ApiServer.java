/*
 * Declares the app's HTTP API for Retrofit: each method binds one server path, relative to the
 * base URL, and returns an RxJava Observable of BaseResponse, whose type argument names the
 * expected data type; a raw BaseResponse is used where no typed data is declared. Most calls are
 * form-encoded POSTs whose fields come from single @Field arguments or from a HashMap the caller
 * builds. A few are GETs without parameters, and the upload calls are multipart. Many calls carry
 * a token field. The create*Order calls return an OrderIdBean, and the payment, pay-info and
 * cancel calls take an orderId along with the token.
 */
package com.quavifen.jiaotongketang.base.http;

import com.quavifen.jiaotongketang.bean.AuditionDetailBean;
import com.quavifen.jiaotongketang.bean.AuditionListBean;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.CourseDetailBean;
import com.quavifen.jiaotongketang.bean.CourseListBean;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.bean.FaqListBean;
import com.quavifen.jiaotongketang.bean.HomeBean;
import com.quavifen.jiaotongketang.bean.InvoiceDetailBean;
import com.quavifen.jiaotongketang.bean.MaterialBean;
import com.quavifen.jiaotongketang.bean.MaterialDetailBean;
import com.quavifen.jiaotongketang.bean.MyCollectionListBean;
import com.quavifen.jiaotongketang.bean.MyCourseListBean;
import com.quavifen.jiaotongketang.bean.MyExercisesListBean;
import com.quavifen.jiaotongketang.bean.MyFeedBackListBean;
import com.quavifen.jiaotongketang.bean.MyInvoiceListBean;
import com.quavifen.jiaotongketang.bean.MySceneListBean;
import com.quavifen.jiaotongketang.bean.MyWrongListBean;
import com.quavifen.jiaotongketang.bean.NewsBannerBean;
import com.quavifen.jiaotongketang.bean.NewsDetailBean;
import com.quavifen.jiaotongketang.bean.NewsListBean;
import com.quavifen.jiaotongketang.bean.OrderDetailBean;
import com.quavifen.jiaotongketang.bean.OrderIdBean;
import com.quavifen.jiaotongketang.bean.OrderListBean;
import com.quavifen.jiaotongketang.bean.OrderPayInfo;
import com.quavifen.jiaotongketang.bean.PaperDetailBean;
import com.quavifen.jiaotongketang.bean.PaperForListBean;
import com.quavifen.jiaotongketang.bean.PaperListBean;
import com.quavifen.jiaotongketang.bean.PaperTypeListBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.bean.QueAnswerListBean;
import com.quavifen.jiaotongketang.bean.QuestionBean;
import com.quavifen.jiaotongketang.bean.SceneDetailBean;
import com.quavifen.jiaotongketang.bean.SceneListBean;
import com.quavifen.jiaotongketang.bean.UserBean;
import com.quavifen.jiaotongketang.bean.WrongBean;
import com.quavifen.jiaotongketang.bean.WrongResultBean;
import com.quavifen.jiaotongketang.bean.WxPayBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiServer {
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("Api/Home/Register")
    Observable<BaseResponse> register(@FieldMap HashMap<String, String> map);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("Api/Home/Login")
    Observable<BaseResponse> login(@Field("phone") String phone, @Field("password") String pwd);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("Api/Home/SendCode")
    Observable<BaseResponse> sendCode(@Field("phone") String phone,
                                      @Field("sendType") String sendType);

    /**
     * 发送验证码  修改手机号
     */
    @FormUrlEncoded
    @POST("Api/User/SendCode")
    Observable<BaseResponse> sendCodeToBind(@Field("token") String token);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("Api/Home/ResetPassword")
    Observable<BaseResponse> resetPassword(@FieldMap HashMap<String, String> map);

    /**
     * 留言管理公司
     */
    @FormUrlEncoded
    @POST("Api/Home/SceneContact")
    Observable<BaseResponse> sceneContact(@FieldMap HashMap<String, String> map);

    /**
     * 获取首页数据
     */
    @GET("Api/Home/HomeData")
    Observable<BaseResponse<HomeBean>> getHomeData();

    /**
     * 获取首页轮播滚动新闻列表
     */
    @GET("Api/Home/NewsBanner")
    Observable<BaseResponse<List<NewsBannerBean>>> getNewsBanner();

    /**
     * 资讯列表
     */
    @FormUrlEncoded
    @POST("Api/Home/NewsList")
    Observable<BaseResponse<List<NewsListBean>>> getNewsList(@FieldMap HashMap<String, String> map);

    /**
     * 资讯详情
     */
    @FormUrlEncoded
    @POST("Api/Home/NewsDetail")
    Observable<BaseResponse<NewsDetailBean>> getNewsDetail(@Field("id") String id);

    /**
     * 专业列表
     */
    @GET("Api/Home/ProfessionList")
    Observable<BaseResponse<List<ProfessionListBean>>> getProfessionList();

    /**
     * 课程列表
     */
    @FormUrlEncoded
    @POST("Api/Home/CourseList")
    Observable<BaseResponse<List<CourseListBean>>> getCourseList(@FieldMap HashMap<String, String> map);

    /**
     * 课程详情
     */
    @FormUrlEncoded
    @POST("Api/Home/CourseDetail")
    Observable<BaseResponse<CourseDetailBean>> getCourseDetail(@Field("token") String token, @Field("id") String id);

    /**
     * 课程答疑
     */
    @FormUrlEncoded
    @POST("Api/Home/CourseQuestion")
    Observable<BaseResponse<List<QuestionBean>>> getCourseQuestion(@Field("id") String id, @Field("page") int page);

    /**
     * 课程提问
     */
    @FormUrlEncoded
    @POST("Api/home/CourseAsk")
    Observable<BaseResponse> sendCourseAsk(@Field("id") String id, @Field("body") String body, @Field("token") String token);

    /**
     * 资料列表
     */
    @FormUrlEncoded
    @POST("Api/Home/MaterialList")
    Observable<BaseResponse<List<MaterialBean>>> getMaterialList(@FieldMap HashMap<String, String> map);

    /**
     * 资料详情
     */
    @FormUrlEncoded
    @POST("Api/Home/MaterialDetail")
    Observable<BaseResponse<MaterialDetailBean>> getMaterialDetail(@Field("token") String token, @Field("id") String id);

    /**
     * 试听列表
     */
    @FormUrlEncoded
    @POST("Api/Home/AuditionList")
    Observable<BaseResponse<List<AuditionListBean>>> getAuditionList(@FieldMap HashMap<String, String> map);

    /**
     * 试听详情
     */
    @FormUrlEncoded
    @POST("Api/Home/AuditionDetail")
    Observable<BaseResponse<AuditionDetailBean>> getAuditionDetail(@Field("id") String id, @Field("token") String token);

    /**
     * 套卷分类列表
     */
    @GET("Api/Home/PaperTypeList")
    Observable<BaseResponse<List<PaperTypeListBean>>> getPaperTypeList();

    /**
     * 套题列表
     */
    @FormUrlEncoded
    @POST("Api/Home/PaperList")
    Observable<BaseResponse<List<PaperListBean>>> getPaperList(@FieldMap HashMap<String, String> map);

    /**
     * 试卷详情
     */
    @FormUrlEncoded
    @POST("Api/Home/PaperDetail")
    Observable<BaseResponse<PaperDetailBean>> getPaperDetail(@Field("token") String token, @Field("id") String id);

    /**
     * 技能点列表--查找试卷
     */
    @GET("Api/Home/PaperForList")
    Observable<BaseResponse<List<PaperForListBean>>> getPaperForList();

    /**
     * 考试详情
     * paperId 试卷ID
     * token 登录唯一标识
     */
    @FormUrlEncoded
    @POST("Api/User/Exam")
    Observable<BaseResponse<ExamBean>> getExam(@Field("paperId") String paperId, @Field("token") String token);


    /**
     * 考试保存答案
     */
    @FormUrlEncoded
    @POST("Api/User/ExamSaveAnswer")
    Observable<BaseResponse> getExamSaveAnswer(@FieldMap HashMap<String, String> map);

    /**
     * 获取考试的某个题目信息
     */
    @FormUrlEncoded
    @POST("Api/User/ExamSubject")
    Observable<BaseResponse<ExamSubjectBean>> getExamSubject(@FieldMap HashMap<String, String> map);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("Api/User/Collection")
    Observable<BaseResponse> collection(@FieldMap HashMap<String, String> map);

    /**
     * 常见问题
     */
    @FormUrlEncoded
    @POST("Api/User/FAQ")
    Observable<BaseResponse<List<FaqListBean>>> getFaq(@Field("page") String page);

    /**
     * 个人资料-获取个人信息
     * token 登录唯一标识
     */
    @FormUrlEncoded
    @POST("Api/User/UserInfo")
    Observable<BaseResponse<UserBean>> getUserInfo(@Field("token") String token);

    /**
     * 个人资料-修改电话
     */
    @FormUrlEncoded
    @POST("Api/User/EditPhone")
    Observable<BaseResponse> editPhone(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-修改昵称
     * nickName 昵称
     * token 登录唯一标识
     */
    @FormUrlEncoded
    @POST("Api/User/EditNickName")
    Observable<BaseResponse> modifyName(@Field("token") String token,
                                        @Field("nickName") String nickName);

    /**
     * 修改实名制
     */
    @FormUrlEncoded
    @POST("Api/User/EditRealName")
    Observable<BaseResponse> modifyRealName(@Field("token") String token,
                                            @Field("realName") String realName,
                                            @Field("idCard") String idCard);

    /**
     * 个人资料-上传头像
     * avatar 头像
     * token 登录唯一标识
     */
    @FormUrlEncoded
    @POST("Api/User/EditAvatar")
    Observable<BaseResponse> EditAvatar(@Field("token") String token,
                                        @Field("avatar") String avatar);

    /**
     * 个人资料-我的发票列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyInvoice")
    Observable<BaseResponse<List<MyInvoiceListBean>>> getMyInvoiceList(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-我的发票详情
     */
    @FormUrlEncoded
    @POST("Api/User/InvoiceDetail")
    Observable<BaseResponse<InvoiceDetailBean>> invoiceDetail(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-申请发票
     */
    @FormUrlEncoded
    @POST("Api/User/InvoiceApply")
    Observable<BaseResponse> invoiceApply(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-班主任留言 == 建议
     * title    留言标题
     * body    留言内容
     * token   登录唯一标识
     */
    @FormUrlEncoded
    @POST("Api/User/FeedBack")
    Observable<BaseResponse> feedBack(@Field("title") String title,
                                      @Field("body") String body,
                                      @Field("token") String token);

    /**
     * 个人资料-我的建议留言列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyFeedBack")
    Observable<BaseResponse<List<MyFeedBackListBean>>> getMyFeedBackList(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-我的收藏列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyCollection")
    Observable<BaseResponse<List<MyCollectionListBean>>> getMyCollectionList(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-我的资料列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyMaterial")
    Observable<BaseResponse<List<MyCourseListBean>>> getMyMaterialList(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-我的订单列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyOrder")
    Observable<BaseResponse<List<OrderListBean>>> getMyOrderList(@FieldMap HashMap<String, String> map);

    /**
     * 订单-取消/删除
     * orderId 订单id
     * token   登录唯一标识
     */
    @FormUrlEncoded
    @POST("Api/User/OrderCancel")
    Observable<BaseResponse> orderCancel(@Field("orderId") String orderId, @Field("token") String token);

    /**
     * 个人资料-我的场景列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyScene")
    Observable<BaseResponse<List<MySceneListBean>>> getMySceneList(@FieldMap HashMap<String, String> map);

    /**
     * 获取练习信息
     * chapterId 章节id
     * token  登录唯一标识
     */
    @FormUrlEncoded
    @POST("Api/User/Exercises")
    Observable<BaseResponse<ExamBean>> getExercises(@Field("chapterId") String chapterId, @Field("token") String token);

    /**
     * 获取考试记录列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyExam")
    Observable<BaseResponse<List<MyExercisesListBean>>> getMyExamlList(@FieldMap HashMap<String, String> map);

    /**
     * 考试-重置（重考）
     */
    @FormUrlEncoded
    @POST("Api/User/ExamReset")
    Observable<BaseResponse> setExamReset(@FieldMap HashMap<String, String> map);

    /**
     * 获取练习记录列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyExercises")
    Observable<BaseResponse<List<MyExercisesListBean>>> getMyExerciseslList(@FieldMap HashMap<String, String> map);

    /**
     * 获取练习的某个题目信息
     */
    @FormUrlEncoded
    @POST("Api/User/ExercisesSubject")
    Observable<BaseResponse<ExamSubjectBean>> getExercisesSubject(@FieldMap HashMap<String, String> map);

    /**
     * 练习-保存答案
     */
    @FormUrlEncoded
    @POST("Api/User/ExercisesSaveAnswer")
    Observable<BaseResponse> getExercisesSaveAnswer(@FieldMap HashMap<String, String> map);

    /**
     * 练习-重置
     */
    @FormUrlEncoded
    @POST("Api/User/ExercisesReset")
    Observable<BaseResponse> setExercisesReset(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-我的课程列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyCourse")
    Observable<BaseResponse<List<MyCourseListBean>>> getMyCourseList(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-我的问题列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyQuestion")
    Observable<BaseResponse<List<QueAnswerListBean>>> getMyQuestionList(@FieldMap HashMap<String, String> map);

    /**
     * 获取错题
     */
    @FormUrlEncoded
    @POST("Api/User/Wrong")
    Observable<BaseResponse<WrongBean>> getWrong(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-我的错题列表
     */
    @FormUrlEncoded
    @POST("Api/User/MyWrong")
    Observable<BaseResponse<List<MyWrongListBean>>> getMyWronglList(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-获取错题结果 答案解析和正误
     */
    @FormUrlEncoded
    @POST("Api/User/WrongResult")
    Observable<BaseResponse<WrongResultBean>> getWrongResult(@FieldMap HashMap<String, String> map);

    /**
     * 错题-保存答案
     */
    @FormUrlEncoded
    @POST("Api/User/WrongSaveAnswer")
    Observable<BaseResponse> getWrongSaveAnswer(@FieldMap HashMap<String, String> map);

    /**
     * 个人资料-错题考试（错题再做）
     */
    @FormUrlEncoded
    @POST("Api/User/WrongSubject")
    Observable<BaseResponse<ExamSubjectBean>> getWrongSubject(@FieldMap HashMap<String, String> map);

    /**
     * 场景列表
     */
    @FormUrlEncoded
    @POST("Api/Home/SceneList")
    Observable<BaseResponse<List<SceneListBean>>> geSceneList(@FieldMap HashMap<String, String> map);

    /**
     * 场景详情
     */
    @FormUrlEncoded
    @POST("Api/Home/SceneDetail")
    Observable<BaseResponse<SceneDetailBean>> getSceneDetail(@Field("token") String token, @Field("id") String id);

    /**
     * 获取首页活动
     */
    @POST("api/Activity/get_activities?")
    Observable<BaseResponse<List<String>>> getMain(@Query("time") String time);

    /**
     * Uses the same path as getMain but sends time as a form field in the request body. getMain
     * instead puts time in the URL query and posts no form body. Both declare their data as a list
     * of strings.
     */
    @FormUrlEncoded
    @POST("api/Activity/get_activities?")
    Observable<BaseResponse<List<String>>> getMain2(@Field("time") String time);


    /**
     * Third call to the same path: it posts whatever fields the map holds and declares its data as
     * a String-to-String map, not the list the other two expect.
     */
    @FormUrlEncoded
    @POST("api/Activity/get_activities?")
    Observable<BaseResponse<HashMap<String, String>>> getMain3(@FieldMap HashMap<String, String> map);


    /**
     * @param partList 图片
     */
    @POST("api/user_info/update_headimg")
    @Multipart
    Observable<BaseResponse<Object>> upHeadImg(@Part List<MultipartBody.Part> partList);


    @POST("api/Company/register")
    @Multipart
    Observable<BaseResponse<Object>> upLoadImg(@Part MultipartBody.Part part);

    /**
     * 提交物流信息
     *
     * @param stringRequestBodyHashMap 参数
     * @param parts                    图片
     */
    @POST("api/Express/add")
    @Multipart
    Observable<BaseResponse<Object>> expressAdd(@PartMap Map<String, RequestBody> stringRequestBodyHashMap, @Part List<MultipartBody.Part> parts);

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("Api/User/UserCancel")
    Observable<BaseResponse> cancelAccount(@Field("token") String token, @Field("code") String code);

    /**
     * 课程创建订单
     */
    @FormUrlEncoded
    @POST("Api/User/CreateOrderByCource")
    Observable<BaseResponse<OrderIdBean>> createCourseOrder(@Field("courseId") String courseId, @Field("chapterids") String chapterids,
                                                            @Field("token") String token);

    /**
     * 资料包创建订单
     */
    @FormUrlEncoded
    @POST("Api/User/CreateOrderByMaterial")
    Observable<BaseResponse<OrderIdBean>> createMaterialOrder(@Field("materialId") String materialId, @Field("token") String token);

    /**
     * 套卷创建订单
     */
    @FormUrlEncoded
    @POST("Api/User/CreateOrderByPaper")
    Observable<BaseResponse<OrderIdBean>> createPaperOrder(@Field("paperId") String paperId, @Field("token") String token);

    /**
     * 场景创建订单
     */
    @FormUrlEncoded
    @POST("Api/User/CreateOrderByScene")
    Observable<BaseResponse<OrderIdBean>> createOrderByScene(@Field("sceneId") String sceneId, @Field("token") String token);

    /**
     * 微信订单支付获取
     */
    @FormUrlEncoded
    @POST("Api/user/OrderPayByWx")
    Observable<BaseResponse<WxPayBean>> payByWeiXin(@Field("orderId") String orderId, @Field("token") String token);

    /**
     * 阿里订单支付获取
     */
    @FormUrlEncoded
    @POST("Api/User/OrderPayByAli")
    Observable<BaseResponse<String>> payByZhiFuBao(@Field("orderId") String orderId, @Field("token") String token);

    /**
     * 获取订单支付信息
     */
    @FormUrlEncoded
    @POST("Api/user/OrderPay")
    Observable<BaseResponse<OrderPayInfo>> getOrderPayInfo(@Field("orderId") String orderId, @Field("token") String token);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("Api/User/OrderDetail")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@FieldMap HashMap<String, String> map);

}
