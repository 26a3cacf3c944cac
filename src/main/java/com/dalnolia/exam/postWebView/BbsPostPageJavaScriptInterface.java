/*
 * Bridges a WebView page and an image download task for a post's images. showImage starts a
 * background thread that puts this object and the post detail into a Bundle and hands it to
 * ImageDownTask's offline download. The handler then reacts to messages whose arg1 is an image
 * index: what 1 shows the cached file with its dimensions, and what 0 shows a bundled reload
 * image, both by calling page JavaScript. The text getters return fixed placeholder values.
 */
package com.dalnolia.exam.postWebView;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.dalnolia.exam.model.bbsEntity.PostItemDetail;

import java.io.Serializable;

public class BbsPostPageJavaScriptInterface  implements Serializable {
	Activity mContext = null;
	WebView webView= null;
	PostItemDetail mImages= null;
	OffLineThread messageThread = null;
	public BbsPostPageJavaScriptInterface(Activity c, WebView detail, PostItemDetail images) {
		mContext = c;
		webView = detail;
		mImages = images;
	}
	public void reloadImg(int num){
	}
	public void requestImgLoading(int num, int widths){
	}
	public void showBigPic(int url){
	}
	class OffLineThread extends Thread {
		@Override
		public void run() {
			try {
				Bundle data = new Bundle();
				// The keys "handler" and "images" carry this interface and the post detail to the
				// download task in one Bundle.
				data.putSerializable("handler", BbsPostPageJavaScriptInterface.this);
				data.putSerializable("images", mImages);
				ImageDownTask.getInstance().offLineDownLoad(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	public void showImage() {
		messageThread = new OffLineThread();
		messageThread.start();
	}
	public String getTitle(){
		return "";
	}
	public String getTitlePre(){
		return "";
	}
	public String getSource(){
		return "";
	}
	public String getTime(){
		return "";
	}
	public String getBody(){
		return "";
	}
	public int getTextSize() {
		return 2;
	}
	public Handler handler = new Handler() {	
		public void handleMessage(Message msg) {
			if(msg.what == 1){
					int id = msg.arg1;
					// arg1 indexes the post's content list, so it must be a valid position there
					// or get throws.
					String imgUrl =  mImages.getConList().get(id).getImage();
					String fileName = getCacheFile(imgUrl);
					// Sends progress values 10 through 99 to the page's updateProgress in order,
					// one loadUrl call each.
					for (int i = 10; i < 100; i++) {
						webView.loadUrl("javascript:updateProgress('" + id + "','" + i + "',true,false)");
					}
					// only read the image dimensions, no bitmap is decoded
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(fileName,options);
					// The path is escaped so that no character in it can end the quoted JavaScript
					// string early.
					webView.loadUrl("javascript:setAddImgShowAndImgContent('"+id+"','file:///"+escapeJsString(fileName)+"','"+options.outWidth+"','"+options.outHeight+"')");
			}else if(msg.what == 0){
				int id = msg.arg1;
				webView.loadUrl("javascript:setAddImgShowAndImgContent('"+id+"','file:///android_asset/big_reload_img.png')");
			}
			super.handleMessage(msg);
		}
	};
	public String getFileName(String url){
		String str = "";
		if(url == null){
			return null;
		}
		int pos = url.lastIndexOf("/");
		int pos2 = url.lastIndexOf(".");
		if(pos != -1 && pos2 > pos){
			str = url.substring(pos+1 , pos2);
		}
		return str;
	}
	/**
	 * For "pic.jpg" this gives ".jpg", dot included; with no dot it gives "".
	 */
	public String getFileType(String url){
		String str = "";
		if(url == null){
			return null;
		}
		int pos2 = url.lastIndexOf(".");
		if(pos2 != -1){
			str = url.substring(pos2 , url.length());
		}
		return str;
	} 
	public String getCacheDir() {
		return "/sdcard/tiexue/image/";
	}
	public String getCacheFile(String url){
		return getCacheDir() + getFileName(url)+getFileType(url);
	}
	private static String escapeJsString(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == '/' || c == '.' || c == '_' || c == '-') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
}
