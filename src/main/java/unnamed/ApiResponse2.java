package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A web bridge reply: code (0 is success), data and message, sent to the page as JSON. */
public final class ApiResponse2 {
    public final int code;
    public final Object data;
    public final String msg;

    public ApiResponse2(int code, Object data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    /** {"code":…,"data":…,"msg":…}; a null data or msg is a JSON null. */
    public final String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            Object wrapped = data == null ? null : JSONObject.wrap(data);
            json.put("data", wrapped == null ? JSONObject.NULL : wrapped);
            json.put("msg", msg == null ? JSONObject.NULL : msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return "ApiResponse2(code=" + code + ", data=" + data + ", msg=" + msg + ')';
    }
}
