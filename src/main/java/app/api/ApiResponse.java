package app.api;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    public Result result = new Result("", 0, "");

    public class Result {
        public String message;
        public int code;
        /**
         * @param message 提示信息
         * @param code    状态码
         * @param dataRaw data
         */
        public Result(String message, int code, String dataRaw) {
            super();
            this.message = message;
            this.code = code;
        }
    }

    /**
     * 解析接口返回的字符串，字符串是JSON格式的
     * 使用 org.json 进行解析
     *
     * @param content 字符串
     * @throws JSONException
     */
    public void parse(String content) throws JSONException {
        // Throws JSONException if the content is not JSON or if "msg", "code" or "txId" is missing
        // or of the wrong type.
        JSONObject response = new JSONObject(content);
        result.message = response.getString("msg");
        result.code = response.getInt("code");
        // Only checks that "txId" is present; its value is not kept.
        response.getString("txId");
    }
}
