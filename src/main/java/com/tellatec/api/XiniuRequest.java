package com.tellatec.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request of the API; R is its answer. The API method is the class's simple name without
 * "Request" (LoginRequest → Login).
 */
public abstract class XiniuRequest<R extends XiniuResponse> {

    public String apiMethodName() {
        String name = getClass().getSimpleName();
        return name.endsWith("Request") ? name.substring(0, name.length() - "Request".length()) : name;
    }

    @SuppressWarnings("unchecked")
    public Class<R> responseClass() {
        Type type = getClass().getGenericSuperclass();
        return (Class<R>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
