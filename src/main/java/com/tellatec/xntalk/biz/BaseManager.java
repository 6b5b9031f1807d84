package com.tellatec.xntalk.biz;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.XiniuResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * Runs one request and reports its answer to the listener.
 */
public interface BaseManager<Req extends XiniuRequest<Resp>, Resp extends XiniuResponse> {
    void request(Req request, ActionCallbackListener<Resp> listener);
}
