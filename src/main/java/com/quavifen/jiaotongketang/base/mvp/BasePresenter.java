package com.quavifen.jiaotongketang.base.mvp;

import com.quavifen.jiaotongketang.BuildConfig;
import com.quavifen.jiaotongketang.base.http.ApiDns;
import com.quavifen.jiaotongketang.base.http.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the view and the requests started for it; detachView drops the view and disposes them.
 */
public class BasePresenter<V extends BaseView> {
    /**
     * Built once for the whole app.
     */
    private static ApiServer sApiServer;

    protected V baseView;
    protected ApiServer apiServer;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        this.apiServer = getApiServer();
    }

    private static synchronized ApiServer getApiServer() {
        if (sApiServer == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .dns(new ApiDns())
                    .build();
            sApiServer = new Retrofit.Builder()
                    .baseUrl(BuildConfig.API_HOST)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiServer.class);
        }
        return sApiServer;
    }

    /**
     * Runs the request on the io scheduler and delivers to observer on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void addDisposable(Observable observable, BaseObserver observer) {
        compositeDisposable.add(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Called when the view goes away: no callback reaches it afterwards.
     */
    public void detachView() {
        baseView = null;
        compositeDisposable.dispose();
    }
}
