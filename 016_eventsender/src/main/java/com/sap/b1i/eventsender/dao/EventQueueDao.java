package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.model.B1Event;

/**
 * This is the interface of event queue data access object.
 */
public interface EventQueueDao {
	/**
	 * Get company name of active company with specified company ID
	 * 
	 * @param schema Schema name
	 * @param companyId Company Id
	 * @throws EventQueueDaoException
	 */
	 String getCompanyName(String schema, int companyId) throws EventQueueDaoException;

	 /**
	  * Get B1 Events with data flag 500 of the active company.
	  */
	 B1Event[] readEvents500(int companyId) throws EventQueueDaoException;

	 /**
	  * Get B1i Events of the active company.
	  */
	 B1Event[] readB1iEvents(int companyId) throws EventQueueDaoException;

	 /**
	  * Get B1 Events of the active company.
	  * 
	  * @param schema Schema name
	  * @param companyId Company Id
	  */
	 B1Event[] readEvents(String schema, int companyId) throws EventQueueDaoException;

	 /**
	  * Update Data Flag of given B1 Events
	  * 
	  * @param events
	  * @param schema Schema name
	  * @param companyId Company Id
	  * @return true if update is successful; false otherwise.
	  * @throws EventQueueDaoException The case exception occurs in period of update operation.
	  */ 
	 boolean updateEvents(B1Event[] events, String schema,int companyId) throws EventQueueDaoException;

	 /**
	  * Delete given B1 Events from corresponding table.
	  * 
	  * @param events
	  * @param companyId Company Id
	  * @return true if deletion is successful; false otherwise.
	  * @throws EventQueueDaoException The case exception occurs in period of delete operation.
	  */
	 boolean deleteEvents(B1Event[] events, int companyId) throws EventQueueDaoException;
	 
	 /**
	  * Create the indirect journal entry events for a notification event.
	  * 
	  * @param schema Schema name
	  * @param notificationEvent Notification Event
	  * @param isUpdate
	  * @param companyId Company Id
	  * @throws EventQueueDaoException
	  */
	 B1Event[] CreateInDirectJEEvent(String schema, B1Event notificationEvent, boolean isUpdate,int companyId) throws EventQueueDaoException;
	 
	 /**
	  * Check whether a notification event is an indirect journal entry event.
	  * 
	  * @param schema Schema name
	  * @param notificationEvent Notification Event
	  * @param companyId Company Id
	  * @throws EventQueueDaoException
	  */
	 boolean isInDirectJEEvent(String schema, B1Event notificationEvent,int companyId) throws EventQueueDaoException;
}
