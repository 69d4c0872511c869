/*
 * Handles get, add, update, delete and list operations for depreciation type pools. Each method
 * makes one call to the inherited invokeDiService with the service name
 * "DepreciationTypePoolsService", a short operation name and the code from its @Command
 * annotation. add returns the DepreciationTypePoolParams type that get and delete take, update
 * takes the whole DepreciationTypePool, and getList needs no argument. Results are cast to the
 * declared return type, and the class keeps no state between calls.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DepreciationTypePool;
import com.sap.b1wf.interop.diapi.bo.DepreciationTypePoolParams;
import com.sap.b1wf.interop.diapi.bo.DepreciationTypePoolParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * Handles all DepreciationTypePoolsService requests.
 */
public class DepreciationTypePoolsService extends DIService {
    /**
     * Service code of the DepreciationTypePoolsService.
     */
    public static int SERVICE_CODE = 1470000004;

    /**
     * Returns depreciation type pool object.
     * 
     * @param depreciationTypePoolParams
     *            Depreciation type pool parameters.
     * @return Depreciation type pool object.
     */
    @Command(200)
    public DepreciationTypePool get(DepreciationTypePoolParams depreciationTypePoolParams) {
	// The cast throws ClassCastException if the call yields another type, and a null result is
	// returned as null.
	return (DepreciationTypePool) super.invokeDiService("DepreciationTypePoolsService",
	                "Get", 200, depreciationTypePoolParams);
    }

    /**
     * Adds a depreciation type pool.
     * 
     * @param depreciationTypePool
     *            Depreciation type pool object.
     * @return Depreciation type pool parameters.
     */
    @Command(201)
    public DepreciationTypePoolParams add(DepreciationTypePool depreciationTypePool) {
	// The parameters object returned here is the key that get and delete accept.
	return (DepreciationTypePoolParams) super.invokeDiService("DepreciationTypePoolsService",
	                "Add", 201, depreciationTypePool);
    }

    /**
     * Updates a depreciation type pool.
     * 
     * @param depreciationTypePool
     *            Depreciation type pool object.
     */
    @Command(202)
    public void update(DepreciationTypePool depreciationTypePool) {
	// Any value the call produces is discarded, so a caller sees failure only as an exception.
	super.invokeDiService("DepreciationTypePoolsService", "Update", 202, depreciationTypePool);
    }

    /**
     * Deletes depreciation type pool.
     * 
     * @param depreciationTypePoolParams
     *            Depreciation type pool parameters.
     */
    @Command(203)
    public void delete(DepreciationTypePoolParams depreciationTypePoolParams) {
	// Deletion needs only the key, not the full pool object.
	super.invokeDiService("DepreciationTypePoolsService", "Delete", 203, depreciationTypePoolParams);
    }

    /**
     * Gets a list of Depreciation type pools.
     */
    @Command(206)
    public DepreciationTypePoolParamsCollection getList() {
	// No input is sent, so the three-argument overload is used, and the result is cast to
	// DepreciationTypePoolParamsCollection.
	return (DepreciationTypePoolParamsCollection) super.invokeDiService(
	                "DepreciationTypePoolsService", "GetList", 206);
    }
}
