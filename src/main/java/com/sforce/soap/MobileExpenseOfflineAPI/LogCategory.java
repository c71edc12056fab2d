/*
 * Log category constants, mapped to the category element of LogInfo.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public enum LogCategory {

    Db,
    Workflow,
    Validation,
    Callout,
    Apex_code,
    Apex_profiling,
    Visualforce,
    System,
    All;

}
