/*
 * Maps unit-of-measurement operations onto the inherited invokeDiService. Each method supplies the
 * service name, operation name and command number and casts the reply to its own return type. No
 * state is held, so calls may come in any order.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.UnitOfMeasurement;
import com.sap.b1wf.interop.diapi.bo.UnitOfMeasurementParams;
import com.sap.b1wf.interop.diapi.bo.UnitOfMeasurementParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class UnitOfMeasurementsService extends DIService {
	public static int SERVICE_CODE = 10000199;

	@Command(200)
	public UnitOfMeasurement get( UnitOfMeasurementParams unitOfMeasurementParams) {
		return (UnitOfMeasurement)super.invokeDiService("UnitOfMeasurementsService", "Get", 200, unitOfMeasurementParams);
	}

	@Command(201)
	public UnitOfMeasurementParams add( UnitOfMeasurement unitOfMeasurement) {
		// Add returns a UnitOfMeasurementParams, the same type that get and delete accept.
		return (UnitOfMeasurementParams)super.invokeDiService("UnitOfMeasurementsService", "Add", 201, unitOfMeasurement);
	}

	@Command(202)
	public void update( UnitOfMeasurement unitOfMeasurement) {
		// Command 202 is sent for Update; the value must match the annotation above.
		super.invokeDiService("UnitOfMeasurementsService", "Update", 202, unitOfMeasurement);
	}

	@Command(203)
	public void delete( UnitOfMeasurementParams unitOfMeasurementParams) {
		super.invokeDiService("UnitOfMeasurementsService", "Delete", 203, unitOfMeasurementParams);
	}

	@Command(206)
	public UnitOfMeasurementParamsCollection getList( ) {
		return (UnitOfMeasurementParamsCollection)super.invokeDiService("UnitOfMeasurementsService", "GetList", 206);
	}

}
