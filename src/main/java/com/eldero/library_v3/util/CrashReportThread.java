/*
 * Writes the crash log off the crashing thread, then prepares its own Looper so it can show an
 * exit toast using the handler's context.
 */
package com.eldero.library_v3.util;

import android.os.Looper;

import com.eldero.library_v3.view.CustomToast;

class CrashReportThread extends Thread {
    final CrashHandler crashHandler;

    final Throwable ex;

    CrashReportThread(CrashHandler crashHandler, Throwable ex) {
      this.crashHandler = crashHandler;
      this.ex = ex;
    }

    @Override
    public void run() {
      crashHandler.writeCrashLog(ex);
      Looper.prepare();
      CustomToast.makeText(crashHandler.context, "很抱歉,程序出现异常,即将退出").show();
      Looper.loop();
    }
  }
