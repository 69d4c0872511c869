/*
 * Catalogs engine error and warning codes, each pairing an integer code with a MessageFormat
 * message pattern. A constant is passed to WFException, which builds its message through one of
 * the toString overloads. The negative codes fall into blocks by kind: logic errors at -88001xxx,
 * system errors at -88008xxx, framework errors at -88018xxx and company errors at -88028xxx. The
 * activity error and warning codes are positive and carry empty messages.
 */
package com.sap.b1wf.engine.exception;

import java.text.MessageFormat;

public enum WFError {
	/* logic error */
	AlreadyPickedup(-88001001, "Task {0} already has an owner"),
	/**
	 * Placeholders such as {0} are filled by index from the arguments given to
	 * toString(Object...), so a caller must pass them in the order the pattern numbers them.
	 */
	InvalidCandidate(-88001002, "Task {0} owner candidate is not valid"),
	UnknownTriggerEvent(-88001003, "Unknown trigger event id, {0}"),
	CompleteTaskNotByOwner(-88001004, "Task could only be completed by owner"),
	WorkflowInstanceNotFound(-88001005, "Instance {0} could not be found"),
	TemplateNotParsed(-88001006, "Workfow template not parsed"), 
	WorkflowTaskNotFound(-88001007, "Task {0} could not be found"),
	TemplateNotFound(-88001008, "Workflow template {0} not found"), 
	TemplateAlreadyActivated(-88001009, "Templated already activated"),
	IllegalTemplateStatus(-88001010, "Template status is illegal"), 
	InvalidTimerExpression(-88001011, "Timer expression is invalid"),
	TimerNotFound(-88001012, "Timer not found"), 
	ActivityNotFound(-88001013, "Activity {0} not found"),
	ScriptEngineNotAvailable(-88001014, "Script engine not available"),
	ScriptExceptionRaised(-88001015, "Exception raised during script execution, {0}"),
	EmptyScriptNotAllowed(-88001016, "Empty script is not allowed"),
	B1ObjectNotFound(-88001017, "B1 object is not found"),
	CustomizedObjectNotFound(-88001018, "Customized object with id {0} is not found"),
	NoAcceptedConditionalFlow(-88001019, "Exclusive gateway need at least one accepted flow"),
	TooMuchConditionalFlowAccepted(-88001020, "Exclusive gateway could accept only one flow"),
	OutgoingFlowNotFound(-88001021, "Parallel gateway {0} need at least one outgoing flow"),
	TooMuchOutgoingFlowFound(-88001022, "Only one outgoing flow {0} is allowed"),
	DataObjectNotFound(-88001023, "Data object with id {0} is not found"),
	/**
	 * Takes two arguments, for example ("yyyy", "dueDate") gives "Datetime format yyyy is not
	 * valid for dueDate".
	 */
	DatetimeFormatNotValid(-88001024, "Datetime format {0} is not valid for {1}"),
	MessageQueueKnownError(-88001025, "Message queue thread is aborted, {0}"),
	NullTriggerEvent(-88001026, "null trigger event found"),
	NoApprovalUserTaskOutput(-88001027, "Result property not found for Output Data Object of Approval User Task"),

