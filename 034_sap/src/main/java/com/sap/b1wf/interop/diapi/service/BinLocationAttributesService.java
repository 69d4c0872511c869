/*
 * Maps five operations of "BinLocationAttributesService" onto typed methods that all delegate to
 * the inherited invokeDiService, passing the service name, the operation name and a numeric
 * command code. add returns a BinLocationAttributeParams, and get and delete take one. getList
 * sends no payload and uses the three-argument form of invokeDiService.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BinLocationAttribute;
import com.sap.b1wf.interop.diapi.bo.BinLocationAttributeCollectionParams;
import com.sap.b1wf.interop.diapi.bo.BinLocationAttributeParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BinLocationAttributesService extends DIService {

	/**
	 * Each service class keeps its own numeric code in a public static int field, which can be
	 * read without an instance.
	 */
	public static int SERVICE_CODE = 10000204;

	@Command(200)
	public BinLocationAttribute get(BinLocationAttributeParams entityParams) {
		return (BinLocationAttribute) super.invokeDiService("BinLocationAttributesService", "Get", 200, entityParams);
	}

	@Command(201)
	public BinLocationAttributeParams add(BinLocationAttribute entityObject) {
		return (BinLocationAttributeParams) super.invokeDiService("BinLocationAttributesService", "Add", 201, entityObject);
	}

	@Command(202)
	public void update(BinLocationAttribute entityObject) {
		super.invokeDiService("BinLocationAttributesService", "Update", 202, entityObject);
	}

	@Command(203)
	public void delete(BinLocationAttributeParams entityParams) {
		super.invokeDiService("BinLocationAttributesService", "Delete", 203, entityParams);
	}

	@Command(206)
	public BinLocationAttributeCollectionParams getList() {
		// No entity or params argument is passed, and the result is cast to the collection params
		// type.
		return (BinLocationAttributeCollectionParams) super.invokeDiService("BinLocationAttributesService", "GetList",
				206);
	}

}
