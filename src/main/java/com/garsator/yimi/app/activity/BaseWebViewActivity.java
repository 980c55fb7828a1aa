/*
 * Declares an Activity subclass with no behavior of its own.
 */
package com.garsator.yimi.app.activity;

import android.app.Activity;

public class BaseWebViewActivity extends Activity{
}
