/*
 * Base for list row holders. The two-argument constructor stores the owning Activity and the
 * listed object, asks the subclass for a layout id through initLayout, and inflates that layout
 * once into mView. getView then returns that one view whatever the position. Subclasses must
 * supply initLayout and fillItem, and doWhenSelect does nothing unless overridden.
 */
package com.dalnolia.exam.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dalnolia.exam.model.baseEntity.IListableObject;

public abstract class AppendableListHolder {
      protected View mView = null;
      protected IListableObject mObject = null;
      protected Activity mOwner = null; 
      protected LayoutInflater mInflater;
      
      public AppendableListHolder()
      {
            
      }
      public AppendableListHolder(Activity owner,IListableObject object) 
      {
    	  this.mOwner = owner;
    	  this.mObject = object;
          // initLayout runs inside the superclass constructor, before any subclass field
          // initializers, so an override must not rely on subclass fields.
          int layout = initLayout();
          mInflater = (LayoutInflater) mOwner.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
          mView = mInflater.inflate(layout, null);
      }

      protected abstract int initLayout();
      
      protected abstract void fillItem(int pos);
      
      public void doWhenSelect(int pos , int StartIndex){};
      
      public View getView(int pos) 
      {
            return mView;
      }
}
