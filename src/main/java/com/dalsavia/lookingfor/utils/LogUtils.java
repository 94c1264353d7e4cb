/*
 * Writes Android log lines tagged with the calling file's name and prefixed with the caller's
 * method, file and line. Both log methods return at once unless isDebugEnabled returns true.
 * Otherwise they capture a stack trace, store the caller's details in the static fields and format
 * them through buildLogMessage.
 */
package com.dalsavia.lookingfor.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {
    /**
     * Shared by all callers and overwritten on each log call; buildLogMessage reads them right
     * after saveCallerInfo sets them.
     */
    static String fileName;
    static String methodName;
    static int lineNumber;

    public static void logError(String message) {
        if (!isDebugEnabled()) {
            return;
        }
        Throwable throwable = new Throwable();
        StackTraceElement[] stackTraceElement = throwable.getStackTrace();
        saveCallerInfo(stackTraceElement);
        Log.e(fileName, buildLogMessage(message));
    }

    private static void saveCallerInfo(StackTraceElement[] elements) {

        // Index 0 is the log method that created the Throwable and index 1 is its caller, so the
        // reported location is where logError or logInfo was called.
        fileName = elements[1].getFileName();
        methodName = elements[1].getMethodName();
        lineNumber = elements[1].getLineNumber();

    }

    public static boolean isDebugEnabled() {
       return false;
    }

    public static void logInfo(String message) {
        if (!isDebugEnabled()) {
            return;
        }
        Throwable throwable = new Throwable();
        StackTraceElement[] stackTraceElement = throwable.getStackTrace();
        saveCallerInfo(stackTraceElement);

        Log.i(fileName, buildLogMessage(message));
    }

    private static String buildLogMessage(String message) {

        StringBuffer sb = new StringBuffer();
        sb.append("LogUtils");
        sb.append("------");
        sb.append(methodName).append("(").append(fileName).append(":").append(lineNumber).append(")").append(message);
        return sb.toString();
    }
}
