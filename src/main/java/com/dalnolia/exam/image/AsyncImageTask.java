/*
 * Loads one URL's image into an ImageView. On a worker thread, run makes sure a file copy exists
 * under a cache directory; the handler then decodes that file into one of two shared in-memory
 * bitmap caches and sets it on the view as image or background. The content flag picks both the
 * directory and the cache, while isimage and isHeadImage pick cropping and layout. Flags are read
 * when the task runs and when its message is handled, so set them before starting it.
 */
package com.dalnolia.exam.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * run() downloads on a worker thread and posts SUCCESS or FAIL. The handler updates the view. The
 * handler binds to the constructing thread's Looper, so construct this on the UI thread.
 */
public class AsyncImageTask implements Runnable
{
	final String						tag					= "AsyncImageTask";

	private ImageView                                 	imageView					= null;
	private String									  	url									= null;
	
	private Display 									 display;
	
	private AsyncHandler								handler								= null;
	/**
	 * -1 means no fallback image, so FAIL then leaves the view unchanged.
	 */
	private int											failRes								= -1;
	/**
	 * Used as inSampleSize for non-content images, so 2 halves width and height when decoding.
	 */
	private int											sampleSize							= 2;
	private final int									SUCCESS								= 1;
	private final int									FAIL								= 2;
	
	/**
	 * When true the bitmap goes to the view's background and layout helpers, not its image
	 * content.
	 */
	private boolean										isBackground						= false;
	
	private boolean content=false;
	
	private boolean isimage = false;
	private boolean isHeadImage = false;
	

	
	public AsyncImageTask(ImageView view, String url)
	{
		this.imageView = view;
		this.url = url;
		handler = new AsyncHandler();
	}
	
	
	@Override
	public void run()
	{
		// The directory is created first because the download opens its file there; if it still
		// does not exist, no message is posted and the view stays as it was.
		File cacheFile = new File(getCacheDir(imageView.getContext()));
		cacheFile.mkdirs();
		if (cacheFile.exists())
		{
			if (this.saveImage())
			{
				handler.sendEmptyMessage(SUCCESS);
			}
			else
			{
				handler.sendEmptyMessage(FAIL);
			}
		}
	}
	
	
	public void setFailBitmap(int failRes)
	{
		this.failRes = failRes;
	}
	public int getFailBitmap()
	{
		return this.failRes;
	}
	public void setInSampleSize(int inSampleSize)
	{
		this.sampleSize = inSampleSize;
	}
	public void setBackground(boolean isBackground)
	{
		this.isBackground = isBackground;
	}
	
