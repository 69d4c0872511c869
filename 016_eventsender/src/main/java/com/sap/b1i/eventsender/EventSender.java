/*
 * Reads queued business-object events from each configured B1 server's database and publishes them
 * to the registered subscribers. execute guards against a second process by binding a fixed port,
 * syncs company information per server, optionally starts a console thread that waits for exit,
 * then starts one EventSenderThread per server index. Each thread repeats a round while running is
 * true: the Obj 500 session turns company registration events into company-list changes, each
 * company session filters, sends and removes its company's events, and the B1i session forwards
 * B1i events to the configuration subscribers. Reads, updates and deletes of queued events hold
 * the shared SqlHelper.getSyncRoot() lock, so these calls from different server threads run one at
 * a time.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.b1eventfilter.B1EventFilter;
import com.sap.b1i.eventsender.b1eventfilter.B1EventFilterMana;
import com.sap.b1i.eventsender.ccms.CCMSLogUtil;
import com.sap.b1i.eventsender.dao.B1SqlHelper;
import com.sap.b1i.eventsender.dao.EventQueueDaoException;
import com.sap.b1i.eventsender.dao.SqlHelper;
import com.sap.b1i.eventsender.journalentry.CompleteJEMechan;
import com.sap.b1i.eventsender.model.B1Event;
import com.sap.b1i.eventsender.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Publishes the events of the registered company databases. One thread runs
 * per B1 server; it creates the sessions and runs the sessions according to
 * the registered company databases. It can also handle the change of the
 * register status, that is, a new registered company database is added or the
 * database is unregistered.
 */
public class EventSender extends B1EventPublisher {
	private final static Logger logger = LogUtil
			.getLogger("com.sap.b1i.eventsender");
	/**
	 * Receives the CCMS running entry written at the start of each round and the error entries
	 * written when a subscriber fails.
	 */
	private final static Logger ccmsLogger = CCMSLogUtil.getSingleFileLogger("com.sap.b1i.eventsender.Status");

	/**
	 * Console reader used only by the exit thread that execute starts when not running as a
	 * service.
	 */
	BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
	/**
	 * Cleared by stop(). Each sender thread checks it before every round and each company session
	 * checks it before sending, so a stop takes effect once the current round ends, not at once.
	 */
	private volatile boolean running;

	public void stop() {
		running = false;
	}

	private ServerSocket server;
	
	/**
	 * Holding the bound socket in the field keeps the instance port taken, so another process on
	 * the same machine fails to bind and gets false. Returns true only on the call that performs
	 * the bind; once server is set, later calls return false.
	 */
	private boolean checkDuplicateInstances() {
		if (server == null) {
			try {
				server = new ServerSocket();
				server.bind(new InetSocketAddress(PropertiesHelper.getHelper().getInstancePort()));
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				logger.log(Level.SEVERE, "Another " + "event sender has been started ", e);
				return false;
			}
			
		} 
		return false;
	}
	
