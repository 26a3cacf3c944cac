/*
 * Callback that receives a result key and a Bundle from a controller's execute.
 */
package com.dalnolia.exam.control;

import android.os.Bundle;

public interface CommListener {
	public void execute(int keyId, Bundle data);
}
