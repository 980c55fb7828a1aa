/*
 * Gives each thread its own LogFormatter, created lazily on that thread's first get call.
 */
package com.eldero.library_v3.util;

final class LogFormatterHolder extends ThreadLocal {
    protected LogUtils.LogFormatter createFormatter() {
        return new LogUtils.LogFormatter();
    }

    @Override
    protected Object initialValue() {
        return createFormatter();
    }
}
