/*
 * Saves and loads an ILocalObject to a file at a full path, keeping its images as separate files
 * in the same directory. saveObject writes every item's text line and then every image. loadObject
 * feeds each line to stringToItem before reading images, because getCount and imgFileName only
 * reflect the items once they are loaded. clearAll deletes files beneath a directory. The reader
 * and writer are fields, so calls on one instance share them.
 */
package com.dalnolia.exam.local;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

//额外文件管理器
public class LocalExtraFileManager extends BaseFileManager
{
	private BufferedReader mReader=null;
	private BufferedWriter mWriter=null;
	//加载位图应该放后面
	@Override
	public void loadObject(ILocalObject object,String pathName)
	{
		try 
		{
			File file=new File(pathName);
			// A missing file is skipped with no error, leaving the object unchanged.
			if(file.exists())
			{
					//首先加载文本
				    FileInputStream is=new FileInputStream(file);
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
						// The count is read after the text is loaded, so image index i matches the
						// item just rebuilt at i.
						int len=object.getCount();
						File img;
						FileInputStream iis;
						String pathTmp=file.getParent();
						for(int i=0;i<len;i++)
						{
							img=new File(pathTmp+File.separator+object.imgFileName(i));
							// Images whose files are missing are skipped, and their items are left
							// without an image.
							if(img.exists())
							{
							  iis=new FileInputStream(img);
						      object.loadImg(iis, i);
						      iis.close();
							}
						}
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
					// Closing the BufferedReader also closes the wrapped reader and file stream.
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
	public void saveObject(ILocalObject object,String pathName)
	{
		 try 
		 {
			 File file=new File(pathName);
			 //保证文件存在
			 if(!file.exists())
			 {
				 File tmp=new File(file.getParent());			
				 Log.v("localstore",file.getParent());
				 // mkdir creates only the last directory, so the directory above it must already
				 // exist.
				 tmp.mkdir();
				 file.createNewFile();
			 }
			 // Opening a FileOutputStream truncates the existing file, so old lines are replaced
			 // rather than appended.
			 FileOutputStream os=new FileOutputStream(file);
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
				 File img;
				 FileOutputStream ios;
				 for(int i=0;i<len;i++)
				 {
					 //在存在SD的情况下保存图片
					 if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
					 {
						 img=new File(file.getParent()+File.separator+object.imgFileName(i));
						 if(!img.exists())
						 {
							file.createNewFile();
						 }
						 ios=new FileOutputStream(img);
						 object.saveImg(ios, i);
						 ios.close();
					 } 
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
	public void clearAll(String pathName) 
	{
		File file=new File(pathName);
		File[] files=file.listFiles();
		// listFiles returns null when the path is not a readable directory, and then nothing is
		// deleted.
		if(files!=null)
		{
			int len=files.length;
			for(int i=0;i<len;i++)
			{
				if(files[i].isDirectory())
				{
					// Recursion empties subdirectories but keeps the directories themselves.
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