	/* system error */
	LocalMachineFileNotFound(-88008001, "b1-local-machine.xml not found"),
	WorkflowConfigFileNotFound(-88008002, "b1-worflow-manager.xml not found"),
	WorkflowEngineStartFailed(-88008003, "Workflow engine start failed, {0}"),
	WorkflowEngineStopError(-88008004, "Error occured when stop workflow engine, {0}"),
	DICompanyNotAvailable(-88008005, "Can not get DI company, {0}"),
	SQLQueryError(-88008006, "Error during sql query, {0}"),
	ConnectionSetupFailed(-88008007, "Database connection setup failed, {0}"),
	DeploymentError(-88008008, "Error during deploying template, deployment id {0}"),
	DeploymentFatalError(-88008009, "Fatal error during deploying template, definition id {0}"),
	/**
	 * Expects five arguments, {0} to {4}; passing fewer leaves the trailing placeholders in the
	 * message as literal text.
	 */
	GetDBCredentialFromSLDError(-88008010, "Fail to get database credential from sld, url: {0}, server name: {1}, server type: {2}, database name: {3}, b1 user: {4}"),
	GetDBCredentialError(-88008011, "Fail to get database credential license server: {0}, database server: {1}, sld server: {2}"),
	ObjectTypeNotSupported(-88008012, "Object type is not supported, {0}"),
	InvokeDIServiceError(-88008013, "Error during invoke DI service, service: {0}, command code: {1}, param count: {3}, error message: {4}"),
	RecordsetDoQueryFailed(-88008014, "Recordset do query failed, {0}"),
	CannotMappingField(-88008015, "Can not map getter or setter method of field: {0}, error message: {1}"),
	EngineNotStarted(-88008016, "Engine is not started, {0}"),
	TypeConvertionError(-88008017, "Type convertion error, from {0} to {1} for value {2}"),
	UnmarshalXmlToObjectError(-88008018, "Fail to unmarshal xml to object, {0}"),
	HeartBeatError(-88008019, "Updating heart beart error, {0}"),
	TransactionException(-88008020, "Company transaction exception, {0}"),
	CompanyNotConnected(-88008021, "Company is not connected"),
	StartWorkflowFailed(-88008022, "Workflow start failed"),
	
	/* framework error */
	NotImplemented(-88018001, "method not implemented"),
	LogConfigurationFailed(-88018002, "{0} configuration failed, {1}"),
	JNILoadLibraryFailed(-88018003, "JNI loadlibrary failed, {0}"), 
	
	/* company error */
	CompanyConnectFailed(-88028001, "Fail to connect to company, company database: {0}, username: {1}, return code: {2}"),
	CompanyConnectWithRetryFailed(-88028002, "Fail to connect to company, company database: {0}, error code: {1}, retry after 1 minute"),
	CompanyInternalConnectFailed(-88028003, "Fail to connect to company, {0}"),

	// Activity error codes
	eGeneralError(1470000718,""),
	/**
	 * Like eGeneralError above, this and the remaining activity constants have empty patterns, so
	 * both toString overloads return an empty string and only getErrorCode tells them apart.
	 */
	eWrongConfigFormat(1470000720,""),
	eCompanyConnectFail(1470000721,""),
	eWrongTemplateFormat(1470000733,""),
	eActiveTemplateFail(1470000722,""),
	eDeactiveTemplateFail(1470000723,""),
	eStartInstanceFail(1470000724,""),
	eCompleteTaskFail(1470000725,""),
	ePickupTaskFail(1470000726,""),
	eFarwardTaskFail(1470000727,""),
	eExecuteTimerStartEventFail(1470000728,""),
	eExecuteConditionalStartEventFail(1470000732,""),
	eGatewayFail(1470000731,""),
	eJavaScriptFail(1470000730,""),
	eGetB1ObjFail(1470000729,""),
	
	// Activity warning codes
	wGeneralWarning(1470000715,""),
	wPickedupAlready(1470000716,""),	
	wUnknownFieldName(1470000717,"");

	/**
	 * Numeric code returned by getErrorCode; every constant here has a different value.
	 */
	private final int error;
	/**
	 * Each constant holds its own parsed pattern, so formatting never re-parses the message text.
	 */
	private final MessageFormat format;

	private WFError(int err, String msg) {
		this.error = err;
		// The pattern is parsed once per constant while the enum initializes; a pattern
		// MessageFormat rejects would make the whole enum fail to initialize.
		this.format = new MessageFormat(msg);
	}

	@Override
	public String toString() {
		// Returns the pattern with placeholders unfilled, e.g. "Task {0} already has an owner" for
		// AlreadyPickedup; WFException(WFError) uses this as its message.
		return this.format.toPattern();
	}
	
	public String toString(Object... args) {
		// Fills placeholders from args: AlreadyPickedup with ("42") gives "Task 42 already has an
		// owner". A placeholder with no matching argument stays as literal text such as {0}, and
		// numeric arguments are formatted for the default locale, so 1234 may gain a grouping
		// separator.
		return this.format.format(args);
	}
	
	/**
	 * Gives only the integer code; the message text comes from the toString overloads.
	 */
	public int getErrorCode(){
		return this.error;
	}

}
