/*
 * Sends app log messages through static methods that each check a level flag, derive a tag from
 * the calling stack frame, and pass the text to the installed LogPrinter or, when none is set, to
 * android.util.Log. The debug(tag, msg) and debugWithFile methods use the tag they are given, and
 * debugWithFile can also append the entry to a dated text file under logDir through writeLog and
 * ensureFile. The flags, tagPrefix and logger are public static fields read on every call. format
 * gives each thread its own reusable LogFormatter through a ThreadLocal.
 */
package com.eldero.library_v3.util;

import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class LogUtils {
    private static final String TAG = "LogUtils";
    private static final boolean fileLogEnabled = false;
    private static final int MAX_LOG_SIZE = 5 * 1024 * 1024;
    /**
     * Prepended with a colon to derived tags only; null or empty drops the prefix because
     * formatTag tests it with TextUtils.isEmpty.
     */
    public static String tagPrefix = "acmecorp";
    public static final String rootDir = Environment.getExternalStorageDirectory().getPath() + "/acmecorp/";
    /**
     * Computed once at class load and ends with a slash, which writeLog relies on before appending
     * yyyy/MM/dd.txt.
     */
    private static final String logDir = SystemUtils.getExternalStoragePath() + "/hs/app_log/";
    /**
     * Each flag is checked first, so a disabled level skips the stack walk and never reaches a
     * sink.
     */
    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean verboseEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean wtfEnabled = true;
    /**
     * When non-null it replaces android.util.Log for every message; the check runs per call, so
     * setting or clearing it takes effect on the next log.
     */
    public static LogPrinter logger;
    private static final ThreadLocal<LogFormatter> formatters = new LogFormatterHolder();

    /**
     * The Throwable-only overloads are reached from warn(Throwable), which calls debug(tag, t),
     * and wtf(Throwable), which calls error(tag, t).
     */
    public interface LogPrinter {
        public void verbose(String tag, String message);

        public void verbose(String tag, String message, Throwable t);

        public void debug(String tag, String message);

        public void debug(String tag, String message, Throwable t);

        public void debug(String tag, Throwable t);

        public void info(String tag, String message);

        public void info(String tag, String message, Throwable t);

        public void warn(String tag, String message);

        public void warn(String tag, String message, Throwable t);

        public void wtf(String tag, String message);

        public void wtf(String tag, String message, Throwable t);

        public void error(String tag, String message);

        public void error(String tag, String message, Throwable t);

        public void error(String tag, Throwable t);
    }

    private LogUtils() {
    }

    private static String formatTag(StackTraceElement caller) {
        String className = caller.getClassName();
        String clazzName = className.substring(className.lastIndexOf(".") + 1);
        String tag = String.format("%s.%s(Line:%d)", clazzName,
                caller.getMethodName(), caller.getLineNumber());
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }
        return tag;
    }

    /**
     * Logs under the given tag unchanged, without tagPrefix or the caller's class and line.
     */
    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            callerElement();
            if (logger != null) {
                logger.debug(tag, msg);
            } else {
                Log.d(tag, msg);
            }
        }
    }

    /**
     * Appends to the log file only when isWrite is true and debugEnabled is set, and does so even
     * when a logger is installed.
     */
    public static void debugWithFile(boolean isWrite, String tag, String msg) {
        if (debugEnabled) {
            callerElement();
            if (logger != null) {
                logger.debug(tag, msg);
            } else {
                Log.d(tag, msg);
            }
            if (isWrite) {
                writeLog(logDir, tag, msg);
            }
        }
    }

    /**
     * Every no-tag overload below repeats this flag, tag, sink pattern, differing only in level
     * and whether a Throwable is passed.
     */
    public static void debug(String msg) {
        if (debugEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.debug(tag, msg);
            } else {
                Log.d(tag, msg);
            }
        }
    }

    public static void debug(String msg, Throwable t) {
        if (debugEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.debug(tag, msg, t);
            } else {
                Log.d(tag, msg, t);
            }
        }
    }

    public static void error(String msg) {
        if (errorEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.error(tag, msg);
            } else {
                Log.e(tag, msg);
            }
        }
    }

    public static void error(String msg, Throwable t) {
        if (errorEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.error(tag, msg, t);
            } else {
                Log.e(tag, msg, t);
            }
        }
    }

    public static void info(String msg) {
        if (infoEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.info(tag, msg);
            } else {
                Log.i(tag, msg);
            }
        }
    }

    public static void info(String msg, Throwable t) {
        if (infoEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.info(tag, msg, t);
            } else {
                Log.i(tag, msg, t);
            }
        }
    }

    public static void verbose(String msg) {
        if (verboseEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.verbose(tag, msg);
            } else {
                Log.v(tag, msg);
            }
        }
    }

    public static void verbose(String msg, Throwable t) {
        if (verboseEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.verbose(tag, msg, t);
            } else {
                Log.v(tag, msg, t);
            }
        }
    }

    public static void warn(String msg) {
        if (warnEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.warn(tag, msg);
            } else {
                Log.w(tag, msg);
            }
        }
    }

    public static void warn(String msg, Throwable t) {
        if (warnEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.warn(tag, msg, t);
            } else {
                Log.w(tag, msg, t);
            }
        }
    }

    public static void warn(Throwable t) {
        if (warnEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.debug(tag, t);
            } else {
                Log.w(tag, t);
            }
        }
    }

    public static void wtf(String msg) {
        if (wtfEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.wtf(tag, msg);
            } else {
                Log.wtf(tag, msg);
            }
        }
    }

    public static void wtf(String msg, Throwable t) {
        if (wtfEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.wtf(tag, msg, t);
            } else {
                Log.wtf(tag, msg, t);
            }
        }
    }

    public static void wtf(Throwable t) {
        if (wtfEnabled) {
            String tag = formatTag(callerElement());
            if (logger != null) {
                logger.error(tag, t);
            } else {
                Log.wtf(tag, t);
            }
        }
    }

    // Stack frame of the code that called the public logging method.
    private static StackTraceElement callerElement() {
        // Index 2 skips this method and the public log method (a Throwable's trace starts here on
        // every VM). Calling this through an extra helper, or from anywhere but a public log method,
        // returns the wrong frame.
        return new Throwable().getStackTrace()[2];
    }

    /**
     * Appends one entry to dirPath/yyyy/MM/dd.txt for the current day and returns without writing
     * when isExternalStorageAvailable is false.
     */
    public static void writeLog(String dirPath, String tag, String msg) {
        if (!isExternalStorageAvailable()) {
            return;
        }
        Date d = new Date();//获取当前时间
        // All three patterns format the same Date d, so year, month and day come from one instant
        // and the path cannot mix two days.
        SimpleDateFormat sdf = new SimpleDateFormat("",
                Locale.SIMPLIFIED_CHINESE);
        sdf.applyPattern("yyyy");
        dirPath += (sdf.format(d) + "/");
        sdf.applyPattern("MM");
        dirPath += (sdf.format(d) + "/");
        sdf.applyPattern("dd");
        String filePath = dirPath + sdf.format(d) + ".txt";
        File file = new File(filePath);
        // ensureFile creates missing folders first, since FileOutputStream cannot open a file
        // whose parent folder does not exist.
        if (!file.exists()) {
            ensureFile(filePath);
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file, true)));
            // An entry is a row of '=' around a millisecond timestamp, blank lines, a dash rule,
            // then tag and message.
            String date = "==================="
                    + DateFormat.format("yyyy-MM-dd HH:mm:ss:SSS",
                    System.currentTimeMillis())
                    + "==========================\n\n";
            writer.write(date
                    + "\n\n------------------------------------------------------------------------\n\n "
                    + tag + " " + msg + "\r\n\n");
        } catch (Exception e) {
            // This resolves to debug(String, Throwable) with TAG as the message, and its derived
            // tag names writeLog as the caller, so write and close failures are logged rather than
            // thrown.
            LogUtils.debug(TAG, e);
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LogUtils.debug(TAG, e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Treats everything before the last '/' as the folder, creating it and any parents before the
     * empty file; nothing happens when the file exists, and a path without '/' makes subSequence
     * throw.
     */
    public static void ensureFile(String pathName) {
        int startIndex = pathName.lastIndexOf("/");
        String logsPath = (String) pathName.subSequence(0, startIndex);

        File file = new File(pathName);
        File logFile = new File(logsPath);
        if (!file.exists()) {
            logFile.mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                LogUtils.debug(TAG, e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps one Formatter over one reused StringBuilder, so an instance must stay on a single
     * thread, as the ThreadLocal in LogUtils ensures.
     */
    static class LogFormatter {
        private Formatter formatter;
        private StringBuilder buffer;

        public LogFormatter() {
            buffer = new StringBuilder();
            formatter = new Formatter(buffer);
        }

        public String format(String format, Object... args) {
            formatter.format(format, args);
            String message = buffer.toString();
            // Clearing the buffer makes each call return only its own text: format("%d", 7) then
            // format("%s", "x") give "7" and "x", not "7x".
            buffer.setLength(0);
            return message;
        }
    }

    public static String format(String format, Object... args) {
        return formatters.get().format(format, args);
    }

    /**
     * True when the state is MEDIA_MOUNTED or, failing that, when the external storage directory
     * exists.
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)
                || Environment.getExternalStorageDirectory().exists()) {
            return true;
        } else {
            return false;
        }
    }
}