	/**
	 * To process the events of the subscribed companies.
	 */
	public void execute(boolean isService) {
		// A failed bind ends the whole process with the DUPLCATE_INSTANCE_EXISTING exit code
		// before any company data is touched.
		if (!checkDuplicateInstances()) {
			logger.log(Level.SEVERE, "Duplicate event sender instances run on the same machine");
			System.exit(EventSenderConstants.DUPLCATE_INSTANCE_EXISTING);
		}
		running = true;
		PropertiesHelper helper = PropertiesHelper.getHelper();
		// Company information for every server is synchronized before any sender thread starts,
		// one server at a time under the shared lock.
		for (int i = 0; i < helper.getB1ServerCount(); i++) {
			B1SqlHelper db = SqlHelper.getHelper(helper.getDbTypeName(i), i);
			synchronized (SqlHelper.getSyncRoot()) {
				db.syncB1CompaniesInfo(i);
			}
		}
		// Only the console run gets the input thread; as a service, stopping comes from the
		// service wrapper calling stop() instead.
		if (!isService) {
			Thread thread = null;
			thread = new Thread(new Runnable() {
				public void run() {
					while (true) {
						System.out.println("...... SAP Business One event sender v1.0 ......");
						System.out.print("\nEnter exit to exit event sender:\n" + ">");
						try {
							// readLine returns null at end of input, which is treated like exit.
							String cmd = input.readLine();
							// Any other input, such as an empty line, just prints the banner and
							// prompt again.
							if (cmd == null || cmd.equalsIgnoreCase("exit")) {
								stop();
								break;
							}
						} catch (IOException e) {
							logger.log(Level.SEVERE,
									"Unexpected IO exception, event sender will stop...",
									e);
							// An input error is handled like exit: the flag is cleared and the
							// loop ends.
							stop();
							break;
						}
					}
				}
			});
			logger.config("Start the daemon");
			thread.start();
		}
		logger.log(Level.INFO, "Start event sender...");
		// getInstance is called once before any sender thread starts; its result is not used here.
		B1EventFilterMana.getInstance();
		// Threads are started and not joined, so execute returns right after this loop while the
		// threads keep running.
		for (int i = 0; i < helper.getB1ServerCount(); i++) {
			EventSenderThread thread = new EventSenderThread(i);
			thread.start();
		}
	}

	/**
	 * Sends the queued events of one company database on one server; EventSenderThread keeps one
	 * instance per company name.
	 */
	class EventSenderSession {
		private int index;
		private String companyDbName = null;
		private B1EventFilter b1EventFilter;

		/**
		 * The filter is taken from B1EventFilterMana for this company and server index, and a new
		 * one is created and registered only when none exists, so later sessions for the same
		 * company reuse it.
		 */
		public EventSenderSession(String dbName, int index) {
			this.index = index;
			companyDbName = dbName;
			b1EventFilter = B1EventFilterMana.getInstance().getB1EventFilter(companyDbName, index);
			if (b1EventFilter == null) {
				b1EventFilter = new B1EventFilter(companyDbName);
				B1EventFilterMana.getInstance().addB1EventFilter(b1EventFilter, index);
			}
		}

		public B1EventFilter getB1EventFilter() {
			return b1EventFilter;
		}

		private String getDescription() {
			return "[" + companyDbName + "]";
		}

		public String getCompanyDbName() {
			return companyDbName;
		}

		public void setCompanyDbName(String companyDbName) {
			this.companyDbName = companyDbName;
		}

		/**
		 * Makes one send attempt and returns whether events were sent. It returns false at once
		 * when stopped; otherwise it calls doSend and then always pauses 3 seconds, success or
		 * not. An interrupt only cuts that pause short, and any other exception is logged and
		 * reported as false.
		 */
		public boolean run() {
			PropertiesHelper propHelper = PropertiesHelper.getHelper();
			final int idleTimeSucc = 3000; // Pause after each round (milliseconds)
			logger.log(Level.INFO, getDescription() + " Start event sender session for company on " + propHelper.getSessionName(index));
			try {
				if (running == false) {
					return false;
				}
				boolean success = doSend();
				logger.config(getDescription() + " Wait for seconds for company on "  + propHelper.getSessionName(index));
				try {
					if (!success) {
						logger.info(getDescription() + " Re-query events for company on "
								+ propHelper.getSessionName(index));
					}
					Thread.sleep(idleTimeSucc);
				} catch (InterruptedException e) {
				}
				return success;
			} catch (Exception ex) {
				logger.log(Level.SEVERE, getDescription() + " running exception from company on " + propHelper.getSessionName(index), ex);
				return false;
			}
		}

