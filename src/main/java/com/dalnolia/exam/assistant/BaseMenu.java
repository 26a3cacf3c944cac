/*
 * Abstract base for per-screen options menus. The constructor asks the subclass, through initMenu,
 * for a menu resource id. onCreateOptionsMenu inflates that resource and installs a LayoutInflater
 * factory that recolours icon menu item views. Subclasses handle clicks in onOptionsItemSelected,
 * and exitApp hands off to the shared navigation helper's confirm-and-exit dialog.
 */
package com.dalnolia.exam.assistant;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public abstract class BaseMenu {
	protected Activity mOwner = null;
	protected int mResource;
	public int mRefreshStatus = 0;

	/**
	 * initMenu runs inside this constructor, before a subclass constructor body, so subclass
	 * fields assigned there are still unset when it is called.
	 */
	public BaseMenu(Activity owner) {
		mOwner = owner;
		mResource = initMenu();
	}

	abstract protected int initMenu();

	abstract public boolean onOptionsItemSelected(MenuItem item);

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mInflater = mOwner.getMenuInflater();
		mInflater.inflate(mResource, menu);
		setMenuColor();
		return true;
	}

	public void exitApp() {
		ActivityJumpControl.getInstance(mOwner).exitApp(mOwner);
	}
	
	// Colours the text of the options menu items gray
	private void setMenuColor() {
		// LayoutInflater.setFactory throws if a factory is already set, so a second menu creation
		// ends up in the outer catch and is only logged.
		try
		{
			mOwner.getLayoutInflater().setFactory(new LayoutInflater.Factory()
			{
				public View onCreateView(String name, Context context, AttributeSet attrs)
				{
					if (name.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView"))
					{
						try
						{
							LayoutInflater li = mOwner.getLayoutInflater();
							final View view = li.createView(name, null, attrs);
			
							// Posted to the current thread's Handler, so the text colour is
							// applied after this inflation call has returned the view.
							new Handler().post(new Runnable() { 
								public void run() { 
									Log.v("tiexue", view.toString());
									if (view instanceof TextView)
									{
										((TextView) view).setTextColor(0xFF808080);
									}
								} 
							});
							return view;
						}
						catch (InflateException e)
						{
							Log.v("tiexue", "menu set factory InflateException.");
						}
						catch (ClassNotFoundException e)
						{
							Log.v("tiexue", "menu set factory ClassNotFoundException.");
						}
					}
					// Returning null lets the inflater create every other view in its usual way.
					return null;
				}
			});
		}
		catch (Exception e)
		{
			Log.v("tiexue", "menu set factory error.");
		}
		
	}
}
