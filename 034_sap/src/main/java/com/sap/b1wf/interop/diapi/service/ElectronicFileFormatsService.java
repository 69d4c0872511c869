/*
 * Exposes electronic file formats through invokeDiService on "ElectronicFileFormatsService": fetch
 * one, add one, delete one, and list all. Each method passes its own command number as the third
 * argument, matching its @Command tag. Results are cast to the expected bo type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ElectronicFileFormat;
import com.sap.b1wf.interop.diapi.bo.ElectronicFileFormatParams;
import com.sap.b1wf.interop.diapi.bo.ElectronicFileFormatsParams;
import com.sap.b1wf.interop.diapi.bo.ImportFileParam;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ElectronicFileFormatsService extends DIService {

	public static int SERVICE_CODE = 410000005;

	/**
	 * A null result passes through the cast. A value of another type throws ClassCastException.
	 */
	@Command(200)
	public ElectronicFileFormat getElectronicFileFormat(ElectronicFileFormatParams params) {
		return (ElectronicFileFormat) super.invokeDiService(
				"ElectronicFileFormatsService", "GetElectronicFileFormat", 200, params);
	}

	/**
	 * Adding takes an ImportFileParam rather than an ElectronicFileFormat. The new format is then
	 * identified by the returned ElectronicFileFormatParams, which getElectronicFileFormat and
	 * deleteElectronicFileFormat accept.
	 */
	@Command(201)
	public ElectronicFileFormatParams addElectronicFileFormat(ImportFileParam params) {
		return (ElectronicFileFormatParams) super.invokeDiService(
				"ElectronicFileFormatsService", "AddElectronicFileFormat", 201, params);
	}

	/**
	 * There is no update method here, so command 202 is not used by this wrapper.
	 */
	@Command(203)
	public void deleteElectronicFileFormat(ElectronicFileFormatParams params) {
		super.invokeDiService("ElectronicFileFormatsService", "DeleteElectronicFileFormat", 203,
				params);
	}

	/**
	 * Takes no argument. It returns the plural ElectronicFileFormatsParams, not the single-key
	 * ElectronicFileFormatParams.
	 */
	@Command(206)
	public ElectronicFileFormatsParams getElectronicFileFormatList() {
		return (ElectronicFileFormatsParams) super.invokeDiService(
				"ElectronicFileFormatsService", "GetElectronicFileFormatList", 206);
	}

}
