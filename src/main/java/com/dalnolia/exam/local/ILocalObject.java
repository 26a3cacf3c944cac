/*
 * Describes objects stored as text with one line per item, written by itemToString and read back
 * by stringToItem, plus optional per-item images passed through streams. The file managers use
 * getCount and hasImage to drive their loops.
 */
package com.dalnolia.exam.local;

import android.app.Activity;

import java.io.InputStream;
import java.io.OutputStream;

//保存的本地化的对象
public interface ILocalObject
{
    public int getCount();//获得个数
    public String getFileName();//得到文件名去加载
    public String itemToString(int index);
    public void stringToItem(String value);
    public void deleteItem(int index);
    public String getTip(Activity owner);//获得提示字符串
    
    //需要保存图片时的相关方法，不需要则实现为空
    public boolean hasImage();
    public String imgFileName(int index);//某个图片的储存名
    public void saveImg(OutputStream os,int index);//保存位图,os为输出流，index为元素索引
    public void loadImg(InputStream is,int index);//加载位图,is为输入流，index为元素索引
}