		/**
		 * Returns true when at least one event passed the filter and was handed to the
		 * subscribers, even if they then failed; false when nothing was read, every event was
		 * filtered out, or queue access threw. For example, 5 events read with 2 rejected: the 2
		 * are deleted, the 3 are marked Processing, sent and deleted, and the result is true; with
		 * all 5 rejected, all are deleted and the result is false.
		 */
		private boolean doSend() {
			B1Event[] events = null;
			PropertiesHelper propHelper = PropertiesHelper.getHelper();
			B1SqlHelper db = SqlHelper.getHelper(propHelper.getDbTypeName(index), index);
			try {
				synchronized (SqlHelper.getSyncRoot()) {
					events = db.readEvents(companyDbName, index);
				}
				// A null read and an empty read both count as no work.
				if (events == null || events.length <= 0) {
					return false;
				}
				// Collect the event IDs for logging
				StringBuffer idList = new StringBuffer();
				for (int i = 0; i < events.length; i++) {
					idList.append(events[i].getSequenceID().toString());
					if (i + 1 < events.length) {
						idList.append(",");
					}
				}
				logger.log(Level.CONFIG, getDescription() + " Event IDs to be sent:" + idList.toString());
				List deleteingEventsList = new ArrayList();
				List sendingEventsList = new ArrayList();

				// Split the events by the company's event filter
				for (int i = 0; i < events.length; i++) {
					// Events the filter rejects are never sent; they are deleted from the database
					// below and only logged.
					if (b1EventFilter.send2B1iServer(events[i])) {
						sendingEventsList.add(events[i]);
					} else {
						deleteingEventsList.add(events[i]);
					}
				}

				B1Event[] sendingEventsArray = (B1Event[]) sendingEventsList
						.toArray(new B1Event[0]);

				B1Event[] deletingEventsArray = (B1Event[]) deleteingEventsList
						.toArray(new B1Event[0]);

				synchronized (SqlHelper.getSyncRoot()) {
					// Delete the filtered events from the database
					if (deletingEventsArray.length > 0) {
						db.deleteEvents(deletingEventsArray, index);
					}
				}

				if (deletingEventsArray.length > 0) {
					StringBuffer stringBuffer = new StringBuffer();
					stringBuffer.append("\n\n These Events Below are filtered:\n\n");
					for (int i = 0; i < deletingEventsArray.length; i++) {
						stringBuffer.append(deletingEventsArray[i].toXml() + "\n");
					}

					logger.log(Level.INFO, stringBuffer.toString());
				}

				if (sendingEventsArray.length == 0) {
					return false;
				}

				logger.fine(getDescription() + " Set the status of the events to \"Processing\"");
				// Marking the events Processing before sending records which events are in flight;
				// each then ends either deleted after a successful send or marked Failed.
				synchronized (SqlHelper.getSyncRoot()) {
					db.updateEvents(sendingEventsArray, "Processing", index);
				}

				// setChanged is called right before notifySubscribers, the same order the other
				// two sessions use.
				EventSender.this.setChanged(); // Mark as changed
				try {
					// CreateCompleteJE builds the array that is actually sent; the rows later
					// deleted or marked Failed are still the original sendingEventsArray.
					if (getB1EventFilter().isCreateCompleteJEEvents()) { // The company's
																			// filter asks
																			// for complete
																			// JE events.
						B1Event[] eventsWithJEArray = CompleteJEMechan
								.CreateCompleteJE(db, companyDbName,
										sendingEventsArray, index);
						logger.fine(getDescription() + " Send the events to B1i server");
						notifySubscribers(eventsWithJEArray, companyDbName,
								index);
						StringBuffer stringBuffer2 = new StringBuffer();
						stringBuffer2
								.append("\n\n These Events Below are sent to B1i Server:\n\n");
						for (int i = 0; i < eventsWithJEArray.length; i++) {
							stringBuffer2.append(eventsWithJEArray[i].toXml()
									+ "\n");
						}
						logger.log(Level.INFO, stringBuffer2.toString());
					} else { // No complete JE events
								// requested.
						logger.fine(getDescription() + " Send the events to B1i server");
						notifySubscribers(sendingEventsArray, companyDbName,
								index);
						StringBuffer stringBuffer2 = new StringBuffer();
						stringBuffer2
								.append("\n\n These Events Below are sent to B1i Server:\n\n");
						for (int i = 0; i < sendingEventsArray.length; i++) {
							stringBuffer2.append(sendingEventsArray[i].toXml()
									+ "\n");
						}

						logger.log(Level.INFO, stringBuffer2.toString());
					}

					// Delete the sent events from the database
					logger.fine(getDescription() + " Delete the events from Database");
					synchronized (SqlHelper.getSyncRoot()) {
						// Reached only when notifySubscribers did not throw, so a failed send
						// never removes events from the database.
						db.deleteEvents(sendingEventsArray, index);
					}
				} catch (B1EventSubscriberException e) {
					logger.log(Level.SEVERE, getDescription() + " B1EventSubscriberException:", e);
					CCMSLogUtil.outPutCCMSEventSenderErrorLog(ccmsLogger, e.toString());
					synchronized (SqlHelper.getSyncRoot()) {
						// Failed events stay in the database with status Failed, and the method
						// still returns true, so this company counts as having sent in the
						// thread's round.
						db.updateEvents(sendingEventsArray, "Failed", index);
					}
				}
				return true;
			} catch (EventQueueDaoException ex) {
				logger.log(Level.SEVERE, getDescription() + " Process events failed\n", ex);
				return false;
			}
		}
	}

