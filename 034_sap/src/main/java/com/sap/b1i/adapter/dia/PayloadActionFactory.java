/*
 * Maps an inbound payload to the action object that will handle it, choosing first by payload
 * type, then by whether it is a service call, then by object type, and last by the action string,
 * compared without regard to case. Every action except the simple-call one is created once at
 * class load, and the same instance comes back on every call, so any state such an action holds is
 * shared by all callers. The four getters hand out those same shared instances directly.
 */
package com.sap.b1i.adapter.dia;

import com.sap.b1i.adapter.dia.PayloadActionImpl.*;

class PayloadActionFactory {

	/**
	 * Each constant is built once during class initialisation and is the single instance returned
	 * for its action string; for example, every "get" on an ordinary object yields this same
	 * READ_ACTION.
	 */
	private static final PayloadAction READ_ACTION = new ReadAction();
	private static final PayloadAction ADD_ACTION = new AddAction();
	private static final PayloadAction REMOVE_ACTION = new RemoveAction();
	private static final PayloadAction UPDATE_ACTION = new UpdateAction();
	private static final PayloadAction CLOSE_ACTION = new CloseAction();
	private static final PayloadAction GENERIC_ACTION = new GenericAction();
	private static final PayloadAction CANCEL_ACTION = new CancelAction();
	private static final PayloadAction EXECUTE_SQL_QUERY_ACTION = new ExecuteSqlQueryAction();
	private static final PayloadAction GET_LIST_ACTION = new GetListAction();
	private static final PayloadAction GET_SCHEMA_ACTION = new GetSchemaAction();
	private static final PayloadAction UT_ADD_ACTION = new UtAddAction();
	private static final PayloadAction UT_REMOVE_ACTION = new UtRemoveAction();
	private static final PayloadAction UT_READ_ACTION = new UtReadAction();
	private static final PayloadAction UT_UPDATE_ACTION = new UtUpdateAction();
	private static final PayloadAction SERVICE_ACTION = new ServiceAction();
	private static final PayloadAction SERVICE_UPDATE_ACTION = new ServiceUpdateAction();
	private static final PayloadAction SERVICE_GET_SCHEMA_ACTION = new ServiceGetSchemaAction();
	private static final PayloadAction UPDATE_WITH_SUB_DELETION_ACTION = new UpdateWithSubDeletionAction();
	private static final PayloadAction UPDATE_DOC_WITH_SUB_DELETION_ACTION = new UpdateDocWithSubDeletionAction();
	private static final PayloadAction UPDATE_WITH_XML_ACTION = new UpdateWithXMLAction();
	private static final PayloadAction UPDATE_WITH_SUB_DELETION_OLD_ACTION = new UpdateWithSubDeletionOldAction();
	private static final PayloadAction UPDATE_DOC_WITH_SUB_DELETION_OLD_ACTION = new UpdateDocWithSubDeletionOldAction();
	private static final PayloadAction ADD_DOC_WITH_APPROVAL_ACTION = new AddDocWithApprovalAction();
	private static final PayloadAction INVALIDATE_CACHE_ACTION = new InvalidateCacheAction();
	private static final PayloadAction SERVICECALL_ADD_ACTION = new ServiceCallAddAction();
	private static final PayloadAction SERVICECALL_UPDATE_ACTION = new ServiceCallUpdateAction();
	private static final PayloadAction SERVICECALL_OTHER_ACTION = new ServiceCallOtherAction();
	private static final PayloadAction SERVICECALL_GET_ACTION = new ServiceCallGetAction();
	private static final PayloadAction SERVICECALL_GETLIST_ACTION = new ServiceCallGetListAction();
	private static final PayloadAction SERVICECALL_REMOVE_ACTION = new ServiceCallRemoveAction();
	private static final PayloadAction SERVICECALL_GETTOPNACTIVITY_ACTION = new ServiceCallGetTopNActivityAction();
	private static final PayloadAction SERVICE_COMMAND_ACTION = new ServiceCallCommandAction();
	private static final PayloadAction LIST_SERVICE_ACTION = new ListServiceAction();
	private static final PayloadAction LIST_OBJECT_ACTION = new ListObjectAction();
	private static final PayloadAction LIST_METHOD_ACTION = new ListServiceMethodAction();
	private static final PayloadAction LIST_SIMPLEMETHOD_ACTION = new ListSimpleMethodAction();
	private static final PayloadAction CANCELLATION_DOCUMENT_ACTION = new CancellationDocumentAction();
	private static final PayloadAction SET_ATTACHMENT_ENTRY_ACTION = new SetAttachmentEntryAction();

	/**
	 * Returns the same instance that getInstance picks for an ordinary "add", without needing a
	 * payload.
	 */
	public static PayloadAction getAddAction() {
		return ADD_ACTION;
	}

	public static PayloadAction getRemoveAction() {
		return REMOVE_ACTION;
	}

	public static PayloadAction getReadAction() {
		return READ_ACTION;
	}

	public static PayloadAction getUpdateAction() {
		return UPDATE_ACTION;
	}

