package com.tellatec.xntalk.biz;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.XiniuResponse;
import com.tellatec.xntalk.app.GlobalContext;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The API client: a request is POSTed as JSON to {server}/api/{method} with the identity id in
 * the header "identityId"; the answer is parsed into the request's response class. Any failure,
 * or an interrupt of the calling thread, gives null.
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
                // The call runs on OkHttp's threads so that an interrupt of this one (a cancelled
                // task) ends the wait and cancels the call; a failed call answers "".
                final Call call = http.newCall(builder.build());
                final BlockingQueue<String> answer = new ArrayBlockingQueue<>(1);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        answer.offer("");
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        String body = "";
                        try {
                            if (response.isSuccessful()) body = response.body().string();
                        } finally {
                            answer.offer(body);
                        }
                    }
                });
                try {
                    return JSON.parseObject(answer.take(), request.responseClass());
                } catch (InterruptedException e) {
                    call.cancel();
                    return null;
                }
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