	/**
	 * Handles the server's Obj 500 events, which add or remove companies in the registered company
	 * list, and then publishes those events with an empty company name.
	 */
	class EventSenderSession4Obj500 {
		private int index;
		private boolean isModified;

		public EventSenderSession4Obj500(int index) {
			this.index = index;
		}

		/**
		 * Reports whether the latest run changed the company list; run resets it to false first,
		 * so it reflects only that run.
		 */
		public boolean isCompanyDbModified() {
			return isModified;
		}

		public void run() {
			B1Event[] events = null;
			PropertiesHelper propHelper = PropertiesHelper.getHelper();
			B1SqlHelper db = SqlHelper.getHelper(propHelper.getDbTypeName(index), index);
			String sessionName = "[Session for Obj 500"
					+ propHelper.getSessionName(index) + "]";
			isModified = false;

			try {
				synchronized (SqlHelper.getSyncRoot()) {
					events = db.readEvents500(index);
				}

				if (events.length == 0)
					return;
				else {
					for (B1Event event : events) {
						// The key field value is used as the company ID. Events whose ID maps to
						// no company name, or whose status is not New, change nothing here but are
						// still sent and deleted below.
						String compId = event.getKeyFieldValues();
						String companyName = db.getCompanyName(compId, index);
						if (companyName != null) {
							if (event.getEventStatus().equals("New")) {
								// A and U both add the company; registration with the database is
								// attempted each time, even when addCompanyDb returned false and
								// the list did not change.
								if (event.getTransType().equals("A")
										|| event.getTransType().equals("U")) {
									if (propHelper.addCompanyDb(companyName, index)) {
										logger.log(
												Level.INFO,
												"add "
														+ companyName
														+ " to eventsenderconfig.properties on "
														+ propHelper.getSessionName(index));
										isModified = true;
									}
									try {
										db.registerB1Company(companyName, index);
										logger.log(
												Level.INFO,
												"Using B1BuiltInNotificationMechan: "
														+ " registerB1CompanyBuiltIn "
														+ " " + companyName + "on "
														+ propHelper.getSessionName(index));
									} catch (EventSenderSetupException mse) {
										logger.log(Level.SEVERE,
												"Subscribe company \"" + companyName
														+ "\" failed", mse);
										mse.printStackTrace();
									}
								} else if (event.getTransType().equals("D")) {
									if (propHelper.removeCompanyDb(companyName, index)) {
										logger.log(
												Level.INFO,
												"remove "
														+ companyName
														+ " from eventsenderconfig.properties on "
														+ propHelper.getSessionName(index));
										isModified = true;
									}
								}
							}
						}
					}
					// The company list is written to file once per run, after all events are
					// applied, and only when it changed.
					if (isModified)
						propHelper.updateCompanyList2File();
				}

				try {
					logger.fine(sessionName + " Set the status of the events to \"Processing\"");
					synchronized (SqlHelper.getSyncRoot()) {
						db.updateEvents(events, "Processing", index);
					}
					EventSender.this.setChanged();
					logger.fine(sessionName + " Send the events to B1i server");
					// Unlike company sessions, these events are not filtered and carry an empty
					// company name.
					EventSender.this.notifySubscribers(events, "", index);

					StringBuffer stringBuffer2 = new StringBuffer();
					stringBuffer2
							.append("\n\n These Events Below are sent to B1i Server:\n\n");
					for (int i = 0; i < events.length; i++) {
						stringBuffer2.append(events[i].toXml() + "\n");
					}

					logger.log(Level.INFO, stringBuffer2.toString());

					logger.fine(sessionName + " Delete the events from Database");
					synchronized (SqlHelper.getSyncRoot()) {
						db.deleteEvents(events, index);
					}
				} catch (B1EventSubscriberException e) {
					logger.log(Level.SEVERE, sessionName + " B1EventSubscriberException:", e);
					CCMSLogUtil.outPutCCMSEventSenderErrorLog(ccmsLogger, e.toString());
					synchronized (SqlHelper.getSyncRoot()) {
						db.updateEvents(events, "Failed", index);
					}
				}
			} catch (EventQueueDaoException ex) {
				logger.log(Level.SEVERE, sessionName + " Process events failed\n", ex);
			}
		}
	}

