// Stand-in for the Adjust SDK log level (com.adjust.sdk.LogLevel).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
