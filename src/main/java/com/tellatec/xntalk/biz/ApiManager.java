package com.tellatec.xntalk.biz;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.XiniuResponse;
import com.tellatec.xntalk.app.GlobalContext;

import java.util.concurrent.TimeUnit;

/**
 * The API client: a request is POSTed as JSON to {server}/api/{method} with the identity id in
 * the header "identityId"; the answer is parsed into the request's response class. Any failure
 * gives null.
 */
public class ApiManager {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static final Client client = new Client();

    public static class Client {
        private final OkHttpClient http = new OkHttpClient();

        Client() {
            http.setConnectTimeout(10, TimeUnit.SECONDS);
            http.setReadTimeout(60, TimeUnit.SECONDS);
        }

        public <T extends XiniuResponse> T execute(XiniuRequest<T> request) {
            return execute(request, null);
        }

        public <T extends XiniuResponse> T execute(XiniuRequest<T> request, Long identityId) {
            try {
                Request.Builder builder = new Request.Builder()
                        .url(GlobalContext.getInstance().getApiServerUrl() + "api/" + request.apiMethodName())
                        .post(RequestBody.create(JSON_TYPE, JSON.toJSONString(request)));
                if (identityId != null) {
                    builder.header("identityId", String.valueOf(identityId));
                }
                Response response = http.newCall(builder.build()).execute();
                if (!response.isSuccessful()) {
                    return null;
                }
                return JSON.parseObject(response.body().string(), request.responseClass());
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
