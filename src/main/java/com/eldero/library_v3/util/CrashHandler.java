/*
 * Catches uncaught exceptions once init has installed it as the default handler. It writes the
 * stack trace to a log file on a helper thread, then passes the exception to whichever default
 * handler existed when the class was loaded. The helper thread calls back into writeCrashLog and
 * reads the context field, which is why both are package-visible.
 */
package com.eldero.library_v3.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 程序崩溃捕捉　　
 * 
 * 用于捕捉程序崩溃错误日志
 * 
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "ExceptionHandler";
	private boolean withHeader;
	Context context;
	private String filePath;
	/**
	 * Captured at class load, before init replaces the default, so it holds the handler installed
	 * earlier.
	 */
	private static final Thread.UncaughtExceptionHandler defaultHandler = Thread
			.getDefaultUncaughtExceptionHandler();

	public CrashHandler(Context context) {
		this.context = context;
	}

	/**
	 * @param _msg
	 *            日志文件路径
	 * @param _withHeader
	 *            是否添加时间头部，同时决定是否在原文件末尾追加
	 */
	public void init(String _msg, boolean _withHeader) {
		this.filePath = _msg;
		// One flag both adds the timestamp header and makes the file write append; without it each
		// crash overwrites the previous log.
		this.withHeader = _withHeader;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The log is written on a separate thread, which then loops to show the toast and never
		// ends. It gets 3 seconds for the log and the toast, then the previous handler runs.
		handleException(ex);
		defaultHandler.uncaughtException(thread, ex);
	}

	private void handleException(final Throwable ex) {
		Thread crashReportThread = new CrashReportThread(this, ex);
		crashReportThread.start();
		try {
			crashReportThread.join(3000);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the delegate handler that runs next can still see the
			// interruption.
			Thread.currentThread().interrupt();
		}
	}

	final void writeCrashLog(Throwable ex) {
		PrintStream ps = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			ps = new PrintStream(baos);

			// The trace is printed into a memory buffer first so it can be wrapped with the header
			// before a single file write; the bytes become text in the platform default charset.
			ex.printStackTrace(ps);
			byte[] data = baos.toByteArray();
			String errorLog = new String(data);
			if (withHeader) {
				CharSequence data_time = DateFormat.format(
						"yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
				StringBuilder errorLogTemp = new StringBuilder();
				errorLogTemp.append("===================").append(data_time)
						.append("==========================\n");
				errorLogTemp.append("\n");
				errorLogTemp.append(errorLog);
				errorLogTemp.append("\n");
				errorLogTemp.append("\n");
				errorLogTemp
						.append("------------------------------------------------------------------------");
				errorLogTemp.append("\n");
				errorLogTemp.append("\n");
				errorLogTemp.append("\n");
				errorLog = errorLogTemp.toString();
			}
			FileUtil fileUtil = new FileUtil();
			fileUtil.writeStringToFile(errorLog, filePath, withHeader);

		} catch (Exception e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
				if (baos != null) {
					baos.close();
				}
			} catch (Exception e) {
				LogUtils.debug(TAG, e);
				e.printStackTrace();
			}
		}
	}

}
