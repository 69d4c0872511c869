/*
 * Wraps section records with add, update, delete, get and list via invokeDiService. Add returns
 * the SectionParams key that get and delete take. List, however, returns SectionsParams, a
 * different type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Section;
import com.sap.b1wf.interop.diapi.bo.SectionParams;
import com.sap.b1wf.interop.diapi.bo.SectionsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SectionsService extends DIService {
	
	/**
	 * Static code unrelated to the command codes below and unused inside this class.
	 */
	public static int SERVICE_CODE = 10000074;
	
	@Command(201)
	public SectionParams addSection(Section section) {
		return (SectionParams) super.invokeDiService("SectionsService", "AddSection", 201, section);
	}

	@Command(202)
	public void updateSection(Section section) {
		super.invokeDiService("SectionsService", "UpdateSection", 202, section);
	}

	@Command(203)
	public void deleteSection(SectionParams sectionParams) {
		super.invokeDiService("SectionsService", "DeleteSection", 203, sectionParams);
	}

	@Command(200)
	public Section getSection(SectionParams sectionParams) {
		return (Section) super.invokeDiService("SectionsService", "GetSection", 200, sectionParams);
	}

	@Command(206)
	public SectionsParams getSectionList() {
		// Result is cast to SectionsParams, not to a collection of SectionParams; callers must
		// expect that plural type.
		return (SectionsParams) super.invokeDiService("SectionsService", "GetSectionList", 206);
	}

}