	/**
	 * Forwards the server's B1i events to the configuration subscribers with the same Processing,
	 * delete-on-success and Failed-on-error steps as the other sessions, but with no filtering.
	 */
	class EventSenderSession4B1iObj {
		private int index;

		public EventSenderSession4B1iObj(int index) {
			this.index = index;
		}

		public void run() {
			B1Event[] events = null;
			PropertiesHelper propHelper = PropertiesHelper.getHelper();
			B1SqlHelper db = SqlHelper.getHelper(propHelper.getDbTypeName(index), index);
			String sessionName = "[Session for B1i event"
					+ propHelper.getSessionName(index) + "]";
			try {
				synchronized (SqlHelper.getSyncRoot()) {
					events = db.readB1iEvents(index);
				}

				if (events.length == 0)
					return;
				else {
					try {
						logger.fine(sessionName + " Set the status of the events to \"Processing\"");
						synchronized (SqlHelper.getSyncRoot()) {
							db.updateEvents(events, "Processing", index);
						}
						EventSender.this.setChanged();
						logger.fine(sessionName + " Send the events to B1i server");
						EventSender.this.notifyCfgSubscribers(events, "", index);

						StringBuffer stringBuffer2 = new StringBuffer();
						stringBuffer2
								.append("\n\n These events below are sent to B1i Server:\n\n");
						for (int i = 0; i < events.length; i++) {
							stringBuffer2.append(events[i].toXml() + "\n");
						}

						logger.log(Level.INFO, stringBuffer2.toString());

						logger.fine(sessionName + " Delete the events from Database");
						synchronized (SqlHelper.getSyncRoot()) {
							db.deleteEvents(events, index);
						}
					} catch (B1EventSubscriberException e) {
						logger.log(Level.SEVERE, sessionName + " B1EventSubscriberException:", e);
						CCMSLogUtil.outPutCCMSEventSenderErrorLog(ccmsLogger, e.toString());
						synchronized (SqlHelper.getSyncRoot()) {
							db.updateEvents(events, "Failed", index);
						}
					}
				}
			} catch (EventQueueDaoException ex) {
				logger.log(Level.SEVERE, sessionName + " Process events failed\n", ex);
			}
		}
	}

