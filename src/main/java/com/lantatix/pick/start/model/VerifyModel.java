/*
 * Sends the name as name and the id number as idcard to baseUrl plus /idcard/verify. It parses the
 * answer as a ResultInfo of VerifyResultBean and calls the callback on the main thread.
 */
package com.lantatix.pick.start.model;

import com.google.gson.reflect.TypeToken;
import com.http.domain.ResultInfo;
import com.lantatix.pick.start.bean.VerifyResultBean;
import com.lantatix.scratch.common.callback.RequestCallback;

import java.util.HashMap;
import java.util.Map;

import app.core.AppContext;
import app.core.net.http.HttpClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Checks a real name against an id card number at the real-name service; the verdict
 * (VerifyResultBean) or the failure comes on the main thread.
 */
public class VerifyModel {

    public static String baseUrl = "http://verify.example";

    public static void verify(String name, String id, final RequestCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idcard", id);
        // The TypeToken carries the generic type, which a plain class object would lose to
        // erasure, so the data field parses as a VerifyResultBean.
        HttpClient.getInstance(AppContext.getContext()).<ResultInfo<VerifyResultBean>>request(baseUrl + "/idcard/verify",
                new TypeToken<ResultInfo<VerifyResultBean>>() {
                }.getType(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<VerifyResultBean>>() {
                    @Override
                    public void call(ResultInfo<VerifyResultBean> result) {
                        // There are three outcomes. No result gives code -1 with a fixed network
                        // error message. A code other than 1 passes on the server's code and msg.
                        // Code 1 passes on the data, whose resp_code the caller still has to
                        // check.
                        if (result == null) {
                            callback.onFailure(-1, "网络异常，请稍后再试");
                        } else if (result.getCode() != 1) {
                            callback.onFailure(result.getCode(), result.getMsg());
                        } else {
                            callback.onSuccess(result.getData());
                        }
                    }
                });
    }
}
