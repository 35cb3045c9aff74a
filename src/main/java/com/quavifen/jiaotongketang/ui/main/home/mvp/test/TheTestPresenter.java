/*
 * Drives the exam and chapter-exercise screens by sending requests through the inherited apiServer
 * and handing each result to a TheTestView. Each public method builds its request and registers it
 * with addDisposable, paired with an anonymous BaseObserver. Observers that carry data cast
 * BaseResponse.getData() to the expected bean before calling the matching view method. Exam calls
 * are keyed by paperId and exercise calls by chapterId. Both kinds share showExamSubject and
 * getExamSaveAnswerSuccess, so the view receives the same callback from either source. No state is
 * kept here between calls, so the methods can be called in any order.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp.test;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.util.ToastUtil;

import java.util.HashMap;

public class TheTestPresenter extends BasePresenter<TheTestView> {


    /**
     * The view given here becomes baseView, the target every observer below reports to.
     */
    public TheTestPresenter(TheTestView baseView) {
        super(baseView);
    }


    /**
     * Builds the query map key by key: an empty paperId or token drops its key, and an id of -1
     * means no id at all. For example, ("p1", -1, "") yields only {paperId=p1}, while an id of 0
     * is still sent as "0".
     */
    public void getExamSubject(String paperId,int id,String token) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(paperId)) {
            map.put("paperId", paperId);
        }
        if (id!= -1) {
            map.put("id", String.valueOf(id));
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        // The type argument tells the observer what data to expect, and onSuccess casts getData()
        // to ExamSubjectBean accordingly.
        addDisposable(this.apiServer.getExamSubject(map), new BaseObserver<ExamSubjectBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    ExamSubjectBean bean = (ExamSubjectBean) baseResponse.getData();
                    baseView.showExamSubject(bean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }

        });
    }

    /**
     * Unlike the map-based calls, both arguments are passed straight to the API with no emptiness
     * check.
     */
    public void getExam(String paperId,String token) {
        addDisposable(this.apiServer.getExam(paperId,token), new BaseObserver<ExamBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    ExamBean bean = (ExamBean) baseResponse.getData();
                    baseView.showExam(bean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }

        });
    }

    /**
     * Only finish is always present, as "1" or "0". For example, ("12", "", true, "t") sends
     * {id=12, token=t, finish=1} and leaves answer out.
     */
    public void getExamSaveAnswer(String id,String answer,boolean finish,String token) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(answer)) {
            map.put("answer", answer);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (finish) {
            map.put("finish", "1");
        } else {
            map.put("finish", "0");
        }
        addDisposable(this.apiServer.getExamSaveAnswer(map), new BaseObserver<ExamBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    // The response body is not read, since the view is only told that the save
                    // went through.
                    baseView.getExamSaveAnswerSuccess();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed save appears as a short toast instead of going through the view's
                // showError.
                ToastUtil.showShort(errorMsg);
            }

        });
    }

    /**
     * Both keys are optional in the same way as in getExamSubject; the view only learns of success
     * through setExamResetSuccess.
     */
    public void setExamReset(String paperId,String token) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(paperId)) {
            map.put("paperId", paperId);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        addDisposable(this.apiServer.setExamReset(map), new BaseObserver<ExamBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    baseView.setExamResetSuccess();
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }

        });
    }
    /**
     * Counterpart of getExam for a chapter. The result arrives as an ExamBean through
     * showExercises rather than showExam.
     */
    public void getExercises(String chapterId, String token) {
        addDisposable(this.apiServer.getExercises(chapterId,token), new BaseObserver<ExamBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    ExamBean bean = (ExamBean) baseResponse.getData();
                    baseView.showExercises(bean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }

        });
    }

    /**
     * As in getExamSubject, an id of -1 is omitted, so the chapter's first subject is returned.
     */
    public void getExercisesSubject(String chapterId,int id,String token) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(chapterId)) {
            map.put("chapterId", chapterId);
        }
        if (id!= -1) {
            map.put("id", String.valueOf(id));
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        addDisposable(this.apiServer.getExercisesSubject(map), new BaseObserver<ExamSubjectBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    ExamSubjectBean bean = (ExamSubjectBean) baseResponse.getData();
                    baseView.showExamSubject(bean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }

        });
    }

    /**
     * Builds the same map as getExamSaveAnswer but posts it to the exercise endpoint. Success
     * reaches the view through the same getExamSaveAnswerSuccess callback.
     */
    public void getExercisesSaveAnswer(String id,String answer,boolean finish,String token) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(answer)) {
            map.put("answer", answer);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (finish) {
            map.put("finish", "1");
        } else {
            map.put("finish", "0");
        }
        addDisposable(this.apiServer.getExercisesSaveAnswer(map), new BaseObserver<ExamBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    baseView.getExamSaveAnswerSuccess();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showShort(errorMsg);
            }

        });
    }

    /**
     * Chapter counterpart of setExamReset; success is reported through setExercisesSuccess.
     */
    public void setExercisesReset(String chapterId,String token) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(chapterId)) {
            map.put("chapterId", chapterId);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        addDisposable(this.apiServer.setExercisesReset(map), new BaseObserver<ExamBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    baseView.setExercisesSuccess();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }

        });
    }

}
