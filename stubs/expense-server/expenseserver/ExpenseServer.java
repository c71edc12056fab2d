/*
 * Runs a local HttpServer whose single handler unwraps each SOAP envelope with the binding
 * library's XML reader, refuses a missing or empty session header with a client fault, dispatches
 * on the body element's name to the sync, save, delete and receipt methods, and writes the result
 * or a fault back as a new envelope. All state is static and shared: reset() loads the record
 * lists from data.json through their setters, and touch() stamps a record with the incremented
 * clock each time it is changed, while deletions stamp the gone maps with that clock too.
 * changes() then returns only records and deletions stamped after the requested time, and save()
 * answers with what changed since the most recent InitSyncAllData. start() has to run before any
 * request or record() call, because it stops a server registered under the class name in the
 * system properties and then resets the data. handle, record and reset are synchronized on the
 * class, so requests and test lookups never interleave.
 */
package expenseserver;

import com.sforce.soap.MobileExpenseOfflineAPI.*;
import com.sforce.ws.ConnectionException;
import com.sforce.ws.bind.CalendarCodec;
import com.sforce.ws.bind.TypeInfo;
import com.sforce.ws.bind.TypeMapper;
import com.sforce.ws.parser.XmlInputStream;
import com.sforce.ws.parser.XmlOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;

/**
   Replacement for the company's expense web service, for tests and the start: answers the app's SOAP
   calls (MobileExpenseOfflineAPI) on http://localhost:8089, holding in memory the data of data.json
   beside it. Sync tokens are a change counter: InitSyncAllData sends what changed after the token.
 */
public class ExpenseServer {
	static final String NS = "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI";
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final int RECEIPT_LIMIT = 150 * 1024;
	static final long DAY = 86400000L;
	static final CalendarCodec CALENDAR = new CalendarCodec();
	/** Reads the expense date the client sends as its local midnight in UTC as the nearest UTC day. */
	static final TypeMapper MAPPER = new TypeMapper() {
		@Override
		public Object readObject(XmlInputStream in, TypeInfo info, Class<?> type) throws ConnectionException, IOException {
			if (!"date".equals(info.getType()))
				return super.readObject(in, info, type);
			return calendar(Math.floorDiv(CALENDAR.deserialize(readString(in, info, type)).getTimeInMillis() + DAY / 2, DAY) * DAY);
		}
	};

	static JSONObject data;
	static long clock, lastInit;
	static int number;
	static Map<Object, Long> stamp;
	static Map<String, Long> goneReports, goneExpenses;
	static List<ProjectInfo> projects;
	static List<AssignmentInfo> assignments;
	static List<Reports> reports;
	static List<ExpenseDetailInfo> expenses;
	static List<ExpenseLimit> limits;
	static List<MilestoneInfo> milestones;
	static List<PhaseInfo> phases;
	static List<MethodologyInfo> methodologies;
	static List<Picklist> picklists;
	static List<ExpenseAttachment> receipts;

	/** Starts the server with the starting data, replacing a running one (also one of another class loader). */
	public static void start() throws Exception {
		stop();
		reset();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
		server.createContext("/services/Soap/class/pse/MobileExpenseOfflineAPI", ExpenseServer::handle);
		server.start();
		System.getProperties().put(ExpenseServer.class.getName(), server);
	}

	public static void stop() {
		Object server = System.getProperties().remove(ExpenseServer.class.getName());
		if (server != null)
			((HttpServer) server).stop(0);
	}

	/** The report or expense line with this Id or ExternalId as the server holds it (expenses with their receipts), or null. */
	public static synchronized Object record(String key) {
		Reports report = report(key);
		ExpenseDetailInfo expense = expense(key);
		return report != null ? out(report) : expense != null ? out(expense, true) : null;
	}

