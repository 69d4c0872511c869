/*
 * Gives typed access to unit-of-measurement group operations. Every method passes the literal
 * service name, an operation name, the command number from its @Command annotation and its
 * argument to the inherited invokeDiService, then casts the reply. Methods share no fields, so no
 * call order is required.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.UnitOfMeasurementGroup;
import com.sap.b1wf.interop.diapi.bo.UnitOfMeasurementGroupParams;
import com.sap.b1wf.interop.diapi.bo.UnitOfMeasurementGroupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class UnitOfMeasurementGroupsService extends DIService {
	public static int SERVICE_CODE = 10000197;

	@Command(200)
	public UnitOfMeasurementGroup get( UnitOfMeasurementGroupParams unitOfMeasurementGroupParams) {
		// The service name is a literal, so renaming the class leaves it unchanged; the cast
		// throws ClassCastException if the reply is of another type.
		return (UnitOfMeasurementGroup)super.invokeDiService("UnitOfMeasurementGroupsService", "Get", 200, unitOfMeasurementGroupParams);
	}

	@Command(201)
	public UnitOfMeasurementGroupParams add( UnitOfMeasurementGroup unitOfMeasurementGroup) {
		return (UnitOfMeasurementGroupParams)super.invokeDiService("UnitOfMeasurementGroupsService", "Add", 201, unitOfMeasurementGroup);
	}

	@Command(202)
	public void update( UnitOfMeasurementGroup unitOfMeasurementGroup) {
		super.invokeDiService("UnitOfMeasurementGroupsService", "Update", 202, unitOfMeasurementGroup);
	}

	@Command(203)
	public void delete( UnitOfMeasurementGroupParams unitOfMeasurementGroupParams) {
		// Delete is keyed by the params type, not the full group object that update takes.
		super.invokeDiService("UnitOfMeasurementGroupsService", "Delete", 203, unitOfMeasurementGroupParams);
	}

	@Command(206)
	public UnitOfMeasurementGroupParamsCollection getList( ) {
		return (UnitOfMeasurementGroupParamsCollection)super.invokeDiService("UnitOfMeasurementGroupsService", "GetList", 206);
	}

}
