package com.dalnolia.exam.view;

/**
 *
 * @label: TitleProvider
 * @description： 提供指定位置的标题
 *
 */
public interface TitleProvider {
    public String getTitle(int position);
}