	/**
	 * Runs the rounds for one server index. sessions maps each company database name to its
	 * session and is guarded by its own monitor, separate from the database lock.
	 */
	class EventSenderThread extends Thread {
		private int index;
		private HashMap<String, EventSenderSession> sessions = new HashMap<String, EventSenderSession>();
		private EventSenderSession4Obj500 session4Obj500;
		private EventSenderSession4B1iObj session4B1iObj;

		public EventSenderThread(int i) {
			index = i;
			session4Obj500 = new EventSenderSession4Obj500(index);
			session4B1iObj = new EventSenderSession4B1iObj(index);
		}

		private boolean sessionExists(String companyDbName) {
			boolean result = false;
			synchronized (sessions) {
				result = sessions.get(companyDbName) == null ? false : true;
			}
			return result;
		}

		private void addSession(String companyDbName) {
			EventSenderSession session = new EventSenderSession(companyDbName,
					index);
			synchronized (sessions) {
				sessions.put(companyDbName, session);
			}
		}

		private void removeSession(String companyDbName) {
			synchronized (sessions) {
				sessions.remove(companyDbName);
			}
		}

		public EventSenderSession getEventSenderSession(String companyDbNmae) {
			EventSenderSession session;
			synchronized (sessions) {
				session = sessions.get(companyDbNmae);
			}
			return session;
		}

		public void run() {
			PropertiesHelper helper = PropertiesHelper.getHelper();
			try {
				logger.log(Level.INFO, "start thread for " + helper.getSessionName(index));
				// Sessions are created up front for the companies registered at start; the list is
				// re-read only when the Obj 500 session reports a change.
				Vector companies = helper.getRegisteredCompanyList(index);
				if (companies != null) {
					for (int i = 0; i < companies.size(); i++) {
						String companyDbName = (String) companies.elementAt(i);
						if (!sessionExists(companyDbName)) {
							addSession(companyDbName);
						}
					}
				}

				// running is volatile, so the loop sees a stop() made on another thread.
				while (running) {
					CCMSLogUtil.outPutCCMSEventSenderRunningLog(ccmsLogger);
					// The Obj 500 session runs first, so company additions and removals apply
					// before the company sessions of the same round.
					session4Obj500.run();

					if (session4Obj500.isCompanyDbModified()) {// company list changed

						companies = helper.getRegisteredCompanyList(index);
					}

					// Sessions of removed companies stay in the map but are no longer run, since
					// only the current list is iterated; a newly added company gets its session on
					// first use.
					if (companies != null && companies.size() > 0) {
						boolean success = false;
						for (int i = 0; i < companies.size(); i++) {
							String companyDbName = (String) companies
									.elementAt(i);

							EventSenderSession eventSenderSession = getEventSenderSession(companyDbName);
							if (eventSenderSession == null) {
								addSession(companyDbName);
								eventSenderSession = getEventSenderSession(companyDbName);
							}

							if (eventSenderSession.run()) {
								success = true;
							}
						}
						// The idle wait applies only when no company sent anything, on top of the
						// 3-second pause each session already took. For example, 3 companies with
						// no events make a round wait 3 × 3 s plus getIdleTime().
						if (!success)
							Thread.sleep(helper.getIdleTime());

					} else if (companies != null && companies.size() == 0) {
						// wait for event of new company
						Thread.sleep(5000);
					}

					// The B1i session runs last in every round, also in rounds where the company
					// list is null.
					session4B1iObj.run();
				}
			} catch (Exception ex) {
				// Any exception, including an interrupt during the sleeps, ends the loop and so
				// ends this server's thread for good.
				logger.log(Level.SEVERE, "running exception", ex);

			} finally {
				logger.log(Level.INFO, "Stop thread" + helper.getSessionName(index)
						+ "...Stopped");
			}
		}
	}
}
