/*
 * Six log type constants, declared in a fixed order.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public enum LogType {

    None,
    Debugonly,
    Db,
    Profiling,
    Callout,
    Detail;

}
