/*
 * Groups document numbering series operations behind invokeDiService, each call using its own
 * command code from 200 to 218. Series are added, removed, fetched and updated, then attached to
 * or detached from documents and set as a default per user or for all users. Electronic series
 * have a parallel add, get, update and remove set plus a default link to a series. Key types chain
 * between calls: SeriesParams from addSeries feeds getSeries, removeSeries and
 * getDefaultElectronicSeries, while ElectronicSeriesParams from addElectronicSeries or
 * getDefaultElectronicSeries feeds getElectronicSeries and removeElectronicSeries.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DefaultElectronicSeriesParams;
import com.sap.b1wf.interop.diapi.bo.DocumentChangeMenuName;
import com.sap.b1wf.interop.diapi.bo.DocumentSeriesParams;
import com.sap.b1wf.interop.diapi.bo.DocumentSeriesUserParams;
import com.sap.b1wf.interop.diapi.bo.DocumentTypeParams;
import com.sap.b1wf.interop.diapi.bo.ElectronicSeries;
import com.sap.b1wf.interop.diapi.bo.ElectronicSeriesParams;
import com.sap.b1wf.interop.diapi.bo.Series;
import com.sap.b1wf.interop.diapi.bo.SeriesCollection;
import com.sap.b1wf.interop.diapi.bo.SeriesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class SeriesService extends DIService {
	
	/**
	 * Static code separate from the per-call command codes; no method here reads it.
	 */
	public static int SERVICE_CODE = 35;
	
	@Command(200)
	public SeriesParams addSeries(Series series) {
		// Here code 200 means add, whereas the sibling services use 200 for get. A command code
		// only has meaning together with the service name passed alongside it.
		return (SeriesParams) super.invokeDiService("SeriesService", "AddSeries", 200, series);
	}

	@Command(201)
	public void removeSeries(SeriesParams seriesParams) {
		super.invokeDiService("SeriesService", "RemoveSeries", 201, seriesParams);
	}

	@Command(202)
	public void attachSeriesToDocument(DocumentSeriesParams documentSeriesParams) {
		// Attach and unattach take the same DocumentSeriesParams, so one params object can link a
		// series to a document and later undo it.
		super.invokeDiService("SeriesService", "AttachSeriesToDocument", 202, documentSeriesParams);
	}

	@Command(203)
	public void unattachSeriesFromDocument(DocumentSeriesParams documentSeriesParams) {
		super.invokeDiService("SeriesService", "UnattachSeriesFromDocument", 203, documentSeriesParams);
	}

	@Command(204)
	public void setDefaultSeriesForAllUsers(DocumentSeriesParams documentSeriesParams) {
		// The all-users, current-user and per-user default setters differ only in operation name
		// and code. Only the per-user form carries a user in DocumentSeriesUserParams.
		super.invokeDiService("SeriesService", "SetDefaultSeriesForAllUsers", 204, documentSeriesParams);
	}

	@Command(205)
	public void setDefaultSeriesForCurrentUser(DocumentSeriesParams documentSeriesParams) {
		super.invokeDiService("SeriesService", "SetDefaultSeriesForCurrentUser", 205, documentSeriesParams);
	}

	@Command(206)
	public void setDefaultSeriesForUser(DocumentSeriesUserParams documentSeriesUserParams) {
		super.invokeDiService("SeriesService", "SetDefaultSeriesForUser", 206, documentSeriesUserParams);
	}

	@Command(207)
	public void updateSeries(Series series) {
		super.invokeDiService("SeriesService", "UpdateSeries", 207, series);
	}

	@Command(208)
	public Series getDefaultSeries(DocumentTypeParams documentTypeParams) {
		// Looks up the default series for the document type in DocumentTypeParams.
		// getDocumentSeries takes the same argument but returns every series as a
		// SeriesCollection.
		return (Series) super.invokeDiService("SeriesService", "GetDefaultSeries", 208, documentTypeParams);
	}

	@Command(209)
	public SeriesCollection getDocumentSeries(DocumentTypeParams documentTypeParams) {
		return (SeriesCollection) super.invokeDiService("SeriesService", "GetDocumentSeries", 209, documentTypeParams);
	}

	@Command(210)
	public Series getSeries(SeriesParams seriesParams) {
		return (Series) super.invokeDiService("SeriesService", "GetSeries", 210, seriesParams);
	}

	@Command(211)
	public DocumentChangeMenuName getDocumentChangedMenuName(DocumentTypeParams documentTypeParams) {
		// Returns a DocumentChangeMenuName, the type changeDocumentMenuName accepts. A caller can
		// read the current name, modify it and send it back.
		return (DocumentChangeMenuName) super.invokeDiService("SeriesService", "GetDocumentChangedMenuName", 211, documentTypeParams);
	}

	@Command(212)
	public void changeDocumentMenuName(DocumentChangeMenuName documentChangeMenuName) {
		super.invokeDiService("SeriesService", "ChangeDocumentMenuName", 212, documentChangeMenuName);
	}

	@Command(213)
	public ElectronicSeries getElectronicSeries(ElectronicSeriesParams electronicSeriesParams) {
		return (ElectronicSeries) super.invokeDiService("SeriesService", "GetElectronicSeries", 213, electronicSeriesParams);
	}

	@Command(214)
	public ElectronicSeriesParams addElectronicSeries(ElectronicSeries electronicSeries) {
		// Returns the ElectronicSeriesParams key that getElectronicSeries and
		// removeElectronicSeries take for the new electronic series.
		return (ElectronicSeriesParams) super.invokeDiService("SeriesService", "AddElectronicSeries", 214, electronicSeries);
	}

	@Command(215)
	public void removeElectronicSeries(ElectronicSeriesParams electronicSeriesParams) {
		super.invokeDiService("SeriesService", "RemoveElectronicSeries", 215, electronicSeriesParams);
	}

	@Command(216)
	public void updateElectronicSeries(ElectronicSeries electronicSeries) {
		super.invokeDiService("SeriesService", "UpdateElectronicSeries", 216, electronicSeries);
	}

	@Command(217)
	public ElectronicSeriesParams getDefaultElectronicSeries(SeriesParams seriesParams) {
		// Maps a series key to the key of its default electronic series, not to the full
		// ElectronicSeries. Pass the result to getElectronicSeries to load it.
		return (ElectronicSeriesParams) super.invokeDiService("SeriesService", "GetDefaultElectronicSeries", 217, seriesParams);
	}

	@Command(218)
	public void setDefaultElectronicSeries(DefaultElectronicSeriesParams defaultElectronicSeriesParams) {
		// Counterpart of getDefaultElectronicSeries; it takes its own
		// DefaultElectronicSeriesParams type, and nothing is returned.
		super.invokeDiService("SeriesService", "SetDefaultElectronicSeries", 218, defaultElectronicSeriesParams);
	}

}
