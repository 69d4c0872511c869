/*
 * Exposes extended translations through invokeDiService on "ExtendedTranslationsService": add,
 * update, delete, fetch one and list. Each method sends the same number as its @Command tag.
 * Non-void results are cast to ExtendedTranslation, ExtendedTranslationParams or the plural
 * ExtendedTranslationsParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ExtendedTranslation;
import com.sap.b1wf.interop.diapi.bo.ExtendedTranslationParams;
import com.sap.b1wf.interop.diapi.bo.ExtendedTranslationsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ExtendedTranslationsService extends DIService {

	/**
	 * Static service-wide code, distinct from the 200 to 206 method numbers.
	 */
	public static int SERVICE_CODE = 1320000005;

	/**
	 * The returned ExtendedTranslationParams is the key that deleteExtendedTranslation and
	 * getExtendedTranslation take.
	 */
	@Command(201)
	public ExtendedTranslationParams addExtendedTranslation(ExtendedTranslation extendedTranslation) {
		return (ExtendedTranslationParams) super.invokeDiService(
				"ExtendedTranslationsService", "AddExtendedTranslation", 201, extendedTranslation);
	}

	@Command(202)
	public void updateExtendedTranslation(ExtendedTranslation extendedTranslation) {
		super.invokeDiService("ExtendedTranslationsService", "UpdateExtendedTranslation", 202,
				extendedTranslation);
	}

	@Command(203)
	public void deleteExtendedTranslation(ExtendedTranslationParams extendedTranslationParams) {
		super.invokeDiService("ExtendedTranslationsService", "DeleteExtendedTranslation", 203,
				extendedTranslationParams);
	}

	/**
	 * Declared after the mutating calls but still uses code 200. A null result passes the cast.
	 * Any other type throws ClassCastException.
	 */
	@Command(200)
	public ExtendedTranslation getExtendedTranslation(
			ExtendedTranslationParams extendedTranslationParams) {
		return (ExtendedTranslation) super.invokeDiService(
				"ExtendedTranslationsService", "GetExtendedTranslation", 200,
				extendedTranslationParams);
	}

	/**
	 * Takes no argument. It returns ExtendedTranslationsParams, a plural type distinct from the
	 * single key ExtendedTranslationParams.
	 */
	@Command(206)
	public ExtendedTranslationsParams getExtendedTranslationList() {
		return (ExtendedTranslationsParams) super.invokeDiService(
				"ExtendedTranslationsService", "GetExtendedTranslationList", 206);
	}

}
