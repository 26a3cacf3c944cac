/*
 * Wraps one cancelable ProgressDialog for an activity. showProgress builds it only when none is
 * open, and dismissProgress closes it. Cancelling with the back key also calls cancelAllThread on
 * the owner's ActivityJumpControl instance.
 */
package com.dalnolia.exam.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dalnolia.exam.assistant.ActivityJumpControl;

public class AlertProgressDialog
{
	protected Activity				mOwner		= null;
	protected ProgressDialog		mDialog		= null;
	
	protected DialogInterface.OnCancelListener		mOnCancel;

	public AlertProgressDialog(Activity owner)
	{
		mOwner = owner;
		
		mOnCancel = new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				
				dialog.dismiss();			
				ActivityJumpControl.getInstance(mOwner).cancelAllThread();
				// Clearing the field lets the next showProgress build a new dialog instead of
				// treating a cancelled one as still open.
				mDialog = null;
			}
		};
	}
	
	public void showProgress()
	{
		 if(mDialog==null) {
			mDialog = new ProgressDialog(mOwner); 
			mDialog.setMessage("加载中...   ");
			mDialog.setCancelable(true);
			mDialog.setOnCancelListener(mOnCancel);
			mDialog.show();
		}	
	}
	
	public void setCancel(){
		 if(mDialog!=null) {
			mDialog.setCancelable(true);
			mDialog.setOnCancelListener(mOnCancel);
		}	
	}
	
	public void dismissProgress()
	{
		if(mDialog != null){
			mDialog.dismiss();
			mDialog = null;
		}
	}
}
