/*
 * Stand-in for the Baidu Frontia SDK's Application base: a plain Application, since the push
 * service it starts can't be had here.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
