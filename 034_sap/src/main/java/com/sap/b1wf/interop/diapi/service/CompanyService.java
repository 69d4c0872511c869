/*
 * Company-wide operations are grouped here, each forwarded as one call to invokeDiService under
 * "CompanyService". They cover company and admin info, period categories and finance periods, ad
 * hoc queries returning a Recordset, feature status, cache invalidation, blobs and their files,
 * path admin, user licences, decimal rounding and item prices. Command codes run 201 to 225 with
 * one code per method, so no code is shared within this class. Replies are cast to each method's
 * declared type, and the void methods ignore them.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AdminInfo;
import com.sap.b1wf.interop.diapi.bo.Blob;
import com.sap.b1wf.interop.diapi.bo.BlobParams;
import com.sap.b1wf.interop.diapi.bo.CompanyInfo;
import com.sap.b1wf.interop.diapi.bo.DecimalData;
import com.sap.b1wf.interop.diapi.bo.FeatureStatusCollection;
import com.sap.b1wf.interop.diapi.bo.FinancePeriod;
import com.sap.b1wf.interop.diapi.bo.FinancePeriodParams;
import com.sap.b1wf.interop.diapi.bo.FinancePeriods;
import com.sap.b1wf.interop.diapi.bo.ItemPriceParams;
import com.sap.b1wf.interop.diapi.bo.ItemPriceReturnParams;
import com.sap.b1wf.interop.diapi.bo.PathAdmin;
import com.sap.b1wf.interop.diapi.bo.PeriodCategory;
import com.sap.b1wf.interop.diapi.bo.PeriodCategoryParams;
import com.sap.b1wf.interop.diapi.bo.PeriodCategoryParamsCollection;
import com.sap.b1wf.interop.diapi.bo.RecordsetParams;
import com.sap.b1wf.interop.diapi.bo.RoundedData;
import com.sap.b1wf.interop.diapi.bo.TableInfo;
import com.sap.b1wf.interop.diapi.bo.UpdateUserLicenseParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;
import com.sap.b1wf.interop.diapi.service.impl.Recordset;

public class CompanyService extends DIService {
    /**
     * Service code for this class, which is separate from the 201 to 225 command numbers.
     */
    public static int SERVICE_CODE = 1003;

    /**
     * In this class code 201 means GetCompanyInfo, whereas in the other services shown it is an
     * Add, so a code identifies a command only together with the service name.
     */
    @Command(value=201)
    public  CompanyInfo getCompanyInfo() { 
        return (CompanyInfo) super.invokeDiService("CompanyService", "GetCompanyInfo", 201);
    }

    @Command(value=202)
    public  void updateCompanyInfo(CompanyInfo companyInfo) { 
    	super.invokeDiService("CompanyService", "UpdateCompanyInfo", 202, companyInfo);
    }

    @Command(value=203)
    public  AdminInfo getAdminInfo() { 
        return (AdminInfo) super.invokeDiService("CompanyService", "GetAdminInfo", 203);
    }

    @Command(value=204)
    public  void updateAdminInfo(AdminInfo adminInfo) { 
    	super.invokeDiService("CompanyService", "UpdateAdminInfo", 204, adminInfo);
    }

    /**
     * The PeriodCategoryParams returned here is the type that getPeriod and getFinancePeriods
     * take, which lets a new period category be read back or have its finance periods listed.
     */
    @Command(value=205)
    public  PeriodCategoryParams createPeriod(PeriodCategory periodCategory) { 
        return (PeriodCategoryParams) super.invokeDiService("CompanyService", "CreatePeriod", 205, periodCategory);
    }

    @Command(value=206)
    public  PeriodCategoryParamsCollection getPeriods() { 
        return (PeriodCategoryParamsCollection) super.invokeDiService("CompanyService", "GetPeriods", 206);
    }

    @Command(value=207)
    public  PeriodCategory getPeriod(PeriodCategoryParams periodCategoryParams) { 
        return (PeriodCategory) super.invokeDiService("CompanyService", "GetPeriod", 207, periodCategoryParams);
    }

    @Command(value=208)
    public  void updatePeriod(PeriodCategory periodCategory) { 
    	super.invokeDiService("CompanyService", "UpdatePeriod", 208, periodCategory);
    }

    @Command(value=209)
    public  FinancePeriods getFinancePeriods(PeriodCategoryParams periodCategoryParams) { 
        return (FinancePeriods) super.invokeDiService("CompanyService", "GetFinancePeriods", 209, periodCategoryParams);
    }

    @Command(value=210)
    public  FinancePeriod getFinancePeriod(FinancePeriodParams financePeriodParams) { 
        return (FinancePeriod) super.invokeDiService("CompanyService", "GetFinancePeriod", 210, financePeriodParams);
    }

    @Command(value=211)
    public  void updateFinancePeriod(FinancePeriod financePeriod) { 
    	super.invokeDiService("CompanyService", "UpdateFinancePeriod", 211, financePeriod);
    }

    @Command(value=212)
    public  void removeFinancePeriod(FinancePeriodParams financePeriodParams) { 
    	super.invokeDiService("CompanyService", "RemoveFinancePeriod", 212, financePeriodParams);
    }

    /**
     * Sends the period category first and the finance-period parameters second, matching the
     * parameter order.
     */
    @Command(value=213)
    public  PeriodCategoryParams createPeriodWithFinanceParams(PeriodCategory periodCategory,FinancePeriodParams financePeriodParams) { 
        return (PeriodCategoryParams) super.invokeDiService("CompanyService", "CreatePeriodWithFinanceParams", 213, periodCategory, financePeriodParams);
    }

    /**
     * Unlike the other replies, this one is cast to Recordset from the impl package rather than to
     * a bo type.
     */
    @Command(value=214)
    public  Recordset query(RecordsetParams recordsetParams) { 
        return (Recordset) super.invokeDiService("CompanyService", "Query", 214, recordsetParams);
    }

    @Command(value=215)
    public  FeatureStatusCollection getFeaturesStatus() { 
        return (FeatureStatusCollection) super.invokeDiService("CompanyService", "GetFeaturesStatus", 215);
    }

    @Command(value=216)
    public  void invalidateCache(TableInfo tableInfo) { 
    	super.invokeDiService("CompanyService", "InvalidateCache", 216, tableInfo);
    }

    /**
     * getBlob sends BlobParams alone, whereas setBlob below sends BlobParams followed by the Blob,
     * in that order.
     */
    @Command(value=217)
    public  Blob getBlob(BlobParams blobParams) { 
        return (Blob) super.invokeDiService("CompanyService", "GetBlob", 217, blobParams);
    }

    @Command(value=218)
    public  void setBlob(BlobParams blobParams,Blob blob) { 
    	super.invokeDiService("CompanyService", "SetBlob", 218, blobParams, blob);
    }

    @Command(value=219)
    public  PathAdmin getPathAdmin() { 
        return (PathAdmin) super.invokeDiService("CompanyService", "GetPathAdmin", 219);
    }

    @Command(value=220)
    public  void updatePathAdmin(PathAdmin pathAdmin) { 
    	super.invokeDiService("CompanyService", "UpdatePathAdmin", 220, pathAdmin);
    }

    @Command(value=221)
    public  void updateUserLicense(UpdateUserLicenseParams updateUserLicenseParams) { 
    	super.invokeDiService("CompanyService", "UpdateUserLicense", 221, updateUserLicenseParams);
    }

    /**
     * No file name or path is passed from this method, and the reply is cast to the BlobParams
     * type that saveBlobToFile accepts.
     */
    @Command(value=222)
    public  BlobParams loadBlobFromFile() { 
        return (BlobParams) super.invokeDiService("CompanyService", "LoadBlobFromFile", 222);
    }

    @Command(value=223)
    public  void saveBlobToFile(BlobParams blobParams) { 
    	super.invokeDiService("CompanyService", "SaveBlobToFile", 223, blobParams);
    }

    /**
     * This method does no rounding itself; it only forwards the DecimalData and casts the reply to
     * RoundedData.
     */
    @Command(value=224)
    public  RoundedData roundDecimal(DecimalData decimalData) { 
        return (RoundedData) super.invokeDiService("CompanyService", "RoundDecimal", 224, decimalData);
    }

    /**
     * Any price logic happens behind invokeDiService; this method only forwards ItemPriceParams
     * and casts the reply to ItemPriceReturnParams.
     */
    @Command(value=225)
    public  ItemPriceReturnParams getItemPrice(ItemPriceParams itemPriceParams) { 
        return (ItemPriceReturnParams) super.invokeDiService("CompanyService", "GetItemPrice", 225, itemPriceParams);
    }

}
