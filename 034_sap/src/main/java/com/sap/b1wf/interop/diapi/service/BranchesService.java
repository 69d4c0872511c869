/*
 * Wraps the add, update, delete, get and list operations of "BranchesService" as typed methods
 * over the inherited invokeDiService. The Java method names keep the Branch suffix, and so do the
 * operation strings sent, such as "AddBranch" and "GetBranchList".
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Branch;
import com.sap.b1wf.interop.diapi.bo.BranchParams;
import com.sap.b1wf.interop.diapi.bo.BranchesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BranchesService extends DIService {

	public static int SERVICE_CODE = 118;

	@Command(201)
	public BranchParams addBranch(Branch entityObject) {
		return (BranchParams) super.invokeDiService("BranchesService", "AddBranch", 201, entityObject);
	}

	@Command(202)
	public void updateBranch(Branch entityObject) {
		super.invokeDiService("BranchesService", "UpdateBranch", 202, entityObject);
	}

	@Command(203)
	public void deleteBranch(BranchParams entityParams) {
		super.invokeDiService("BranchesService", "DeleteBranch", 203, entityParams);
	}

	@Command(200)
	public Branch getBranch(BranchParams entityParams) {
		return (Branch) super.invokeDiService("BranchesService", "GetBranch", 200, entityParams);
	}

	@Command(206)
	public BranchesParams getBranchList() {
		// The list result type is the plural BranchesParams, which is distinct from the
		// BranchParams that addBranch returns and getBranch takes.
		return (BranchesParams) super.invokeDiService("BranchesService", "GetBranchList", 206);
	}

}
