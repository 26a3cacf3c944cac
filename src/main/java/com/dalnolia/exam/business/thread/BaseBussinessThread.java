/*
 * Thread base whose run adds the thread to a static list shared by all instances; subclasses
 * remove themselves when done, under the same lock.
 */
package com.dalnolia.exam.business.thread;

import java.util.ArrayList;

public  class BaseBussinessThread extends Thread {
	public static ArrayList<BaseBussinessThread> mThreads = new ArrayList<BaseBussinessThread>();
	protected boolean mFlag = false;

	@Override
	public void run() {
		synchronized (mThreads) {
			mThreads.add(this);
		}

	}

    public void setCanceled() {
        mFlag = true;
    }
}
