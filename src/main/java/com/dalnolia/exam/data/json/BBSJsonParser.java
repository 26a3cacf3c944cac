/*
 * Parses a slideshow JSON reply into the caller's ImageFlowList and returns its result flag and
 * message. Only when result reads true are the body's optional header fields copied, each one only
 * if present. Every element of items then becomes an ImageFlowListItem appended to the list. Any
 * parse error, including a missing body or items array, makes the returned result FALSE with a
 * fixed error message. Fields already copied before the error stay set.
 */
package com.dalnolia.exam.data.json;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.ImageFlowList;
import com.dalnolia.exam.model.bbsEntity.ImageFlowListItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class BBSJsonParser {
	/**
	 * 保存幻灯片json的方法
	 * 
	 * @param list
	 *            json保存引用的实体类
	 * @param json
	 *            json数据
	 * @return 解析结果
	 */
	public ResultWithMessage parserImageFlowJson(ImageFlowList list, String json) {
		ResultWithMessage result = new ResultWithMessage();
		try {
			JSONObject jsonObj = new JSONObject(json);
			result.setResult(jsonObj.get("result").toString());
			result.setMessage(jsonObj.get("message").toString());
			if (result.getResult()) {
				if (jsonObj.getJSONObject("body").has("tid")) {
					list.setThreadID(jsonObj.getJSONObject("body").getInt("tid"));
				}
				if (jsonObj.getJSONObject("body").has("title")) {
					list.setTitle(jsonObj.getJSONObject("body").getString(
							"title"));
				}
				if (jsonObj.getJSONObject("body").has("rcount")) {
					list.setReply((jsonObj.getJSONObject("body").getInt(
							"rcount")));
				}
				if (jsonObj.getJSONObject("body").has("vcount")) {
					list.setClick((jsonObj.getJSONObject("body").getInt(
							"vcount")));
				}
				if (jsonObj.getJSONObject("body").has("ptime")) {
					list.setPublicDate(jsonObj.getJSONObject("body").getString(
							"ptime"));
				}
				if (jsonObj.getJSONObject("body").has("writer")) {
					list.setWriter(jsonObj.getJSONObject("body").getString(
							"writer"));
				}
				JSONArray itemArray = jsonObj.getJSONObject("body")
						.getJSONArray("items");
				int length = itemArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject item = itemArray.getJSONObject(i);
					ImageFlowListItem listitem = new ImageFlowListItem();
					listitem.setImageURL(item.getString("purl"));
					listitem.setImageDesc(item.getString("ptext"));
					// tid is read before the loop so that each item carries the thread ID. If tid
					// is absent, each item gets whatever ID the list already held.
					listitem.setImageThreadID(list.getThreadID());

					list.getTopImagePostOfHomepageList().add(listitem);

				}
			}

		} catch (Exception e) {
			result.setResult("FALSE");
			result.setMessage("解析json出错");
		}
		return result;
	}

}