	/**
	 * Returns true without network access when the cached file exists; otherwise true only after a
	 * 200 response whose body was fully copied. Errors are logged, not thrown, and end in false.
	 */
	private boolean saveImage()
	{
		boolean result = true;
		File cacheFile = new File(getCachePath(imageView.getContext()));
		if (!cacheFile.exists())
		{
			result = false;
			InputStream is = null;
			OutputStream out = null;
			HttpURLConnection con = null;
			try
			{
				URL u = new URL(url);
				con = (HttpURLConnection) u.openConnection();
				con.setConnectTimeout(20000);
				con.setReadTimeout(300000);
				con.setDoInput(true);
				con.setRequestProperty("Accept-Language", "zh-cn");
				con.setRequestMethod("GET");
				con.connect();
				if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
					is = con.getInputStream();
					byte[] bs = new byte[1024];
					int len;
					out = new FileOutputStream(getCachePath(imageView.getContext()));
					while ((len = is.read(bs)) != -1)
					{
						out.write(bs, 0, len);
					}
					result = true;
				}
			}
			catch (MalformedURLException e)
			{
				Log.e(tag, "saveImage():MalformedURLException" + e.toString());
			}
			catch (IOException e)
			{
				Log.e(tag, "saveImage():IOException" + e.toString());
			}
			finally
			{
				try
				{
					if(out != null)
					{
						out.flush();
						out.close();
					}
					if(is != null)
						is.close();
					// a copy cut short is not kept as the cached image
					if(!result)
						cacheFile.delete();
					if(con != null)
						con.disconnect();
				}
				catch (IOException e)
				{
					Log.e(tag, "IOException_2:" + e.toString());
				}
			}
		}
		return result;
	}
	
	
	
	private final class AsyncHandler extends Handler
	{
		
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case SUCCESS:
					// Content images use the BitmapUtil cache and a size-based sample. Others use
					// BitmapManager with the set sample size, 2 unless set. Both caches are keyed by the URL.
					if(content){
						if(!BitmapUtil.shareManager().exist(url)){
							BitmapFactory.Options opts = new BitmapFactory.Options();
							opts.inSampleSize = computeSizeForContent(getCachePath(imageView.getContext()));
							Bitmap bitmap = null;
							try{
								bitmap = BitmapFactory.decodeFile(getCachePath(imageView.getContext()), opts);
								
							}catch(OutOfMemoryError e){
								// On running out of memory the whole cache is emptied and bitmap
								// stays null, so nothing is cached and the view falls back to
								// failRes below.
								BitmapUtil.shareManager().removeAll();
								Log.e(tag, this.getClass().getSimpleName() + "-[117]-" + e.toString());
							}
							if(bitmap != null)
							{
								BitmapUtil.shareManager().putBitmap(url, bitmap);
							}
						}
					}else{
						// Decoding is skipped when the URL is already cached, so one bitmap serves
						// every view showing that URL.
						if(!BitmapManager.shareManager().exist(url))
						{
							BitmapFactory.Options opts = new BitmapFactory.Options();
							opts.inSampleSize = sampleSize;
							Bitmap bitmap = null;
							try
							{
								bitmap = BitmapFactory.decodeFile(getCachePath(imageView.getContext()), opts);
								// The crop takes 300x205 starting at y=5, so only a bitmap at
								// least 300 wide and 210 tall is cropped; a smaller one is copied.
								if(isHeadImage&&bitmap!=null){
									if(bitmap.getHeight()>=210&&bitmap.getWidth()>=300){
										bitmap = Bitmap.createBitmap(bitmap, 0, 5, 300, 205);
									}else{
										bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
									}
								}
							}
							catch(OutOfMemoryError e)
							{
								BitmapManager.shareManager().removeAll();
								Log.e("devtag", this.getClass().getSimpleName() + "-[117]-" + e.toString());
							}
							if(bitmap != null){
								Log.i("devtag","锟斤拷锟斤拷hashmap图片_size():");
								
								BitmapManager.shareManager().putBitmap(url, bitmap);
							}
						}
					}
					// Here the bitmap becomes the view's image content, and a missing cache entry
					// shows failRes.
					if (!isBackground)
					{
						if(content){
							if (BitmapUtil.shareManager().getBitmap(url) != null){
								imageView.setImageBitmap(BitmapUtil.shareManager().getBitmap(url));
							}else{
								imageView.setImageResource(failRes);
							}
						}else{
							if (BitmapManager.shareManager().getBitmap(url) != null)
							{
								if(isimage){
									imageView.setImageBitmap(BitmapManager.shareManager().getBitmap(url));
								}else if(!isHeadImage){
									// Sizes the view to a 240:180 ratio from its current height: a
									// 90 px tall view becomes 120 px wide. A view not yet laid out
									// has height 0 and gets 0 by 0 params. The params are
									// LinearLayout ones, so the parent is expected to be a
									// LinearLayout.
									int height =180;
									int width=240;
									int showHeight = imageView.getHeight();
									int showWidth = (showHeight*width)/height;
									LinearLayout.LayoutParams viewparam = new LinearLayout.LayoutParams(showWidth, showHeight);
									imageView.setLayoutParams(viewparam);
									imageView.setImageBitmap(BitmapManager.shareManager().getBitmap(url));
								}else{
									imageView.setImageBitmap(BitmapManager.shareManager().getBitmap(url));
								}
							}
							else
							{
								imageView.setImageResource(failRes);
							}
						}
					}
					else
					{
						// Background mode: layout helpers size the view from the bitmap before it
						// is set as the background; with no cached bitmap nothing changes, unlike
						// image mode.
						if( content ){
							if( BitmapUtil.shareManager().getBitmap(url) != null ){
								if(display==null){
									ImageViewUtil.layoutPlayImageView(imageView, BitmapUtil.shareManager().getBitmap(url));
								}else{
									ImageViewUtil.layoutPlayImageView(imageView, BitmapUtil.shareManager().getBitmap(url));
								}
								imageView.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.shareManager().getBitmap(url)));
							}
						}else{
							
							if( BitmapManager.shareManager().getBitmap(url) != null ){
								if(isimage){
									if(display==null){
										// The helper gets 20 dp converted to pixels, plus the
										// Display when one was set.
										ImageViewUtil.layoutImageView(imageView, BitmapManager.shareManager().getBitmap(url)
												,dip2px(imageView.getContext(), 20.0f));
									}else{
										ImageViewUtil.layoutImageView(display,imageView, BitmapManager.shareManager().getBitmap(url)
												,dip2px(imageView.getContext(), 20.0f));
									}
									
									imageView.setBackgroundDrawable(new BitmapDrawable(BitmapManager.shareManager().getBitmap(url)));
								}else if(!isHeadImage){
									int height =180;
									int width=240;
									int showHeight = imageView.getHeight();
									int showWidth = (showHeight*width)/height;
									LinearLayout.LayoutParams viewparam = new LinearLayout.LayoutParams(showWidth, showHeight);
									imageView.setLayoutParams(viewparam);
									imageView.setImageBitmap(BitmapManager.shareManager().getBitmap(url));
								}else{
									imageView.setImageBitmap(BitmapManager.shareManager().getBitmap(url));
								}
							}
						}
						
					}
					break;
				
				case FAIL:
					if(failRes != -1){
						if (!isBackground)
							imageView.setImageResource(failRes);
						else
						{
							 imageView.setBackgroundResource(failRes);
						}
					}
					break;
			}
		}
	}
	
	
	
	public String getCachePath(Context context)
	{
		return getCacheDir(context) + getFileName(url) + getFileType(url);
	}
	private String getCacheDir(Context context)
	{
		// Content images go to a subdirectory, so a content and a non-content image with the same
		// file name get different paths.
		return content ? "/sdcard/tiexue/cache/content/" : "/sdcard/tiexue/cache/";
	}
	
	
	public String getFileName(String url)
	{
		if(url == null)
		{
			return null;
		}
		int indexA = url.lastIndexOf("/");
		int indexB = url.lastIndexOf(".");
		String result = "";
		if(indexA != -1 && indexB > indexA)
		{
			result = url.substring(indexA + 1, indexB);
		}
		return result;
	}
	public String getFileType(String url)
	{
		if(url == null)
		{
			return null;
		}
		String result = "";
		int indexB = url.lastIndexOf(".");
		if(indexB != -1)
		{
			result = url.substring(indexB, url.length());
		}
		return result;
	}
	
	

	public Display getDisplay() {
		return display;
	}


	/**
	 * Only changes the helper call for non-content isimage images in background mode.
	 */
	public void setDisplay(Display display) {
		this.display = display;
	}

	public boolean getImage(){
		return isimage;
	}
	/**
	 * isimage is checked before isHeadImage in the handler; with both false the view is resized to
	 * the 240:180 ratio.
	 */
	public void setImage(boolean image){
		this.isimage =image;
	}
	
	public boolean getIsHeadImage(){
		return isHeadImage;
	}
	public void setHeadImage(boolean image){
		this.isHeadImage =image;
	}


	public boolean isContent() {
		return content;
	}


	public void setContent(boolean content) {
		this.content = content;
	}
	
	/**
	 * Rounds to nearest: 20 dp at density 1.5 gives 30.5, truncated to 30. A null context falls
	 * back to 30 pixels.
	 */
	private int dip2px(Context context, float dipValue) {
		if (context == null) {
			return 30;
		}
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
	
	
	
	/**
	 * Reads only the image bounds, without allocating pixels, and returns 1 when the longer side
	 * is under 1024, else 2. So 800x600 decodes at full size and 1600x1200 at half. An unreadable
	 * file reports -1 sizes and gets 1.
	 */
	private int computeSizeForContent(String pathName){
		int scale = 2;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 1;
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName,opts);
		int maxSize = Math.max(opts.outWidth, opts.outHeight);
		if(maxSize < 1024){
			scale = 1;
		}
		return scale;
	}
	
	
	
	private int computeSize(String pathName)
	{
		int scale = 2;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 1;
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName,opts);
		int maxSize = Math.max(opts.outWidth, opts.outHeight);
		if(maxSize < 640)
		{
			scale = 1;
		}
		return scale;
	}
}
