/*
 * Shows two kinds of alert: a one-button message dialog, and a message dialog kept in a field so
 * that a later closeProgressDialog call can dismiss it.
 */
package com.dalnolia.exam.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.dalnolia.exam.R;

public class AlertDialogBox {
	
	private android.app.AlertDialog loadingDialog;

	public void showDia_Result(Context context,String msg){
		Resources res = context.getResources();
		String title = res.getString(R.string.alert_confirm);
		String btnname = res.getString(R.string.alert_cancel);
		// The listener does nothing because an AlertDialog button click already dismisses the
		// dialog.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		};
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
		.setMessage(msg).setPositiveButton(btnname, listener).create();
		dialog.show();
	}
	
	public void showProgressDialog(Context context) {
		String msg = context.getResources().getString(R.string.alert_error);
		// Each call replaces the stored dialog, so after two calls only the second one can be
		// closed here.
		loadingDialog = new AlertDialog.Builder(context).setMessage(msg).show();	
	}
	
	public void closeProgressDialog(Context context){
		 if(loadingDialog!=null)
			 loadingDialog.dismiss();		
	}	
}