	/**
	 * Branch order matters. The simple-call test comes first because only other payload types are
	 * cast to CommonInboundPayload. The service-call test comes before the object-type test, so a
	 * service call with object type "-3" still gets a service-call action. actionType must be
	 * non-null, since every later branch calls equalsIgnoreCase on it.
	 */
	public static PayloadAction getInstance(InboundPayload inPayload) {

		// This is the only case that builds a fresh action per call instead of returning a shared
		// constant.
		if (inPayload.getPayloadType() == Constants.PLTYPE_SIMPLECALL)
			return new SimpleCallAction();

		CommonInboundPayload inboundPayload = ((CommonInboundPayload) inPayload);
		final String objectType = inboundPayload.getObjectType();
		final String actionType = inboundPayload.getAction();

		// Built up front but used only by the user-table branch; the other branches fall back to a
		// default action instead of failing.
		final String unknownActionPrompt = "Unknown action : '" + actionType + "'";

		if (inboundPayload.isServiceCall()) {

			if (actionType.equalsIgnoreCase("add"))
				return SERVICECALL_ADD_ACTION;
			if (actionType.equalsIgnoreCase("update"))
				return SERVICECALL_UPDATE_ACTION;
			// A "get" service call is refined by the method the payload names for "get":
			// "getTopNActivityInstances", in any case, gets its own action, and any other name
			// gets the plain get action.
			if (actionType.equalsIgnoreCase("get")) {
				String methodName = inboundPayload.getServiceMethod("get");
				if ("getTopNActivityInstances".equalsIgnoreCase(methodName))
					return SERVICECALL_GETTOPNACTIVITY_ACTION;
				return SERVICECALL_GET_ACTION;
			}
			if (actionType.equalsIgnoreCase("getList"))
				return SERVICECALL_GETLIST_ACTION;
			if (actionType.equalsIgnoreCase("remove"))
				return SERVICECALL_REMOVE_ACTION;
			if (actionType.equalsIgnoreCase("getSchema"))
				return SERVICE_GET_SCHEMA_ACTION;
			if (actionType.equalsIgnoreCase("command"))
				return SERVICE_COMMAND_ACTION;
			// Any unlisted service-call action, e.g. "cancel", ends here rather than raising an
			// error.
			return SERVICECALL_OTHER_ACTION;
		} else
			if (objectType != null && (objectType.equals("-3") || objectType.startsWith("-3"))) {
				if (actionType.equalsIgnoreCase("get"))
					return UT_READ_ACTION;
				if (actionType.equalsIgnoreCase("add"))
					return UT_ADD_ACTION;
				if (actionType.equalsIgnoreCase("remove"))
					return UT_REMOVE_ACTION;
				if (actionType.equalsIgnoreCase("update"))
					return UT_UPDATE_ACTION;
				// This branch accepts only four actions and rejects the rest; for example, action
				// "getList" fails with the message Unknown action : 'getList'.
				throw new RuntimeException(unknownActionPrompt);
			} else

			// -------MAIN ACTIONS------------

			if (actionType.equalsIgnoreCase("get")) {
				// For ordinary objects, matching is case-insensitive, so "GET" and "get" both
				// return READ_ACTION.
				return READ_ACTION;
			} else if (actionType.equalsIgnoreCase("remove")) {
				return REMOVE_ACTION;
			} else if (actionType.equalsIgnoreCase("update")) {
				return UPDATE_ACTION;
			} else if (actionType.equalsIgnoreCase("add")) {
				return ADD_ACTION;
			} else if (actionType.equalsIgnoreCase("getSchema")) {
				return GET_SCHEMA_ACTION;
			} else if (actionType.equalsIgnoreCase("getList")) {
				return GET_LIST_ACTION;
			} else if (actionType.equalsIgnoreCase("execSql")) {
				return EXECUTE_SQL_QUERY_ACTION;
			} else if (actionType.equalsIgnoreCase("cancel")) {
				return CANCEL_ACTION;
			} else if (actionType.equalsIgnoreCase("close")) {
				return CLOSE_ACTION;
			} else
				if (actionType.equalsIgnoreCase("service")) {
					return SERVICE_ACTION;
				} else
					if (actionType.equalsIgnoreCase("serviceUpdate")) {
						return SERVICE_UPDATE_ACTION;
					} else if (actionType.equalsIgnoreCase("updateWithSubDeletion")) {
						return UPDATE_WITH_SUB_DELETION_ACTION;
					} else
						if (actionType.equalsIgnoreCase("updateDocWithSubDeletion")) {
							return UPDATE_DOC_WITH_SUB_DELETION_ACTION;
						} else if (actionType.equalsIgnoreCase("updateWithSubDeletion.old")) {
							// The ".old" variants need the exact suffix; plain
							// "updateWithSubDeletion" already matched above and gets the newer
							// action.
							return UPDATE_WITH_SUB_DELETION_OLD_ACTION;
						} else if (actionType.equalsIgnoreCase("updateDocWithSubDeletion.old")) {
							return UPDATE_DOC_WITH_SUB_DELETION_OLD_ACTION;
						} else {
							// From here on, any action string not listed, including an empty one,
							// ends at GENERIC_ACTION rather than an exception.
							if (actionType.equalsIgnoreCase("addDocWithApproval"))
								return ADD_DOC_WITH_APPROVAL_ACTION;
							else
							if (actionType.equalsIgnoreCase("updateFromXML"))
								return UPDATE_WITH_XML_ACTION;
							else
							if (actionType.equalsIgnoreCase("invalidateCache"))
								return INVALIDATE_CACHE_ACTION;
							else
							if (actionType.equalsIgnoreCase("listService"))
								return LIST_SERVICE_ACTION;
							else
							if (actionType.equalsIgnoreCase("listObject"))
								return LIST_OBJECT_ACTION;
							else
							if (actionType.equalsIgnoreCase("listMethod"))
								return LIST_METHOD_ACTION;
							else
							if (actionType.equalsIgnoreCase("listSimpleMethod"))
							    return LIST_SIMPLEMETHOD_ACTION;
							else
							if (actionType.equalsIgnoreCase("createCancellationDocument"))
								return CANCELLATION_DOCUMENT_ACTION;
							else
							if (actionType.equalsIgnoreCase("setAttachmentEntry"))
								return SET_ATTACHMENT_ENTRY_ACTION;
							else
								return GENERIC_ACTION;
						}
	}

}
