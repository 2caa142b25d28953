/*
 * Reads and writes JSON through one shared ObjectMapper, turning Jackson's IOException failures
 * into DataException.
 */
package com.dormevio.zhiyue.android.utils.json;

import com.dormevio.zhiyue.android.api.error.ApiErrors;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonConvert {
    /**
     * Created once and only read afterwards, and ObjectMapper can be shared across threads. Keys
     * without a matching field are ignored rather than failing.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static String toJson(Object object) throws ApiErrors.DataException {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (IOException e) {
            throw new ApiErrors.DataException(e.getMessage(), e);
        }
    }

    public static <T> T fromJson(String json, Class<T> type) throws ApiErrors.DataException {
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new ApiErrors.DataException(e.getMessage(), e);
        }
    }
}
