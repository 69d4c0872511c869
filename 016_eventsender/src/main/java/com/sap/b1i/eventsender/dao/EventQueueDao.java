package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.model.B1Event;

/**
 * This is the interface of event queue data access object.
 */
public interface EventQueueDao {
	/**
	 * Get company name of active company with specified company ID
	 * 
	 * @param companyId Company Id
	 * @param index Index of the B1 server
	 * @throws EventQueueDaoException
	 */
	 String getCompanyName(String companyId, int index) throws EventQueueDaoException;

	 /**
	  * Get B1 Events with data flag 500 of the active company.
	  */
	 B1Event[] readEvents500(int index) throws EventQueueDaoException;

	 /**
	  * Get B1i Events of the active company.
	  */
	 B1Event[] readB1iEvents(int index) throws EventQueueDaoException;

	 /**
	  * Get B1 Events of the active company.
	  * 
	  * @param companyDbName Company database name
	  * @param index Index of the B1 server
	  */
	 B1Event[] readEvents(String companyDbName, int index) throws EventQueueDaoException;

	 /**
	  * Update Data Flag of given B1 Events
	  * 
	  * @param events
	  * @param updateSignal New event status, "Processing" or "Failed"
	  * @param index Index of the B1 server
	  * @return true if update is successful; false otherwise.
	  * @throws EventQueueDaoException The case exception occurs in period of update operation.
	  */ 
	 boolean updateEvents(B1Event[] events, String updateSignal,int index) throws EventQueueDaoException;

	 /**
	  * Delete given B1 Events from corresponding table.
	  * 
	  * @param events
	  * @param index Index of the B1 server
	  * @return true if deletion is successful; false otherwise.
	  * @throws EventQueueDaoException The case exception occurs in period of delete operation.
	  */
	 boolean deleteEvents(B1Event[] events, int index) throws EventQueueDaoException;
	 
	 /**
	  * Create the indirect journal entry events for a notification event.
	  * 
	  * @param companyDbName Company database name
	  * @param notificationEvent Notification Event
	  * @param eventMerging
	  * @param index Index of the B1 server
	  * @throws EventQueueDaoException
	  */
	 B1Event[] CreateInDirectJEEvent(String companyDbName, B1Event notificationEvent, boolean eventMerging,int index) throws EventQueueDaoException;
	 
	 /**
	  * Check whether a notification event is an indirect journal entry event.
	  * 
	  * @param companyDbName Company database name
	  * @param notificationEvent Notification Event
	  * @param index Index of the B1 server
	  * @throws EventQueueDaoException
	  */
	 boolean isInDirectJEEvent(String companyDbName, B1Event notificationEvent,int index) throws EventQueueDaoException;
}
