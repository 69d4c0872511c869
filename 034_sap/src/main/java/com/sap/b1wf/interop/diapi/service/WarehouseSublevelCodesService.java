/*
 * Offers typed warehouse-sublevel-code operations by passing the literal service name, an
 * operation name, the matching command number and the argument to the inherited invokeDiService,
 * then casting its reply. No instance state is kept, so calls are independent of one another.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.WarehouseSublevelCode;
import com.sap.b1wf.interop.diapi.bo.WarehouseSublevelCodeCollectionParams;
import com.sap.b1wf.interop.diapi.bo.WarehouseSublevelCodeParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class WarehouseSublevelCodesService extends DIService {
	public static int SERVICE_CODE = 10000205;

	@Command(200)
	public WarehouseSublevelCode get( WarehouseSublevelCodeParams warehouseSublevelCodeParams) {
		return (WarehouseSublevelCode)super.invokeDiService("WarehouseSublevelCodesService", "Get", 200, warehouseSublevelCodeParams);
	}

	@Command(201)
	public WarehouseSublevelCodeParams add( WarehouseSublevelCode warehouseSublevelCode) {
		// The cast to WarehouseSublevelCodeParams throws ClassCastException for a reply of any
		// other non-null type.
		return (WarehouseSublevelCodeParams)super.invokeDiService("WarehouseSublevelCodesService", "Add", 201, warehouseSublevelCode);
	}

	@Command(202)
	public void update( WarehouseSublevelCode warehouseSublevelCode) {
		super.invokeDiService("WarehouseSublevelCodesService", "Update", 202, warehouseSublevelCode);
	}

	@Command(203)
	public void delete( WarehouseSublevelCodeParams warehouseSublevelCodeParams) {
		super.invokeDiService("WarehouseSublevelCodesService", "Delete", 203, warehouseSublevelCodeParams);
	}

	@Command(206)
	public WarehouseSublevelCodeCollectionParams getList( ) {
		// GetList is cast to WarehouseSublevelCodeCollectionParams, whose name orders its words
		// differently from the ParamsCollection types in the other services.
		return (WarehouseSublevelCodeCollectionParams)super.invokeDiService("WarehouseSublevelCodesService", "GetList", 206);
	}

}
