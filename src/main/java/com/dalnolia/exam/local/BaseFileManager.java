/*
 * Abstract storage back end that loads, saves and clears ILocalObject data by a path or name.
 */
package com.dalnolia.exam.local;

//文件管理器基类
public abstract class BaseFileManager 
{
	public abstract void loadObject(ILocalObject object,String pathName);
	public abstract void saveObject(ILocalObject object,String pathName);
	public abstract void clearAll(String pathName);
}