	static synchronized void reset() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/expense-server/expenseserver/data.json")), "UTF-8"));
		clock = System.currentTimeMillis();
		number = 1000;
		stamp = new HashMap<>();
		goneReports = new HashMap<>();
		goneExpenses = new HashMap<>();
		projects = load("Projects", ProjectInfo.class);
		assignments = load("Assignments", AssignmentInfo.class);
		reports = load("Reports", Reports.class);
		expenses = load("Expense Lines", ExpenseDetailInfo.class);
		limits = load("Expense Limits", ExpenseLimit.class);
		milestones = load("Milestones", MilestoneInfo.class);
		phases = load("Phases", PhaseInfo.class);
		methodologies = load("Methodologies", MethodologyInfo.class);
		picklists = load("Picklists", Picklist.class);
		receipts = load("Receipts", ExpenseAttachment.class);
		byte[] image = Base64.getDecoder().decode(data.getString("ReceiptImage"));
		for (ExpenseAttachment receipt : receipts)
			receipt.setBody(Arrays.copyOf(image, data.getJSONObject("LargeReceipts").optInt(receipt.getAttachId(), image.length)));
		lastInit = clock;
	}

	/** Each JSON object becomes a binding object, its keys naming the setters. */
	static <T> List<T> load(String key, Class<T> type) throws Exception {
		List<T> list = new ArrayList<>();
		JSONArray array = data.getJSONArray(key);
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			T record = type.getDeclaredConstructor().newInstance();
			for (Iterator<String> names = json.keys(); names.hasNext(); ) {
				String name = names.next();
				for (Method setter : type.getMethods())
					if (setter.getName().equalsIgnoreCase("set" + name))
						setter.invoke(record, value(setter.getParameterTypes()[0], json, name));
			}
			list.add(touch(record));
		}
		return list;
	}

	static Object value(Class<?> type, JSONObject json, String name) throws Exception {
		if (type == Boolean.class)
			return json.getBoolean(name);
		if (type == Double.class)
			return json.getDouble(name);
		if (type == Calendar.class)
			return CALENDAR.deserialize(json.getString(name));
		if (type != String[].class)
			return json.getString(name);
		JSONArray array = json.getJSONArray(name);
		String[] values = new String[array.length()];
		for (int i = 0; i < values.length; i++)
			values[i] = array.getString(i);
		return values;
	}

	static synchronized void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		int status = 200;
		try {
			InputStream in = exchange.getRequestBody();
			if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding")))
				in = new GZIPInputStream(in);
			XmlInputStream xml = new XmlInputStream();
			xml.setInput(in, "UTF-8");
			xml.nextTag();
			xml.nextTag();
			String session = null;
			if ("Header".equals(xml.getName())) {
				xml.peekTag();
				if ("SessionHeader".equals(xml.getName()))
					session = ((SessionHeader_element) read(xml, SessionHeader_element.class)).getSessionId();
				xml.nextTag();
				xml.nextTag();
			}
			xml.peekTag();
			String operation = xml.getName();
			if (session == null || session.isEmpty())
				throw new Fault("INVALID_SESSION_ID: Invalid Session ID found in SessionHeader");
			body = envelope(operation, call(operation, xml), null);
		} catch (Fault fault) {
			status = 500;
			body = envelope(null, fault.getMessage(), "soapenv:Client");
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			body = envelope(null, "INTERNAL_ERROR: " + e, "soapenv:Server");
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	static Object call(String operation, XmlInputStream xml) throws Exception {
		switch (operation) {
		case "InitSyncAllData":
			return initSync(((InitSyncAllData_element) read(xml, InitSyncAllData_element.class)).getInitReq());
		case "saveAllRecords":
			return save(((SaveAllRecords_element) read(xml, SaveAllRecords_element.class)).getRequest());
		case "deleteExpense":
			return delete(((DeleteExpense_element) read(xml, DeleteExpense_element.class)).getExpId(), false);
		case "deleteExpenseReport":
			return delete(((DeleteExpenseReport_element) read(xml, DeleteExpenseReport_element.class)).getExpRepId(), true);
		case "getAttachments":
			return receipts(((GetAttachments_element) read(xml, GetAttachments_element.class)).getReq(), false);
		case "getMoreAttachments":
			return receipts(((GetMoreAttachments_element) read(xml, GetMoreAttachments_element.class)).getReq(), true);
		default:
			throw new Fault("UNSUPPORTED_OPERATION: " + operation + " is not offered by this service");
		}
	}

	static Object read(XmlInputStream xml, Class<?> type) throws Exception {
		return MAPPER.readObject(xml, new TypeInfo(xml.getNamespace(), xml.getName(), null, null, 1, 1, true), type);
	}

	/** A response wrapping result, or a fault (no detail) whose faultstring is result. */
	static byte[] envelope(String operation, Object result, String faultCode) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		XmlOutputStream xml = new XmlOutputStream(bytes, false);
		xml.startDocument();
		xml.setPrefix("soapenv", ENV);
		xml.setPrefix("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		xml.writeStartTag(ENV, "Envelope");
		xml.writeStartTag(ENV, "Body");
		if (faultCode != null) {
			xml.writeStartTag(ENV, "Fault");
			xml.writeStringElement(null, "faultcode", faultCode);
			xml.writeStringElement(null, "faultstring", (String) result);
			xml.writeEndTag(ENV, "Fault");
		} else {
			xml.setPrefix("", NS);
			xml.writeStartTag(NS, operation + "Response");
			MAPPER.writeObject(xml, new TypeInfo(NS, "result", null, null, 1, 1, true), result, true);
			xml.writeEndTag(NS, operation + "Response");
		}
		xml.writeEndTag(ENV, "Body");
		xml.writeEndTag(ENV, "Envelope");
		xml.endDocument();
		xml.close();
		return bytes.toByteArray();
	}

	static InitSyncResponse initSync(InitSyncRequest request) {
		lastInit = clock;
		return changes(request.getLastSyncTime() == null ? Long.MIN_VALUE : Long.parseLong(request.getLastSyncTime()), true);
	}

	/**
	   Deletes, then reports, then expenses, then generated reports; answers with all reports and lines changed since InitSync.
	   Changes to a line that is submitted or approved refuse the whole call before anything is stored.
	 */
	static InitSyncResponse save(InitSyncRequest request) throws Fault {
		for (ExpenseDetailInfo sent : list(request.getExpenses())) {
			ExpenseDetailInfo held = expense(sent.getExpenseId());
			if (held != null && Arrays.asList("Submitted", "Approved").contains(held.getExpStatus()))
				throw new Fault("FIELD_CUSTOM_VALIDATION_EXCEPTION, Submitted or approved expenses cannot be changed.");
		}
		for (String id : list(request.getDeletedReports()))
			try {
				delete(id, true);
			} catch (Fault refused) {
				touch(report(id));
			}
		for (String id : list(request.getDeletedExpenses()))
			try {
				delete(id, false);
			} catch (Fault refused) {
				touch(expense(id));
			}
		for (Reports report : list(request.getReports()))
			saveReport(report);
		for (ExpenseDetailInfo expense : list(request.getExpenses()))
			saveExpense(expense);
		Map<String, Reports> generated = new HashMap<>();
		for (ExpenseDetailInfo sent : list(request.getGenerateERExpenses())) {
			ExpenseDetailInfo expense = saveExpense(sent);
			String group = expense.getAssignmentId() != null ? expense.getAssignmentId() : expense.getProjectId();
			Reports report = group == null ? null : generated.computeIfAbsent(group, g -> {
				Reports created = new Reports();
				created.setAssignmentId(expense.getAssignmentId());
				created.setProjId(expense.getProjectId());
				created.setIsBillable(expense.getIsBillable());
				created.setStatus("Submitted");
				return saveReport(created);
			});
			expense.setExpenseReport(report == null ? null : report.getRep_Id());
			expense.setExpRepName(report == null ? null : report.getReportName());
			expense.setExpStatus(report == null ? "Draft" : "Submitted");
			expense.setIsError(report == null);
			if (report == null)
				expense.setError("An expense needs a project or an assignment before it can be submitted.");
		}
		return changes(lastInit, false);
	}

	static InitSyncResponse changes(long since, boolean all) {
		List<ERRelatedListResponse> lists = new ArrayList<>();
		entry(lists, "Reports", goneReports, since).setExpense_Reports(changed(reports, since).stream().map(ExpenseServer::out).toArray(Reports[]::new));
		entry(lists, "Expense Lines", goneExpenses, since).setExpense_Lines(changed(expenses, since).stream().map(e -> out(e, !all)).toArray(ExpenseDetailInfo[]::new));
		if (all) {
			entry(lists, "Projects", null, since).setProjects(changed(projects, since).toArray(new ProjectInfo[0]));
			entry(lists, "Assignments", null, since).setAssignments(changed(assignments, since).toArray(new AssignmentInfo[0]));
			entry(lists, "Expense Limits", null, since).setExpenseLimits(changed(limits, since).toArray(new ExpenseLimit[0]));
			entry(lists, "Milestones", null, since).setMilestones(changed(milestones, since).toArray(new MilestoneInfo[0]));
			entry(lists, "Phases", null, since).setProjects_Phase(changed(phases, since).toArray(new PhaseInfo[0]));
			entry(lists, "Methodologies", null, since).setProjects_Methodologies(changed(methodologies, since).toArray(new MethodologyInfo[0]));
			entry(lists, "Picklists", null, since).setPickLists(picklists.toArray(new Picklist[0]));
		}
		InitSyncResponse response = new InitSyncResponse();
		response.setCurrentSyncTime(String.valueOf(clock));
		response.setERRelatedList(lists.toArray(new ERRelatedListResponse[0]));
		response.setUserLocale(data.optString("UserLocale"));
		return response;
	}

	static ERRelatedListResponse entry(List<ERRelatedListResponse> lists, String key, Map<String, Long> gone, long since) {
		ERRelatedListResponse entry = new ERRelatedListResponse();
		entry.setKey(key);
		if (gone != null)
			entry.setDeletedRecords(gone.keySet().stream().filter(id -> gone.get(id) > since).toArray(String[]::new));
		lists.add(entry);
		return entry;
	}

	static Reports saveReport(Reports report) {
		Reports old = report(report.getRep_Id());
		if (old == null)
			old = report(report.getExternalId());
		report.setRep_Id(old != null ? old.getRep_Id() : "REP-" + ++number);
		if (report.getExternalId() == null)
			report.setExternalId(old != null ? old.getExternalId() : UUID.randomUUID().toString());
		if (report.getReportName() == null)
			report.setReportName("ER-" + number);
		AssignmentInfo owner = owner(report.getProjId(), report.getAssignmentId());
		if (report.getProjId() == null)
			report.setProjId(owner.getProject_Id());
		if (report.getResourceName() == null)
			report.setResourceName(owner.getResource_Name());
		boolean submit = "Submitted".equals(report.getStatus()) || Boolean.TRUE.equals(report.getSubmitted());
		report.setStatus(submit ? "Submitted" : report.getStatus() == null ? "Draft" : report.getStatus());
		if (old != null && report.getStatus().equals(old.getStatus())) {
			report.setIsError(old.getIsError());
			report.setError(old.getError());
		}
		report.setCreatedDate(old != null ? old.getCreatedDate() : calendar(System.currentTimeMillis()));
		report.setLastModifiedDate(calendar(System.currentTimeMillis()));
		replace(reports, old, report);
		for (ExpenseDetailInfo expense : expenses)
			if (submit && report.getRep_Id().equals(expense.getExpenseReport()))
				touch(expense).setExpStatus("Submitted");
		return touch(report);
	}

	static ExpenseDetailInfo saveExpense(ExpenseDetailInfo expense) {
		ExpenseDetailInfo old = expense(expense.getExpenseId());
		if (old == null)
			old = expense(expense.getExternalId());
		String id = old != null ? old.getExpenseId() : "EXP-" + ++number;
		expense.setExpenseId(id);
		expense.setExpenseNumber(old != null ? old.getExpenseNumber() : "E-" + number);
		if (expense.getExpStatus() == null || "Rejected".equals(expense.getExpStatus()))
			expense.setExpStatus("Draft");
		expense.setIsError(false);
		expense.setError(null);
		Reports report = report(expense.getExpenseReport());
		expense.setExpenseReport(report == null ? null : report.getRep_Id());
		expense.setExpRepName(report == null ? null : report.getReportName());
		if (expense.getAccount() == null)
			expense.setAccount(owner(expense.getProjectId(), expense.getAssignmentId()).getAccount_Name());
		if (expense.getCurrencyIsoCode() == null)
			expense.setCurrencyIsoCode("USD");
		if (expense.getDistance() == null)
			expense.setDistance(0.0);
		Double rate = rate(expense.getProjectId(), expense.getExpenseType());
		expense.setIsAutoMileage(rate != null);
		if (rate != null)
			expense.setExpenseAmount(cents(expense.getDistance() * rate));
		if (expense.getExpenseAmount() == null)
			expense.setExpenseAmount(0.0);
		expense.setLastModifiedDate(calendar(System.currentTimeMillis()));
		for (ExpenseAttachment receipt : list(expense.getList_attach())) {
			if (receipt.getAttachId() == null)
				receipt.setAttachId("ATT-" + ++number);
			receipt.setParentId(id);
			receipts.removeIf(r -> r.getAttachId().equals(receipt.getAttachId()));
			receipts.add(receipt);
		}
		List<String> deleted = list(expense.getDeletedAttachs());
		receipts.removeIf(r -> id.equals(r.getParentId()) && deleted.contains(r.getAttachId()));
		replace(expenses, old, expense);
		touch(report(old == null ? null : old.getExpenseReport()));
		touch(report);
		return touch(expense);
	}

	/** Deletes a draft report (its lines stay, without report) or an expense line that is not submitted or approved. */
	static String delete(String id, boolean isReport) throws Fault {
		if (isReport) {
			Reports report = report(id);
			if (report != null && !"Draft".equals(report.getStatus()))
				throw new Fault("FIELD_CUSTOM_VALIDATION_EXCEPTION, Only draft expense reports can be deleted.");
			for (ExpenseDetailInfo expense : expenses)
				if (report != null && report.getRep_Id().equals(expense.getExpenseReport())) {
					touch(expense).setExpenseReport(null);
					expense.setExpRepName(null);
				}
			reports.remove(report);
			goneReports.put(id, ++clock);
		} else {
			ExpenseDetailInfo expense = expense(id);
			if (expense != null && Arrays.asList("Submitted", "Approved").contains(expense.getExpStatus()))
				throw new Fault("Submitted or approved expenses cannot be deleted.");
			expenses.remove(expense);
			receipts.removeIf(r -> id.equals(r.getParentId()));
			touch(report(expense == null ? null : expense.getExpenseReport()));
			goneExpenses.put(id, ++clock);
		}
		return id;
	}

	/** The expense's receipts the client lacks: up to 150 KB each (isError when larger ones remain), or with more all of them. */
	static AttachResponse receipts(AttachRequest request, boolean more) {
		List<String> held = list(request.getAttachIds());
		AttachResponse response = new AttachResponse();
		List<ExpenseAttachment> missing = new ArrayList<>();
		for (ExpenseAttachment receipt : receipts)
			if (receipt.getParentId().equals(request.getExpId()) && !held.contains(receipt.getAttachId()))
				missing.add(receipt);
		response.setAttachs(missing.stream().filter(r -> more || r.getBody().length <= RECEIPT_LIMIT).toArray(ExpenseAttachment[]::new));
		response.setIsError(!more && missing.stream().anyMatch(r -> r.getBody().length > RECEIPT_LIMIT));
		return response;
	}

	/** Fills what the client never sends: account, sums and currency of the lines, approval flags. */
	static Reports out(Reports report) {
		double reimbursed = 0, billed = 0;
		for (ExpenseDetailInfo expense : expenses)
			if (report.getRep_Id().equals(expense.getExpenseReport())) {
				reimbursed += expense.getExpenseAmount();
				billed += Boolean.TRUE.equals(expense.getIsBillable()) ? expense.getExpenseAmount() : 0;
				report.setReimbursement_Currency(expense.getCurrencyIsoCode());
			}
		report.setReimbursement_Amount(cents(reimbursed));
		report.setTotal_Bill_Amount(cents(billed));
		report.setAccountName(owner(report.getProjId(), report.getAssignmentId()).getAccount_Name());
		report.setApproved("Approved".equals(report.getStatus()));
		report.setSubmitted(report.getApproved() || "Submitted".equals(report.getStatus()));
		report.setIncludeFinancials(true);
		return report;
	}

	static ExpenseDetailInfo out(ExpenseDetailInfo expense, boolean withReceipts) {
		List<ExpenseAttachment> own = new ArrayList<>();
		for (ExpenseAttachment receipt : receipts)
			if (receipt.getParentId().equals(expense.getExpenseId()))
				own.add(receipt);
		expense.setIsPhotoAttached(!own.isEmpty());
		expense.setList_attach(withReceipts ? own.toArray(new ExpenseAttachment[0]) : new ExpenseAttachment[0]);
		expense.setDeletedAttachs(new String[0]);
		return expense;
	}

	/** The assignment, or else the project, as an assignment. */
	static AssignmentInfo owner(String projectId, String assignmentId) {
		AssignmentInfo owner = find(assignments, assignmentId, AssignmentInfo::getAssign_Id, AssignmentInfo::getAssign_Id);
		ProjectInfo project = find(projects, projectId, ProjectInfo::getProject_Id, ProjectInfo::getProject_Id);
		if (owner != null)
			return owner;
		owner = new AssignmentInfo();
		if (project != null) {
			owner.setAccount_Name(project.getAccount_Name());
			owner.setProject_Id(project.getProject_Id());
			owner.setResource_Name(project.getResource_Name());
		}
		return owner;
	}

	/** The amount per unit of distance of a rate-based type on this project, or null. */
	static Double rate(String projectId, String type) {
		for (ExpenseLimit limit : limits)
			if (Boolean.TRUE.equals(limit.getRate()) && limit.getProjectId().equals(projectId) && limit.getExpType().equals(type))
				return data.optJSONObject("Rates").optDouble(limit.getExpLimId());
		return null;
	}

	static Reports report(String key) {
		return find(reports, key, Reports::getRep_Id, Reports::getExternalId);
	}

	static ExpenseDetailInfo expense(String key) {
		return find(expenses, key, ExpenseDetailInfo::getExpenseId, ExpenseDetailInfo::getExternalId);
	}

	static <T> T find(List<T> list, String key, Function<T, String> id, Function<T, String> externalId) {
		for (T record : list)
			if (key != null && (key.equals(id.apply(record)) || key.equalsIgnoreCase(externalId.apply(record))))
				return record;
		return null;
	}

	static <T> void replace(List<T> list, T old, T record) {
		if (old == null)
			list.add(record);
		else
			list.set(list.indexOf(old), record);
	}

	static <T> T touch(T record) {
		if (record != null)
			stamp.put(record, ++clock);
		return record;
	}

	static <T> List<T> changed(List<T> list, long since) {
		List<T> changed = new ArrayList<>();
		for (T record : list)
			if (stamp.get(record) > since)
				changed.add(record);
		return changed;
	}

	static <T> List<T> list(T[] array) {
		List<T> list = new ArrayList<>(Arrays.asList(array));
		list.removeIf(Objects::isNull);
		return list;
	}

	static double cents(double amount) {
		return Math.round(amount * 100) / 100.0;
	}

	static Calendar calendar(long millis) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		calendar.setTimeInMillis(millis);
		return calendar;
	}

	static class Fault extends Exception {
		Fault(String message) {
			super(message);
		}
	}
}
