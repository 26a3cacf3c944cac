/*
 * Downloads one image URL into a file under a fixed cache directory when run on a worker thread,
 * without decoding or showing it. The file name comes from the URL's last path part. An existing
 * file is reused without any network call unless the content flag is set, which deletes it first
 * so it is fetched again. isExistsFile and DeleteFile let callers check or clear that same file.
 */
package com.dalnolia.exam.image;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AsyncAdvImageTask implements Runnable
{
	private String											url									= null;
	private int												sampleSize							= 2;
	private boolean content=false;
	Context mContext=null;
	public AsyncAdvImageTask(Context mOwner, String url)
	{
		this.mContext=mOwner;
		this.url = url;
	}
	@Override
	public void run()
	{
		
		File cacheFile = new File(getCachePath());
		if(content){
			cacheFile.delete();
			this.saveImage();
		}else{
			this.saveImage();
		}
	}

	public boolean isExistsFile(){
		File cacheFile = new File(getCachePath());
        return cacheFile.exists();
	}
	public boolean DeleteFile(){
		File cacheFile = new File(getCachePath());
        // Returns true when there was nothing to delete, so false only means an existing file
        // could not be removed.
        return cacheFile.exists()?cacheFile.delete():true;
	}
	/**
	 * Returns true at once if the cache file is already there; otherwise true only when a GET
	 * answered 200 and the whole body was copied. Errors are swallowed, and the directory is not
	 * created here, so a missing directory makes the file open fail and gives false.
	 */
	private boolean saveImage()
	{
		boolean result = true;
		File cacheFile = new File(getCachePath());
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
				// Connect waits up to 20 seconds; each read may wait up to 300 seconds.
				con.setReadTimeout(300000);
				con.setDoInput(true);
				con.setRequestProperty("Accept-Language", "zh-cn");
				con.setRequestMethod("GET");
				con.connect();
				if (con.getResponseCode() == HttpURLConnection.HTTP_OK)
				{
					is = con.getInputStream();
					byte[] bs = new byte[1024];
					int len;
					out = new FileOutputStream(getCachePath());
					while ((len = is.read(bs)) != -1)
					{
						out.write(bs, 0, len);
					}
					result = true;
				}
			}
			catch (MalformedURLException e)
			{
			}
			catch (IOException e)
			{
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
					// a copy cut short is not kept as the cached image
					if(!result)
						cacheFile.delete();
					if(con != null)
						con.disconnect();
				}
				catch (IOException e)
				{
				}
			}
		}
		return result;
	}
	public String getCachePath()
	{
		return getCacheDir() + getFileName(url) + getFileType(url);
	}
	
	
	private String getCacheDir()
	{
		return "/sdcard/tiexue/cache/";
	}
	private String getPckName(Context context)
	{
		String pckName = context.getPackageName();
		int indexA = pckName.lastIndexOf(".");
		if(indexA != -1)
		{
			// Example: "com.dalnolia.exam" gives "exam".
			pckName = pckName.substring(indexA + 1, pckName.length());
		}
		return pckName;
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
		// Empty when the URL has no slash or its last part has no dot.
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
	public boolean isContent() {
		return content;
	}
	public void setContent(boolean content) {
		this.content = content;
	}
}
