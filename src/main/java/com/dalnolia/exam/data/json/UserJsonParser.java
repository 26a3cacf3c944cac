/*
 * Parses a verification-code JSON reply into the caller's UserValiCode. Result and message are
 * copied first. When the result is true, the optional guid and imageurl body fields are stored,
 * with the image URL going into the ValiCode field. A malformed reply gives result FALSE and a
 * fixed error message.
 */
package com.dalnolia.exam.data.json;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.userEntity.UserValiCode;

import org.json.JSONObject;

public class UserJsonParser {
	/**
	 * 
	 * @param code
	 *            验证码实体属性的引用
	 * @param json
	 *            json字符串
	 * @return 判断从解析json中是否解析成功
	 */
	public ResultWithMessage parserUserValiCodeJson(UserValiCode code,
			String json) {
		ResultWithMessage result = new ResultWithMessage();
		try {
			JSONObject jsonObj = new JSONObject(json);
			result.setResult(jsonObj.get("result").toString());
			result.setMessage(jsonObj.get("message").toString());
			if (result.getResult()) {
				if (jsonObj.getJSONObject("body").has("guid")) {
					code.setGUID(jsonObj.getJSONObject("body").getString(
							"guid"));
				}
				if (jsonObj.getJSONObject("body").has("imageurl")) {
					code.setValiCode(jsonObj.getJSONObject("body").getString(
							"imageurl"));
				}
			}
		} catch (Exception e) {
			result.setResult("FALSE");
			result.setMessage("解析json出错");
		}
		return result;
	}

}
