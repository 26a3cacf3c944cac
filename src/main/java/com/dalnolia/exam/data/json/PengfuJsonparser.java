/*
 * Parses list and detail JSON replies into the caller's HumorList or HumorItem and reports success
 * through ResultWithMessage. Both methods copy result and message first and read the body only
 * when the result is true. Text fields are URL-decoded as UTF-8, while ptime and the numeric
 * fields are taken as they are. Any exception, such as a missing key or a bad escape, yields
 * result FALSE and a fixed error message. Changes already made to the passed objects remain.
 */
package com.dalnolia.exam.data.json;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.humorEntity.HumorItem;
import com.dalnolia.exam.model.humorEntity.HumorList;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class PengfuJsonparser {
	/**
	 * 得到碰富列表的方法
	 * 
	 * @param list
	 *            碰富列表引用
	 * @param json
	 *            json字符串
	 * @return 判断结果
	 */
	public ResultWithMessage parserPengfuListJson(HumorList list, String json) {
		ResultWithMessage result = new ResultWithMessage();
		try {
			JSONObject jsonObj = new JSONObject(json);
			result.setResult(jsonObj.get("result").toString());
			result.setMessage(jsonObj.get("message").toString());
			if (result.getResult()) {
				// Paging fields are optional; any that are absent leave the list's BaseListDetail
				// unchanged.
				if (jsonObj.getJSONObject("body").has("pagecount")) {
					list.getBaseListDetail().setPageCount(
							jsonObj.getJSONObject("body").getInt("pagecount"));
				}
				if (jsonObj.getJSONObject("body").has("pageindex")) {
					list.getBaseListDetail().setPageIndex(
							jsonObj.getJSONObject("body").getInt("pageindex"));
				}
				if (jsonObj.getJSONObject("body").has("pagesize")) {
					list.getBaseListDetail().setPageSize(
							jsonObj.getJSONObject("body").getInt("pagesize"));
				}

				JSONArray itemArray = jsonObj.getJSONObject("body")
						.getJSONArray("items");
				int length = itemArray.length();
				// Unlike the paging header, every item key is required. One item lacking hid,
				// htitle, author, intor or ptime aborts the parse, and items appended before it
				// remain in the list.
				for (int i = 0; i < length; i++) {
					JSONObject item = itemArray.getJSONObject(i);
					HumorItem listitem = new HumorItem();
					listitem.setHumorID(item.getInt("hid"));
					// Decoding turns percent escapes back into characters and plus signs into
					// spaces; for example, a+b%21 becomes a b!.
					listitem.setTitle(URLDecoder.decode(
							item.getString("htitle"), "utf-8"));
					listitem.setAuthorName(URLDecoder.decode(
							item.getString("author"), "utf-8"));
					listitem.setIntor(URLDecoder.decode(
							item.getString("intor"), "utf-8"));
					listitem.setPublishDate(item.getString("ptime"));
					list.getmHumorList().add(listitem);
				}
			}
		} catch (Exception e) {
			result.setResult("FALSE");
			result.setMessage("解析json出错");
		}
		return result;
	}

	/**
	 * 得到碰富详情的方法
	 * 
	 * @param mHumor
	 *            碰富实体类引用
	 * @param json
	 *            json内容
	 * @return 解析结果
	 */
	public ResultWithMessage parserPengfuContentJson(HumorItem mHumor,
			String json) {
		ResultWithMessage result = new ResultWithMessage();
		try {
			JSONObject jsonObj = new JSONObject(json);
			result.setResult(jsonObj.get("result").toString());
			result.setMessage(jsonObj.get("message").toString());
			// Every body field is optional here; a missing one keeps the item's previous value.
			if (result.getResult()) {
				if (jsonObj.getJSONObject("body").has("htitle")) {
					mHumor.setTitle(URLDecoder.decode(jsonObj.getJSONObject(
							"body").getString("htitle"), "utf-8"));
				}
				if (jsonObj.getJSONObject("body").has("hcontent")) {
					mHumor.setContent(URLDecoder.decode(jsonObj.getJSONObject(
							"body").getString("hcontent"), "utf-8"));
				}
				if (jsonObj.getJSONObject("body").has("author")) {
					mHumor.setAuthorName(URLDecoder.decode(
							jsonObj.getJSONObject("body").getString("author"),
							"utf-8"));
				}
				if (jsonObj.getJSONObject("body").has("ptime")) {
					mHumor.setPublishDate(jsonObj.getJSONObject("body")
							.getString("ptime"));
				}
				if (jsonObj.getJSONObject("body").has("dingnum")) {
					mHumor.setDingCount(jsonObj.getJSONObject("body").getInt(
							"dingnum"));
				}
				if (jsonObj.getJSONObject("body").has("cainum")) {
					mHumor.setStepCount(jsonObj.getJSONObject("body").getInt(
							"cainum"));
				}
			}
		} catch (Exception e) {
			result.setResult("FALSE");
			result.setMessage("解析json出错");
		}
		return result;
	}

}
