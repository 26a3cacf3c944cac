/*
 * Uses the same text-then-images layout as the path-based manager, but stores everything in the
 * Activity's private file area through openFileInput and openFileOutput. Names here are bare file
 * names, not paths. Text is loaded before images, so the count and image names match the loaded
 * items.
 */
package com.dalnolia.exam.local;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class LocalFileManager extends BaseFileManager
{
	private BufferedReader mReader=null;
	private BufferedWriter mWriter=null;
	/**
	 * Supplies the app's private file storage that the load and save names refer to.
	 */
	private Activity mOwner=null;
	/**
	 * The owner must be non-null before loadObject or saveObject is called.
	 */
	public LocalFileManager(Activity owner)
	{
		mOwner=owner;
	}
	//加载位图应该放后面
	@Override
	public void loadObject(ILocalObject object,String name)
	{
		try 
		{
				//首先加载文本
			    FileInputStream is=mOwner.openFileInput(name);
			    InputStreamReader fr=new InputStreamReader(is);
				mReader=new BufferedReader(fr);
				while(true)
				{
					String line=mReader.readLine();
					if(line==null)
					{
						break;
					}
					object.stringToItem(line);
				}
				
				//加载位图
				if(object.hasImage())
				{
					int len=object.getCount();
					FileInputStream iis;
					for(int i=0;i<len;i++)
					{
					  // Every image file must exist here; the first missing one throws and stops
					  // the remaining images from loading.
					  iis=mOwner.openFileInput(object.imgFileName(i));
				      object.loadImg(iis, i);
				      iis.close();
					}
				}
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(mReader!=null)
			{
				try 
				{
					mReader.close();
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
	//保存位图应该放在后面
	@Override
	public void saveObject(ILocalObject object,String name)
	{
		 try 
		 {
			 // MODE_PRIVATE replaces any existing file of that name.
			 FileOutputStream os=mOwner.openFileOutput(name,Context.MODE_PRIVATE);
			 OutputStreamWriter fw=new OutputStreamWriter(os);
			 mWriter=new BufferedWriter(fw);
			 String line;
			 
			 int len=object.getCount();
			 for(int i=0;i<len;i++)
			 {
				 line=object.itemToString(i)+"\n";
				 mWriter.write(line);
			 }
			 //保存位图
			 if(object.hasImage())
			 {
				 FileOutputStream ios;
				 for(int i=0;i<len;i++)
				 {
					 ios=mOwner.openFileOutput(object.imgFileName(i),Context.MODE_PRIVATE);
					 object.saveImg(ios, i);
					 ios.close();
				 }
			 }
			 
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally
		{
			if(mWriter!=null)
			{
				try 
				{
					mWriter.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	public void clearAll(String name) 
	{
		// Here the name is treated as a filesystem path, not as a private-storage file name, and
		// nothing happens unless it is a directory.
		File file=new File(name);
		File[] files=file.listFiles();
		if(files!=null)
		{
			int len=files.length;
			for(int i=0;i<len;i++)
			{
				if(files[i].isDirectory())
				{
					clearAll(files[i].getPath());
				}
				else
				{
					files[i].delete();
				}
			}
		}
	}
	

}
