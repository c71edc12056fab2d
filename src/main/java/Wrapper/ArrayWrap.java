/*
 * Groups a type label with an expense detail and a report object, with no accessors.
 */
package Wrapper;

import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo;
import com.sforce.soap.MobileExpenseOfflineAPI.Reports;

public class ArrayWrap {
	
	String type;
	ExpenseDetailInfo expense;
	Reports report;
	

}
